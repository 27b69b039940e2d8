/*
 * Shows the name of each NamedItem in a list as one text row, reusing a TextHolder from the row's
 * tag.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.NamedItem;

import java.util.ArrayList;

/**
 * 文字+框列表Adapter，传入值是NamedItem
 * 
 */
public class TextListAdapter extends BaseAdapter {

	/**
	 * The initial empty list is replaced by the constructor's argument.
	 */
	ArrayList items = new ArrayList();

	Context context;

	public TextListAdapter(ArrayList items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Neither the item nor a distinct id is exposed; getItemId is 0 for every row.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextHolder holder;

		if (convertView == null) {
			holder = new TextHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.nav_category_item, null);
			holder.text = (TextView) convertView.findViewById(R.id.lblContent);

			convertView.setTag(holder);
		} else {
			holder = (TextHolder) convertView.getTag();
		}

		// Every element must be a NamedItem, or the cast throws ClassCastException.
		holder.text.setText(((NamedItem) items.get(position)).getName());

		return convertView;
	}

}
