package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.model.MatchNewsInfo;
import com.c.a.b.c.d;
import com.c.a.b.d_2;
import com.c.a.b.f_2;
import com.c.a.b.g;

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
	
	private g imageLoader;
	private MatchNewsInfo newsInfo;
	private d_2 displayOptions;
	
	private Context context;
	public MatchNewsDetailActivity(){
		imageLoader = g.a();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.detail_news);
		super.onCreate(savedInstanceState);
		
		context = this;
		// bindNews dereferences this extra, so the starting Intent must carry "matchNewsInfo".
		newsInfo = (MatchNewsInfo) this.getIntent().getSerializableExtra("matchNewsInfo");
		
		displayOptions = new f_2()
		.a(R.drawable.team_default_icon)
		.b(R.drawable.team_default_icon)
		.c(R.drawable.team_default_icon)
		.a(true)
		.b(true)
		.c(true)
		.a(new d())
		.a();
		
		setupActionBar();
		bindNews(newsInfo);
	}
	
	/**
	 * Looks up the views and fills them from newsInfo. content must be non-null because it is
	 * trimmed.
	 */
	private void bindNews(MatchNewsInfo newsInfo){
		titleView = (TextView) findViewById(R.id.news_title);
		summaryView = (TextView) findViewById(R.id.news_summary);
		coverImage = (ImageView) findViewById(R.id.cover_image);
		replyCountView = (TextView) findViewById(R.id.reply_count);
		viewCountView = (TextView) findViewById(R.id.view_count);
		
		titleView.setText(newsInfo.title);
		summaryView.setText(newsInfo.content.trim());
		// Concatenating with "" turns a null value into the text "null".
		replyCountView.setText(newsInfo.getSourceName()+"");
		viewCountView.setText(newsInfo.getSourceUrl()+"");
		// The cover is hidden only when img equals the empty string. A null img is not equal to
		// it, so it goes to the loading branch.
		if(!"".equals(newsInfo.img)){
			coverImage.setVisibility(View.VISIBLE);
			imageLoader.a(newsInfo.img, coverImage, displayOptions, null);
		}else{
			coverImage.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 初始化标题栏
	 */
	@Override
	public void setupActionBar(){
		// The detail page shows only the title and the back action.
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
