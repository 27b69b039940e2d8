/*
 * Applies a type choice from the first filter list on the game screen. Row 5 is ignored. For other
 * rows it checks the network, highlights the chosen row, cancels any outstanding request, resets
 * paging and sets type. It then locates first or requests straight away with the stored
 * coordinates, depending on addMode.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

class WhereWatchGameSpinnerItemListener implements OnItemClickListener {

	WhereWatchGameSpinnerItemListener(WhereWatchGameActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position != 5) {
			if (!activity.isNetworkAvailable(activity)) {
				ToastUtil.showToast(activity,
						activity.getResources().getString(R.string.check_net), Toast.LENGTH_SHORT);
			} else {
				activity.filterAdapter.setSelectedIndex(position);
				// keywordEntered lets WhereWatchGameSearchTextWatcher reload when the search box
				// is cleared later.
				if (activity.hasKeyword) {
					activity.keywordEntered = true;
				}
				activity.pageNum = 1;
				activity.gameList.setVisibility(View.GONE);
				activity.emptyLayout.setVisibility(View.GONE);
				// The list is hidden and the loading state is turned on;
				// WhereWatchGameListResponse sets it back to false.
				activity.gameList.setLoadingState(true, false, "");
				for (int i = 0; i < parent.getCount(); i++) {
					if (parent.getChildAt(i) != null) {
						((LinearLayout) parent.getChildAt(i).findViewById(R.id.TitleContent))
								.setBackgroundColor(activity.getResources().getColor(R.color.area_background));
					}
				}
				view.findViewById(R.id.TitleContent).setBackgroundColor(activity.getResources().getColor(R.color.white));
				if (activity.getPostId() != null) {
					HttpHelper.getInstance().cancelRequest(activity.getPostId());
				}
				activity.gameList.onRefreshComplete();

				// Position 0 maps to type 10; every other row uses its own position, e.g. row 3
				// gives type 3.
				if (position == 0) {
					activity.type = 10;
					if (!activity.addMode) {
						activity.locateAndLoad(activity.type, activity.sort);

					} else {
						// Both branches then load in the same way; only type differs.
						activity.loadingLayout.setVisibility(View.VISIBLE);
						activity.requestList(activity.longitude, activity.latitude, activity.type, activity.cityId, activity.sort, "");
					}
				} else {
					activity.type = position;
					if (!activity.addMode) {

						activity.locateAndLoad(activity.type, activity.sort);

					} else {
						activity.loadingLayout.setVisibility(View.VISIBLE);
						activity.requestList(activity.longitude, activity.latitude, activity.type, activity.cityId, activity.sort, "");
					}
				}
			}
		}
	}
}
