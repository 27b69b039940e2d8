/*
 * Feeds a ListView with route rows, each a PoiSearchResult whose CityRecord list is drawn as
 * nested step views under a numbered or plain title. A click on a row goes to ExpandClickListener,
 * which toggles that row's position in expandedPositions and calls notifyDataSetChanged so
 * bindView redraws it. An expanded row that is not page index 2 also gets a button whose
 * ShowOnMapClickListener reports the row position to the ShowOnMapListener given to
 * setOnShowOnMapListener.
 */
package com.miridor.wigdet.baidumap.routeplan.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miridor.map.search.DrawableIds;
import com.miridor.map.search.LayoutIds;
import com.miridor.map.search.ViewIds;
import com.miridor.wigdet.baidumap.model.CityRecord;
import com.miridor.wigdet.baidumap.model.PoiSearchResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 详情列表
 *
 */
public class RoutePlanAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Raw list; every element is cast to PoiSearchResult in getRouteItem.
	 */
	private List items;
	/**
	 * Used as a set of expanded row positions: only the keys are checked, and the empty-string
	 * values carry nothing. It is package-visible so ExpandClickListener can toggle it.
	 */
	Map expandedPositions;
	private Drawable arrowUpIcon;
	private Drawable arrowDownIcon;
	private Drawable startIcon;
	private Drawable endIcon;
	private int buttonWidth;
	ShowOnMapListener listener;

	public RoutePlanAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		expandedPositions = new HashMap();
		arrowUpIcon = context.getResources().getDrawable(
				DrawableIds.btn_icon_arrow_up);
		arrowDownIcon = context.getResources().getDrawable(
				DrawableIds.btn_icon_arrow_down);
		startIcon = context.getResources().getDrawable(
				DrawableIds.nav_route_result_start_point);
		endIcon = context.getResources().getDrawable(
				DrawableIds.nav_route_result_end_point);
		// Screen width divided by 1.5, so a 720-pixel-wide screen gives 480; the cast requires
		// context to be an Activity.
		buttonWidth = (int) (((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth() / 1.5);
	}

	/**
	 * Page-index-1 items are numbered headers. A row expands into its CityRecord list when its
	 * position is a key in expandedPositions or its page index is 2. Page-index-2 rows show
	 * only that list.
	 */
	private View bindView(int position, View row, ViewGroup parent) {
		RouteItemHolder holder;
		// A new row view gets a holder stored as its tag, and recycled rows read it back, so the
		// findViewById lookups run once per row view.
		if (row == null) {
			holder = new RouteItemHolder(this);
			LayoutInflater inflater = LayoutInflater.from(context);
			row = inflater.inflate(LayoutIds.routeplan_listview_item, null);
			holder.positionText = (TextView) row.findViewById(ViewIds.position);
			holder.contentText = (TextView) row
					.findViewById(ViewIds.routeplan_item_content);
			holder.insideLayout = (LinearLayout) row
					.findViewById(ViewIds.inside);
			row.setTag(holder);
			holder.positionText.setTag(position);
		} else {
			holder = (RouteItemHolder) row.getTag();
		}
		if (getRouteItem(position).getPageIndex() == 1) {
			// Two-digit numbering: position 0 shows 01, position 8 shows 09, and position 9 shows
			// 10.
			if(position<9){
				holder.positionText.setText("0" + (position + 1));
			}
			else{
				holder.positionText.setText("" + (position + 1));
			}
			// Down arrow marks a collapsed row; the expanded branch below swaps in the up arrow.
			holder.contentText.setCompoundDrawablesWithIntrinsicBounds(null,
					null, arrowDownIcon, null);
		} else {
			holder.positionText.setText("");
		}
		holder.contentText.setText(getRouteItem(position).getKeyword());
		if (expandedPositions.containsKey(Integer.valueOf(position))
				|| getRouteItem(position).getPageIndex() == 2) {
			holder.insideLayout.setVisibility(View.VISIBLE);
			// Cleared first because a recycled row still holds the step views of the position it
			// showed before.
			holder.insideLayout.removeAllViews();
			System.gc();
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			Iterator iter = getRouteItem(position).getResults().iterator();
			while (iter.hasNext()) {
				CityRecord record = (CityRecord) iter.next();
				View itemView = LayoutInflater.from(context).inflate(
						LayoutIds.routeplan_inside, null);
				ImageView iv = (ImageView) itemView
						.findViewById(ViewIds.inside_position);
				TextView tv = (TextView) itemView
						.findViewById(ViewIds.routeplan_inside_content);
				// The record id picks the icon: 1, 2 and 3 use the foot, bus and car drawables, 4
				// the end icon, 5 the start icon, and other ids keep the icon from the inflated
				// layout.
				if (record.getId() == 1) {
					iv.setImageResource(DrawableIds.map_icon_nav_foot);
				} else if (record.getId() == 2) {
					iv.setImageResource(DrawableIds.map_icon_nav_bus);
				} else if (record.getId() == 3) {
					iv.setImageResource(DrawableIds.map_icon_nav_car);
				} else if (record.getId() == 4) {
					iv.setImageDrawable(this.endIcon);
				} else if (record.getId() == 5) {
					iv.setImageDrawable(this.startIcon);
				}
				// Id 5 shows a fixed start label instead of the record's name.
				if (record.getId() == 5) {
					tv.setText("起点");
				} else {
					tv.setText(record.getName());
				}
				holder.insideLayout.addView(itemView, lp);
			}
			// Page-index-2 rows get no arrow and no button; instead their number and title are
			// hidden so only the steps remain.
			if (getRouteItem(position).getPageIndex() != 2) {
				holder.contentText.setCompoundDrawablesWithIntrinsicBounds(
						null, null, arrowUpIcon, null);
				lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				Button showOnMapButton = new Button(context);
				showOnMapButton.setText("在地图显示");
				showOnMapButton.setFocusable(false);
				// setWidth fixes the button's own width, while the layout params wrap it and
				// centre it with 10-pixel top and bottom margins.
				showOnMapButton.setWidth(buttonWidth);
				lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				lp.setMargins(0, 10, 0, 10);
				showOnMapButton.setBackgroundResource(DrawableIds.top_btn_shape);
				lp.gravity = Gravity.CENTER;
				holder.insideLayout.addView(showOnMapButton, lp);
				showOnMapButton.setOnClickListener(new ShowOnMapClickListener(
						this, position));
			} else {
				holder.positionText.setVisibility(View.GONE);
				holder.contentText.setVisibility(View.GONE);
			}
		} else {
			holder.insideLayout.setVisibility(View.GONE);
		}
		// A new listener is attached on every bind so it carries the position this row view
		// currently shows.
		row.setOnClickListener(new ExpandClickListener(this, position));
		return row;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getRouteItem(position);
	}

	public PoiSearchResult getRouteItem(int position) {
		return (PoiSearchResult) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		return bindView(position, row, parent);
	}

	public void setOnShowOnMapListener(ShowOnMapListener listener) {
		this.listener = listener;
	}

}
