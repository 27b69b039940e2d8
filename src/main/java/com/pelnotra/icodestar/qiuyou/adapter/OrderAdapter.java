/*
 * Binds ActivityInfo records to order rows showing a time, title, price, payment kind, mode,
 * optional detail text and a five-star rating. getView fills rows only when the list is non-empty,
 * reusing an OrderHolder kept in the row's tag. It draws the rating through setStarLevel and
 * setStars. The list is given at construction and can be swapped with setItems, and getItem
 * returns null for every position.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.ActivityInfo;
import com.pelnotra.icodestar.qiuyou.util.DateUtils;

import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter {
	private ArrayList items;

	private Context context;

	public OrderAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	public void setStarLevel(Context context, ImageView star1,
			ImageView star2, ImageView star3, ImageView star4,
			ImageView star5, int count) {
		// Count n fills the first n stars; values outside 0 to 5 leave the stars untouched.
		switch (count) {
		case 0:
			setStars(context, star1, star2, star3, star4, star5, false, false,
					false, false, false);
			break;
		case 1:
			setStars(context, star1, star2, star3, star4, star5, true, false,
					false, false, false);
			break;
		case 2:
			setStars(context, star1, star2, star3, star4, star5, true, true,
					false, false, false);
			break;
		case 3:
			setStars(context, star1, star2, star3, star4, star5, true, true,
					true, false, false);
			break;
		case 4:
			setStars(context, star1, star2, star3, star4, star5, true, true,
					true, true, false);
			break;
		case 5:
			setStars(context, star1, star2, star3, star4, star5, true, true,
					true, true, true);
			break;
		}
	}

	/**
	 * star2 is drawn for true flags and star for false, with filled1 to filled5 mapping to stars one to five.
	 */
	public void setStars(Context context, ImageView star1, ImageView star2,
			ImageView star3, ImageView star4, ImageView star5, boolean filled1,
			boolean filled2, boolean filled3, boolean filled4, boolean filled5) {
		// Every star's background is replaced on each call, so a recycled row shows the pattern
		// for the current count.
		int activeStar = R.drawable.star2;
		int blankStar = R.drawable.star;

		star1.setBackgroundDrawable(context.getResources().getDrawable(
				filled1 ? activeStar : blankStar));

		star2.setBackgroundDrawable(context.getResources().getDrawable(
				filled2 ? activeStar : blankStar));

		star3.setBackgroundDrawable(context.getResources().getDrawable(
				filled3 ? activeStar : blankStar));

		star4.setBackgroundDrawable(context.getResources().getDrawable(
				filled4 ? activeStar : blankStar));

		star5.setBackgroundDrawable(context.getResources().getDrawable(
				filled5 ? activeStar : blankStar));
	}

	/**
	 * Only replaces the reference; the rows change when the list is next redrawn.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// Reads items directly, while getView also checks for a null or empty list.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderHolder holder;

		// With a null or empty list nothing is bound and the given convertView, possibly null, is
		// returned unchanged.
		if (items != null && items.size() > 0) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.my_order_item, null);

				holder = new OrderHolder();

				holder.time = (TextView) convertView
						.findViewById(R.id.lblTime);
				holder.title = (TextView) convertView
						.findViewById(R.id.lblTitle);

				holder.price = (TextView) convertView
						.findViewById(R.id.lblPrice);
				holder.mode = (TextView) convertView
						.findViewById(R.id.lblMode);
				holder.kind = (TextView) convertView.findViewById(R.id.lblKind);
				holder.detail = (TextView) convertView
						.findViewById(R.id.lblDetail);

				holder.star1 = (ImageView) convertView
						.findViewById(R.id.imgStar1);
				holder.star2 = (ImageView) convertView
						.findViewById(R.id.imgStar2);
				holder.star3 = (ImageView) convertView
						.findViewById(R.id.imgStar3);
				holder.star4 = (ImageView) convertView
						.findViewById(R.id.imgStar4);
				holder.star5 = (ImageView) convertView
						.findViewById(R.id.imgStar5);

				convertView.setTag(holder);
			} else {
				holder = (OrderHolder) convertView.getTag();
			}

			// getUrl holds a number that formatUnixSeconds turns into "yyyy-MM-dd HH:mm";
			// substring(5) drops the year and its dash, leaving "MM-dd HH:mm". A value that is not
			// a whole number makes parseLong throw NumberFormatException.
			String f = DateUtils.formatUnixSeconds(
					Long.parseLong(((ActivityInfo) items.get(position)).getUrl()),
					"yyyy-MM-dd HH:mm").substring(5);
			holder.time.setText(f);

			holder.title.setText(((ActivityInfo) items.get(position)).getTitle());

			// The price text is the price string resource, the ratio, then "￥", so a ratio of 12
			// ends in "12￥".
			holder.price.setText(parent.getContext().getResources().getString(R.string.price) + ((ActivityInfo) items.get(position))
					.getRatio() + "￥");
			holder.kind.setText(parent.getContext().getResources().getString(R.string.pay_kind) + ((ActivityInfo) items.get(position))
					.getKind());
			holder.mode.setText(parent.getContext().getResources().getString(R.string.order_mode) + ((ActivityInfo) items.get(position))
					.getMode());
			// An empty detail hides the line; otherwise it is made visible again, which matters
			// when a recycled row had hidden it.
			if (((ActivityInfo) items.get(position)).getDetail().equals("")) {
				holder.detail.setVisibility(View.GONE);
			} else {
				holder.detail.setVisibility(View.VISIBLE);
				holder.detail.setText(((ActivityInfo) items.get(position))
						.getDetail());
			}

			// 设置评价
			setStarLevel(parent.getContext(), holder.star1, holder.star2,
					holder.star3, holder.star4, holder.star5,
					((ActivityInfo) items.get(position)).getCount());
		}

		return convertView;
	}

}
