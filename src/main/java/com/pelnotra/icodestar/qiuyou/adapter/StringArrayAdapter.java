/*
 * Shows the team_array string resource as a list, one row per entry. Null or empty entries show
 * the empty-text view instead of the title. The first row gets a different background colour from
 * the rest.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;

public class StringArrayAdapter extends BaseAdapter {

	private Context context = null;
	private String[] names = null;

	public StringArrayAdapter(Context context) {
		this.context = context;
		// Read once here; getCount is this array's length.
		this.names = context.getResources().getStringArray(R.array.team_array);
	}

	@Override
	public int getCount() {
		return this.names.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringArrayViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new StringArrayViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.message_stringarraylistitem, null);

			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.stringarraylistitem_titletext);
			viewHolder.rowLayout = (LinearLayout) convertView
					.findViewById(R.id.stringarraylistitem_rowlayout);
			viewHolder.emptyText = (TextView) convertView
					.findViewById(R.id.stringarraylistitem_emptytext);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (StringArrayViewHolder) convertView.getTag();
		}

		// Stores the row position on the title view, so code holding that view can read the
		// position back from its tag.
		viewHolder.titleText.setTag(position);

		// Both views' visibility is set in each branch because a recycled row may come from the
		// other case.
		if (names[position] != null && !names[position].equals("")) {
			viewHolder.emptyText.setVisibility(View.GONE);
			viewHolder.titleText.setVisibility(View.VISIBLE);
			viewHolder.titleText.setText(names[position]);
		} else {
			viewHolder.titleText.setVisibility(View.GONE);
			viewHolder.emptyText.setVisibility(View.VISIBLE);
		}

		// Position 0 gets lightergray and every other row whitegraytext; it is set on every bind
		// for recycled rows.
		if (position == 0) {
			viewHolder.rowLayout.setBackgroundColor(context.getResources()
					.getColor(R.color.lightergray));
		} else {
			viewHolder.rowLayout.setBackgroundColor(context.getResources()
					.getColor(R.color.whitegraytext));
		}

		return convertView;
	}
}
