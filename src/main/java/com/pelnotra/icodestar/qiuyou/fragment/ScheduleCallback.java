/*
 * Receives the match schedule, stores every group on the WorldCupFragment and shows the group for
 * the tab index given at construction, closing the loading dialog on the way out.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import java.util.List;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.ListResult;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class ScheduleCallback implements ResultCallback {
	
	final WorldCupFragment fragment;
	final int index;
	
	ScheduleCallback(WorldCupFragment fragment, int index) {
		this.fragment = fragment; 
		this.index = index;
	}
	
	@Override
	public Object call(Object params) {
		if(null != params) {
			ExtendableBean bean = (ExtendableBean)params;
			if("0".equals(bean.getVersion())) {
				// Replaces the fragment's groups, so later loadTab calls read from this list
				// instead of fetching again.
				fragment.groups = (List) bean.getAttachment(ListResult.class);
				if(fragment.groups.size() == 0) { //若没有数据，说明世界杯尚未开始
					ToastUtil.showToast(fragment.context, fragment.context.getString(R.string.worldcup_message_not_start), Toast.LENGTH_SHORT);
					LoadingDialog.dismissLoading(fragment.context);
					return null;
				}
				// Requires index below groups.size(); an empty list has already returned above.
				fragment.currentGroup = (ListResult) fragment.groups.get(index);
				if(null != fragment.currentGroup) {
				    fragment.showMatches(fragment.currentGroup, index);
				}
			} else {
				// Any version other than "0" only toasts; null params skip straight to dismissing
				// the dialog.
				ToastUtil.showToast(fragment.context, fragment.context.getString(R.string.error_message_param_invalid), Toast.LENGTH_SHORT);
			}
		}
		LoadingDialog.dismissLoading(fragment.context);
		return null;
	}
}
