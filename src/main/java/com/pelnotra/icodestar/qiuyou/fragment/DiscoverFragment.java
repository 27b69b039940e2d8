/*
 * Builds the discovery tab: a banner image fetched through DiscoverPicLoader and shown by
 * DiscoverPicCallback, plus six items, four of which open other screens. Item taps first require a
 * login, then check the application's pending-sync flag before an activity is started. Items are
 * made unclickable while an activity is being launched and clickable again in onResume, so a quick
 * second tap does not start a second screen. The root view is inflated once and reused whenever
 * the fragment's view is recreated.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.AccountLoginActivity;
import com.pelnotra.icodestar.qiuyou.NearByFansActivity;
import com.pelnotra.icodestar.qiuyou.NearFootballFieldActivity;
import com.pelnotra.icodestar.qiuyou.OtherFunctionActivity;
import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.WhereWatchGameActivity;
import com.pelnotra.icodestar.qiuyou.action.LoginStateChecker;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.config.AppPaths;
import com.pelnotra.icodestar.qiuyou.ui.ItemDiscover;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.e.a.task.TaskRunner;
import com.umeng.analytics.MobclickAgent;

public class DiscoverFragment extends BaseTabFragment implements View.OnClickListener {
	Context context = null;
	
	private View rootView = null; 
	
	ImageView bannerImage = null; //banner图
	private ItemDiscover itemWhereWatch = null;
	private ItemDiscover itemNearField = null;
	private ItemDiscover itemNearFans = null;
	private ItemDiscover itemOtherFunction = null;
	private ItemDiscover itemNotOpen = null;
	private ItemDiscover itemMore = null;
	
	/**
	 * The items must already have been found by initViews; this touches all six item fields.
	 */
	private void setItemsClickable(boolean clickable) {
		itemWhereWatch.setClickable(clickable);
		itemNearField.setClickable(clickable);
		itemNearFans.setClickable(clickable);
		itemOtherFunction.setClickable(clickable);
		itemNotOpen.setClickable(clickable);
		itemMore.setClickable(clickable);
	}
	
	private void initViews() {
		bannerImage = (ImageView) rootView.findViewById(R.id.discover_banner);
		
		itemWhereWatch = (ItemDiscover) rootView.findViewById(R.id.discover_where_watch);
		itemNearField = (ItemDiscover) rootView.findViewById(R.id.discover_near_field);
		itemNearFans = (ItemDiscover) rootView.findViewById(R.id.discover_near_fans);
		itemOtherFunction = (ItemDiscover) rootView.findViewById(R.id.discover_other_function);
		itemNotOpen = (ItemDiscover) rootView.findViewById(R.id.discover_not_open);
		itemMore = (ItemDiscover) rootView.findViewById(R.id.discover_more);
		
		itemWhereWatch.setOnClickListener(this);
		itemNearField.setOnClickListener(this);
		itemNearFans.setOnClickListener(this);
		itemOtherFunction.setOnClickListener(this);
		itemNotOpen.setOnClickListener(this);
		itemMore.setOnClickListener(this);
		
		loadDiscoverPics();
	}
	
	/**
	 * Image options have to exist before the callback displays the banner, so initImageLoader runs
	 * before the runner starts; because initViews calls this, the banner is reloaded on every
	 * onCreateView.
	 */
	private void loadDiscoverPics() {
		initImageLoader();
		TaskRunner runner = new TaskRunner(new DiscoverPicLoader(this), new DiscoverPicCallback(this));
		runner.start();
	}
	
	DisplayImageOptions imageOptions = null;
	ImageLoader imageLoader = null;
	private void initImageLoader() {
		imageLoader = ImageLoader.getInstance();
		// Corner radius 0 keeps the banner square; the same placeholder covers loading, an empty
		// URI and a failed load.
		com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer animation = new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(0);	
		imageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_hotnews)
		.showImageForEmptyUri(R.drawable.default_hotnews)
		.showImageOnFail(R.drawable.default_hotnews)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(animation)
		.build();
	}
	
	@Override
	public void onTabReselected() {
		
	}

	@Override
	public void onTabDeselected() {
		
	}

	@Override
	public void onClick(View v) {
		// While logged out, any tap other than the banner goes to the login screen and nothing
		// else happens.
		if( !LoginStateChecker.isLoggedIn() && 
				R.id.discover_banner != v.getId()) {
			Intent loginIntent = new Intent(getActivity(), AccountLoginActivity.class);
			startActivity(loginIntent);  //跳转到登录界面
		} else {
			Intent intent = null;
			switch(v.getId()) {
				case R.id.discover_banner: {
					return;
				}
				
				case R.id.discover_where_watch: {
					intent = new Intent(context, WhereWatchGameActivity.class);
					break;
				}
				
				case R.id.discover_near_field: {
					intent = new Intent(context, NearFootballFieldActivity.class);
					break;
				}
				
				case R.id.discover_near_fans: {
					intent = new Intent(context, NearByFansActivity.class);
					break;
				}
				
				case R.id.discover_other_function: {
					intent = new Intent(getActivity(), OtherFunctionActivity.class);
					break;
				}
				
				// Returns right after the toast, so the sync check below is skipped.
				case R.id.discover_not_open: {
					ToastUtil.showToast(getActivity(), getString(R.string.app_not_open), Toast.LENGTH_SHORT);
					return;
				}
				
				// Breaks instead of returning: intent stays null, so no activity starts, but the
				// sync check below still runs and may add its own toast.
				case R.id.discover_more: {
					ToastUtil.showToast(getActivity(), getString(R.string.app_not_open), Toast.LENGTH_SHORT);
					break;
				}
			}

			
			// When getPendingSync returns false a toast is shown and no activity starts, whichever
			// item was tapped.
			if( !((AppInfo)getActivity().getApplication()).getPendingSync()) {
				ToastUtil.showToast(getActivity(), getString(R.string.data_pending_sync_info), Toast.LENGTH_SHORT);
			} else {
				if(null != intent) {
					// Disabling the items before launch blocks repeat taps until onResume
					// re-enables them; REORDER_TO_FRONT brings an existing instance of the
					// activity forward instead of stacking a new one.
					setItemsClickable(false);
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(intent);
				}
			}
		}	
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		// A view can have only one parent, so the cached root is detached from its previous
		// container before it is returned again.
		if(rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_discover, null);
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if(parent != null) {
				parent.removeView(rootView);
			}
		}
		
		// Runs on every call, so views are looked up again, listeners re-set and the banner
		// reloaded even when rootView is reused.
		initViews();
		
		return rootView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
        // Umeng page statistics are reported only while AppPaths.cacheEnabled is true; onResume
        // does the same.
        if(AppPaths.cacheEnabled) {
        	MobclickAgent.onPause(getActivity());  //umeng stat
        }
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Logger.logWithClassName(this.context, "fragment:onResume");
		setItemsClickable(true); //返回时恢复条目可点击
		if(AppPaths.cacheEnabled) {
			MobclickAgent.onResume(getActivity());  //umeng stat
		}
	}
}
