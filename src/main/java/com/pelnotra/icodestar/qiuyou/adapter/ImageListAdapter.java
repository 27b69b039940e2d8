/*
 * Feeds a list of MatchNewsInfo items to a ListView as one news row each. Recycled row views carry
 * an ImageListHolder as their tag. Images load asynchronously through the shared image loader,
 * which shows a loading drawable meanwhile and a failure drawable for empty or broken URLs, and
 * caches results in memory and on disk. setItems swaps in a whole new list and triggers a redraw.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.MatchNewsInfo;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ImageListAdapter extends BaseAdapter {

	/**
	 * Holds MatchNewsInfo objects, since getView casts each one and any other type throws
	 * ClassCastException.
	 */
	private ArrayList items;
	private MatchNewsInfo item;
	private ImageLoader imageLoader=ImageLoader.getInstance();//图片加载
	private DisplayImageOptions displayOptions;// 图片加载配置信息

	public ImageListAdapter(ArrayList items) {
		super();
		this.items = items;
		
		displayOptions = new DisplayImageOptions.Builder()
				 		.showImageOnLoading(R.drawable.img_loading)
						.showImageForEmptyUri(R.drawable.img_load_fail)
						.showImageOnFail(R.drawable.img_load_fail)
						.cacheInMemory(true)// 设置下载的图片是否缓存在内存卡中
						.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
						.considerExifParams(true)
						.displayer(new SimpleBitmapDisplayer())
						// 创建配置过得
						.build();			
	}

	/**
	 * Stores the caller's list reference without copying it, so later changes the caller makes
	 * appear on the next redraw.
	 */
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

	/**
	 * Reassigned on every getView call, so it only describes the row currently being bound.
	 */
	ImageListHolder holder=null;

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_details_channel_items, null);
			holder=new ImageListHolder(this);
			holder.subtitle=(TextView) convertView.findViewById(R.id.channel_subtitle);
			holder.title=(TextView) convertView.findViewById(R.id.channel_title);
			holder.image=(ImageView) convertView.findViewById(R.id.channel_image);
			convertView.setTag(holder);
		} else {
			holder=(ImageListHolder) convertView.getTag();

		}

		// The item's title goes into the channel_subtitle view and its trimmed content into
		// channel_title. A null content throws on trim.
		item=(MatchNewsInfo) items.get(position);
		holder.subtitle.setText(item.title);
		holder.title.setText(item.content.trim());

		imageLoader.displayImage(item.img, holder.image, displayOptions, null);
		return convertView;
	}

}
