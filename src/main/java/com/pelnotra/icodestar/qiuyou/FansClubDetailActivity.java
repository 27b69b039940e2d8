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

/**
 * Shows one fan club's details, up to five member avatars, and a join dialog that asks for a phone
 * number.
 */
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

	@SuppressWarnings({ "ResourceType"})
	Dialog					dialog;

	private void bindActionBar()
	{

		

		container = (LinearLayout) this.findViewById(2131034391);

		joinButton = (TextView) this.findViewById(2131034515);

		titleView = (TextView) this.findViewById(2131034394);
		logoView = (ImageView) this.findViewById(2131034395);
		clubNameView = (TextView) this.findViewById(2131034397);
		creatorView = (TextView) this.findViewById(2131034398);
		cityView = (TextView) this.findViewById(2131034399);
		dateView = (TextView) this.findViewById(2131034400);
		memberCountView = (TextView) this.findViewById(2131034401);
		introView = (TextView) this.findViewById(2131034402);
		statusView = (TextView) this.findViewById(2131034404);

		memberAvatarView1 = (ImageView) this.findViewById(2131034405);
		memberAvatarView2 = (ImageView) this.findViewById(2131034406);
		memberAvatarView3 = (ImageView) this.findViewById(2131034407);
		memberAvatarView4 = (ImageView) this.findViewById(2131034408);
		memberAvatarView5 = (ImageView) this.findViewById(2131034409);

	}

	/**
	 * Each call builds a new Dialog and replaces the dialog field. The dismiss listener gets this
	 * activity, and the confirm listener also gets the phone field from this layout.
	 */
	private void showJoinDialog() {

		View layoutView = this.getLayoutInflater().inflate(2130903072, null);

		EditText phoneEdit = (EditText) layoutView.findViewById(2131034363);

		View confirmView = layoutView.findViewById(2131034364);
		View cancelView = layoutView.findViewById(2131034365);

		// The window width is changed after setContentView, so it applies to the inflated layout.
		dialog = new Dialog(this, 2131230737);
		dialog.setContentView(layoutView);

		Window alertDialogWindow = dialog.getWindow();
		android.view.WindowManager.LayoutParams wLayoutParams = alertDialogWindow.getAttributes();

		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		// 80% of the display width, truncated to an int: on a 1080 px wide display the dialog is
		// 864 px wide.
		wLayoutParams.width = (int) (display.getWidth() * 0.8);

		alertDialogWindow.setAttributes(wLayoutParams);

		dialog.show();

		// Listeners are attached after show; they still work because the buttons belong to the
		// dialog's own inflated view.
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

		switch (v.getId()) {
			case 2131034515: {
				this.showJoinDialog();
				break;
			}
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// setupActionBar and bindActionBar both rely on this layout being set before they run.
		setContentView(2130903096);
		AppManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		this.context = this;
		this.setupActionBar();// 左右按键
		this.bindActionBar();

	}

	@Override
	protected void onDestroy() {
		// Undoes the AppManager registration made in onCreate.
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

}
