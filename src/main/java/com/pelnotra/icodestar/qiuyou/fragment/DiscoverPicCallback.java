/*
 * Sizes the banner to the screen width at a 640 by 282 ratio and hands the picture URL to the
 * fragment's image loader.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.app.Activity;
import android.widget.LinearLayout;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.e.a.task.ResultCallback;

class DiscoverPicCallback implements ResultCallback{
		
	final DiscoverFragment fragment;
	
	DiscoverPicCallback(DiscoverFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public Object call(Object params) {
		String picUrl = "";
		if(null != params) {
			ExtendableBean bean = (ExtendableBean)params;
			// Only a version of "0" yields a URL; null params or any other version leave picUrl
			// empty, which shows the empty-URI placeholder.
			if("0".equals(bean.getVersion())) {
				picUrl = (String)bean.getAttachment(String.class);
			}
		}
		
		int screenWidth = ((Activity) fragment.context).getWindowManager().getDefaultDisplay().getWidth();
		// Integer math: a 1080-pixel-wide screen gives 1080 * 282 / 640 = 475 pixels high.
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screenWidth, screenWidth * 282 / 640); //banner按640x282比例缩放
		fragment.bannerImage.setLayoutParams(linearParams); 
		fragment.imageLoader.displayImage(picUrl, fragment.bannerImage, fragment.imageOptions);
		
		return null;
	}
}
