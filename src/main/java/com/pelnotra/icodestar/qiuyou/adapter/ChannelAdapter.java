/*
 * Each channel is shown as its String in a single TextView row. The list is kept by reference, so
 * later changes to it show up after notifyDataSetChanged.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;

import java.util.List;

/**
 * Live channels of one match, one row each.
 */
public class ChannelAdapter extends BaseAdapter {

	private List channels;

	public ChannelAdapter(List channels) {
		this.channels = channels;
	}

	@Override
	public int getCount() {
		// The constructor's list must not be null. An empty list shows no rows.
		return channels.size();
	}

	@Override
	public Object getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// No holder is kept, so findViewById runs on every bind, including recycled rows.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_channel, null);
		}
		((TextView) convertView.findViewById(R.id.live_channel_name)).setText((String) channels.get(position));
		return convertView;
	}
}
