/*
 * Binds PlayGroundInfo entries to ranked playground rows showing a rank number, name, rounded
 * distance and address, plus a call button. Recycled row views keep a FootballFieldHolder in their
 * tag. Every bind attaches a fresh PhoneCallListener for the item at that position.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.PlayGroundInfo;
import com.pelnotra.icodestar.qiuyou.util.Logger;

import java.util.ArrayList;

public class NearFootballFieldAdapter extends BaseAdapter {

	private ArrayList items;
	/**
	 * Refreshed from the parent on every getView call.
	 */
	Context context;

	public PlayGroundInfo getItemAt(int i) {
		return (PlayGroundInfo) items.get(i);
	}

	public NearFootballFieldAdapter(ArrayList items) {
		super();
		this.items = items;
	}

	public void setItems(ArrayList items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		context=parent.getContext();
		PlayGroundInfo info = getItemAt(position);

		FootballFieldHolder holder;
		if (convertView == null) {

			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.layout_ranking_list_item, null);

			holder = new FootballFieldHolder(this);
			holder.rankText = (TextView) convertView
					.findViewById(R.id.contacts_list_item_accept_button);
			holder.callButton = (TextView) convertView
					.findViewById(R.id.contacts_list_item_decline_button);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.action_item_title);
			holder.distanceText = (TextView) convertView
					.findViewById(R.id.action_item_message);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.action_item_time);

			convertView.setTag(holder);
		} else {
			holder = (FootballFieldHolder) convertView.getTag();
		}

		// Integer addition runs before string concatenation, so position 0 shows "1", not "01".
		holder.rankText.setText(position + 1 + "");
		
		holder.titleText.setMaxEms(8);
		holder.titleText.setText(info.getPlaygroundName());
		
		// Float.parseFloat throws NumberFormatException for a distance that is not a number, such
		// as an empty string.
		Float km=Float.parseFloat(info.getDistance());
		// Rounds to two decimals: "1.2345" becomes 123.45, Math.round gives 123, and dividing by
		// 100 yields 1.23, which is shown as "1.23km".
		km=(Math.round(km*100))/(float)100;
		Logger.log("Arlo:distance="+Float.parseFloat(info.getDistance())+"  dis="+km);
		holder.distanceText.setText(km+"km");
		holder.addressText.setText(info.getAddress());

		// Each bind replaces the listener left from the row's previous item, so a recycled row
		// calls the playground it now shows.
		holder.callButton.setOnClickListener(new PhoneCallListener(this,info));
		
		return convertView;
	}

}
