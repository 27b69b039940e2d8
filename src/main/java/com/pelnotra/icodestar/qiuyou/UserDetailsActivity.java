/*
 * Shows another user's profile, passed in the intent as a FriendInfo, with actions to chat, to add
 * the user with a remark, or to delete them as a friend. onCreate sets up image loading, reads the
 * intent and then fills the action bar and the views. The intent's isFriend flag decides whether
 * the tips row opens a delete confirmation or the remark dialog. Deleting and adding both put
 * their request parameters in the shared extras bundle, then run a task and handler pair through
 * TaskRunner.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.pelnotra.icodestar.qiuyou.model.Sex;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialog;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.DisplayUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;

public class UserDetailsActivity extends BaseActivity implements OnClickListener {
	private ImageView avatarView, genderIcon;
	private TextView nameText, remarkText;
	/**
	 * Read from the intent's "isFriend" extra; only this flag, not the relationship field, decides
	 * what a tap on the tips row does.
	 */
	private boolean isFriend = false;
	private DisplayImageOptions imageOptions = null;
	private ImageLoader imageLoader = null;
	FriendInfo userInfo;
	Dialog dialog;

	/**
	 * Builds the delete request from the signed-in user's id and the friend's id and shows a
	 * loading dialog that StopRequestListener can cancel. DelFriendTask and DelFriendHandler then
	 * read the request and handle the result.
	 */
	final void delFriend(FriendInfo friend) {
		generatePostId();
		extras = new Bundle();
		extras.putString("userid", AppInfo.getAccountInfo().getUserId()+"");
		extras.putString("otheruserid", friend.getUserId()+"");

		LoadingDialog.showLoading(this, getString(R.string.loading_user_detail),
				true, false, new StopRequestListener(this), null);


		try {
			DelFriendTask task = new DelFriendTask(this);
			DelFriendHandler taskHandler = new DelFriendHandler(this);
			new TaskRunner(task, taskHandler).start();
		
		} catch (Exception e) {
			// If creating or starting the task throws, the loading dialog is dismissed so the
			// screen does not stay blocked.
			e.printStackTrace();
			LoadingDialog.dismissLoading(this);
		}
	
	}

	/**
	 * Opens a dialog for the remark text; the save listener gets the input field plus the target
	 * id and name and is expected to call sendRemark.
	 */
	private void showRemarkDialog(final String userId, final String remark) {

		View view = this.getLayoutInflater().inflate(
				R.layout.dialog_remark_input, null);
		final EditText editRemark = (EditText) view
				.findViewById(R.id.dialog_remark_input_edit);
		View save = view.findViewById(R.id.dialog_remark_input_btnSave);
		View close = view.findViewById(R.id.dialog_remark_input_btnClose);
		dialog = new Dialog(this, R.style.alert_dialog);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();

		// Sets the dialog to 90% of the screen width; for example, a 1080 px screen gives 972 px.
		p.width = (int) (DisplayUtil.getScreenWidth(this) * 0.9); // 设置宽度
		dialogWindow.setAttributes(p);
		dialog.show();

		close.setOnClickListener(new UserDetailsCloseListener(this));
		save.setOnClickListener(new RemarkSaveListener(this, editRemark,userId,remark));
		
	}

	/**
	 * Sends an add-friend request carrying the remark as its description. No loading dialog is
	 * shown here. The extras bundle is replaced, so a request still pending from delFriend loses
	 * its bundle.
	 */
	final void sendRemark(String otherid,String remark,String description) {
		extras = new Bundle();
		extras.putString("userid", AppInfo.getAccountInfo().getUserId()+"");
		extras.putString("otheruserid", otherid);
		extras.putString("description", description);

		AddFriendTask task = new AddFriendTask(this);
		VkLoginHandler taskHandler = new VkLoginHandler(this,remark,description);
		new TaskRunner(task, taskHandler).start();
	
	}

	private void bindActionBar() {
		setupActionBar();
		initData();
	}

	private void initImageOptions() {
		imageLoader = ImageLoader.getInstance();
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.other_photo_bg)
				.showImageForEmptyUri(R.drawable.other_photo_bg)
				.showImageOnFail(R.drawable.other_photo_bg).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360)).build();

	}

	@Override
	protected void setupActionBar() {
		setRightButtonVisible(false);
		setCityVisible(false);
		setTitleText(getString(R.string.user_details));
		setRightEdgeVisible(false);
	}
	
	@Override
	protected void initData() {
		findViewById(R.id.user_details_chat).setOnClickListener(this);
		remarkText = (TextView) findViewById(R.id.user_details_tips);
		remarkText.setOnClickListener(this);
		avatarView = (ImageView) findViewById(R.id.user_details_avatar);
		nameText = (TextView) findViewById(R.id.user_details_name);
		if (userInfo != null) {
			// A relationship of "1" marks an existing friend: it picks the friend label and,
			// further down, renames the tips row to the delete action.
			boolean usefull = "1".equals(userInfo.getRelationship());
			TextView tv = (TextView) findViewById(R.id.user_details_isfriend);

			tv.setText(getString(usefull ? R.string.is_friend
					: R.string.not_your_friend));

			TextView distance = (TextView) findViewById(R.id.user_details_distance);
			distance.setText(userInfo.getCityName());
			TextView accountText = (TextView) findViewById(R.id.user_details_atid);
			accountText.setText(userInfo.getSignature());

			nameText.setText(userInfo.getNickName());
			genderIcon = (ImageView) findViewById(R.id.user_details_sexicon);
			genderIcon
					.setImageResource(userInfo.getSex() == Sex.Male ? R.drawable.male
							: R.drawable.female);

			if (userInfo.getHeadIconUrl() != null
					&& !userInfo.getHeadIconUrl().equals("")) {
				// Avatars here are always requested with a ".jpg" extension appended to the icon
				// name.
				imageLoader.displayImage("http://file.example/upload/"+userInfo.getHeadIconUrl() + ".jpg",
						avatarView, imageOptions, null);
			}
			if (usefull)
		          remarkText.setText(getString(R.string.delete_friend));
		}
	}

	@Override
	public void doLeftAction(View view) {
		finish();
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
			case R.id.user_details_chat:
				intent = new Intent(this, ChatActivity.class);
				intent.putExtra(FriendInfo.class.getName(), userInfo);
				break;
			case R.id.user_details_tips:
				if(isFriend){
					final MessageDialog confirmDialog=new 
							MessageDialog(this,  R.style.alert_dialog,getString(R.string.delete_friend_tips),getString(R.string.delete_friend_confirm),true);
					confirmDialog.show();
					confirmDialog.setListener(new UserDeleteConfirmListener(this,confirmDialog));
				}
				else
				  showRemarkDialog(userInfo.getUserId()+"", userInfo.getUserName());
				break;
		}

		if (intent != null)
			startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_user_details);
		super.onCreate(savedInstanceState);
		initImageOptions();
		// The intent must carry extras that include the FriendInfo; the user info must be read
		// before bindActionBar, because initData uses it.
		userInfo=(FriendInfo) getIntent().getExtras().get(FriendInfo.class.getName());
		isFriend=getIntent().getBooleanExtra("isFriend", false);
		bindActionBar();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
