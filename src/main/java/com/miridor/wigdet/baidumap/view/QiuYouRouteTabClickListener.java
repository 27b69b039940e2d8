/*
 * Dispatches clicks on a QiuYouSearchView's route-plan controls by view id, writing the view's
 * search fields directly before searching again. The four policy buttons set transitPolicy to a
 * value from 3 to 6; three of them also set drivingPolicy to a value from 0 to 2. Each then calls
 * showSearching and doSearch in that order. The three mode buttons set searchType to 0 (transit),
 * 1 (driving) or 2 (walk), and they search again only when the mode actually changes.
 */
package com.miridor.wigdet.baidumap.view;

import android.view.View;

import com.miridor.map.search.ViewIds;

class QiuYouRouteTabClickListener implements View.OnClickListener {
	final QiuYouSearchView searchView;
	QiuYouRouteTabClickListener(QiuYouSearchView view){
		this.searchView = view;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.routeplan_left) {
		this.searchView.	hideRoutePlan();
		}else if (id == ViewIds.routeplan_right) {
            this.searchView. toggleRouteList(v);
		}else if (id == ViewIds.least_time) {
			// In driving mode, searching is raised so that RouteResultListener's driving callback
			// shows the plan title in place of the radio group and then clears the flag; the other
			// policy branches do the same.
			if(this.searchView.searchType == 1){
				this.searchView.searching = true;
			}
            // least_time changes only the transit policy, so drivingPolicy keeps whatever value it
            // had before.
            this.searchView.transitPolicy = 3;
            this.searchView.showSearching();
            this.searchView.doSearch();
		}else if (id == ViewIds.least_change) {
			if(this.searchView.searchType == 1){
				this.searchView.searching = true;
			}
            this.searchView.transitPolicy = 4;
            this.searchView.drivingPolicy = 0;
			this.searchView.showSearching();
            this.searchView.doSearch();
		}else if (id == ViewIds.least_walk) {
			if(this.searchView.searchType == 1){
				this.searchView.searching = true;
			}
            this.searchView.transitPolicy = 5;
            this.searchView.drivingPolicy = 1;
            this.searchView.showSearching();
            this.searchView.doSearch();
		}else if (id == ViewIds.no_tube) {
			if(this.searchView.searchType == 1){
				this.searchView.searching = true;
			}
            this.searchView.transitPolicy = 6;
            this.searchView.drivingPolicy = 2;
            this.searchView.showSearching();
            this.searchView.doSearch();
		}else if (id == ViewIds.RadioBtn_search_transit) {
			if(this.searchView.searchType != 0){
				this.searchView.searchType = 0;
				this.searchView.setRadioBtnText(this.searchView.searchType);
				this.searchView.showSearching();
				this.searchView.doSearch();
			}
			// The right button is set even when the mode did not change: it is hidden for transit
			// and shown for driving, while the walk branch leaves it untouched.
			this.searchView.rightButton.setVisibility(View.INVISIBLE);
		}else if(id == ViewIds.RadioBtn_search_driving){
			if(this.searchView.searchType != 1){
				this.searchView.searchType = 1;
				this.searchView.setRadioBtnText(this.searchView.searchType);
				this.searchView.showSearching();
				this.searchView.doSearch();
			}
			this.searchView.rightButton.setVisibility(View.VISIBLE);
		}else if (id == ViewIds.RadioBtn_search_walk) {
			// Walk mode does not call setRadioBtnText, unlike the transit and driving branches.
			if(this.searchView.searchType != 2){
				this.searchView.searchType = 2;
				this.searchView.showSearching();
				this.searchView.doSearch();
			}
		}
	}
}
