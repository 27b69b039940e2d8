/*
 * Renders ranked items as rows with a title, a count and a horizontal bar. The item's tag text,
 * such as "45.5%", is parsed to a float. That number picks a colour band and splits layout weight
 * between the filled and empty bars.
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
import com.pelnotra.icodestar.qiuyou.model.RankedItem;

import java.util.List;

public class RankAdapter extends BaseAdapter {

	private Context context = null;
	private LayoutInflater inflater = null;
	/**
	 * Holds RankedItem objects; getView casts each one.
	 */
	private List items = null;

	public RankAdapter(Context context, LayoutInflater inflater, List items) {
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
		RankViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.piechart_listitem,
					null);

			viewHolder = new RankViewHolder();
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.piechartlistitem_nametext);
			viewHolder.countText = (TextView) convertView
					.findViewById(R.id.piechartlistitem_counttext);
			viewHolder.barLayout = (FrameLayout) convertView
					.findViewById(R.id.piechartlistitem_barlayout);
			viewHolder.filledBar = (TextView) convertView
					.findViewById(R.id.piechartlistitem_filledbar);
			viewHolder.emptyBar = (TextView) convertView
					.findViewById(R.id.piechartlistitem_emptybar);
			viewHolder.percentText = (TextView) convertView
					.findViewById(R.id.piechartlistitem_percenttext);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RankViewHolder) convertView.getTag();
		}

		RankedItem item = ((RankedItem) this.items.get(position));

		viewHolder.nameText.setText("" + item.getTitle());
		viewHolder.countText.setText("" + item.getCount());

		// Percent signs are stripped, so "45.5%" gives 45.5; any other non-numeric text throws
		// NumberFormatException.
		float percent = Float.parseFloat(item.getTag().replace("%", ""));
		int color = 0;
		// Bands are white below 33.3, orange from 33.3 up to below 66.6, and red from there up;
		// for example, 45.5 is orange.
		if (percent < 33.3) {
			color = this.context.getResources().getColor(R.color.white);
		} else if (percent >= 33.3 && percent < 66.6) {
			color = this.context.getResources().getColor(R.color.orange);

		} else {
			color = this.context.getResources().getColor(R.color.red);

		}
		viewHolder.barLayout.setBackgroundColor(color);
		viewHolder.filledBar.setBackgroundColor(color);
		// The weights percent and 100 - percent share the row width, so 45.5 fills 45.5 of 100
		// parts.
		viewHolder.filledBar.setLayoutParams(new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT, percent));
		viewHolder.emptyBar.setLayoutParams(new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT, 100.0f - percent));
		// Shows the original tag text, not the parsed number.
		viewHolder.percentText.setText(item.getTag());

		return convertView;
	}
}
