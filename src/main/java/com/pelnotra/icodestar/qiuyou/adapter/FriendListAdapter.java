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
import com.c.a.b.d_2;
import com.c.a.b.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists FriendEntry items, each with an avatar, a name and a badge that removes the entry on
 * click.
 */
public class FriendListAdapter extends BaseAdapter {

	ArrayList items = null;

	private com.c.a.b.g imageLoader  = com.c.a.b.g.a();
	private d_2 displayOptions = null;
	Map<String,Integer> indexMap = new HashMap();
	public FriendListAdapter(ArrayList items) {
		this.items = items;
		displayOptions = new f_2()
				.a(R.drawable.username_default_icon).b(R.drawable.username_default_icon)
				.c(R.drawable.username_default_icon).a(true).b(true).c(true).a(new com.c.a.b.c.d())
				.a(new com.c.a.b.c.b(360)).a();
	}

	/**
	 * Replaces the list and redraws. The remove listener passes the same list back after removing
	 * from it.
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

	/**
	 * items must hold FriendEntry objects with a non-null friend, or this line throws.
	 */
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

		// An empty icon name gives an empty url; "abc" becomes .../upload/abc.jpg. A null name
		// throws NullPointerException.
		String str = ((FriendEntry) items.get(position)).getFriend().getHeadIconUrl();

		String url = "";
		if (str.equals("")) {
			url = "";
		} else {
			url = "http://files.example/upload/" + str + ".jpg";
		}
		imageLoader.a(url, viewHolder.avatarView, displayOptions, null);

		viewHolder.nameText.setText(member.getUserName());
		// A new listener on each bind captures this row's position and member, so a recycled badge
		// acts on the current row.
		viewHolder.badgeView.setOnClickListener(new FriendRemoveClickListener(this, position, member, parent));
		return convertView;
	}

}
