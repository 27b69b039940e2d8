/*
 * Applies a sort choice from the second filter list on the game screen. It highlights the chosen
 * row, cancels any outstanding request and resets paging to 1. It then either locates first or
 * requests straight away with the stored coordinates.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

class WhereWatchGameDistrictItemListener implements OnItemClickListener {

	WhereWatchGameDistrictItemListener(WhereWatchGameActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// When offline, only a toast appears; the selection, the highlight and the list stay as
		// they were.
		if (!activity.isNetworkAvailable(activity)) {
			ToastUtil.showToast(activity,
					activity.getResources().getString(R.string.check_net), Toast.LENGTH_SHORT);
		} else {
			// Marking the keyword as entered lets WhereWatchGameSearchTextWatcher reload once the
			// search box is cleared.
			if (activity.hasKeyword) {
				activity.keywordEntered = true;
			}
			activity.secondFilterAdapter.setSelectedIndex(position);
			for (int i = 0; i < parent.getCount(); i++) {
				// getChildAt returns null for rows that have no view laid out, so only existing
				// views are recoloured.
				if (parent.getChildAt(i) != null) {
					((LinearLayout) parent.getChildAt(i).findViewById(R.id.TitleContent))
							.setBackgroundColor(activity.getResources().getColor(R.color.area_background));
				}
			}
			view.findViewById(R.id.TitleContent).setBackgroundColor(activity.getResources().getColor(R.color.white));
			if (activity.getPostId() != null) {
				HttpHelper.getInstance().cancelRequest(activity.getPostId());
			}
			activity.pageNum = 1;
			activity.gameList.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.GONE);
			// Sort codes start at 1: the first row (position 0) gives sort 1.
			activity.sort = position + 1;
			activity.gameList.onRefreshComplete();
			if (!activity.addMode) {
				activity.locateAndLoad(activity.type, activity.sort);
			} else {
				activity.loadingLayout.setVisibility(View.VISIBLE);
				activity.requestList(activity.longitude, activity.latitude, activity.type, activity.cityId, activity.sort, "");
			}
		}
	}
}
