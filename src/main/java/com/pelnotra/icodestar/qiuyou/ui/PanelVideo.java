/*
 * Inflates the video panel layout so it fills this LinearLayout. The only other behavior is
 * storing the listener given to setListener, which this class never calls.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelnotra.icodestar.qiuyou.R;

public class PanelVideo extends LinearLayout {
	
	private VideoShareMarker listener = null;
	
	public PanelVideo(Context context) {
		super(context);
		init(context);
	}
	
	public PanelVideo(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	/**
	 * Both constructors call this, so each instance inflates the layout exactly once.
	 */
	private void init(Context context){
		LayoutInflater flater = LayoutInflater.from(context);
		ViewGroup contentView = (ViewGroup) flater.inflate(R.layout.panel_video, null);
		// Set here because the null-root inflate dropped the XML params.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		contentView.setLayoutParams(params);
		
		addView(contentView);
	}

	public void setListener(VideoShareMarker listener) {
		this.listener = listener;
	}
	
}
