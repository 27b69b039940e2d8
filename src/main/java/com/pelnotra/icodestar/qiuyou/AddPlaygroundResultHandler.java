/*
 * Handles the result of creating a playground for CreateFootballFieldActivity. A version of "0"
 * shows a success dialog whose confirm button finishes the activity. Other results show a toast
 * chosen from the bean's name and label. The loading dialog is dismissed after every branch.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialog;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class AddPlaygroundResultHandler implements ResultCallback {
	final CreateFootballFieldActivity activity;

	AddPlaygroundResultHandler(CreateFootballFieldActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object input) {
		ExtendableBean bean = (ExtendableBean) input;
		Logger.logWithClassName(activity.context, "Orwin:ResultCode="
				+ bean.getVersion());
		// Only the version "0" counts as success; any other value, null included, goes to the
		// failure branches.
		if ("0".equals(bean.getVersion())) {
			MessageDialog messageDialog = new MessageDialog(activity.context,
					R.style.Dialog,
					activity.getResources().getString(R.string.title_tip),
					activity.getResources().getString(R.string.tips_create_success),
					false);
			messageDialog.show();
			messageDialog.setCancelButtonVisible(false);
			// Passing this handler lets FinishDialogListener reach the activity and finish it when
			// the user confirms.
			FinishDialogListener ongetImageGuideListener = new FinishDialogListener(
					this);
			messageDialog.setListener(ongetImageGuideListener);
		} else {
			// Failure toasts are chosen in this order: the fixed can't-create message when name is
			// "1001", else the server label if it is non-empty, else the generic failure string.
			if(bean.getName().equals("1001"))//不能创建
			{
				ToastUtil.showToast(activity.context, activity.getString(R.string.can_not_create_playground),ToastUtil.durationLong);
				
			}else
			{
				if (!bean.getLabel().equals(""))
				{
					ToastUtil.showToast(activity.context, bean.getLabel(),Toast.LENGTH_SHORT);
				} else {
					ToastUtil.showToast(activity.context,
							activity.getResources().getString(
									R.string.tips_create_failed),ToastUtil.durationLong);
				}
					
		}
			

		}

		LoadingDialog.dismissLoading(activity);
		return null;
	}

}
