/*
 * Runs the account login screen: tapping login validates the trimmed user name and password, shows
 * a loading dialog and broadcasts a dologin intent limited to this app's package carrying both
 * values and a fresh post id. The result comes back as a login_ok or login_fail broadcast to a
 * LoginReceiver registered once in bindActionBar and unregistered in onDestroy. The register and
 * forgot-password buttons start their own activities.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.receiver.SelfUnregisteringReceiver;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.ui.LoadingDialog;

public class AccountLoginActivity extends BaseActivity implements View.OnClickListener {

	private EditText userNameEdit;
	private EditText passwordEdit;
	private String userName;
	private String password;
	
	/**
	 * Non-null from bindActionBar until onDestroy; the null check in bindActionBar prevents a
	 * second registration.
	 */
	private SelfUnregisteringReceiver loginReceiver;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_accountlogin);
		super.onCreate(savedInstanceState);
		initAll();
		bindActionBar();
		AppManager.getInstance().addActivity(this);
	}

	/**
	 * Showing asks for input on the given field and toggles the soft keyboard with a forced show;
	 * hiding closes the keyboard for the window the field belongs to.
	 */
	private void setKeyboardVisible(boolean visible, EditText view, Context mContext) {
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (visible) {  
			imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);  
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		} else {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	private void bindActionBar() {
		if (loginReceiver == null) {
			loginReceiver = new LoginReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.pelnotra.icodestar.qiuyou.intent.action.login_ok");
			filter.addAction("com.pelnotra.icodestar.qiuyou.intent.action.login_fail");
			registerReceiver(loginReceiver, filter);
		}
	}
	
	private void initAll() {
		resetUiState();
		initData();
	}
	
	private void attemptLogin() {
		if (validateInput()) {
			// The loading dialog goes up before the broadcast is sent; the dialog is handed an
			// AccountLoginCacheTask.
			LoadingDialog.showLoading(this, getString(R.string.being_located), true, false, new AccountLoginCacheTask(this), null);
			sendLoginBroadcast();
		}
	}
	
	private void sendLoginBroadcast() {
		Intent intent = new Intent("com.pelnotra.icodestar.qiuyou.intent.action.dologin");
		// setPackage restricts delivery to receivers inside this app, so the user name and
		// password are not delivered to other apps.
		intent.setPackage(getPackageName());
		// A new post id is generated before getPostId is read, so each attempt carries its own id.
		generatePostId();
		intent.putExtra("userName", userName);
		intent.putExtra("password", password);
		intent.putExtra("httpPostId", getPostId());
		sendBroadcast(intent);
	}
	
	final void hideKeyboardAndFinish() {
		hideKeyboards();
		finish();
	}
	
	/**
	 * Stores the trimmed fields into userName and password, then stops at the first failing rule
	 * with a toast: empty name, name under four characters, empty password, password under four
	 * characters. Example: name "abc" fails the length rule and the password is never checked;
	 * name "abcd" with password "1234" passes.
	 */
	private boolean validateInput() {
			userName = userNameEdit.getText().toString().trim();
			password = passwordEdit.getText().toString().trim();
			
			if (TextUtils.isEmpty(userName)) {
				ToastUtil.showToast(this, getString(R.string.login_nullemail_toast), Toast.LENGTH_SHORT);
				return false;
			} else if (TextUtils.getTrimmedLength(userName) < 4) {
				ToastUtil.showToast(this, getString(R.string.login_shortemail_toast), Toast.LENGTH_SHORT);
				return false;
			} else if (TextUtils.isEmpty(password)) {
				ToastUtil.showToast(this, getString(R.string.login_nullpwd_toast), Toast.LENGTH_SHORT);
				return false;
			} else if (TextUtils.getTrimmedLength(password) < 4) {
				ToastUtil.showToast(this, getString(R.string.login_shortpwd_toast), Toast.LENGTH_SHORT);
				return false;
			}
		return true;
	}

	private void resetUiState() {
		setCityVisible(false);
		setTitleText(getString(R.string.common_login_title));
		setRightButtonVisible(false);
		setRightEdgeVisible(false);
	}
	
	private void hideKeyboards() {
		setKeyboardVisible(false, userNameEdit, this);
		setKeyboardVisible(false, passwordEdit, this);
	}
	
	@Override
	protected void initData() {
		userNameEdit = (EditText) findViewById(R.id.activity_accountlogin_email);
		passwordEdit = (EditText) findViewById(R.id.activity_accountlogin_password);
		findViewById(R.id.activity_accountlogin_login_btn).setOnClickListener(this);
		findViewById(R.id.activity_accountlogin_forget_btn).setOnClickListener(this);
		findViewById(R.id.activity_accountlogin_reg_btn).setOnClickListener(this);
	}

	@Override
	public void doLeftAction(View view) {
		hideKeyboards();
		finish();
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.activity_accountlogin_login_btn :
			attemptLogin();
			break;
		case R.id.activity_accountlogin_reg_btn :
			intent = new Intent(this, RegActivity.class);
			break;
		case R.id.activity_accountlogin_forget_btn :
			intent = new Intent(this, ForgetPwdActivity.class);
			break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Unregistering is wrapped so an exception from it is only logged and destruction
		// continues.
		if (loginReceiver != null) {
			try {
				unregisterReceiver(loginReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		loginReceiver = null;
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
