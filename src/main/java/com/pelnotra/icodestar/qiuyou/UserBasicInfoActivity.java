/*
 * Shows the signed-in user's profile and lets them edit and resubmit it. onCreate picks view mode
 * or edit mode, fills the widgets from the account held by AppInfo, then calls setEditing to set
 * the title and the right-edge icon. Tapping that icon either enters edit mode or validates the
 * form and starts a background save task. The gender choice is kept as a Sex value on the gender
 * row's tag, and the chosen city id is kept as text on the city label's tag. Results from the city
 * picker and the photo dialog arrive through onActivityResult.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.db.CityDbHelper;
import com.pelnotra.icodestar.qiuyou.model.AccountInfo;
import com.pelnotra.icodestar.qiuyou.model.Sex;
import com.pelnotra.icodestar.qiuyou.ui.PhotoPickDialog;
import com.pelnotra.icodestar.qiuyou.ui.PhotoType;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.EmailValidator;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;

public class UserBasicInfoActivity extends BaseActivity implements OnClickListener {
	private LinearLayout viewLayout, extraLayout;
	LinearLayout genderLayout;
	private LinearLayout birthdayLayout, cityLayout, signLayout;
	private LinearLayout maleLayout, femaleLayout;
	private ImageView maleIcon, femaleIcon;
	/**
	 * True means the next right-edge tap enters edit mode, and false means that tap submits the
	 * form. setEditing always stores the opposite of its argument, so the flag and the icon it
	 * shows stay matched.
	 */
	boolean editing = false;
	/**
	 * Flips when edit mode is entered and when a form that passes the checks is submitted. The
	 * city row opens the picker only while this is true.
	 */
	private boolean modeToggled = false;
	/**
	 * Request code the city picker is started with; onActivityResult reads the chosen city under it.
	 */
	private final int cityRequestCode = 999;

	/**
	 * Loaded once from AppInfo in onCreate; both display methods read from it.
	 */
	AccountInfo userInfo;

	private TextView accountText, genderText;
	TextView cityText;

	EditText nicknameEdit, phoneEdit, signatureEdit;

	ImageView avatarView;
	private ImageView photoButton;
	PhotoPickDialog photoDialog = null;

	DisplayImageOptions imageOptions = null;
	ImageLoader imageLoader = null;
	
	/**
	 * Fills view mode: the fields are locked first, then each widget is filled from the account's
	 * friend info. A null user leaves the widgets as they were.
	 */
	void showUserInfo(AccountInfo user) {

		setFieldsEnabled(false);

		if (user != null) {
			// The avatar URL is the upload base, then the icon name, a dot and the stored
			// extension. For example, "abc" and "png" give ".../upload/abc.png".
			if (!"".equals(user.getFriendInfo().getHeadIconUrl())) {
				imageLoader.displayImage("http://file.example/upload/" + user.getFriendInfo().getHeadIconUrl() + "."
						+ user.getFriendInfo().getSignature(), avatarView,
						imageOptions, null);
			}
			if (user.getUserName() != null) {
				accountText.setText("" + user.getUserName());
			}
			nicknameEdit.setText(user.getFriendInfo().getNickName());

			// Any value other than Sex.Male shows the female label.
			genderText.setText(user.getFriendInfo().getSex() == Sex.Male ? getString(R.string.male)
					: getString(R.string.female));
			// The gender row's tag holds the current Sex; the gender clicks in onClick overwrite
			// it.
			genderLayout.setTag(user.getFriendInfo().getSex());

			// The empty-string prefix turns the value into text. A null phone therefore shows as
			// "null". The login keeps the e-mail in teamLogo, the sign in teamName and the photo
			// extension in signature.
			phoneEdit.setText("" + user.getFriendInfo().getTeamLogo());

			cityText.setText(user.getFriendInfo().getLocation());
			signatureEdit.setText(user.getFriendInfo().getTeamName());
		}
	}
	
	
	/**
	 * Fills edit mode. Unlike showUserInfo it loads no avatar. The gender icons and the tag change
	 * only for Male or Female, so any other value leaves them as they were.
	 */
	private void showEditInfo(AccountInfo user) {
		setFieldsEnabled(true);
		if (user != null) {
			if (user.getUserName() != null) {
				accountText.setText("" + user.getUserName());
			}
			nicknameEdit.setText(user.getFriendInfo().getNickName());
			if (user.getFriendInfo().getSex() == Sex.Male) {
				maleIcon.setImageResource(R.drawable.userinfo_gender_on);
				femaleIcon.setImageResource(R.drawable.userinfo_gender_off);
				genderLayout.setTag(Sex.Male);
			} else if (user.getFriendInfo().getSex() == Sex.Female) {
				maleIcon.setImageResource(R.drawable.userinfo_gender_off);
				femaleIcon.setImageResource(R.drawable.userinfo_gender_on);
				genderLayout.setTag(Sex.Female);
			}
			
			phoneEdit.setText("" + user.getFriendInfo().getTeamLogo());
			cityText.setText(user.getFriendInfo().getLocation());
			signatureEdit.setText(user.getFriendInfo().getTeamName());
		}
	}

	/**
	 * With saveMode true, it shows the save icon and sets editing to false, so the next tap
	 * submits. With false, it shows the edit icon and sets editing to true, so the next tap opens
	 * the editor.
	 */
	final void setEditing(boolean saveMode) {
		setRightButtonVisible(false);
		setCityVisible(false);
		setRightEdgeVisible(true);
		if (saveMode) {
			setRightEdgeIcon(R.drawable.edit_save);
			setTitleText(getString(R.string.edit_user));
			editing = false;
		} else {
			setRightEdgeIcon(R.drawable.edit_mode);
			setTitleText(getString(R.string.basic_user_info));
			editing = true;
		}
	}
	
	
	/**
	 * A true argument means edit mode. It shows the photo button and the gender choice rows, hides
	 * the read-only editlayout row and the gender label, and enables the three text fields.
	 */
	private void setFieldsEnabled(boolean isVisible) {
		photoButton.setVisibility(isVisible?View.VISIBLE:View.GONE);

		viewLayout.setVisibility(isVisible?View.GONE:View.VISIBLE);

		maleLayout.setVisibility(isVisible?View.VISIBLE:View.GONE);
		femaleLayout.setVisibility(isVisible?View.VISIBLE:View.GONE);
		
		nicknameEdit.setEnabled(isVisible);
		genderText.setVisibility(isVisible?View.GONE:View.VISIBLE);
		phoneEdit.setEnabled(isVisible);
		signatureEdit.setEnabled(isVisible);
	}

	/**
	 * Validates the form, then submits it. The contact field passes when it is a valid e-mail or
	 * is empty; for example, "123" raises a toast, takes focus and stops the submit.
	 */
	private void bindActionBar() {

		if (EmailValidator.isValidEmail(phoneEdit.getText() + ""))
		{
			
		}
	    else
	    {
	    	if (!phoneEdit.getText().toString().equals(""))
		    {
    			ToastUtil.showToast(this, getString(R.string.input_correct_phone), Toast.LENGTH_SHORT);
    			phoneEdit.requestFocus();
    		    return;
		    }
	    }
		
		// The trimmed nickname is written back, so " Tom " becomes "Tom". A space left inside it,
		// as in "Tom Lee", is then rejected.
		nicknameEdit.setText(nicknameEdit.getText().toString().trim());
		if (nicknameEdit.getText().toString().contains(" "))
		{
			if (!nicknameEdit.getText().toString().equals(""))
			{
				ToastUtil.showToast(this, getString(R.string.input_correct_nike), Toast.LENGTH_SHORT);
				nicknameEdit.requestFocus();
			    return;
		   }
		  
		}
		
		// Flipped before the task starts, so the city row locks as soon as a submission begins,
		// whatever its outcome.
		modeToggled = !modeToggled;
		try {
			final UniqueIdHolder taskId = new UniqueIdHolder();
			LoadingDialog.showLoading(this, getString(R.string.submitting_user_info), false);
			UserInfoSaveTask task = new UserInfoSaveTask(this, taskId);
			
			UserInfoSaveHandler taskHandler = new UserInfoSaveHandler(this);
			// The save result is handled by UserInfoSaveHandler; this method does not switch the
			// screen back to view mode itself.
			new TaskRunner(task, taskHandler).start();
			
		} catch (Exception e) {
			// If creating or starting the task throws, only a failure toast is shown; modeToggled
			// stays flipped.
			e.printStackTrace();
			ToastUtil.showToast(this, getString(R.string.submit_user_info_failed),Toast.LENGTH_SHORT);
		}
			
	}
	
	private void initImageOptions() {
		imageLoader = ImageLoader.getInstance();
		// The same placeholder serves while loading, for an empty URI and on failure. A corner
		// radius of 360 rounds the avatar, and images are cached in memory and on disk.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.member_photo_bg)
				.showImageForEmptyUri(R.drawable.member_photo_bg)
				.showImageOnFail(R.drawable.member_photo_bg).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360)).build();

	}

	@Override
	public void doLeftAction(View view) {
		super.doLeftAction(view);
		finish();
	}

	@Override
	public void doRightEdgeAction(View view) {
		super.doRightEdgeAction(view);
		// In view mode, setEditing(true) switches the icon to save and clears editing; then the
		// editor is filled and the city row unlocks.
		if (editing) {
			setEditing(editing);
			showEditInfo(userInfo);
			modeToggled = !modeToggled;
		} else {
			bindActionBar();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled, so a cancelled picker leaves the city unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == cityRequestCode) {
				String cityname = data.getStringExtra("city");
				// The city id is looked up by name, and the label's tag stores it as text; for
				// example, id 12 is stored as "12".
				int cityid = CityDbHelper.getInstance(this).getCityId(cityname);
				cityText.setText(cityname + "");
				cityText.setTag(cityid + "");
			} else if (photoDialog != null) {
				photoDialog.handleActivityResult(requestCode, resultCode, data);
			}

		}
	}

	@Override
	public void onClick(View v) {
		// The city picker opens only while modeToggled is true; the gender rows respond whenever
		// they are clicked.
		if (v == cityLayout && modeToggled) {

			startActivityForResult(new Intent(this, ChooseCityActivity.class)
					, cityRequestCode);


		}
		else if (v==maleLayout)
		{
			maleIcon.setImageResource(R.drawable.userinfo_gender_on);
			femaleIcon.setImageResource(R.drawable.userinfo_gender_off);
			genderLayout.setTag(Sex.Male);
		}else if (v==femaleLayout)
		{
			maleIcon.setImageResource(R.drawable.userinfo_gender_off);
			femaleIcon.setImageResource(R.drawable.userinfo_gender_on);
			genderLayout.setTag(Sex.Female);
		}
		else if (v == photoButton) {
			// A new dialog is built on each tap and kept in photoDialog, so onActivityResult can
			// pass camera or gallery results to it.
			photoDialog = new PhotoPickDialog(this);
			photoDialog.displayOptions();
			photoDialog.setPhotoType(PhotoType.UserPhoto);
			photoDialog.setPhotoCallback(new HeadIconChangeListener(this));

		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_user_detail);

		super.onCreate(savedInstanceState);
		avatarView = (ImageView) findViewById(R.id.user_head_photo);


		maleIcon = (ImageView) findViewById(R.id.genderview1);

		femaleIcon = (ImageView) findViewById(R.id.genderview2);

		photoButton = (ImageView) findViewById(R.id.change_headico1);

		viewLayout = (LinearLayout) findViewById(R.id.editlayout); 
		
		extraLayout = (LinearLayout) findViewById(R.id.viewlayout);
		genderLayout=(LinearLayout) findViewById(R.id.gender_layout); 
		 
		birthdayLayout = (LinearLayout) findViewById(R.id.birthday_layout); 
		cityLayout = (LinearLayout) findViewById(R.id.address_layout);

		signLayout = (LinearLayout) findViewById(R.id.sign_layout);
 
		maleLayout = (LinearLayout) findViewById(R.id.male_layout);
		femaleLayout = (LinearLayout) findViewById(R.id.female_layout);
		 
 
		accountText = (TextView) findViewById(R.id.account_text);

		 
		genderText = (TextView) findViewById(R.id.gender_text); 
		 
		cityText = (TextView) findViewById(R.id.write_address); 
	 
		nicknameEdit = (EditText) findViewById(R.id.nick_name);

		 
		phoneEdit = (EditText) findViewById(R.id.write_phone); 
		 
		signatureEdit = (EditText) findViewById(R.id.sign_text);

		cityLayout.setOnClickListener(this);
		 
		maleLayout.setOnClickListener(this);
		femaleLayout.setOnClickListener(this);

		photoButton.setOnClickListener(this);

		initImageOptions();

		userInfo = AppInfo.getAccountInfo();

		// When opened after registration, the screen starts in edit mode with the city row
		// unlocked.
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().getBoolean("FromRegActivity")) {
			editing = true;
			modeToggled = true;
			showEditInfo(userInfo);
		} else {
			editing = false;
			showUserInfo(userInfo);
		}
		// From registration, editing is true, so this shows the save icon and clears the flag;
		// otherwise it shows the edit icon and sets it.
		setEditing(editing);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

}
