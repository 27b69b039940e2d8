/*
 * Builds a match panel from an inflated layout that has a title, three tab labels, three matching
 * content areas and a list, and handles clicks on the title and the tabs. Clicking a tab shows its
 * own content area and hides the other two. Clicking the title shows a short toast. The list
 * adapter is created once, during construction, with this panel and its context, and nothing here
 * replaces it later.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

public class PanelMatch extends LinearLayout implements View.OnClickListener {
	private Context context;
	
	private TextView helloView;
	
	private TextView tabOneView;
	private TextView tabTwoView;
	private TextView tabThreeView;
	
	private RelativeLayout panelOne;
	private RelativeLayout panelTwo;
	private RelativeLayout panelThree;
	
	private ListView listView;
	private MatchNoticeListener listener = null;
	
	public PanelMatch(Context context) {
		super(context);
		init(context);
	}
	
public PanelMatch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Both constructors run this, so every view field is looked up once from the freshly inflated
	 * layout before any listener is attached.
	 */
	private void init(Context ctx){
		this.context = ctx;
		
		LayoutInflater flater = LayoutInflater.from(ctx);
		// The layout is inflated with no parent, so its root size attributes are not applied; the
		// params set below give it its size instead.
		ViewGroup contentView = (ViewGroup) flater.inflate(R.layout.panel_match, null);
		// The inflated content fills this panel.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		contentView.setLayoutParams(params);
		
		helloView = (TextView) contentView.findViewById(R.id.head_title);
		
		// tabs
		tabOneView = (TextView) contentView.findViewById(R.id.panel_home_tab_1);
		tabTwoView = (TextView) contentView.findViewById(R.id.panel_home_tab_2);
		tabThreeView = (TextView) contentView.findViewById(R.id.panel_home_tab_3);
		
		panelOne = (RelativeLayout) contentView.findViewById(R.id.panel_home_1);
		panelTwo = (RelativeLayout) contentView.findViewById(R.id.panel_home_2);
		panelThree = (RelativeLayout) contentView.findViewById(R.id.panel_home_3);
		listView = (ListView) contentView.findViewById(R.id.panel_home_list);
		
		PanelMatchAdapter adapter = new PanelMatchAdapter(this, context);
		listView.setAdapter(adapter);
		
		helloView.setOnClickListener(this);
		tabOneView.setOnClickListener(this);
		tabTwoView.setOnClickListener(this);
		tabThreeView.setOnClickListener(this);
		
		addView(contentView);
	}
	
	@Override
	public void onClick(View v) {
		// Only the title and the three tab views register this listener, so any other id falls
		// through to the default branch and does nothing.
		switch (v.getId()) {
		case R.id.head_title:
			ToastUtil.showToast(context, "啊哈哈哈", Toast.LENGTH_SHORT);
			break;
		case R.id.panel_home_tab_1:
			panelOne.setVisibility(View.VISIBLE);
			panelTwo.setVisibility(View.GONE);
			panelThree.setVisibility(View.GONE);
			break;
		case R.id.panel_home_tab_2:
			panelOne.setVisibility(View.GONE);
			panelTwo.setVisibility(View.VISIBLE);
			panelThree.setVisibility(View.GONE);
			break;
		case R.id.panel_home_tab_3:
			panelOne.setVisibility(View.GONE);
			panelTwo.setVisibility(View.GONE);
			panelThree.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * The listener is only stored; nothing in this class calls it.
	 */
	public void setListener(MatchNoticeListener listener) {
		this.listener = listener;
	}

}
