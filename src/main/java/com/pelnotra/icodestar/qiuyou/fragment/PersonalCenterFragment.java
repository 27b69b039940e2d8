/*
 * Builds the page's view once and reuses it across view re-creation, registering one receiver
 * that, with onResume, re-runs updateLoginState. updateLoginState reads the account from AppInfo
 * and the application's getPendingSync flag: no account shows the sign-in text, and an account
 * shows the name and photo, with the mask up while the flag is false. onClick checks, in order,
 * the mask, sign-in and that flag before opening a screen. Showing the tab broadcasts
 * PAGE_SYNC_ACTION, and onDestroy unregisters the receiver.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.AccountLoginActivity;
import com.pelnotra.icodestar.qiuyou.MyDuelActivity;
import com.pelnotra.icodestar.qiuyou.MyFriendActivity;
import com.pelnotra.icodestar.qiuyou.NoticeNetActivity;
import com.pelnotra.icodestar.qiuyou.PersonalMyClubActivity;
import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.TalkListActivity;
import com.pelnotra.icodestar.qiuyou.UserBasicInfoActivity;
import com.pelnotra.icodestar.qiuyou.action.LoginStateChecker;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.AccountInfo;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * "Mine" tab: the signed-in user's photo and name and the rows to the user's messages, friends,
 * clubs, chats and games. Signed out, every row leads to sign in; while a sign-in is running a
 * mask covers the page.
 */
public class PersonalCenterFragment extends BaseTabFragment implements View.OnClickListener {

	/** Sent when the page is shown, so MainActivity puts back the tab's plain icon. */
	public static final String PAGE_SYNC_ACTION = "com.pelnotra.icodestar.qiuyou.intent.action.personal_page";

	/**
	 * Set from getActivity in each onCreateView; used for intents, the toast, broadcasts and
	 * receiver registration.
	 */
	Context context;
	private View rootView;
	private ImageView userPhoto;
	private TextView userNameText;
	private TextView loginText;
	private View loginingLayout;
	/**
	 * Package-visible so PersonalCenterReceiver can show it on a chat broadcast; tapping the chat
	 * row hides it again.
	 */
	View chatNewcome;
	/**
	 * Non-null means it is registered with context; created at most once per fragment.
	 */
	private PersonalCenterReceiver stateReceiver;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions imageOptions;

	private void initViews() {
		userPhoto = (ImageView) rootView.findViewById(R.id.personalcenter_user_photo);
		userNameText = (TextView) rootView.findViewById(R.id.personalcenter_username_tv);
		loginText = (TextView) rootView.findViewById(R.id.personalcenter_login_tv);
		loginingLayout = rootView.findViewById(R.id.personalcenter_logining_rl);
		chatNewcome = rootView.findViewById(R.id.personalcenter_chat_newcome);
		userPhoto.setOnClickListener(this);
		loginText.setOnClickListener(this);
		rootView.findViewById(R.id.personalcentere_mymsg_fl).setOnClickListener(this);
		rootView.findViewById(R.id.personalcenter_myFriend_ll).setOnClickListener(this);
		rootView.findViewById(R.id.personalcenter_myclub_ll).setOnClickListener(this);
		rootView.findViewById(R.id.personalcenter_chat_ll).setOnClickListener(this);
		rootView.findViewById(R.id.personalcenter_mygame_ll).setOnClickListener(this);
		// The mask swallows touches so the rows under it can't be used while signing in.
		loginingLayout.setOnClickListener(this);
		// One placeholder head image covers loading, an empty uri and failure, and
		// RoundedBitmapDisplayer with corner radius 360 rounds the photo.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.gnl_player_headimg_square)
				.showImageForEmptyUri(R.drawable.gnl_player_headimg_square)
				.showImageOnFail(R.drawable.gnl_player_headimg_square)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(360)).build();
	}

	/** Shows the signed-out, signing-in or signed-in state. Also called from PersonalCenterReceiver. */
	final void updateLoginState() {
		AccountInfo account = AppInfo.getAccountInfo();
		// When false, the mask stays visible below and onClick answers every row with a toast
		// instead of opening it.
		boolean synced = ((AppInfo) getActivity().getApplication()).getPendingSync();
		if (account == null) {
			userNameText.setVisibility(View.GONE);
			loginText.setVisibility(View.VISIBLE);
			loginingLayout.setVisibility(View.GONE);
			userPhoto.setImageResource(R.drawable.gnl_player_headimg_square);
		} else {
			FriendInfo info = account.getFriendInfo();
			// The nickname wins only when present and non-empty; a null FriendInfo or nickname ""
			// falls back to the account's user name.
			String name = info != null && info.getNickName() != null && !"".equals(info.getNickName())
					? info.getNickName() : account.getUserName();
			userNameText.setText(name);
			userNameText.setVisibility(View.VISIBLE);
			loginText.setVisibility(View.GONE);
			loginingLayout.setVisibility(synced ? View.GONE : View.VISIBLE);
			// A null uri makes the loader show the empty-uri placeholder; otherwise head icon
			// "abc" and signature "png" give .../upload/abc.png.
			imageLoader.displayImage(info == null || "".equals(info.getHeadIconUrl()) ? null
					: "http://file.example/upload/" + info.getHeadIconUrl() + "." + info.getSignature(), userPhoto, imageOptions, null);
		}
	}

	/** Hides the signing-in mask; MainActivity drops the account and cancels the request. */
	public void hideLoginMask() {
		// The signed-out controls are shown without reading AppInfo, so they stay until the next
		// updateLoginState.
		loginingLayout.setVisibility(View.GONE);
		userNameText.setVisibility(View.GONE);
		loginText.setVisibility(View.VISIBLE);
	}

	private void registerStateReceiver() {
		// onCreateView calls this every time the view is re-created; the null check keeps a single
		// registration.
		if (stateReceiver == null) {
			stateReceiver = new PersonalCenterReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.pelnotra.icodestar.qiuyou.intent.action.login_ok");
			filter.addAction("com.pelnotra.icodestar.qiuyou.intent.action.logout_ok");
			// A chat broadcast only shows the new-message marker; the other three actions re-run
			// updateLoginState through the receiver.
			filter.addAction("com.pelnotra.icodestar.qiuyouchatMsg");
			filter.addAction("com.pelnotra.icodestar.qiuyou.receiver.headiconchangereceiver");
			context.registerReceiver(stateReceiver, filter);
		}
	}

	@Override
	public void onClick(View v) {
		// Taps on the mask are consumed here and do nothing.
		if (v.getId() == R.id.personalcenter_logining_rl) {
			return;
		}
		// Sign-in is checked before the sync flag, so a signed-out user is sent to sign in rather
		// than shown the pending-sync toast.
		if (!LoginStateChecker.isLoggedIn()) {
			startActivity(new Intent(context, AccountLoginActivity.class));
			return;
		}
		if (!((AppInfo) getActivity().getApplication()).getPendingSync()) {
			ToastUtil.showToast(context, getString(R.string.data_pending_sync_info), Toast.LENGTH_SHORT);
			return;
		}
		Intent intent = null;
		switch (v.getId()) {
		case R.id.personalcentere_mymsg_fl:
			intent = new Intent(context, NoticeNetActivity.class);
			break;
		case R.id.personalcenter_myFriend_ll:
			intent = new Intent(context, MyFriendActivity.class);
			break;
		case R.id.personalcenter_myclub_ll:
			intent = new Intent(context, PersonalMyClubActivity.class);
			break;
		case R.id.personalcenter_chat_ll:
			chatNewcome.setVisibility(View.GONE);
			intent = new Intent(context, TalkListActivity.class);
			break;
		case R.id.personalcenter_mygame_ll:
			intent = new Intent(context, MyDuelActivity.class);
			break;
		case R.id.personalcenter_user_photo:
			intent = new Intent(context, UserBasicInfoActivity.class);
			break;
		// Other ids, such as the sign-in text once signed in, open nothing.
		default:
			break;
		}
		if (intent != null) {
			// An activity instance already in the task is brought forward instead of a second one
			// being stacked.
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
		}
	}

	/** The page is shown: the tab's new-message icon is cleared. */
	@Override
	public void onTabReselected() {
		// context is null until the first onCreateView, so a tab shown before then sends nothing.
		if (context != null) {
			context.sendBroadcast(new Intent(PAGE_SYNC_ACTION));
		}
	}

	@Override
	public void onTabDeselected() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		// A reused rootView still attached to its old container must be removed first; returning
		// it attached would make the new parent's addView throw IllegalStateException.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_personal_center, null);
			initViews();
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		registerStateReceiver();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume so account changes made while another screen was in front appear.
		updateLoginState();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters with the context saved in the last onCreateView; stateReceiver is left
		// non-null.
		if (stateReceiver != null) {
			context.unregisterReceiver(stateReceiver);
		}
	}
}
