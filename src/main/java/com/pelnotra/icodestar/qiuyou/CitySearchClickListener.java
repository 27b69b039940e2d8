/*
 * Click listener for the city search button. With non-empty input, it shows the searching state,
 * hides the keyboard and runs the search on a new thread. With empty input, it shows a notice
 * toast instead.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.view.KeyboardHelper;

class CitySearchClickListener implements View.OnClickListener {
	final ChooseCityActivity activity;

	CitySearchClickListener(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.searchInput.getText().toString().length() > 0) {
			activity.setViewVisibility(false, true, false, false);
			// 隐藏虚拟键盘
			KeyboardHelper.toggleKeyboard(false, activity.searchInput, activity);
			// The search runs off the calling thread, and its outcome comes back through the
			// activity's handler.
			new Thread(new CitySearchTask(this)).start();
		} else {
			ToastUtil.showToast(activity, activity.getResources().getString(
					R.string.input_notice), Toast.LENGTH_SHORT);
		}
	}
}
