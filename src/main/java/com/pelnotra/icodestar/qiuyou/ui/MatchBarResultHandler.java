/*
 * Takes a result posted under "ResultBean" in a message's data and hands it to the match bar with
 * page action 1.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class MatchBarResultHandler extends Handler {
	MatchBarResultHandler(UcLayoutMatchBar matchBar) {
		this.matchBar = matchBar;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle b = msg.getData();
		Object bean = b
				.get("ResultBean");
		matchBar.handleCommentResult(bean, 1);
	}

	final UcLayoutMatchBar matchBar;
}
