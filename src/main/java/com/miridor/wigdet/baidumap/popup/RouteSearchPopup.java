/*
 * Builds and runs a full-screen route search popup with transit, driving and walking tabs, start
 * and end inputs, and buttons for options, swap, clear and search. The constructor loads the
 * display strings and then inflates the window; bindViews wires every button to one
 * RouteSearchClickListener, which reads and changes this class's package-level fields. Some input
 * texts act as markers: search maps them to point kinds before calling callback.onSearch. The
 * option dialog listeners fill the inputs, and closing the window reaches dismissListener through
 * PopupDismissHandler.
 */
package com.miridor.wigdet.baidumap.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.miridor.map.search.DrawableIds;
import com.miridor.map.search.LayoutIds;
import com.miridor.map.search.StringIds;
import com.miridor.map.search.StyleIds;
import com.miridor.map.search.ViewIds;
import com.miridor.wigdet.baidumap.toast.ToastUtil;

public class RouteSearchPopup {

    PopupWindow popupWindow;
    View contentView;
    Context context;
    /**
     * Optional; set by setDismissListener and read each time the window closes.
     */
    PopupDismissCallback dismissListener;
    /**
     * Receives tab, option, swap and search events; search calls onSearch with no null check, so
     * it must be set by then.
     */
    RouteSearchCallback callback;
    Bundle savedState;

    /**
     * Titles of the start and end option dialogs; MapPointOptionListener compares against
     * startHint to pick its target.
     */
    protected final String startHint;
    protected final String endHint;
    /**
     * Marker texts: myLocationText and locationText prefill start and end, mapPointText is written
     * by setStartToMapPoint and setEndToMapPoint, and currentLocationText labels the end dialog's
     * my-location row.
     */
    final String myLocationText;
    private final String mapPointText;
    final String currentLocationText;
    protected final String locationText;
    /**
     * 0 transit, 1 driving, 2 walking, matching updateTabs and the click listener; starts on
     * transit, which bindViews highlights.
     */
    int tabIndex = 0;

    ImageButton transitTab;
    ImageButton drivingTab;
    ImageButton walkTab;
    TextView searchButton;
    AutoCompleteTextView startInput;
    AutoCompleteTextView endInput;

    /**
     * All strings are loaded before init because bindViews prefills the inputs with myLocationText
     * and locationText.
     */
    public RouteSearchPopup(Context context, Bundle savedState, RouteSearchCallback callback) {
        this.context = context;
        this.callback = callback;
        this.savedState = savedState;
        startHint = this.context.getString(StringIds.set_startposition);
        endHint = this.context.getString(StringIds.set_endposition);
        myLocationText = this.context.getString(StringIds.mylocation);
        mapPointText = this.context.getString(StringIds.mappoint);
        currentLocationText = this.context.getString(StringIds.ballgroud_location_now);
        locationText = this.context.getString(StringIds.ballgroud_location);
        init();
    }

    /**
     * Each tab gets its selected drawable only when tab equals its own index, so a value outside
     * 0..2 leaves all three unselected.
     */
    void updateTabs(int tab) {
        walkTab.setBackgroundResource(tab == 2 ? DrawableIds.top_btn_buxing_sel : DrawableIds.top_btn_buxing_nor);
        transitTab.setBackgroundResource(tab == 0 ? DrawableIds.top_btn_gongjiaoche_sel : DrawableIds.top_btn_gongjiaoche_nor);
        drivingTab.setBackgroundResource(tab == 1 ? DrawableIds.top_btn_jiache_sel : DrawableIds.top_btn_jiache_nor);
    }

    private void initPopupWindow(Context context) {
        contentView = LayoutInflater.from(context).inflate(LayoutIds.qiuyou_navsearch, null);
        // MATCH_PARENT in both directions makes the popup cover the screen behind a translucent
        // black background.
        popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        System.out.println("initPopupWindow :pop: " + popupWindow);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Focusable so the text inputs can take keyboard input; outside touches are enabled as
        // well.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(StyleIds.Animation_Pop);
        popupWindow.setOutsideTouchable(true);

        bindViews();

        // PopupDismissHandler forwards to whatever dismissListener holds when the window closes.
        popupWindow.setOnDismissListener(new PopupDismissHandler(this));
    }

    /**
     * Checks in order: empty start, empty end, then the same point on both sides; the first
     * failure is shown as a short toast and false is returned. Example: start "A " and end "A"
     * both trim to "A", so the same-point message appears.
     */
    private boolean validate(String startText, String endText) {
        String errText = null;
        boolean isValidate = false;
        if (TextUtils.isEmpty(startText)) {
            errText = context.getString(StringIds.input_startpoint);
        } else if (TextUtils.isEmpty(endText)) {
            errText = context.getString(StringIds.input_endpoint);
        } else if ((startText.equals(myLocationText) && endText.equals(myLocationText)) || startText.trim().equals(endText.trim())) {
            errText = context.getString(StringIds.input_samepoint);
        }
        if (errText != null) {
            ToastUtil.showToast(context.getApplicationContext(), errText, Toast.LENGTH_SHORT);
        } else {
            isValidate = true;
        }
        return isValidate;
    }

    /**
     * Opens a dialog titled title whose first row shows option and whose second row chooses a map
     * point; its width is the display width minus 20 pixels. Both listeners get the dialog so they
     * can close it, the map-point one receiving the title and the my-location one the option.
     */
    final void showOptionDialog(final String title, final String option) {
        View contentView = LayoutInflater.from(context).inflate(LayoutIds.select_addr_map, null);
        TextView tvMy = (TextView) contentView.findViewById(ViewIds.tv_my);
        tvMy.setText(option);
        TextView tvMylocMap = (TextView) contentView.findViewById(ViewIds.tv_map);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        lp.width = m.getDefaultDisplay().getWidth() - 20;
        dialogWindow.setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setTitle(title);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        tvMy.setOnClickListener(new MyLocationOptionListener(this, option, dialog));
        tvMylocMap.setOnClickListener(new MapPointOptionListener(this, title, dialog));
    }

    private void init() {
        initPopupWindow(context);
    }

    /**
     * Looks up every control by id, routes all buttons through one shared listener, highlights the
     * transit tab to match tabIndex 0, and lets the text view with the popup's id close it.
     */
    private void bindViews() {
        ImageButton imagebtnRoadsearchExchange = (ImageButton) contentView
                .findViewById(ViewIds.imagebtn_roadsearch_exchange);
        ImageButton imagebtnRoadsearchStartoption = (ImageButton) contentView.findViewById(ViewIds.imagebtn_roadsearch_startoption);
        ImageButton imagebtnRoadsearchGoalsoption = (ImageButton) contentView.findViewById(ViewIds.imagebtn_roadsearch_goalsoption);
        searchButton = (TextView) contentView.findViewById(ViewIds.imagebtn_roadsearch_search);
        TextView startClear = (TextView) contentView.findViewById(ViewIds.roadsearch_start_clear);
        TextView goalsClear = (TextView) contentView.findViewById(ViewIds.roadsearch_goals_clear);
        transitTab = (ImageButton) contentView.findViewById(ViewIds.imagebtn_roadsearch_tab_transit);
        drivingTab = (ImageButton) contentView.findViewById(ViewIds.imagebtn_roadsearch_tab_driving_no_arrow);
        walkTab = (ImageButton) contentView.findViewById(ViewIds.imagebtn_roadsearch_tab_walk);
        startInput = (AutoCompleteTextView) contentView.findViewById(ViewIds.autotextview_roadsearch_start);
        endInput = (AutoCompleteTextView) contentView.findViewById(ViewIds.autotextview_roadsearch_goal);

        RouteSearchClickListener lis = new RouteSearchClickListener(this);
        transitTab.setOnClickListener(lis);
        drivingTab.setOnClickListener(lis);
        walkTab.setOnClickListener(lis);
        searchButton.setOnClickListener(lis);
        imagebtnRoadsearchStartoption.setOnClickListener(lis);
        imagebtnRoadsearchGoalsoption.setOnClickListener(lis);
        imagebtnRoadsearchExchange.setOnClickListener(lis);
        startClear.setOnClickListener(lis);
        goalsClear.setOnClickListener(lis);

        transitTab.setBackgroundResource(DrawableIds.top_btn_gongjiaoche_sel);
        contentView.findViewById(ViewIds.qiuyou_navsearch_pop_textview).setOnClickListener(new PopupCloseClickListener(this));

        // These prefilled texts are markers that search maps to kinds 0 and 3.
        startInput.setText(myLocationText);
        endInput.setText(locationText);
    }

    /**
     * Reads both inputs trimmed, validates them, then maps each to a kind: myLocationText 0,
     * mapPointText 1, locationText 3, any other text 2. Example: start equal to mapPointText and
     * end "Park" give onSearch(1, mapPointText, 2, "Park"). The keyboard is hidden before the
     * callback runs.
     */
    final void search() {
        String startText = startInput.getText().toString().trim();
        String endText = endInput.getText().toString().trim();
        if (validate(startText, endText)) {
            int fromValue = startText.equals(myLocationText) ? 0 : (startText.equals(mapPointText) ? 1 : (startText.equals(locationText) ? 3 : 2));
            int toValue = endText.equals(myLocationText) ? 0 : (endText.equals(mapPointText) ? 1 : (endText.equals(locationText) ? 3 : 2));
            hideKeyboard();
            callback.onSearch(fromValue, startText, toValue, endText);
        }
    }

    /**
     * Uses the search button's window token; any exception thrown while hiding is caught and
     * ignored.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean active = imm.isActive();
        if (active) {
            try {
                imm.hideSoftInputFromWindow(searchButton.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
            }
        }
    }

    /**
     * After this, a search reports the start as kind 1; nothing happens if the input is null.
     */
    public void setStartToMapPoint() {
        if (startInput != null) {
            startInput.setText(mapPointText);
        }
    }

    /**
     * Anchors the window to v and shifts it up by v's height, so its top lines up with v's top
     * rather than below it; a null anchor throws at once.
     */
    public void showAt(View v) {
        if (v == null) {
            throw new NullPointerException();
        }
        popupWindow.showAsDropDown(v, 0, -v.getHeight());
    }

    public void setDismissListener(PopupDismissCallback listener) {
        this.dismissListener = listener;
    }

    public void setEndToMapPoint() {
        if (endInput != null) {
            endInput.setText(mapPointText);
        }
    }

    /**
     * Dismisses only while showing, so repeated calls change nothing; a real dismissal then
     * triggers PopupDismissHandler.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        System.out.println("popSearch.dismiss");
    }

}
