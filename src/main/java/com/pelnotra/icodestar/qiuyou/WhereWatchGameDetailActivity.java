/*
 * Shows one place's details, taken from the bundle it was launched with, above a paged list of
 * related entries. onCreate inflates the detail layout into the root container, binds the views
 * and reads the id and address. It then fills the header with showDetails and loads the first page
 * with reloadList. fillRequestExtras writes the id, page and a fresh post id into the shared
 * launch bundle before every request. The same bundle goes to the remark screen, and a successful
 * return (code 5) reloads both the details and the list.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.adapter.OrderAdapter;
import com.pelnotra.icodestar.qiuyou.model.ActivityInfo;
import com.pelnotra.icodestar.qiuyou.ui.CommonSearchAllListView;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.DisplayUtil;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;

import java.util.ArrayList;

public class WhereWatchGameDetailActivity extends BaseActivity{

	private LinearLayout rootLayout;
	CommonSearchAllListView relatedList;
	private TextView titleView, hoursView, consumptionView, milieuView,serviceView, addressView,countView;
	TextView phoneView;
	private LinearLayout footerLayout = null;
	private ImageView star1, star2, star3, star4, star5;
	private Intent intent;
	private int gameId;
	private String address;
	OrderAdapter listAdapter;
	ArrayList reviews;
	int pageNum = 1;
	/**
	 * When true, reloadList shows the list's progress bar and empty tip before loading; it is set
	 * true again before the reload that follows a remark.
	 */
	boolean showProgress = true;
	Bundle placeExtras;
	
	/**
	 * Fills the first rating stars yellow and the rest plain, for example 3 gives yellow, yellow,
	 * yellow, plain, plain. Values outside 0 to 5 match no case and leave the stars as they were.
	 */
	private void setStarRating(Context context, ImageView star1, ImageView star2, ImageView star3, ImageView star4,ImageView star5, int rating) {
		switch (rating) {
			case 0: setStars(context, star1, star2, star3, star4, star5, false, false, false, false, false); break;
			case 1: setStars(context, star1, star2, star3, star4, star5, true, false, false, false, false); break;
			case 2:	setStars(context, star1, star2, star3, star4, star5, true, true, false, false, false); break;
			case 3:	setStars(context, star1, star2, star3, star4, star5, true, true, true, false, false); break;
			case 4:	setStars(context, star1, star2, star3, star4, star5, true, true, true, true, false); break;
			case 5:	setStars(context, star1, star2, star3, star4, star5, true, true, true, true, true); break;
		}
	}
	
	private void setStars(Context ctx, ImageView star1, ImageView star2, ImageView star3, ImageView star4,ImageView star5, boolean filled1, boolean filled2, boolean filled3, boolean filled4, boolean filled5) {
		star1.setBackgroundDrawable(ctx.getResources().getDrawable(filled1 ? R.drawable.yellow_star : R.drawable.star));
		star2.setBackgroundDrawable(ctx.getResources().getDrawable(filled2 ? R.drawable.yellow_star : R.drawable.star));
		star3.setBackgroundDrawable(ctx.getResources().getDrawable(filled3 ? R.drawable.yellow_star : R.drawable.star));
		star4.setBackgroundDrawable(ctx.getResources().getDrawable(filled4 ? R.drawable.yellow_star : R.drawable.star));
		star5.setBackgroundDrawable(ctx.getResources().getDrawable(filled5 ? R.drawable.yellow_star : R.drawable.star));
	}
	
	/**
	 * Reads title, hours, consumption, milieu, service, address, phone and stars from the bundle.
	 * The star views are looked up here, so this runs only after onCreate has added the inflated
	 * layout.
	 */
	void showDetails(Bundle data) {
		titleView.setText(data.getString("title"));
		hoursView.setText("   "+ data.getString("hours"));
		// A consumption of 25.0 shows as " 25.0￥".
		consumptionView.setText(" "+ data.getDouble("consumption") + "￥");
		milieuView.setText(" "+ data.getInt("milieu"));
		serviceView.setText(" "+ data.getInt("service"));
		addressView.setText(data.getString("address"));
		StringBuilder phones = new StringBuilder();
		ArrayList phoneNumbers = data.getStringArrayList("phone")    ;
		// Numbers are joined with two spaces each, so ["123", "456"] shows as " 123  456  ".
		for(int i =0;i<phoneNumbers.size();i++){
			String number = phoneNumbers.get(i)+"";
			phones.append(number +"  ");
		}
		phoneView.setText(" "+phones);
		phoneView.setOnClickListener(new WhereWatchGameDetailActionClickListener(this));
		
		star1 = (ImageView) rootLayout.findViewById(R.id.where_watch_game_detail_remark_one);
		star2 = (ImageView) rootLayout.findViewById(R.id.where_watch_game_detail_remark_two);
		star3 = (ImageView) rootLayout.findViewById(R.id.where_watch_game_detail_remark_three);
		star4 = (ImageView) rootLayout.findViewById(R.id.where_watch_game_detail_remark_four);
		star5 = (ImageView) rootLayout.findViewById(R.id.where_watch_game_detail_remark_five);
		
		setStarRating(this, star1, star2, star3, star4, star5, data.getInt("stars"));
		addressView.setOnClickListener(new WhereWatchGameDetailActionClickListener(this));
		// The title may take up to half plus a seventh of the screen width
		int width = DisplayUtil.getScreenWidth(this);
		// For a 1080 px screen: 1080/7 = 154 and 1080/2 = 540, giving a 694 px limit.
		int widthL = width/7 + width/2;
		titleView.setMaxWidth(Integer.parseInt(widthL+""));
	}

	void showRelatedGames(ArrayList reviews) {
		// An empty or null list only sets the count to 0; any earlier adapter and listeners stay
		// in place.
		if(reviews == null || reviews.size()<=0 ){
			countView.setText(0+"");
		}else{
			// The total count comes from the first review, which carries it as its code.
			countView.setText(((ActivityInfo)reviews.get(0)).getCode()+"");
			listAdapter = new OrderAdapter(this,reviews);
			listAdapter.notifyDataSetChanged();
			relatedList.setCommonAdapter(listAdapter);
			relatedList.onRefreshComplete();
			relatedList.setOnTopRefreshListener(new WhereWatchGameDetailRefreshListener(this));
			relatedList.setOnBottomLoadMoreListener(new WhereWatchGameDetailLoadMoreListener(this));
		}
	}
	
	/**
	 * Loads the place details behind a loading dialog. If building or starting the task throws,
	 * the dialog is closed so it does not stay on screen.
	 */
	private void bindActionBar() {
		try {
			LoadingDialog.showLoading(this, getString(R.string.loading_data_hint), true, false, null, null);
			fillRequestExtras();
			TaskRunner runner = new TaskRunner(new WhereWatchGameDetailClubRequest(this), new WhereWatchGameDetailResponse(this));
			runner.start();
		} catch (Exception ex) {
			ex.printStackTrace();
			LoadingDialog.dismissLoading(this);
		}
	}
	
	
	/**
	 * Always restarts at page 1, using the review request and review response pair.
	 */
	final void reloadList() {
		if (showProgress) {
			relatedList.setCommonProgressbarVisibility(View.VISIBLE);
			relatedList.showEmptyTip(true, false, "");
		}
		
		this.pageNum = 1;
		fillRequestExtras();
		TaskRunner runner = new TaskRunner(new WhereWatchGameReviewRequest(this), new WhereWatchGameReviewResponse(this));
		runner.start();
	}

	/**
	 * pageNum is not changed here, so the page sent is whatever pageNum holds when this is called.
	 */
	final void loadNextPage() {
		fillRequestExtras();
		TaskRunner runner = new TaskRunner(new WhereWatchGameReviewReloadRequest(this), new WhereWatchGameMoreReviewResponse(this));
		runner.start();
	}
	
	/**
	 * placeExtras is the launch bundle itself. The id, pageNum and httpPostId written here also go to
	 * the remark screen.
	 */
	private void fillRequestExtras() {
		// Changes made here go into the launch bundle itself, so any later use of placeExtras sees
		// the newest values.
		generatePostId();
		placeExtras.putInt("id", gameId);
		placeExtras.putString("pageNum", pageNum + "");
		placeExtras.putString("httpPostId", getPostId());
	}
	
	@Override
	public void setupActionBar(){
		setRightButtonVisible(false);
		setCityVisible(false);
		setTitleText(getString(R.string.where_watch_game_title));
		setRightEdgeIcon(R.drawable.detail_edit_post);
	}
	@Override
	public void doLeftAction(View view) {
		super.doLeftAction(view);
		finish();
	}
	@Override
	public void doRightEdgeAction(View view) {
		// The remark screen gets the whole launch bundle, including the latest id, page and post
		// id. Code 5 is the one onActivityResult checks for.
		Intent remarkIntent = new Intent(this,WhereWatchGameRemarkActivity.class);
		remarkIntent.putExtras(placeExtras);
		startActivityForResult(remarkIntent, 5);
		super.doRightEdgeAction(view);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 5 && resultCode == RESULT_OK) {
			// After a remark is saved, the details are fetched again and the list restarts from
			// page 1 with its progress bar showing.
			bindActionBar();
			showProgress = true;
			reloadList();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.where_watch_game_detail);
		super.onCreate(savedInstanceState);
		// The detail layout is inflated and added to this container. Header views are then found
		// inside it, while the list and footer come from the activity layout.
		rootLayout = (LinearLayout) findViewById(R.id.where_watch_game_linear);

		LayoutInflater inflater = LayoutInflater.from(this);
		View root = inflater.inflate(R.layout.where_watch_game_detail_fragment_layout, null);
		rootLayout.addView(root);

		titleView = (TextView) rootLayout.findViewById(R.id.where_watch_game_detail_fragment_title);
		hoursView = (TextView) rootLayout.findViewById(R.id.where_watch_game_detail_fragment_hour);
		consumptionView = (TextView) rootLayout.findViewById(R.id.where_watch_game_detail_fragment_consumption);
		milieuView = (TextView) rootLayout.findViewById(R.id.where_watch_game_detail_fragment_price);
		serviceView = (TextView) rootLayout.findViewById(R.id.where_watch_game_detail_fragment_service);
		addressView = (TextView) rootLayout.findViewById(R.id.where_watch_game_detail_fragment_address);
		phoneView = (TextView) rootLayout.findViewById(R.id.where_watch_game_detail_fragment_phone);
		countView = (TextView) rootLayout.findViewById(R.id.where_watch_game_detail_fragment_count);
		
		relatedList = (CommonSearchAllListView) findViewById(R.id.qiuyou_person_slvAllofDayGuide);
		footerLayout = (LinearLayout) findViewById(R.id.activity_detail_footer);
		
		
		
		intent = getIntent();
		placeExtras = intent.getExtras();
		// The id read here is written back into the bundle by every fillRequestExtras call.
		gameId = placeExtras.getInt("id");
		address = placeExtras.getString("address");
		// The views must be bound before showDetails fills them, and placeExtras must be set before
		// reloadList writes into it.
		showDetails(placeExtras);
		reloadList();
		setupActionBar();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

}
