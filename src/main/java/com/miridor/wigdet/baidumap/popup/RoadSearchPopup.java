/*
 * Shows a route-search popup with three travel-mode tabs, start and end inputs and a search
 * button, and reports what the user does to a RoadSearchCallback. The constructor loads four
 * marker strings, then inflates and binds the views. A single RoadSearchClickListener handles all
 * the buttons and calls back into updateModeButtons, showAddressDialog and submitSearch. The
 * address dialog's two choices go to LocationChoiceListener and MapPointChoiceListener, which edit
 * startEdit and endEdit directly. The my-location and map-point marker texts also serve as input
 * values, and submitSearch turns them into point types 0 and 1.
 */
package com.miridor.wigdet.baidumap.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.miridor.map.search.DrawableIds;
import com.miridor.map.search.LayoutIds;
import com.miridor.map.search.StringIds;
import com.miridor.map.search.ViewIds;
import com.miridor.wigdet.baidumap.toast.ToastUtil;

public class RoadSearchPopup {

	PopupWindow popupWindow;
	View contentView;
	Context context;
	RoadSearchCallback callback;

	/*** 模块1：交通方式 **/
	// 自驾
	ImageButton drivingButton;
	// 公交
	ImageButton transitButton;
	// 步行
	ImageButton walkButton;

	/*** 模块2：输入地址 **/
	// 模块2：起点输入
	AutoCompleteTextView startEdit;

	// 模块2：终点输入
	AutoCompleteTextView endEdit;

	/*** 模块 其他 **/
	// 交通方式索引
	//0 公交 1驾车 2步行
	int modeIndex = 0;
	//我的位置
	final String myLocationText;
	//地图中的位置
	private final String mapPointText;
	
	/**
	 * These are the address dialog titles; the listeners compare the dialog title with startText
	 * to tell start from end.
	 */
	protected final String startText;
	protected final String endText;

	public RoadSearchPopup(Context context, RoadSearchCallback callback) {
		this.context = context;
		this.callback = callback;
		startText = context.getString(StringIds.set_startposition);
		endText = context.getString(StringIds.set_endposition);
		myLocationText = context.getString(StringIds.mylocation);
		mapPointText = context.getString(StringIds.mappoint);
		init();
	}

	private void init() {
		// 初始化popup
		initPopupWindow(context);
	}

	private void initPopupWindow(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(LayoutIds.navsearch, null);
		popupWindow = new PopupWindow(contentView, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		System.out.println("initPopupWindow :pop: " + popupWindow);
		popupWindow.setFocusable(true);
		// Because a background drawable is set, setOutsideTouchable lets a touch outside the popup
		// dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		bindViews();
	}

	private void bindViews() {

		/***模块一**/
		// 换乘搜索 按钮
		transitButton = (ImageButton) contentView
				.findViewById(ViewIds.imagebtn_roadsearch_tab_transit);
		// 自驾搜索 按钮
		drivingButton = (ImageButton) contentView
				.findViewById(ViewIds.imagebtn_roadsearch_tab_driving_no_arrow);
		// 步行搜索 按钮
		walkButton = (ImageButton) contentView
				.findViewById(ViewIds.imagebtn_roadsearch_tab_walk);
		// 互换 按钮
		ImageButton exchanbButton = (ImageButton) contentView
				.findViewById(ViewIds.imagebtn_roadsearch_exchange);
		/***模块二**/
		// 起点选择 按钮
		ImageButton startOption = (ImageButton) contentView
				.findViewById(ViewIds.imagebtn_roadsearch_startoption);
		// 起点输入
		startEdit = (AutoCompleteTextView) contentView
				.findViewById(ViewIds.autotextview_roadsearch_start);
		// 目标选择 按钮
		ImageButton endOption = (ImageButton) contentView
				.findViewById(ViewIds.imagebtn_roadsearch_goalsoption);
		// 目标输入
		endEdit = (AutoCompleteTextView) contentView
				.findViewById(ViewIds.autotextview_roadsearch_goal);
		/***模块三**/
		// 搜索路线 按钮
		ImageButton searchButton = (ImageButton) contentView
				.findViewById(ViewIds.imagebtn_roadsearch_search);

		// One listener instance serves all seven buttons and tells them apart by view id.
		View.OnClickListener clickListener = new RoadSearchClickListener(this);
		transitButton.setOnClickListener(clickListener);
		drivingButton.setOnClickListener(clickListener);
		walkButton.setOnClickListener(clickListener);
		searchButton.setOnClickListener(clickListener);
		startOption.setOnClickListener(clickListener);
		endOption.setOnClickListener(clickListener);
		exchanbButton.setOnClickListener(clickListener);

		// 默认公交模式
		transitButton
				.setBackgroundResource(DrawableIds.mode_transit_focused);
	}

	public void show(View anchor) {
		if (anchor == null) {
			throw new NullPointerException();
		}
		// In screen coordinates, the popup's left edge goes at the anchor's right edge and its top
		// level with the anchor's top. For example, an anchor at (10, 200) that is 50 wide puts
		// the popup at (60, 200).
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		popupWindow.setAnimationStyle(-1);
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0]+anchor.getWidth(), location[1]);
	}

	/**
	 * Builds a dialog that offers my location or a map point for the side named by message. The
	 * message is both the dialog title and the key the listeners compare with startText.
	 */
	void showAddressDialog(final String message) {

		LayoutInflater factory = LayoutInflater.from(context);
		final View view = factory.inflate(LayoutIds.select_addr_map, null);
		TextView tv_my = (TextView) view.findViewById(ViewIds.tv_my);
		TextView tv_map = (TextView) view.findViewById(ViewIds.tv_map);

		final Dialog dialog = new Dialog(context);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// The dialog is the display width minus 20 pixels wide; for example, a 1080-pixel display
		// gives 1060.
		lp.width = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()-20;
		window.setAttributes(lp);
		dialog.setCancelable(true);
		dialog.setTitle(message);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

		// The listeners are given the dialog so they can close it once they have handled the
		// choice.
		tv_my.setOnClickListener(new LocationChoiceListener(this, message, dialog));

		tv_map.setOnClickListener(new MapPointChoiceListener(this, message, dialog));
	}

	/**
	 * Writes the map-point marker into the start field, so that submitSearch later reports start
	 * type 1.
	 */
	public void setStartToMapPoint() {
		if (startEdit != null) {
			startEdit.setText(mapPointText);
		}
	}

	public void setEndToMapPoint() {
		if (endEdit != null) {
			endEdit.setText(mapPointText);
		}
	}

	/**
	 * Only a window that is showing gets dismissed, so a repeat call, such as the one from
	 * MapPointChoiceListener, does nothing more.
	 */
	public void dismiss() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Trims both fields and validates them, then maps each name to a point type: 0 for the
	 * my-location marker, 1 for the map-point marker and 2 for typed text. For example, a start of
	 * my location and a typed end street give onSearch(0, myLocationText, 2, street).
	 */
	final void submitSearch() {
		final String startPointName = startEdit.getText().toString().trim();
		final String endPointName = endEdit.getText().toString().trim();
		if (this.validateInput(startPointName, endPointName)) {
			int startType = startPointName.equals(myLocationText) ? 0 : startPointName
					.equals(mapPointText) ? 1 : 2;
			int endType = endPointName.equals(myLocationText) ? 0 : endPointName
					.equals(mapPointText) ? 1 : 2;
			callback.onSearch(startType, startPointName, endType, endPointName);
		}
	}

	/**
	 * Checks the rules in order (empty start, then empty end, then identical names) and shows a
	 * short toast for the first one that fails before returning false. Because the names arrive
	 * trimmed, " A " and "A" count as the same point.
	 */
	private boolean validateInput(String startPointName, String endPointName) {
		String message = null;
		if (TextUtils.isEmpty(startPointName)) {
			message = this.context.getString(StringIds.input_startpoint);
		} else if (TextUtils.isEmpty(endPointName)) {
			message = this.context.getString(StringIds.input_endpoint);
		}  else if ((startPointName
				.equals(this.myLocationText) && endPointName
				.equals(this.myLocationText))
				|| startPointName.trim().equals(endPointName.trim())) {
			message = this.context.getString(StringIds.input_samepoint);
		} 

		if (message != null) {
			ToastUtil.showToast(this.context.getApplicationContext(),
					message, Toast.LENGTH_SHORT);
			return false;
		}
		return true;
	}

	/**
	 * Paints one tab focused for mode 0 (transit), 1 (driving) or 2 (walk) and the other two off;
	 * any other value leaves all three off.
	 */
	void updateModeButtons(int mode) {
		walkButton
				.setBackgroundResource(mode == 2 ? DrawableIds.mode_walk_focused
						: DrawableIds.mode_walk_off);
		transitButton
				.setBackgroundResource(mode == 0 ? DrawableIds.mode_transit_focused
						: DrawableIds.mode_transit_off);
		drivingButton
				.setBackgroundResource(mode == 1 ? DrawableIds.mode_driving_focused_no_arrow
						: DrawableIds.mode_driving_off_no_arrow);
	}
}
