/*
 * Shows a full-screen popup where the user types a city and an address. The constructor inflates
 * the layout, sets up the window and gives the search button and the map text their own listener
 * classes. Those listeners read and write this object's package-private fields. The search
 * listener copies both fields into city and address and passes them to the confirm callback. The
 * map text closes the popup, and every dismissal is forwarded to the optional dismiss callback.
 */
package com.miridor.wigdet.baidumap.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miridor.map.search.LayoutIds;
import com.miridor.map.search.StyleIds;
import com.miridor.map.search.ViewIds;

public class LocationPopup {

	PopupWindow popupWindow;
	View contentView;
	Context context;
	EditText addressEdit, cityEdit;
	LocationConfirmCallback confirmCallback;
	LocationDismissCallback dismissCallback;

	/**
	 * The last values the search listener copied from the edit fields; they stay null until the
	 * first search.
	 */
	String address, city;

	private TextView mapTextView;

	public LocationPopup(Context context, LocationConfirmCallback confirmCallback) {
		this.context = context;
		this.confirmCallback = confirmCallback;
		initPopupWindow(context);
	}

	private void initPopupWindow(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(com.pelnotra.icodestar.qiuyou.R.layout.set_location, null);
		
		popupWindow = new PopupWindow(contentView, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		System.out.println("initPopupWindow :pop: " + popupWindow);
		ColorDrawable cd = new ColorDrawable(0xb0000000);  //半透明
		popupWindow.setBackgroundDrawable(cd);
		// The window is focusable so the city and address fields can take keyboard input.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setAnimationStyle(StyleIds.Animation_Pop);
		
		initViews();
		
		popupWindow.setOnDismissListener(new LocationPopupDismissListener(this));
	}

	private void initViews() {
		cityEdit = (EditText) contentView
				.findViewById(ViewIds.set_location_pop_city_tv);
		addressEdit = (EditText) contentView
				.findViewById(ViewIds.set_location_pop_address_tv);
		mapTextView = (TextView) contentView
				.findViewById(ViewIds.set_location_pop_textview);
		Button searchButton = (Button) contentView
				.findViewById(ViewIds.set_location_pop_search_btn);

		// 设置地址按钮
		searchButton
				.setOnClickListener(new LocationSearchClickListener(this));

		mapTextView.setOnClickListener(new LocationMapClickListener(this));
	}

	
	public void dismiss() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	public void show(View anchor) {
		if (anchor == null) {
			throw new NullPointerException();
		}
		// A vertical offset of minus the anchor's height puts the popup's top level with the
		// anchor's top rather than its bottom.
		popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight());
	}
	
	public void setDismissCallback(LocationDismissCallback dismissCallback) {
		this.dismissCallback = dismissCallback;
	}
}
