/*
 * Applies a notice-list reply, stopping the refresh indicator first. A successful reply passes its
 * notices, or an empty list, to showNotices; a failed one shows the empty view when it carries no
 * notices. A later page that comes back empty or failed steps pageIndex back.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.NoticeBean;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;

class NoticeListResponseHandler implements ResultCallback {
	final NoticeNetActivity activity;

	NoticeListResponseHandler(NoticeNetActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object result) {
		activity.noticeList.stopRefresh();
		ExtendableBean response = (ExtendableBean) result;
		String version = response.getVersion();
		if ("0".equals(version)) {
			ArrayList<NoticeBean> notices = (ArrayList<NoticeBean>) response
					.getAttachment(NoticeBean.class);
			if (notices == null || notices.size() == 0) {
				// For example, loading page 3 with no notices returns pageIndex to 2, so the next
				// load-more asks for 3 again; page 1 is never lowered.
				if (activity.pageIndex > 1)
					activity.pageIndex--;
			}
			if (notices == null)
				notices = new ArrayList<NoticeBean>();
			activity.showNotices(notices);
		} else {
			if (response.getAttachment(NoticeBean.class) == null) {
				activity.loadingView.setVisibility(View.GONE);
				activity.emptyView.setVisibility(View.VISIBLE);
				TextView noticeEmptyText = (TextView) activity.emptyView
						.findViewById(R.id.emptyview_txt);
				noticeEmptyText.setText(activity
						.getString(R.string.notice_empty));
			}
			if (activity.pageIndex > 1)
				activity.pageIndex--;
		}
		return null;
	}
}
