/*
 * Binds Team entries to team rows showing the logo, name and description, plus a marker for teams
 * the current account leads. The image loader and its display options come from the caller rather
 * than being built here. Recycled rows reuse an ItemHolder kept in the view tag, and every bind
 * installs a new TeamDetailClickListener for the row's current team.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.Team;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PlaceAdapter extends BaseAdapter {

	Context context = null;
	private List items = null;
	/**
	 * Used in getView without a null check, so the constructor must receive a loader.
	 */
	private ImageLoader imageLoader = null;// 图片加载
	private DisplayImageOptions displayOptions = null;// 图片加载配置信息

	public PlaceAdapter(Context context, List items, ImageLoader option,
			DisplayImageOptions dOption) {
		super();
		this.context = context;
		this.items = items;
		this.imageLoader = option;
		this.displayOptions = dOption;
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
		Team team = (Team) items.get(position);
		ItemHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.layout_place_item, null);
			holder = new ItemHolder();
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.team_info);
			holder.title = (TextView) convertView
					.findViewById(R.id.share_item_name);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.team_info_creator_marker);
			holder.status = (TextView) convertView
					.findViewById(R.id.share_item_position);
			holder.time = (TextView) convertView
					.findViewById(R.id.team_info_desc);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.team_info_icon);
			// Set only when the row view is inflated, so on a recycled row it holds the id of the
			// first team bound to that view.
			holder.url = team.getTeamId();
			convertView.setTag(holder);

		} else {
			holder = (ItemHolder) convertView.getTag();
		}

		// The leader id is compared as text with the account's user id turned into a string. For
		// example, user id 42 matches the leader id "42" but not "042".
		if (team.getTeamLeaderId().equals("" + AppInfo.getAccountInfo().getUserId())) {
			holder.subtitle.setVisibility(View.VISIBLE);
		} else {
			holder.subtitle.setVisibility(View.GONE);
		}

		String str = team.getTeamLogo();
		// An empty logo id stays empty, so the loader falls back to its empty-URI image. Otherwise
		// the id becomes a .jpg path under a fixed upload directory.
		if (str.equals(""))
			str = "";
		else {
			str = "http://file.qiuyou365.com/upload/" +str+ ".jpg";
		}

		imageLoader.displayImage(str, holder.avatar, displayOptions, null);
		holder.title.setText(team.getTeamName());
		holder.time.setText(team.getTeamDesc());
		
		
		/**
		 * 点击跳转详情页
		 */
		holder.container.setOnClickListener(new TeamDetailClickListener(this, team));
		return convertView;
	}

}
