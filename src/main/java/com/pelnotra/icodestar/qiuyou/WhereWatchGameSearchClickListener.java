/*
 * Runs a keyword search on the game screen. Empty text only shows a prompt, and when offline a
 * toast is shown and the method returns before the keyboard is hidden. Otherwise paging restarts
 * at 1, and the list is requested with the keyword when addMode is set, or located first when it
 * is not.
 */
package com.pelnotra.icodestar.qiuyou;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.view.KeyboardHelper;

class WhereWatchGameSearchClickListener implements OnClickListener {

    WhereWatchGameSearchClickListener(WhereWatchGameActivity activity) {
        super();
        this.activity = activity;
    }

    private final WhereWatchGameActivity activity;

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.keywordInput.getText().toString())) {
            if (!HttpHelper.isNetworkAvailable(activity.context)) {// 没有网络给出提示
                ToastUtil.showToast(activity.context,
                        activity.getString(R.string.connect_to_network), ToastUtil.durationShort);
                return;
            } else {
                // hasKeyword lets the district and spinner listeners set keywordEntered, and lets
                // WhereWatchGameSearchTextWatcher reload when the box is cleared.
                activity.hasKeyword = true;
                activity.gameList.setVisibility(View.GONE);
                activity.loadingLayout.setVisibility(View.VISIBLE);
                activity.pageNum = 1;
                if (activity.addMode) {
                    activity.loadingLayout.setVisibility(View.VISIBLE);
                    activity.requestList(activity.longitude, activity.latitude, activity.type, activity.cityId, activity.sort, activity.keywordInput.getText().toString());
                    // keywordEntered is set only on this path; on the locate path it stays as it
                    // was.
                    activity.keywordEntered = true;
                } else {
                    // loadingLayout, shown just above, is hidden again before locating.
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.locateAndLoad(activity.type, activity.sort);
                }
            }
        } else {
            ToastUtil.showToast(activity,
                    activity.getResources().getString(R.string.search_keyword), Toast.LENGTH_SHORT);
        }
        KeyboardHelper.toggleKeyboard(false, activity.keywordInput, activity);
    }
}
