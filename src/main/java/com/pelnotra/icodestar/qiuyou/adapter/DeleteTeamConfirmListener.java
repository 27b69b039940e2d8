/*
 * Runs the team deletion after the user confirms the dialog opened by a long press. It closes that
 * dialog, shows a loading dialog carrying ClearTeamCallback, and starts a TaskRunner that pairs
 * DeleteTeamTask with DeleteTeamCallback. Cancelling the dialog does nothing here.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialog;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialogListener;

class DeleteTeamConfirmListener implements MessageDialogListener {

	final TeamLongClickListener parent;
	final MessageDialog dialog;

	DeleteTeamConfirmListener(TeamLongClickListener parent, MessageDialog dialog) {
		super();
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onConfirm() {
		dialog.dismiss();
		com.e.a.ui.LoadingDialog.showLoading(parent.adapter.context, parent.adapter.context.getString(R.string.loading_common),
				true, new ClearTeamCallback(this), null);
		DeleteTeamTask task = new DeleteTeamTask(this);
		DeleteTeamCallback callback = new DeleteTeamCallback(this);
		com.e.a.task.TaskRunner teamRunner = new com.e.a.task.TaskRunner(task, callback);
		teamRunner.start();
	}

	@Override
	public void onCancel() {

	}

}
