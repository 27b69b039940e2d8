package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.MatchDetail;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

/**
 * Handles the detail reply. It rebuilds placeExtras from the result and shows it.
 */
class WhereWatchGameDetailResponse implements ResultCallback {

	WhereWatchGameDetailResponse(WhereWatchGameDetailActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameDetailActivity activity;

	@Override
	public Object call(Object callbackParam) {
		ExtendableBean bean = null;
		if (callbackParam != null) {
			if ("0".equals((bean = (ExtendableBean) callbackParam).getVersion())) {
				MatchDetail resultBean = (MatchDetail) bean
						.getAttachment(MatchDetail.class);
				// consumption must be read from the old placeExtras before clear() below. This keeps
				// the passed-in value while every other field comes from the reply.
				resultBean.setRate(activity.placeExtras.getDouble("consumption"));
				// The map button passes on placeExtras, so the position and city are put back too.
				activity.placeExtras.clear();
				activity.placeExtras.putInt("id", resultBean.getStatus());
				activity.placeExtras.putString("title", resultBean.getName());
				activity.placeExtras.putString("hours", resultBean.getNote());
				activity.placeExtras.putDouble("consumption", resultBean.getRate());
				activity.placeExtras.putInt("milieu", resultBean.getLevel());
				activity.placeExtras.putInt("service", resultBean.getTicket());
				activity.placeExtras.putString("address", resultBean.getTime());
				activity.placeExtras.putInt("stars", resultBean.getCount());
				activity.placeExtras.putStringArrayList("phone", resultBean.getEntries());
				activity.placeExtras.putInt("cityid", resultBean.getFlag());
				activity.placeExtras.putDouble("longitude", resultBean.getPrice());
				activity.placeExtras.putDouble("latitude", resultBean.getCost());
				activity.showDetails(activity.placeExtras);

			} else {
				// Any status other than "0" asks the user to try again. A null reply shows no
				// toast, but the dialog is still dismissed.
				ToastUtil.showToast(activity,
						activity.getString(R.string.pls_again), Toast.LENGTH_SHORT);
			}
		}
		LoadingDialog.dismissLoading(activity);
		return null;
	}
}
