/*
 * Shows friend entries as rows with a round avatar, a name and a remove badge. getView unwraps
 * each FriendEntry to its FriendInfo, loads the avatar through the shared image loader and binds a
 * FriendRemoveClickListener to the badge. That listener removes entries from items in place, then
 * passes the list back through setItems to refresh the rows.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.FriendEntry;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FriendListAdapter extends BaseAdapter {

	/**
	 * Raw list of FriendEntry objects; package-visible because FriendRemoveClickListener reads and
	 * removes entries directly.
	 */
	ArrayList items = null;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader  = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = null;
	Map<String,Integer> indexMap = new HashMap();
	public FriendListAdapter(ArrayList items) {
		this.items = items;
		// Loading, empty-URI and failed images all fall back to the default user icon; the second
		// displayer call replaces the first, so avatars are drawn rounded.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.username_default_icon).showImageForEmptyUri(R.drawable.username_default_icon)
				.showImageOnFail(R.drawable.username_default_icon).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360)).build();
	}

	/**
	 * Passing the same list back, as the remove listener does, still triggers notifyDataSetChanged
	 * and redraws after an in-place change.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
		this.notifyDataSetChanged();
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
		FriendInfo member = ((FriendEntry) items.get(position)).getFriend();
		FriendListViewHolder viewHolder = null;

		if (convertView == null) {

			viewHolder = new FriendListViewHolder(this);

			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.groupmemberlist_badgelistitem, null);

			viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.badgelistitem_avatar);
			viewHolder.badgeView = (ImageView) convertView.findViewById(R.id.badgelistitem_badge);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.badgelistitem_name);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FriendListViewHolder) convertView.getTag();
		}

		String str = ((FriendEntry) items.get(position)).getFriend().getHeadIconUrl();

		String url = "";
		// An empty icon name gives an empty URL, shown as the default icon; otherwise "abc"
		// becomes the upload prefix plus "abc.jpg".
		if (str.equals("")) {
			url = "";
		} else {
			url = "http://files.example/upload/" + str + ".jpg";
		}
		imageLoader.displayImage(url, viewHolder.avatarView, displayOptions, null);

		viewHolder.nameText.setText(member.getUserName());
		// Bound anew on every call so a recycled row carries its current position and member.
		viewHolder.badgeView.setOnClickListener(new FriendRemoveClickListener(this, position, member, parent));
		return convertView;
	}

}
