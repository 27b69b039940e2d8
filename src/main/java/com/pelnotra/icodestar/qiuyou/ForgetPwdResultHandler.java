/*
 * Reports the password-recovery outcome to ForgetPwdActivity. Version "0" shows a success toast
 * and finishes the activity. Other results show the server label, or a fallback failure string
 * when the label is empty. A null input shows nothing.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

/**
 * 取回密码任务的结果回调
 * 
 */
class ForgetPwdResultHandler implements ResultCallback {
	final ForgetPwdActivity activity;

	ForgetPwdResultHandler(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object input) {
		if (null != input) {
			ExtendableBean bean = (ExtendableBean) input;
			if ("0".equals(bean.getVersion())) {
				ToastUtil.showToast(this.activity.getApplicationContext(),
						this.activity.getString(R.string.tips_forget_ok),
						Toast.LENGTH_SHORT);
				this.activity.finish();
			} else {
				if (!bean.getLabel().equals("")) {
					ToastUtil.showToast(this.activity.getApplicationContext(),
							bean.getLabel(), Toast.LENGTH_SHORT);
				} else {
					ToastUtil.showToast(this.activity.getApplicationContext(),
							this.activity
									.getString(R.string.tips_failed_password),
							Toast.LENGTH_SHORT);
				}
			}
		}
		// The loading dialog is dismissed after every branch, including a null input.
		LoadingDialog.dismissLoading(this.activity);
		return null;
	}
}
