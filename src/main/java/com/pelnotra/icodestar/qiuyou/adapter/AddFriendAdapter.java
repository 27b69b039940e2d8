/*
 * Each FriendInfo row shows the friend's nickname, team name and an avatar loaded by Universal
 * Image Loader. Newly inflated rows get an AddFriendHolder stored in their tag. The avatar URL is
 * built from the friend's head icon name.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * 图片+文字列表Adapter 第二个
 * 
 */
public class AddFriendAdapter extends BaseAdapter {

	private ArrayList items;

	/**
	 * Universal Image Loader's shared singleton. It must be configured before the first
	 * displayImage call, or the library throws.
	 */
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

	// 默认图片地址
	private String defaultImage = "file:///mnt/sdcard/btn_yuezhan_sel.png";

	/**
	 * Loading, empty-URI and failed states all show the same default avatar. Loaded images are
	 * cached both in memory and on disk.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.avatar_default2)
			.showImageForEmptyUri(R.drawable.avatar_default2).showImageOnFail(R.drawable.avatar_default2)
			.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
			.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360)).build();

	/**
	 * Stores the list by reference. Null shows an empty list; entries must be FriendInfo.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this needs setItems to have supplied a list that holds this index.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an item's id changes whenever the list is reordered or
		// trimmed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddFriendHolder holder;

		// A holder is made only for newly inflated rows; recycled rows reuse the one kept in the
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.list_item2, null);

			holder = new AddFriendHolder();
			holder.name = (TextView) convertView.findViewById(R.id.lblName);
			holder.detail = (TextView) convertView.findViewById(R.id.lblDetail);
			holder.description = (TextView) convertView
					.findViewById(R.id.lblDescription);
			holder.image = (ImageView) convertView
					.findViewById(R.id.imgAvatar);

			convertView.setTag(holder);
		} else {
			holder = (AddFriendHolder) convertView.getTag();
		}

		// The entry is read again for each field. An entry that is not a FriendInfo throws
		// ClassCastException here.
		holder.name.setText(((FriendInfo) items.get(position)).getNickName());
		holder.description.setText(((FriendInfo) items.get(position)).getTeamName());
		String url = ((FriendInfo) items.get(position)).getHeadIconUrl();

		// The head icon URL must not be null. An empty one leaves s empty instead of building a
		// path.
		String s = "";
		if (!url.equals("")) {
			// For example, head icon "abc" becomes the upload prefix followed by "abc.jpg".
			s = "http://files.example/upload/" + url + ".jpg";
		}

		// An empty s makes the loader show the empty-URI drawable. The null listener means no load
		// callbacks are made.
		imageLoader.displayImage(s, holder.image, displayOptions, null);

		return convertView;
	}
}
