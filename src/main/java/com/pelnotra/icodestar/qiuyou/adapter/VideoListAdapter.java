/*
 * Binds MatchVideoInfo entries to rows showing a title and the part of the date before its first
 * space. Row views are reused through a VideoListHolder tag, and each item's video URL is logged
 * as it binds.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.MatchVideoInfo;
import com.pelnotra.icodestar.qiuyou.util.Logger;

import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter{

	private ArrayList items;
	private Context context;

	public VideoListAdapter(ArrayList items) {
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
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The context is taken from the first parent seen and kept for all later inflations.
		if(context==null)
		{
			context=parent.getContext();
		}
		
		VideoListHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_video_list_items, null);
			holder=new VideoListHolder(this);
			holder.title=(TextView) convertView.findViewById(R.id.video_title);
			holder.date=(TextView) convertView.findViewById(R.id.video_date);
			convertView.setTag(holder);
		} else {
			holder=(VideoListHolder) convertView.getTag();

		}

		// Only "&amp;" is unescaped; any other entity is shown as received.
		String s = ((MatchVideoInfo)items.get(position)).getTitle().replace("&amp;", "&");
		
		holder.title.setText(s);
		String date=((MatchVideoInfo)items.get(position)).getDate();
		// Keeps the text before the first space, so "abc def" shows "abc". A date with no space
		// makes indexOf return -1, and substring then throws StringIndexOutOfBoundsException.
		holder.date.setText(date.substring(0,date.indexOf(" ")));
		
		Logger.log("Arlo:videoUrl"+((MatchVideoInfo)items.get(position)).getVideoUrl());
		
		return convertView;
	}
}
