/*
 * Wraps the pull-to-refresh list so callers choose which edges respond to pulls, either by flags
 * or by registering a top-refresh and a bottom-load-more listener. Every constructor starts in
 * Mode.DISABLED, so no pull works until setModeFlags or a listener setter runs.
 * PullListenerForwarder reads the stored initialPosition and both listeners when a pull completes.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MyPullToRefreshListView extends PullToRefreshListView {

	OnTopRefreshListener topRefreshListener;
	OnBottomLoadMoreListener bottomLoadMoreListener;

	int initialPosition = 0;
	boolean listenersSet = false;

	public MyPullToRefreshListView(Context context) {
		super(context);
		System.out.println("Robin--1");
		
		setMode(Mode.DISABLED);
	}

	public MyPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		System.out.println("Robin--2");
		setMode(Mode.DISABLED);
		// Only this constructor installs PullListenerForwarder, which forwards pulls to the top and bottom listeners;
		// the other constructors set no refresh listener here.
		setOnRefreshListener(new PullListenerForwarder(this));
	}

	public MyPullToRefreshListView(Context context, Mode mode) {
		super(context, mode);
		System.out.println("Robin--3");
		setMode(Mode.DISABLED);
	}

	public MyPullToRefreshListView(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
		System.out.println("Robin--4");
		setMode(Mode.DISABLED);
	}

	/**
	 * Each later setMode call overrides the one before it. With both flags true the mode goes
	 * DISABLED, then PULL_FROM_START, then PULL_FROM_END, then BOTH. With both flags false it
	 * stays DISABLED.
	 */
	public void setModeFlags(int initialPosition, boolean pulldownRefreshable, boolean loadmoreable) {
		this.initialPosition = initialPosition;
		setMode(Mode.DISABLED);
		if (pulldownRefreshable) {
			setMode(Mode.PULL_FROM_START);
		}
		if (loadmoreable) {
			setMode(Mode.PULL_FROM_END);
		}
		if (pulldownRefreshable && loadmoreable) {
			setMode(Mode.BOTH);
		}
	}

	public void setOnBottomLoadMoreListener(OnBottomLoadMoreListener loadMoreListener) {
		// listenersSet records that either setter has already run, so the second call yields BOTH
		// whichever setter it is.
		if(listenersSet){
			setMode(Mode.BOTH);
		}
		else{
			setMode(Mode.PULL_FROM_END);
		}
		bottomLoadMoreListener = loadMoreListener;
		listenersSet = true;
	}

	public void setOnTopRefreshListener(OnTopRefreshListener refreshListener) {
		if(listenersSet){
			setMode(Mode.BOTH);
		}
		else{
			setMode(Mode.PULL_FROM_START);
		}
		topRefreshListener = refreshListener;
		listenersSet = true;
	}
	
	/**
	 * Touch listeners are attached to the inner list rather than to this wrapper.
	 */
	@Override
	public void setOnTouchListener(View.OnTouchListener listener) {
		getRefreshableView().setOnTouchListener(listener);
	}
	
	public void setSelection(int position){
		getRefreshableView().setSelection(position);
	}
}
