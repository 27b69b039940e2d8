/*
 * Shows a fan club's detail page and lets the user apply to join through a dialog. onCreate sets
 * the layout and configures the header with a fixed title and no right-side controls. It then
 * looks up the logo, the text views and five member avatar images. A click on the join view builds
 * and opens a dialog with a reason field. The dialog's confirm and cancel buttons go to listener
 * objects that are given this activity.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.util.AppManager;

public class FansClubDetailActivity extends BaseActivity implements View.OnClickListener {

	private Context			context;
	private LinearLayout 		container;
	private TextView		joinButton;
	private TextView		titleView;
	private ImageView		logoView;
	private TextView		clubNameView;
	private TextView		creatorView;
	private TextView		cityView;
	private TextView		dateView;
	private TextView		memberCountView;
	private TextView		introView;
	private TextView		statusView;
	private ImageView		memberAvatarView1;
	private ImageView		memberAvatarView2;
	private ImageView		memberAvatarView3;
	private ImageView		memberAvatarView4;
	private ImageView		memberAvatarView5;

	/**
	 * Holds the most recent join dialog; each call to showJoinDialog replaces it with a newly
	 * built one.
	 */
	@SuppressWarnings({ "ResourceType"})
	Dialog					dialog;

	/**
	 * Looks up the detail views by id, so it must run after setContentView. The ids, not the field
	 * names, decide which layout row each field points at, and no listeners are set here.
	 */
	private void bindActionBar()
	{

		

		container = (LinearLayout) this.findViewById(R.id.club_option_ll);

		joinButton = (TextView) this.findViewById(R.id.join_club_tv);

		titleView = (TextView) this.findViewById(R.id.club_option_line_tv);
		logoView = (ImageView) this.findViewById(R.id.club_detail_user_photo);
		clubNameView = (TextView) this.findViewById(R.id.club_name_tv);
		creatorView = (TextView) this.findViewById(R.id.club_host_tv);
		cityView = (TextView) this.findViewById(R.id.club_location_tv);
		dateView = (TextView) this.findViewById(R.id.club_intro_tv);
		memberCountView = (TextView) this.findViewById(R.id.club_create_date_tv);
		introView = (TextView) this.findViewById(R.id.club_member_tv);
		statusView = (TextView) this.findViewById(R.id.club_member_more_tv);

		memberAvatarView1 = (ImageView) this.findViewById(R.id.club_member_one_img);
		memberAvatarView2 = (ImageView) this.findViewById(R.id.club_member_two_img);
		memberAvatarView3 = (ImageView) this.findViewById(R.id.club_member_three_img);
		memberAvatarView4 = (ImageView) this.findViewById(R.id.club_member_four_img);
		memberAvatarView5 = (ImageView) this.findViewById(R.id.club_member_five_img);

	}

	/**
	 * Builds a new dialog on every call from apply_join_club_dialog with the CustomDialog style.
	 * Its width is 80% of the display width, truncated to int: a 1080-pixel-wide display gives
	 * 864. The width is written into the window attributes before show(). The confirm listener is
	 * handed the reason EditText.
	 */
	private void showJoinDialog() {

		View layoutView = this.getLayoutInflater().inflate(R.layout.apply_join_club_dialog, null);

		EditText phoneEdit = (EditText) layoutView.findViewById(R.id.apply_join_reason_et);

		View confirmView = layoutView.findViewById(R.id.apply_join_club_dialog_sure);
		View cancelView = layoutView.findViewById(R.id.apply_join_club_dialog_cancel);

		dialog = new Dialog(this, R.style.CustomDialog);
		dialog.setContentView(layoutView);

		Window alertDialogWindow = dialog.getWindow();
		android.view.WindowManager.LayoutParams wLayoutParams = alertDialogWindow.getAttributes();

		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		wLayoutParams.width = (int) (display.getWidth() * 0.8);

		alertDialogWindow.setAttributes(wLayoutParams);

		dialog.show();

		cancelView.setOnClickListener(new FansClubDetailDismissListener(this));
		confirmView.setOnClickListener(new FansClubDetailInputConfirmListener(this, phoneEdit));

	}

	@Override
	public void setupActionBar()// 核心方法2，设置头部控件的方法
	{
		this.setCityVisible(false);
		this.setRightButtonVisible(false);
		this.setRightEdgeVisible(false);
		this.setTitleText("xxx俱乐部");

	}

	@Override
	public void doLeftAction(View v) {
		this.finish();
	}

	@Override
	public void onClick(View v) {

		// Only the join view opens the dialog; any other id falls through to the empty default.
		switch (v.getId()) {
			case R.id.join_club_tv: {
				this.showJoinDialog();
				break;
			}
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.fans_club_detail_activity);
		AppManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		this.context = this;
		this.setupActionBar();// 左右按键
		this.bindActionBar();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

}
