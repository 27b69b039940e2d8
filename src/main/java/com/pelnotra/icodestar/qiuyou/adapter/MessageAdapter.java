/*
 * Binds TalkListBean conversations to chat list rows, reusing each row's MessageHolder from the
 * view tag. Each row shows a title and last message that depend on chat type, an unread badge, a
 * time label that is shorter for today's messages, and an avatar loaded by the shared Universal
 * Image Loader instance. The list comes only from setItems, and getCount reports zero until it is
 * set.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.TalkListBean;
import com.pelnotra.icodestar.qiuyou.util.DateUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * 群组聊天Adapter
 * 
 */
public class MessageAdapter extends BaseAdapter {

	private ArrayList items;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

	/**
	 * Avatars show a default image while loading, for an empty address and on failure, are cached
	 * in memory and on disk, and are drawn rounded.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.avatar_default2)
			.showImageForEmptyUri(R.drawable.avatar_default2).showImageOnFail(R.drawable.avatar_default2)
			.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
			.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360)).build();

	public void setItems(ArrayList items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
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
		MessageHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.message_item, null);

			holder = new MessageHolder();
			holder.title = (TextView) convertView.findViewById(R.id.lblName);
			holder.tag = (TextView) convertView.findViewById(R.id.lblTag);
			holder.label = (TextView) convertView.findViewById(R.id.lblLabel);
			holder.content = (TextView) convertView
					.findViewById(R.id.lblContent);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.imgAvatar);
			holder.time = (TextView) convertView.findViewById(R.id.lblTime);
			holder.count = (TextView) convertView.findViewById(R.id.lblCount);

			convertView.setTag(holder);
		} else {
			holder = (MessageHolder) convertView.getTag();
		}

		// Chat type 1 is a one-to-one chat titled by the friend's nickname with tag and label
		// hidden; any other type is a group titled by the team name, with the sender's nickname
		// before the message.
		TalkListBean talk = (TalkListBean) items.get(position);

		// 单聊
		if (talk.getChatType() == 1) {
			holder.title.setText(talk.getFNickName());
			holder.content.setText(talk.getLastMsg());

			holder.tag.setVisibility(View.GONE);
			holder.label.setVisibility(View.GONE);
		}
		// 群聊
		else {
			holder.title.setText(talk.getTeamName());
			holder.content.setText(talk.getFNickName() + ":"
					+ talk.getLastMsg());
		}

		int unreadNum = talk.getUnreadNum();
		if (unreadNum != 0) {
			String unread;
			// Above 99 shows "99+", below 10 is padded with two spaces per side such as "  7  ",
			// and 10 to 99 gets one space per side such as " 42 ".
			if (unreadNum > 99) {
				unread = "99+";
			} else if (unreadNum < 10) {
				unread = "  " + unreadNum + "  ";
			} else {
				unread = " " + unreadNum + " ";
			}
			holder.count.setText(unread);

			if (holder.count.getVisibility() != View.VISIBLE) {
				holder.count.setVisibility(View.VISIBLE);
			}
		} else {
			if (holder.count.getVisibility() != View.GONE) {
				holder.count.setVisibility(View.GONE);
			}
		}

		long current = talk.getTime();
		long now = System.currentTimeMillis();
		// 一天时间
		long day = 86400000;

		String formattedDate = DateUtils.formatUnixTime(current,
				"yyyy年MM月dd日 HH:mm:ss");

		// Formatting now and parsing it back with a date-only pattern gives the start of today. A
		// time strictly inside that day shows " HH:mm" from substring 11 to 17, and any other
		// time, including exactly the start of the day, shows "MM月dd日 HH:mm" from substring 5 to
		// 17.
		String sDate = DateUtils.formatUnixTime(now, "yyyy.MM.dd");
		long date = DateUtils.parseToMillis(sDate, "yyyy.MM.dd");

		if (current > date && current < (date + day)) {
			holder.time.setText(formattedDate.substring(11, 17));
		} else {
			holder.time.setText(formattedDate.substring(5, 17));
		}

		String url = talk.getIconAddr();

		String s = "";
		// An empty icon name leaves the address empty; otherwise the name is wrapped in a fixed
		// upload prefix and a .jpg suffix.
		if (!url.equals("")) {
			s = "http://files.example/upload/" + url + ".jpg";
		}

		imageLoader.displayImage(s, holder.avatar, displayOptions, null);

		return convertView;
	}
}
