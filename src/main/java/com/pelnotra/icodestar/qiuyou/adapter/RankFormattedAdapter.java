/*
 * Renders PlaceInfo entries as rows with code, status and a horizontal bar driven by the sort key
 * read as a percentage. The key is parsed to a float and rounded to two decimals. The rounded
 * value picks a colour band and splits layout weight between the filled and empty bars.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.PlaceInfo;

import java.text.DecimalFormat;
import java.util.List;

public class RankFormattedAdapter extends BaseAdapter {

	private Context context = null;
	private LayoutInflater inflater = null;
	/**
	 * Holds PlaceInfo objects; getView casts each one.
	 */
	private List items = null;

	public RankFormattedAdapter(Context context, LayoutInflater inflater, List items) {
		this.context = context;
		this.inflater = inflater;
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankFormattedViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.piechart_listitem, null);

			viewHolder = new RankFormattedViewHolder();
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.piechartlistitem_nametext);
			viewHolder.countText = (TextView) convertView.findViewById(R.id.piechartlistitem_counttext);
			viewHolder.barLayout = (FrameLayout) convertView.findViewById(R.id.piechartlistitem_barlayout);
			viewHolder.filledBar = (TextView) convertView.findViewById(R.id.piechartlistitem_filledbar);
			viewHolder.emptyBar = (TextView) convertView.findViewById(R.id.piechartlistitem_emptybar);
			viewHolder.percentText = (TextView) convertView.findViewById(R.id.piechartlistitem_percenttext);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RankFormattedViewHolder) convertView.getTag();
		}

		
		PlaceInfo place = ((PlaceInfo) this.items.get(position));

		viewHolder.nameText.setText("" + place.getCode());
		viewHolder.countText.setText("" + place.getStatus());

		// Percent signs are stripped before parsing, so "45.678%" gives 45.678; other non-numeric
		// text throws NumberFormatException.
		float percent = Float.parseFloat(place.getSortKey().replace("%", ""));
		// Round to two decimals before using it as a layout weight
		float roundedPercent = Float.parseFloat(new java.text.DecimalFormat("0.00", new java.text.DecimalFormatSymbols(java.util.Locale.US)).format(percent));

		int color = 0;
		// Bands use the rounded value: white below 33.3, orange from 33.3 up to below 66.6, red
		// above; for example, 45.68 is orange.
		if (roundedPercent < 33.3) {
			color = this.context.getResources().getColor(R.color.white);
		} else if (roundedPercent >= 33.3 && roundedPercent < 66.6) {
			color = this.context.getResources().getColor(R.color.orange);

		} else {
			color = this.context.getResources().getColor(R.color.red);

		}
		viewHolder.barLayout.setBackgroundColor(color);
		viewHolder.filledBar.setBackgroundColor(color);
		// The filled and empty weights add up to 100, so 45.68 fills 45.68 of 100 parts of the
		// row.
		viewHolder.filledBar.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, roundedPercent));
		viewHolder.emptyBar.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 100.0f - roundedPercent));
		// Shows the original sort key text, not the rounded number.
		viewHolder.percentText.setText(place.getSortKey());

		return convertView;
	}
}
