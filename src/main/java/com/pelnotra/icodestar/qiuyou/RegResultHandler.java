/*
 * Handles the registration response. On success it announces completion, shows a cancellable login
 * prompt and broadcasts a login request with the entered credentials and a fresh post id. On
 * failure it shows the server's label or a connection error.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.AccountInfo;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class RegResultHandler implements ResultCallback {
	
	final RegActivity	activity;
	
	RegResultHandler(RegActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object call(Object result) {
		// The registration indicator is dismissed first, before a new one may be shown for the
		// login step.
		LoadingDialog.dismissLoading(activity);
		ExtendableBean bean = (ExtendableBean) result;
		if ("0".equals(bean.getVersion())) {
			AccountInfo accountInfo = (AccountInfo) bean.getAttachment(AccountInfo.class);

			ToastUtil.showToast(activity.getApplicationContext(),
					activity.getString(R.string.register_completed), Toast.LENGTH_SHORT);

			// Cancelling this prompt runs CancelRequestTask, which cancels the request under the
			// activity's post id at that moment.
			LoadingDialog.showLoading(activity,
					activity.getString(R.string.login_prompt), true,
					new CancelRequestTask(this), null);

			// login in
			Intent service = new Intent(
					"com.pelnotra.icodestar.qiuyou.intent.action.dologin");
			service.setPackage(activity.getPackageName());
			// A new post id is generated before it is read into the intent, so the login request
			// and the cancel path use the same id.
			activity.generatePostId();
			service.putExtra("userName", activity.username);
			service.putExtra("password", activity.password);
			service.putExtra("httpPostId", activity.getPostId());
			activity.sendBroadcast(service);
			
		} else {
			if (!bean.getLabel().equals("")) {
				ToastUtil.showToast(activity.getApplicationContext(),
						bean.getLabel(), Toast.LENGTH_SHORT);
			} else
				ToastUtil
						.showToast(activity.getApplicationContext(),
								activity.getString(R.string.connect_error),
								0);
		}
		return null;
	}
	
}
