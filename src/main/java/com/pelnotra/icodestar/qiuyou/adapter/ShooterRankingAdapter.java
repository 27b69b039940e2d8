/*
 * Binds RankedItem entries to ranking rows, reusing a RankingHolder kept in each row's tag. The
 * inflater, list, display options and image loader all come from the constructor. getView fills
 * the rank, name, team and three info fields from the item and loads the avatar through the given
 * loader.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.RankedItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * 排行榜Adapter
 * 
 */
public class ShooterRankingAdapter extends BaseAdapter {

	// Declare variables
	private LayoutInflater inflater = null;

	private DisplayImageOptions displayOptions = null;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;

	private List items = null;

	/**
	 * The inflater, display options and image loader all come from the caller. items must be
	 * non-null and hold RankedItem entries.
	 */
	public ShooterRankingAdapter(LayoutInflater inflater, List items,
			DisplayImageOptions displayOptions, com.nostra13.universalimageloader.core.ImageLoader imageLoader) {
		this.inflater = inflater;
		this.items = items;
		this.displayOptions = displayOptions;
		this.imageLoader = imageLoader;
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

		RankingHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ranking_entry, null);

			holder = new RankingHolder();
			holder.rank = (TextView) convertView.findViewById(R.id.txtRank);
			holder.name = (TextView) convertView.findViewById(R.id.txtName);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.imgAvatar);
			holder.organization = (TextView) convertView
					.findViewById(R.id.txtOrganization);
			holder.info1 = (TextView) convertView.findViewById(R.id.txtInfo1);
			holder.info2 = (TextView) convertView.findViewById(R.id.txtInfo2);
			holder.info3 = (TextView) convertView.findViewById(R.id.txtInfo3);

			convertView.setTag(holder);
		} else {
			holder = (RankingHolder) convertView.getTag();
		}

		// Retrieve ranking details
		RankedItem ranking = (RankedItem) items.get(position);

		// Set text
		if (ranking.getSortKey().equals("1") || ranking.getSortKey().equals("2")
				|| ranking.getSortKey().equals("3")) {
			// Sort keys "1", "2" and "3" are drawn red and every other key black; both branches
			// set the colour, so a recycled row never keeps the previous one.
			holder.rank.setTextColor(Color.RED);
		} else {
			holder.rank.setTextColor(Color.BLACK);
		}
		// Appending "" turns each value into text, so a null field shows as the word null.
		holder.rank.setText(ranking.getSortKey() + "");
		holder.name.setText(ranking.getTitle() + "");
		// The team text comes from the detail's code field.
		holder.organization.setText(ranking.getDetail().getCode() + "");
		holder.info1.setText(ranking.getAuthor() + "");
		holder.info2.setText(ranking.getDate() + "");
		holder.info3.setText(ranking.getSummary() + "");

		// The avatar address is the detail's type value, loaded with the caller's options and no
		// listener.
		imageLoader.displayImage(ranking.getDetail().getType(), holder.avatar,
				displayOptions, null);

		return convertView;
	}
}
