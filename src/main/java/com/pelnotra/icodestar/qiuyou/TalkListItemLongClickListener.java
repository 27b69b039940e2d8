/*
 * A long press on a conversation shows a confirmation dialog for deleting it. The pressed item,
 * this listener and the dialog go to a confirm listener that performs the delete.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.icodestar.qiuyou.model.TalkListBean;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialog;

class TalkListItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final TalkListActivity	activity;
	
	TalkListItemLongClickListener(TalkListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position,
			long itemLong) {
		final TalkListBean talkItem = (TalkListBean) parent
				.getItemAtPosition(position);
		MessageDialog dialog = new MessageDialog(activity,
				R.style.RiseMessageDialog, activity.getString(R.string.prompt),
				activity.getString(R.string.del_talk_prompt), true);
		dialog.show();
		// The item is captured at press time, so confirming later acts on the row that was
		// pressed.
		dialog.setListener(new DeleteTalkConfirmListener(this, talkItem, dialog));
		// Returning true reports the long click to the list view as handled.
		return true;
	}
	
}
