/*
 * Shows the World Cup top-scorer list. onCreate prepares the image options, onCreateView inflates
 * the list layout along with a new request id, and loadShooters pairs ShooterLoader with
 * ShooterCallback, which fills listView or emptyText. reportPage cancels a pending request by that
 * same id.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.ShooterRankingAdapter;
import com.pelnotra.icodestar.qiuyou.config.AppPaths;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ShooterFragment extends Fragment {
	Context context = null;
	private List shooters = null; //数据项
	ListView listView = null;
	TextView emptyText = null;
	ShooterRankingAdapter adapter = null;
	DisplayImageOptions imageOptions = null;
	ImageLoader imageLoader = null;
	
	/**
	 * Resets context, the request id holder and the shooter list each time the view is created;
	 * the fields set here are the ones ShooterLoader and ShooterCallback read.
	 */
	private View createView(Context context) {
		this.context = context;
		idHolder = new UniqueIdHolder();
		shooters = new ArrayList();
		ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.wc_shooter, null);
		layout.setLayoutParams(new ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT));
		listView = (ListView) layout.findViewById(R.id.wc_shooter_listview);
		emptyText = (TextView) layout.findViewById(R.id.wc_shooter_textview_empty);
		
		return layout;
	}
	
		/**
		 * Radius 0 keeps head icons square; default_headicon stands in while loading, for empty
		 * URIs and on failure.
		 */
		private void initImageLoader() {
			imageLoader = ImageLoader.getInstance();
			com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer animation = new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(0);
			imageOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_headicon)
					.showImageForEmptyUri(R.drawable.default_headicon)
					.showImageOnFail(R.drawable.default_headicon)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.considerExifParams(true)
					.displayer(animation)
					.build();
		}
	
	//加载射手榜
		public void loadShooters() {
			// The loading dialog is shown first so ShooterCallback can dismiss it; if setup
			// throws, the catch dismisses it and shows an error toast.
			try {
				LoadingDialog.showLoading(context, getString(R.string.loading_waiting_text), true);
				TaskRunner runner = new TaskRunner(new ShooterLoader(this), new ShooterCallback(this));
				runner.start();
			} catch (Exception ex) {
				ex.printStackTrace();
				LoadingDialog.dismissLoading(context);
				ToastUtil.showToast(context, getString(R.string.error_message_param_invalid), Toast.LENGTH_SHORT);
			}
		}
		
		UniqueIdHolder idHolder = null;
		public void reportPage() {
			try {
				// Any exception, including one from an idHolder still null before createView, is
				// printed and ignored.
				HttpHelper.getInstance().cancelRequest(idHolder.getUuid());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before onCreateView, so imageOptions and imageLoader are set before any callback
		// builds the adapter.
		initImageLoader();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// getActivity() is captured here and passed into createView, which stores it again.
		context = getActivity();
		return createView(context);
	}
	
	@Override
	public void onPause() {
		super.onPause();
        if(AppPaths.cacheEnabled) {
        	MobclickAgent.onPause(getActivity());  //umeng stat
        }
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(AppPaths.cacheEnabled) {
			MobclickAgent.onResume(getActivity());  //umeng stat
		}
	}
}
