/*
 * Shows an array of option strings as filter rows with an optional highlight on one selected row.
 * getView reuses an OptionHolder from the row's tag and shows a placeholder for null or empty
 * options. Only when highlight is on does it colour the selected row orange and the others gray.
 * setSelectedIndex just stores the index, which later getView calls read.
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

public class OptionAdapter extends BaseAdapter {

	/**
	 * Starts at 0, so the first row is highlighted until another index is set.
	 */
	private int selectedIndex = 0;

	private Context context;

	private String[] options;

	private boolean highlight;

	public OptionAdapter(Context context, String[] options, boolean highlight) {
		this.context = context;
		this.options = options;
		this.highlight = highlight;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		return options.length;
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
		OptionHolder holder;

		if (convertView == null) {
			holder = new OptionHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.match_filter_options_item, null);
			holder.text = (TextView) convertView.findViewById(R.id.lblContent);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.layOutContainer);
			holder.placeholder = (TextView) convertView
					.findViewById(R.id.txtPlaceholder);

			convertView.setTag(holder);
		} else {
			holder = (OptionHolder) convertView.getTag();
		}

		// The row's position is stored on the text view and overwritten whenever a recycled row is
		// rebound.
		holder.text.setTag(position);

		if (options[position] == null || options[position].equals("")) {
			holder.text.setVisibility(View.GONE);
			holder.placeholder.setVisibility(View.VISIBLE);
		} else {
			holder.placeholder.setVisibility(View.GONE);
			holder.text.setVisibility(View.VISIBLE);
			holder.text.setText(options[position]);
		}

		// With highlight off the background is never touched and keeps the layout's own.
		if (highlight) {
			if (position == selectedIndex) {
				holder.container.setBackgroundColor(context.getResources()
						.getColor(R.color.orange_head));
			} else {
				holder.container.setBackgroundColor(context.getResources()
						.getColor(R.color.gray_text));
			}
		}

		return convertView;
	}
}
