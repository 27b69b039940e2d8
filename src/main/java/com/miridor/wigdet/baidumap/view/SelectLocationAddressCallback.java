/*
 * Handles the city and address a user confirms in SelectLocationView's popup: with no location yet
 * it starts locating, and with both fields filled it shows progress, searches suggestions and
 * closes the popup.
 */
package com.miridor.wigdet.baidumap.view;

import android.widget.Toast;

import com.miridor.map.search.StringIds;
import com.miridor.wigdet.baidumap.popup.LocationConfirmCallback;
import com.miridor.wigdet.baidumap.toast.ToastUtil;

class SelectLocationAddressCallback implements LocationConfirmCallback {

	final SelectLocationView view;

	SelectLocationAddressCallback(SelectLocationView view) {
		super();
		this.view = view;
	}

	@Override
	public void onConfirm(String city, String address) {
		System.out.println("Levin:cityName=" + city + " address=" + address);
		if (view.poiCache == null) {
			view.startLocating();
			return;
		}
		// city and address must be non-null; empty text keeps the popup open with a prompt.
		if (city.equals("") || address.equals("")) {
			ToastUtil.showToast(view.getContext(), view.getResources()
					.getString(StringIds.searchbar_tips_inputsomething),
					Toast.LENGTH_SHORT);
			return;
		}
		view.setProgressVisible(true);
		view.searchSuggestions(address, city);
		view.popHelper.dismiss();
	}

}
