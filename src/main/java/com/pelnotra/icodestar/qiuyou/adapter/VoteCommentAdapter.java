/*
 * Binds TitledBean items to rows showing two text lines, a body with smiley codes turned into
 * images, and an avatar. The image loader and display options come from the caller, so caching and
 * placeholder images follow the caller's setup. The bean's title is used only to build the avatar
 * URL.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.icodestar.common.face.FaceLoader;
import com.pelnotra.icodestar.common.face.SmileyParser;
import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.TitledBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.HashMap;
import java.util.List;

/**
 * 聊天
 * 
 * 
 */
public class VoteCommentAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private List items = null;

	private DisplayImageOptions displayOptions = null;
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;
	private Context context = null;

	public VoteCommentAdapter(Context context, LayoutInflater inflater, List items,
			DisplayImageOptions displayOptions, com.nostra13.universalimageloader.core.ImageLoader imageLoader) {
		this.inflater = inflater;
		this.items = items;
		this.displayOptions = displayOptions;
		this.imageLoader = imageLoader;
		this.context = context;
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
		ImageListViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.imagelist_listitem,
					null);

			viewHolder = new ImageListViewHolder();
			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.mainlistitem_titletext);
			viewHolder.subtitleText = (TextView) convertView
					.findViewById(R.id.mainlistitem_subtitletext);
			viewHolder.infoText = (TextView) convertView
					.findViewById(R.id.mainlistitem_infotext);
			viewHolder.avatarView = (ImageView) convertView
					.findViewById(R.id.mainlistitem_avatarview);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ImageListViewHolder) convertView.getTag();
		}

		// The row's title view shows the bean's subtitle and the subtitle view shows its caption.
		viewHolder.titleText
				.setText(((TitledBean) this.items
						.get(position)).getSubtitle());
		viewHolder.subtitleText
				.setText(((TitledBean) this.items
						.get(position)).getCaption());

		// The face map is loaded and SmileyParser initialised with it on every bind. The shared
		// instance then replaces smiley codes in the body.
		HashMap<String, Integer> map = FaceLoader.loadFaceMap(context);
		SmileyParser.init(context, map);
		SmileyParser parser = SmileyParser.getInstance();

		viewHolder.infoText
				.setText(parser.replaceSmileys(((TitledBean) this.items
						.get(position)).getBody()));

		// An empty name gives an empty URL; otherwise "abc" becomes the upload prefix plus
		// "abc.jpg".
		String str = ((TitledBean) this.items.get(position)).getTitle();

		String url = "";
		if (str.equals("")) {
			url = "";
		} else {
			url = "http://files.example/upload/" + str + ".jpg";
		}
		// Each bind issues a load for the current URL, so a recycled avatar view gets the image of
		// its new row.
		this.imageLoader.displayImage(url, viewHolder.avatarView,
				this.displayOptions, null);

		return convertView;
	}
}
