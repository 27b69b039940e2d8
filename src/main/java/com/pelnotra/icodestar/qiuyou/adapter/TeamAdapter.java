package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;

/**
 * Teams looking for a duel: one row per entry of the duel_team_array string array, read once in
 * the constructor.
 */
public class TeamAdapter extends BaseAdapter {

	private Context context = null;
	private String[] teams = null;

	public TeamAdapter(Context context) {
		this(context, R.array.duel_team_array);
	}

	/** Rows from another string array: DuelAdapter lists the user's duels this way. */
	TeamAdapter(Context context, int arrayId) {
		this.context = context;
		this.teams = context.getResources().getStringArray(arrayId);
	}

	@Override
	public int getCount() {
		return teams.length;
	}

	@Override
	public Object getItem(int position) {
		return teams[position];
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
		((TextView) convertView.findViewById(R.id.duel_name)).setText(teams[position]);
		return convertView;
	}
}
