/*
 * Inflates the personal-center layout to fill this panel. It keeps a reference to the application
 * object only when that object's pending-sync flag is false. The click handler is empty, and the
 * listener passed to setListener is only stored.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;

public class PanelPersonalCenter extends LinearLayout implements View.OnClickListener {
	private Context context = null;
	private ViewGroup contentView = null;
	private AppInfo appInfo = null;
	private PlainMarker listener = null;
	
	public PanelPersonalCenter(Context context) {
		super(context);
		init(context);
	}

	public PanelPersonalCenter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context ctx){
		//上下文
		context = ctx;
		
		//加载个人中心布局文件
		LayoutInflater flater = LayoutInflater.from(ctx);
		contentView = (ViewGroup) flater.inflate(R.layout.panel_personal_center, null);
		// Set here because the null-root inflate dropped the XML params.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		contentView.setLayoutParams(params);
		
		addView(contentView);
		
		// The casts need the context to be an Activity whose Application is an AppInfo, or
		// construction throws ClassCastException. appInfo stays null whenever the flag is true.
		AppInfo app = (AppInfo)((Activity) context).getApplication();
		if (app != null && !app.getPendingSync()) {
			appInfo = app;
		}
		
	}
	
	@Override
	public void onClick(View v) {
		
	}

	public void setListener(PlainMarker listener) {
		this.listener = listener;
	}
	
}
