/*
 * Message dialog listener used by AddPlaygroundResultHandler's success dialog. Confirming finishes
 * the handler's CreateFootballFieldActivity, and cancelling does nothing.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.MessageDialogListener;

class FinishDialogListener implements MessageDialogListener {
	final AddPlaygroundResultHandler handler;

	FinishDialogListener(AddPlaygroundResultHandler handler) {
		this.handler = handler;
	}


	@Override
	public void onConfirm() {
		
			handler.activity.finish();
		
	}

	@Override
	public void onCancel() {
		
	}

}
