/*
 * Turns the scorer result into a ShooterRankingAdapter on the ShooterFragment's list, or shows a
 * toast or the empty text, and dismisses the loading dialog on every path.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.ShooterRankingAdapter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

import java.util.List;

class ShooterCallback implements ResultCallback {
	
	final ShooterFragment fragment;
	
	ShooterCallback(ShooterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Object call(Object params) {
		if(null != params) {
			ExtendableBean bean = (ExtendableBean)params;
			if("0".equals(bean.getVersion())) {
				List shooters = (List) bean.getAttachment(Object.class);
				// Returns early after its own dismiss, so no adapter is built from an empty list.
				if(shooters.size() == 0) { //若没有数据，说明世界杯尚未开始
					ToastUtil.showToast(fragment.context, fragment.getString(R.string.worldcup_message_not_start), Toast.LENGTH_SHORT);
					LoadingDialog.dismissLoading(fragment.context);
					return null;
				}
				
				// A new adapter is built on each successful load from the fragment's image
				// options, so initImageLoader must already have run.
				fragment.adapter = new ShooterRankingAdapter(LayoutInflater.from(fragment.context), shooters, fragment.imageOptions, fragment.imageLoader);			
		    	fragment.listView.setAdapter(fragment.adapter);
			} else if(!bean.getLabel().equals("")) {
				fragment.emptyText.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.showToast(fragment.context, fragment.getString(R.string.error_message_param_invalid), Toast.LENGTH_SHORT);
			}
		} 
		LoadingDialog.dismissLoading(fragment.context);
		return null;
	}
}
