/*
 * Collects an email address for password recovery and starts a background task with it. A click on
 * the confirm button trims and validates the address. An invalid one only shows a toast. A valid
 * one goes into the inherited extras Bundle together with a fresh post id and is handed to
 * ForgetPwdTask, whose result goes to ForgetPwdResultHandler, while a loading dialog is shown.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.EmailValidator;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;

/**
 * Class_name:ForgetPwdActivity
 * Function:找回登录密码
 */
public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {
    private EditText emailInput;

    /**
     * Called once from onCreate after the layout is set, so initData can find the button and the
     * input.
     */
    private void bindActionBar() {
        setupActionBar();
        initData();
    }

    @Override
    protected void setupActionBar() {
        setCityVisible(false);
        setTitleText(getString(R.string.retrieve_pwd_title));
        setRightButtonVisible(false);
        setRightEdgeVisible(false);
    }

    @Override
    protected void initData() {
        findViewById(R.id.btn_confirm_send_code).setOnClickListener(this);
        emailInput = (EditText) findViewById(R.id.et_email);

    }

    @Override
    public void doLeftAction(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_send_code: {
                String email = emailInput.getText().toString().trim();
                if (!EmailValidator.isValidEmail(email)) {
                    ToastUtil.showToast(this, getString(R.string.email_invalid_str), Toast.LENGTH_SHORT);
                } else {
                    sendResetEmail(email);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * 发送重设密码邮件
     */
    private void sendResetEmail(String email) {
        // The post id is generated first so getPostId below returns the new one; the extras Bundle
        // is replaced on every send, so earlier values do not carry over.
        generatePostId();
        extras = new Bundle();
        extras.putString("email", email);
        extras.putString("httpPostId", getPostId());

        ForgetPwdTask task = new ForgetPwdTask(this);
        ForgetPwdResultHandler handler = new ForgetPwdResultHandler(this);
        // The task starts before the loading dialog is shown; ForgetPwdSaveCallback and the two
        // flags are passed to the dialog as given.
        new TaskRunner(task, handler).start();

        LoadingDialog.showLoading(this, getString(R.string.retrieve_loading_str), false, true,
                new ForgetPwdSaveCallback(this), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.fragment_register2);
        super.onCreate(savedInstanceState);
        bindActionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

}
