/*
 * Shows the list of notices, choosing each row's image, text and buttons by the notice's type, and
 * turns taps on the accept and refuse buttons into server requests. A tap stores a fresh
 * requestId, builds a parameter Bundle, shows a loading dialog and starts a TaskRunner that pairs
 * a task with a callback. The callback then updates the NoticeBean and greys the tapped button
 * through markHandled. The shared requestId field is how the Clear callbacks and AcceptFriendTask
 * refer to the request in flight. Rows are recycled, so getView resets the buttons before filling
 * them.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.NoticeBean;
import com.pelnotra.icodestar.qiuyou.util.Md5Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class NoticeAdapter extends BaseAdapter implements View.OnClickListener {
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	/**
	 * Holds NoticeBean objects. setNotices swaps in the caller's list, and getCount reports 0
	 * while the list is null.
	 */
	private ArrayList notices = new ArrayList();
	/**
	 * Id of the latest request. Every accept or refuse tap overwrites it, and the Clear callbacks
	 * and AcceptFriendTask read this field when they run rather than a copy of it.
	 */
	String requestId;

	public NoticeAdapter() {
		super();
		// Avatars use the default chat avatar while loading, for an empty URI and on failure, and
		// are cached in memory and on disk. The second displayer call replaces the first, so
		// images are drawn rounded.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_default_avatar_chat)
				.showImageForEmptyUri(R.drawable.img_default_avatar_chat)
				.showImageOnFail(R.drawable.img_default_avatar_chat).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360)).build();
	}

	/**
	 * Shows the tapped button as handled, with accepted or refused text and a disabled background
	 * and colour, then hides its partner button, which getView stores under R.id.tag_view. The
	 * view must be a TextView carrying that tag.
	 */
	void markHandled(View view, boolean accept) {
		((TextView)view).setText(view.getContext()
				.getString(accept ? R.string.notice_text_accept_done
						: R.string.notice_text_refuse_done));
		((TextView)view).setBackgroundResource(R.drawable.bg_disable_button);
		((TextView)view).setTextColor(view.getContext().getResources()
				.getColor(R.color.color_disable_text));
		view.setEnabled(false);
		((View)view.getTag(R.id.tag_view)).setVisibility(View.GONE);
	}

	/**
	 * Starts acceptance of a friend request: AcceptFriendTask runs the accept and dispose calls,
	 * and AcceptFriendResultCallback updates the notice and its row.
	 */
	private void acceptFriendRequest(TextView accept, NoticeBean notice,
			Context c, int dispose) {
		com.e.a.ui.LoadingDialog.showLoading(c, c.getString(R.string.loading_common), false,
				new ClearRequestCallback(this), null);
		// A fresh id, the MD5 of the current time in milliseconds, tags this request so that
		// ClearRequestCallback can cancel it.
		requestId = Md5Util.md5("" + System.currentTimeMillis());
		Bundle params = new Bundle();
		params.putString("userid", "" + AppInfo.getAccountInfo().getUserId());
		params.putString("otheruserid", "" + notice.getFUserId());
		params.putString("httpPostId", requestId);
		final AcceptFriendTask acceptTask = new AcceptFriendTask(this, c,
				params, notice, dispose);
		AcceptFriendResultCallback resultCallback = new AcceptFriendResultCallback(this, c, notice, accept);
		final com.e.a.task.TaskRunner runner = new com.e.a.task.TaskRunner(acceptTask,
				resultCallback);
		runner.start();
	}

	/**
	 * Sends one dispose update for the notice through DisposeNoticeTask. NoticeActionCallback
	 * receives dispose as its actionType and uses it to decide how the row changes. From the
	 * refuse button, dispose is 3 and style is 1.
	 */
	private void handleNoticeAction(TextView accept, NoticeBean notice,
			Context c, int dispose, int style) {
		com.e.a.ui.LoadingDialog.showLoading(c, c.getString(R.string.loading_common), false,
				new ClearNoticeCallback(this), null);
		requestId = Md5Util.md5("" + System.currentTimeMillis());
		Bundle params = new Bundle();
		params.putString("userid", "" + AppInfo.getAccountInfo().getUserId());
		params.putString("httpPostId", requestId);
		params.putString("newid", "" + notice.getId());
		params.putString("style", "" + style);
		params.putString("dispose", "" + dispose);	
		DisposeNoticeTask disposeTask = new DisposeNoticeTask(this, c,
				params);
		NoticeActionCallback callback = new NoticeActionCallback(this, c,
				notice, dispose, accept, style);
		com.e.a.task.TaskRunner runner = new com.e.a.task.TaskRunner(disposeTask,
				callback);
		runner.start();
	}

	/**
	 * Keeps the caller's list by reference and does not call notifyDataSetChanged, so the caller
	 * must call it.
	 */
	public void setNotices(ArrayList notices) {
		this.notices = notices;
	}

	@Override
	public int getCount() {
		return notices != null ? notices.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so an id follows the list slot, not the notice.
		return position;
	}

	/**
	 * Inflates list_item_notice only when no view is recycled, and caches its children in a
	 * NoticeHolder. A recycled view first gets both buttons back to visible, enabled and default
	 * styling, because markHandled may have greyed them for another notice.
	 */
	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		NoticeHolder holder;
		if (contentView == null) {
			holder = new NoticeHolder(this);
			contentView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.list_item_notice, null);
			holder.avatar = (ImageView) contentView
					.findViewById(R.id.image_avatar);
			holder.acceptButton = (TextView) contentView
					.findViewById(R.id.text_accept);
			holder.timeText = (TextView) contentView
					.findViewById(R.id.text_time);
			holder.refuseButton = (TextView) contentView
					.findViewById(R.id.text_refuse);
			holder.contentText = (TextView) contentView
					.findViewById(R.id.text_content);
			contentView.setTag(holder);
		} else {
			holder = (NoticeHolder) contentView.getTag();
			// restore
			holder.acceptButton.setVisibility(View.VISIBLE);
			holder.acceptButton.setText(parent.getContext().getString(
					R.string.notice_button_accept));
			holder.acceptButton.setEnabled(true);
			holder.acceptButton
					.setBackgroundResource(R.drawable.bg_common_button);
			ColorStateList csl = parent.getContext().getResources()
					.getColorStateList(R.drawable.selector_common_text);
			holder.acceptButton.setTextColor(csl);
			// refuse
			holder.refuseButton.setVisibility(View.VISIBLE);
			holder.refuseButton.setEnabled(true);
			holder.refuseButton.setText(parent.getContext().getString(
					R.string.notice_button_refuse));
			holder.refuseButton.setBackgroundResource(R.drawable.btn_cancel);
			holder.refuseButton.setTextColor(parent.getContext().getResources()
					.getColor(R.color.color_cancel_text));
		}
		NoticeBean notice = (NoticeBean) notices.get(position);
		System.out.println("vk----mNoticeBean: " + notice.toString());
		// Types 1, 21, 22 and 41 are drawn; for any other type a recycled row keeps its previous
		// avatar and texts.
		switch (notice.getType()) {
		
		case 1:
			// avatar
			String avatar = notice.getFIcon();
			// An empty icon name goes to the loader as an empty URI, which shows the default
			// avatar. A name such as "ab12" becomes the upload path ending in "ab12.jpg".
			if (avatar.equals("")) {
				avatar = "";
			} else {
				avatar = "http://files.example/upload/" + avatar + ".jpg";
			}
			imageLoader.displayImage(avatar, holder.avatar,
					displayOptions, null);
			String info = String.format(
					parent.getContext().getString(R.string.notice_text_content),
					notice.getFNickName());
			holder.contentText.setText(info);
			String time = String
					.format(parent.getContext().getString(R.string.notice_text_time),
							notice.getMsg());
			holder.timeText.setText(time);
			holder.timeText.setVisibility(View.VISIBLE);
			// Each button carries the notice under tag_data for onClick, and its partner button
			// under tag_view so that markHandled can hide it.
			holder.acceptButton.setTag(R.id.tag_data, notice);
			holder.refuseButton.setTag(R.id.tag_data, notice);
			holder.acceptButton.setTag(R.id.tag_view, holder.refuseButton);
			holder.refuseButton.setTag(R.id.tag_view, holder.acceptButton);
			holder.acceptButton.setVisibility(View.VISIBLE);
			holder.refuseButton.setVisibility(View.VISIBLE);
			holder.acceptButton
					.setOnClickListener(this);
			holder.refuseButton
					.setOnClickListener(this);
			// Dispose 1 or 3 means the request was already answered, so the row is redrawn as
			// handled; any other value keeps both buttons active.
			switch (notice.getDispose()) {
			case 1:
				markHandled(holder.acceptButton, true);
				break;
			case 3:
				markHandled(holder.refuseButton, false);
				break;
			default:
				break;
			}
			break;
		// Type 21 shows the team's logo and its bare name, with no buttons.
		case 21:
			// avatar
			String teamLogo = notice.getTeamIcon();
			if (teamLogo.equals("")) {
				teamLogo = "";
			} else {
				teamLogo = "http://files.example/upload/" + teamLogo + ".jpg";
			}
			imageLoader.displayImage(teamLogo, holder.avatar,
					displayOptions, null);
			String teamInfo = notice.getTeamName();
			holder.contentText.setText(teamInfo);
			String teamTime = String
					.format(parent.getContext().getString(R.string.notice_common_team_name),
							notice.getTeamName());
			holder.timeText.setText(teamTime);
			// Only type 21 hides the time text, so types 1, 22 and 41 set it visible again on
			// recycled rows.
			holder.timeText.setVisibility(View.GONE);
			// hide button
			holder.acceptButton.setVisibility(View.GONE);
			holder.refuseButton.setVisibility(View.GONE);
			break;
		// Types 22 and 41 show the team logo, a formatted team line and the refuse-join time
		// string built from getMsg, with no buttons; they differ only in the content string.
		case 22:
			// avatar
			String refuseAvatar = notice.getTeamIcon();
			if (refuseAvatar.equals("")) {
				refuseAvatar = "";
			} else {
				refuseAvatar = "http://files.example/upload/" + refuseAvatar + ".jpg";
			}
			imageLoader.displayImage(refuseAvatar, holder.avatar,
					displayOptions, null);
			String refuseInfo = String.format(
					parent.getContext().getString(R.string.notice_common_team_name),
					notice.getTeamName());
			holder.contentText.setText(refuseInfo);
			String refuseTime = String
					.format(parent.getContext().getString(R.string.notice_text_refuse_join_time),
							notice.getMsg());
			holder.timeText.setText(refuseTime);
			// hide button
			holder.timeText.setVisibility(View.VISIBLE);
			holder.acceptButton.setVisibility(View.GONE);
			holder.refuseButton.setVisibility(View.GONE);
			
			break;
		case 41:
			// avatar
			String commonAvatar = notice.getTeamIcon();
			if (commonAvatar.equals("")) {
				commonAvatar = "";
			} else {
				commonAvatar = "http://files.example/upload/"
						+ commonAvatar + ".jpg";
			}
			imageLoader.displayImage(commonAvatar, holder.avatar,
					displayOptions, null);
			String commonINfo = String.format(parent.getContext().getString(R.string.notice_mml_info_content), notice.getTeamName());
			holder.contentText.setText(commonINfo); 
			String commonTime = String
					.format(parent.getContext().getString(R.string.notice_text_refuse_join_time),
							notice.getMsg());
			holder.timeText.setText(commonTime);
			// hide button
			holder.timeText.setVisibility(View.VISIBLE);
			holder.acceptButton.setVisibility(View.GONE);
			holder.refuseButton.setVisibility(View.GONE);
			break;
		default:
			break;
		}

		return contentView;
	}

	/**
	 * Reads the notice that getView stored on the button and ignores views without one. Accept
	 * acts only on type 1 notices, calling acceptFriendRequest with dispose 1. Refuse sends
	 * dispose 3 with style 1 whatever the notice's type.
	 */
	@Override
	public void onClick(View v) {
		NoticeBean notice = (NoticeBean) v
				.getTag(R.id.tag_data);
		if (notice != null) {
			switch (v.getId()) {
			case R.id.text_accept:
				switch (notice.getType()) {
				case 1:// friend request
					acceptFriendRequest((TextView) v,
							notice, v.getContext(), 1);
					break;

				default:
					break;
				}
				break;
			case R.id.text_refuse:
				// NoticeActionCallback marks the bean refused once the server has recorded it.
				handleNoticeAction((TextView) v,
						notice, v.getContext(), 3, 1);
				break;
			default:
				break;
			}
		}
	}
}
