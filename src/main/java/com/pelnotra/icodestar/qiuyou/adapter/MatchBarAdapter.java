/*
 * Adapts a list whose entries each decide their own clickability and view: isEnabled and getView
 * cast the entry to ViewFactory and delegate, passing the stored context and inflater along with
 * any recycled view.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists ViewFactory rows (schedule matches, group headers and standings); each row builds its own
 * view.
 */
public class MatchBarAdapter extends BaseAdapter {

	private Context context = null;
	private LayoutInflater inflater = null;
	private List items = new ArrayList();

	public MatchBarAdapter(Context context, LayoutInflater inflater) {
		this.context = context;
		this.inflater = inflater;
	}

	/**
	 * The list is kept as given and no change is notified here, so the caller refreshes the list
	 * view; a non-ViewFactory entry throws ClassCastException on bind.
	 */
	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return ((ViewFactory) items.get(position)).isSelectable();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return ((ViewFactory) items.get(position)).createView(context, convertView, inflater);
	}
}
