/*
 * Consumes the integral result for GroupListFragment: the attachment is read as a map from group
 * name to a list of entries, and each group is passed to fillGroup in map order.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

/**
 * Fills the fragment's group tables from the integral result and dismisses the loading dialog on
 * every path.
 */
class WorldCupGroupCallback implements ResultCallback {

	final GroupListFragment fragment;
	
	WorldCupGroupCallback(GroupListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public Object call(Object params) {
		if(null != params) {
			ExtendableBean bean = (ExtendableBean)params;
			if("0".equals(bean.getVersion())) {
				// LinkedHashMap iteration follows insertion order, so groups are filled in the
				// order the map was built.
				LinkedHashMap map = (LinkedHashMap)bean.getAttachment(Object.class);
				if(map.size() == 0) { //若没有数据，说明世界杯尚未开始
					ToastUtil.showToast(fragment.context, fragment.context.getString(R.string.worldcup_message_not_start), Toast.LENGTH_SHORT);
					LoadingDialog.dismissLoading(fragment.context);
					return null;
				}
				for(Object key : map.keySet()){
					String group = key.toString();
					List items = (List) map.get(group);
				    // Sorts the list in place by its elements' natural order, so the entries must
				    // be Comparable, and fillGroup receives the same sorted list.
				    Collections.sort(items); //排序
				    // Group keys are upper-cased before fillGroup; for example, "a" becomes "A".
				    fragment.fillGroup(group.toUpperCase(), items);
				}
			} else {
				ToastUtil.showToast(fragment.context, fragment.context.getString(R.string.error_message_param_invalid), Toast.LENGTH_SHORT);
			}
		} else {
			// Unlike ScheduleCallback, a null result here also shows the error toast.
			ToastUtil.showToast(fragment.context, fragment.context.getString(R.string.error_message_param_invalid), Toast.LENGTH_SHORT);
		}
		LoadingDialog.dismissLoading(fragment.context);
		return null;
	}
}
