/*
 * Binds FriendInfo entries to rows of nearby users showing an avatar, name, gender icon, distance
 * in kilometres and team name. A divider appears under every row except the last. Row views are
 * recycled with a NearbyHolder in their tag. Avatars load asynchronously through the shared image
 * loader, which uses the default user icon for loading, empty and failed images.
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
import com.pelnotra.icodestar.qiuyou.model.Sex;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class NearbyAdapter extends BaseAdapter {

	private ArrayList items;
	private FriendInfo current;
	private ImageLoader imageLoader = ImageLoader.getInstance();// 图片加载
	private DisplayImageOptions displayOptions;// 图片加载配置信息

	public NearbyAdapter(ArrayList items) {
		super();
		this.items = items;
		// The second displayer call replaces the first, so avatars are drawn by the rounded
		// displayer with a 360 corner radius.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_user_default)
				.showImageForEmptyUri(R.drawable.ic_user_default)
				.showImageOnFail(R.drawable.ic_user_default)
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在内存卡中
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在SD卡中
				.cacheOnDisk(true)
				.displayer(new SimpleBitmapDisplayer())
				.displayer(new RoundedBitmapDisplayer(360))
				// 创建配置过得
				.build();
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

		NearbyHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.layout_nearby_item, null);
			holder = new NearbyHolder(this);
			holder.photo = (ImageView) convertView
					.findViewById(R.id.nearby_item_photo);
			holder.distance = (TextView) convertView
					.findViewById(R.id.nearby_item_distance);
			holder.name = (TextView) convertView
					.findViewById(R.id.nearby_item_name);
			holder.gender = (ImageView) convertView
					.findViewById(R.id.nearby_item_gender);
			holder.signature = (TextView) convertView
					.findViewById(R.id.nearby_item_signature);
			holder.divider = (TextView) convertView
					.findViewById(R.id.nearby_item_divider);
			convertView.setTag(holder);
		} else {
			holder = (NearbyHolder) convertView.getTag();
		}

		// Visibility is set in both cases because a recycled view may come from the row that was
		// previously last and still have its divider hidden.
		if (position == this.getCount() - 1)
			holder.divider.setVisibility(View.GONE);
		else
			holder.divider.setVisibility(View.VISIBLE);

		current = (FriendInfo) items.get(position);
		holder.name.setText(current.getNickName());// 名字
		// Any sex value other than Sex.Male, null included, gets the female icon.
		holder.gender.setImageResource(current.getSex() == Sex.Male ? R.drawable.icon_nearby_male
				: R.drawable.icon_nearby_female);// 性别

		DecimalFormat distanceFormat = new DecimalFormat("#.##");
		// The region is read as metres and divided by 1000. For example, "1234" becomes 1.234 and
		// the "#.##" pattern prints "1.23km", while "2000" prints "2km". A non-numeric region
		// throws NumberFormatException.
		Float meters = Float.valueOf(Float.parseFloat(current.getRegion()));
		Float ks = meters.floatValue() / 1000.0F;
		holder.distance.setText(distanceFormat.format(ks) + "km");

		holder.signature.setText(current.getTeamName());

		String str = current.getHeadIconUrl();
		// An empty icon id stays empty, so the loader shows its empty-URI placeholder. Any other
		// id becomes a .jpg path under a fixed upload directory, and a null id throws on equals.
		if (str.equals(""))
			str = "";
		else
			str = "http://file.qiuyou365.com/upload/" + str + ".jpg";

		imageLoader.displayImage(str, holder.photo, displayOptions, null);

		return convertView;
	}
}
