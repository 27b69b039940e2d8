/*
 * Shows one news item handed over in the intent extra "matchNewsInfo": onCreate reads it, builds
 * the image options, sets up the title bar and binds the fields. The title and trimmed content
 * fill their text views, the source name and source URL go into the reply and view count views,
 * and the cover image is loaded only when the img field is not empty. The ImageLoader singleton is
 * taken in the constructor.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.model.MatchNewsInfo;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Title:MatchNewsDetailActivity 
 * Description:新闻详情
 * 
 */
public class MatchNewsDetailActivity extends BaseActivity{
	private TextView titleView;//标题
	private TextView summaryView;//简介
	private ImageView coverImage;//封面图片
	private TextView replyCountView;
	private TextView viewCountView;
	
	private ImageLoader imageLoader;
	private MatchNewsInfo newsInfo;
	private DisplayImageOptions displayOptions;
	
	private Context context;
	public MatchNewsDetailActivity(){
		imageLoader = ImageLoader.getInstance();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.detail_news);
		super.onCreate(savedInstanceState);
		
		context = this;
		// The extra must be present, because bindNews dereferences it without a null check.
		newsInfo = (MatchNewsInfo) this.getIntent().getSerializableExtra("matchNewsInfo");
		
		// Every load state falls back to the default team icon; images are cached in memory and on
		// disk, and EXIF orientation is applied.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.team_default_icon)
		.showImageForEmptyUri(R.drawable.team_default_icon)
		.showImageOnFail(R.drawable.team_default_icon)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new SimpleBitmapDisplayer())
		.build();
		
		setupActionBar();
		bindNews(newsInfo);
	}
	
	private void bindNews(MatchNewsInfo newsInfo){
		titleView = (TextView) findViewById(R.id.news_title);
		summaryView = (TextView) findViewById(R.id.news_summary);
		coverImage = (ImageView) findViewById(R.id.cover_image);
		replyCountView = (TextView) findViewById(R.id.reply_count);
		viewCountView = (TextView) findViewById(R.id.view_count);
		
		titleView.setText(newsInfo.title);
		summaryView.setText(newsInfo.content.trim());
		// Appending "" turns a null value into the text "null" instead of failing.
		replyCountView.setText(newsInfo.getSourceName()+"");
		viewCountView.setText(newsInfo.getSourceUrl()+"");
		// Only an empty img hides the image view; any other value, null included, is passed to the
		// loader, whose empty-URI option covers a null.
		if(!"".equals(newsInfo.img)){
			coverImage.setVisibility(View.VISIBLE);
			imageLoader.displayImage(newsInfo.img, coverImage, displayOptions, null);
		}else{
			coverImage.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 初始化标题栏
	 */
	@Override
	public void setupActionBar(){
		setRightButtonVisible(false);
		setRightEdgeVisible(false);
		setCityVisible(false);
		setTitleText(getResources().getString(R.string.news_detail_title));
	}
	
	/**
	 * 返回
	 */
	@Override
	public void doLeftAction(View v){
		this.finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
