package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.TitledBean;
import com.e.a.task.ResultCallback;

import java.util.List;

class VoteCommentResponseHandler implements ResultCallback {
	final WorldCupVoteActivity activity;

	VoteCommentResponseHandler(WorldCupVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object data) {
		if (data != null) {
			final ExtendableBean bean = (ExtendableBean) data;
			if ("0".equals(bean.getVersion())) {
				List<TitledBean> mTmpInfos = (List<TitledBean>) bean.getAttachment(TitledBean.class);
				// The vote count arrives as a String stored under the Integer key.
				String lastPage = (String) bean.getAttachment(Integer.class);
				activity.showItems(mTmpInfos, lastPage);
				// After a send-triggered reload, hide the progress bar and empty state once; the
				// flag is then cleared.
				if (activity.showProgress) {
					activity.listView
							.setCommonProgressbarVisibility(View.GONE);
					activity.listView.setEmptyState(
							false, false, "");
				}
				activity.showProgress = false;
			}
		}
		// A later page that failed is stepped back, so the next load-more asks for it again.
		if ((data == null || !"0".equals(((ExtendableBean) data).getVersion())) && activity.page > 1) {
			activity.page--;
			activity.listView.onLoadComplete();
		}
		return null;
	}
}
