package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.MatchDetail;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

/**
 * Handles the detail reply. It rebuilds extras3 from the result and shows it.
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
				// consumption must be read from the old extras3 before clear() below. This keeps
				// the passed-in value while every other field comes from the reply.
				resultBean.setRate(activity.extras3.getDouble("consumption"));
				// The map button passes on extras3, so the position and city are put back too.
				activity.extras3.clear();
				activity.extras3.putInt("id", resultBean.getStatus());
				activity.extras3.putString("title", resultBean.getName());
				activity.extras3.putString("hours", resultBean.getNote());
				activity.extras3.putDouble("consumption", resultBean.getRate());
				activity.extras3.putInt("milieu", resultBean.getLevel());
				activity.extras3.putInt("service", resultBean.getTicket());
				activity.extras3.putString("address", resultBean.getTime());
				activity.extras3.putInt("stars", resultBean.getCount());
				activity.extras3.putStringArrayList("phone", resultBean.getEntries());
				activity.extras3.putInt("cityid", resultBean.getFlag());
				activity.extras3.putDouble("longitude", resultBean.getPrice());
				activity.extras3.putDouble("latitude", resultBean.getCost());
				activity.showDetails(activity.extras3);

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
