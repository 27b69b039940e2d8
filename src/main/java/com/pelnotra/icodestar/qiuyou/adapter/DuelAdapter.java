package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;

/**
 * The user's duels: one row per entry of the yuezhan string array, read once in the constructor.
 */
public class DuelAdapter extends BaseAdapter {

	private Context context = null;
	private String[] duels = null;

	public DuelAdapter(Context context) {
		this.context = context;
		this.duels = context.getResources().getStringArray(R.array.yuezhan);
	}

	@Override
	public int getCount() {
		return duels.length;
	}

	@Override
	public Object getItem(int position) {
		return duels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.duel_list_item, null);
		}
		((TextView) convertView.findViewById(R.id.duel_name)).setText(duels[position]);
		return convertView;
	}
}
