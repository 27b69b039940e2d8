/*
 * Changes the logged-in user's password. onClick runs validateInput, and only if that passes does
 * it call submitPasswordChange. submitPasswordChange shows a cancellable loading dialog and runs
 * the change request on a TaskRunner. The left action hides any soft keyboard on the three inputs
 * before the screen closes.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.AccountInfo;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;

public class ModifyUserPasswordAcitivty extends BaseActivity implements
		View.OnClickListener {
	EditText oldPasswordEdit = null;
	EditText newPasswordEdit = null;
	EditText confirmPasswordEdit = null;
	private Button submitButton = null;
	private String confirmPassword = "";
	String oldPassword;
	String newPassword;
	/**
	 * Account loaded in onCreate; validateInput checks the typed old password against its stored
	 * password.
	 */
	AccountInfo currentUser = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_modify_userpassword);
		super.onCreate(savedInstanceState);
		oldPasswordEdit = (EditText) findViewById(R.id.oldPassword);
		newPasswordEdit = (EditText) findViewById(R.id.newPassword);
		confirmPasswordEdit = (EditText) findViewById(R.id.confirmPassword);
		submitButton = (Button) findViewById(R.id.submitButton);
		submitButton.setOnClickListener(this);
		currentUser = AppInfo.getAccountInfo();
		bindActionBar();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

	/**
	 * With op true, the keyboard is shown forced for et. With op false, it is hidden through et's
	 * window token, so any of the three fields can close it.
	 */
	private void toggleKeyboard(boolean op, EditText et, Context context) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (op) {
			imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
					InputMethodManager.HIDE_IMPLICIT_ONLY);
		} else {
			imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
		}
	}

	/////////////////////////////////////ActionBar/////////////////////////////////
	private void bindActionBar() {
		super.setCityVisible(false);
		super.setTitleText(getString(R.string.modify_password));
		super.setRightButtonVisible(false);
		super.setRightEdgeVisible(false);
	}

	@Override
	public void doLeftAction(View view) {
		hideKeyboards();
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v == submitButton) {

			if (validateInput()) {
				submitPasswordChange();
			}
		}

	}

	/**
	 * Stores the trimmed inputs in the fields as a side effect and checks them in order, showing a
	 * toast for the first failure only. The checks are: old password non-empty, new password at
	 * least 4 characters, confirmation equal to the new password, and old password equal to the
	 * account's. For example, a new password of "abc" is 3 characters and is rejected.
	 */
	private boolean validateInput() {
		boolean validation = false;

		oldPassword = oldPasswordEdit.getText().toString().trim();
		newPassword = newPasswordEdit.getText().toString().trim();
		confirmPassword = confirmPasswordEdit.getText().toString().trim();

		if (TextUtils.isEmpty(oldPassword)) {
			ToastUtil.showToast(this,
					getString(R.string.activity_password_tip),
					Toast.LENGTH_SHORT);

		} else if (TextUtils.getTrimmedLength(newPassword) < 4) {
			ToastUtil.showToast(this, getString(R.string.modify_password_lengthtip),
					Toast.LENGTH_SHORT);
		} else if (!TextUtils.equals(newPassword, confirmPassword)) {
			ToastUtil.showToast(this, getString(R.string.modify_password_tip),
					Toast.LENGTH_SHORT);
		} else if (!oldPassword.equals(currentUser.getPassword())) {		
			ToastUtil.showToast(this, getString(R.string.modify_password_old_test),Toast.LENGTH_SHORT);				
		} else {
			validation = true;
		}
		return validation;
	}

	private void submitPasswordChange() {
		try {
			// The same holder is given to the dialog's task and to the request, which links the
			// two.
			UniqueIdHolder uniqueIdHolder = new UniqueIdHolder();
			LoadingDialog.showLoading(this, getString(R.string.submitting),
					true, null, new PasswordSaveTask(this, uniqueIdHolder));
			ModifyPasswordRequest modifyPasswordRequest = new ModifyPasswordRequest( this,  uniqueIdHolder);
			ModifyPasswordHandler modifyPasswordHandler = new ModifyPasswordHandler(this);
			new TaskRunner(modifyPasswordRequest, modifyPasswordHandler).start();
		} catch (Exception ex) {
			// If anything fails before the task starts, the loading dialog is dismissed so it does
			// not stay on screen.
			ex.printStackTrace();
			LoadingDialog.dismissLoading(this);
		}

	}

	private void hideKeyboards() {
		toggleKeyboard(false, oldPasswordEdit, ModifyUserPasswordAcitivty.this);
		toggleKeyboard(false, newPasswordEdit, ModifyUserPasswordAcitivty.this);
		toggleKeyboard(false, confirmPasswordEdit,ModifyUserPasswordAcitivty.this);
	}
}
