/*
 * Keeps a process-wide list of open activities so they can be finished one at a time or all
 * together; getInstance lazily creates the shared manager.
 */
package com.pelnotra.icodestar.qiuyou.util;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppManager {
	private List activities = new ArrayList();
	private static AppManager instance = null;
	private List extraActivities = new ArrayList();

	public static AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	/**
	 * Duplicates are ignored, so each activity appears at most once.
	 */
	public void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/**
	 * 删除所有页面
	 */
	public void finishAll() {
		Log.i("activitySize", "" + activities.size());
		for (Iterator iterator = activities.iterator(); iterator.hasNext();) {
			Activity activity = (Activity) iterator.next();
			activity.finish();
		}
		// Clearing after finishing drops the references, so finished activities are no longer held
		// here.
		activities.clear();

	}

	/**
	 * 删除单个页面
	 * 
	 * @param activity
	 */
	public void removeActivity(Activity activity) {
		if (activities.contains(activity)) {
			activities.remove(activity);
			activity.finish();
		}
	}

	/**
	 * Drops every reference without finishing any activity, unlike finishAll.
	 */
	public void clearActivities() {
		if (activities != null) {
			activities.clear();
		}
	}

}
