/*
 * Binds a list of MatchDetail items to expert rows showing a name, a rounded distance in km, a
 * region text, a call button and a five-star rating. getView reuses row views through an
 * ExpertHolder kept in the view's tag, then fills it from the item at the position. Each call
 * button gets a CallClickListener that reads this adapter's items and context fields. The rating
 * goes through setStarLevel, which picks the fill pattern, and setStars, which draws it.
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
import com.pelnotra.icodestar.qiuyou.model.MatchDetail;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 专家等列表Adapter
 * 
 */
public class ExpertAdapter extends BaseAdapter {

	/**
	 * Package-visible so CallClickListener can read the MatchDetail at its position.
	 */
	ArrayList items;
	/**
	 * Used to inflate rows, and by CallClickListener to start the call and read strings.
	 */
	Context context;

	public ExpertAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	// 设置评价
	private void setStarLevel(Context context, ImageView star1,
			ImageView star2, ImageView star3, ImageView star4,
			ImageView star5, int count) {
		// A count of n fills the first n stars and blanks the rest; values outside 0 to 5 match no
		// case and leave the stars as they are.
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

	// 设置星星
	private void setStars(Context context, ImageView star1, ImageView star2,
			ImageView star3, ImageView star4, ImageView star5, boolean filled1,
			boolean filled2, boolean filled3, boolean filled4, boolean filled5) {
		// star2 is the filled image and star the unfilled one. The flags filled1 to filled5 map to
		// stars one to five in order.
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

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ExpertHolder holder;

		// A fresh row is inflated and its views looked up once; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			holder = new ExpertHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_expert, null);
			holder.name = (TextView) convertView.findViewById(R.id.lblName);
			holder.distance = (TextView) convertView
					.findViewById(R.id.lblDistance);
			holder.region = (TextView) convertView.findViewById(R.id.lblRegion);
			holder.callButton = (TextView) convertView
					.findViewById(R.id.btnCall);

			holder.star1 = (ImageView) convertView.findViewById(R.id.imgStar1);
			holder.star2 = (ImageView) convertView.findViewById(R.id.imgStar2);
			holder.star3 = (ImageView) convertView.findViewById(R.id.imgStar3);
			holder.star4 = (ImageView) convertView.findViewById(R.id.imgStar4);
			holder.star5 = (ImageView) convertView.findViewById(R.id.imgStar5);

			convertView.setTag(holder);
		} else {
			holder = (ExpertHolder) convertView.getTag();
		}

		holder.name.setText(((MatchDetail) items.get(position)).getName());
		// Locale.US keeps a dot as the decimal separator so parseDouble can read the text back;
		// for example 2.5 becomes "2.50", then 2.5, shown as "2.5km", while 3.14159 shows as
		// "3.14km".
		String result = String.format(Locale.US, "%.2f",
				((MatchDetail) items.get(position)).getWeight());
		double weight = Double.parseDouble(result);
		holder.distance.setText(weight + "km");
		holder.region.setText(((MatchDetail) items.get(position)).getTime());

		// A new listener is set on every bind because a recycled row may now stand for a different
		// position.
		holder.callButton.setOnClickListener(new CallClickListener(this,
				position));

		setStarLevel(parent.getContext(), holder.star1, holder.star2,
				holder.star3, holder.star4, holder.star5,
				((MatchDetail) items.get(position)).getCount());

		return convertView;
	}

}
