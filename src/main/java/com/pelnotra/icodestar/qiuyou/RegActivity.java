/*
 * Registration screen: reads username, password, confirmation and email, checks them locally, then
 * sends a registration request in the background while a loading dialog is shown. A receiver for
 * the login-ok broadcast is registered in onCreate and removed in onDestroy. validateInput fills
 * the username, password and email fields that requestRegister copies into the request bundle, so
 * it must run before each request.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.receiver.SelfUnregisteringReceiver;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.EmailValidator;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;

/**
 * 注册界面
 */
public class RegActivity extends BaseActivity implements View.OnClickListener {
	//界面控件
	private EditText usernameInput, passwordInput, confirmInput, emailInput;
	
	//注册提交参数
	String username;
	String password;
	private String email;
	/**
	 * Fixed city id sent with every registration as an int under "cityid".
	 */
	private int cityId = 289;

	/**
	 * Null whenever no receiver is registered; registerLoginReceiver uses this to avoid
	 * registering twice.
	 */
	private SelfUnregisteringReceiver loginReceiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//添加到Activity列表
		AppManager.getInstance().addActivity(this);
		
		setContentView(R.layout.account_regedit_activitiy);

		super.onCreate(savedInstanceState);
		
		bindActionBar();
		
		registerLoginReceiver();
	}

	@Override
	protected void onDestroy() {
		// The receiver is removed before super.onDestroy tears down the activity.
		unregisterLoginReceiver();	
	
		super.onDestroy();
		
		//释放activity
		AppManager.getInstance().removeActivity(this);
	}

	private void bindActionBar() {
		setupActionBar();
		initData();
	}

	private void unregisterLoginReceiver()    {
		if (loginReceiver != null)    {
			try	{
				// unregisterReceiver throws when the receiver is not registered; the error is only
				// printed so onDestroy can go on.
				unregisterReceiver(loginReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Reset to null even when unregistering failed, so a later registerLoginReceiver can
		// register again.
		loginReceiver = null;
	}
	
	/**
	 * 监听登录完成的广播
	 */
	private void registerLoginReceiver() {
		if(loginReceiver == null)
		{
			loginReceiver = new LoginOkReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.pelnotra.icodestar.qiuyou.intent.action.login_ok");
			
			//注册广播接收器
			registerReceiver(loginReceiver, filter);
		}
	}
	
	/**
	 * 提交注册请求
	 */
	private void submitRegistration(){
		//非空验证
		if(!validateInput()) {
			return;
		}	
		
        // The loading dialog is shown before the request starts, so it is already up when the
        // result handler runs.
        LoadingDialog.showLoading(this, getString(R.string.loading_data), false, new RegSaveTask(this), null);
		
		//发送注册请求
        requestRegister();
	}
	
	/**
	 * 提交注册请求 
	 */
	private void requestRegister() {
		//同步Post id
		generatePostId();
		
		//获取参数
		extras = new Bundle();
		// The fields read here are the trimmed values stored by validateInput just before.
		extras.putString("userName", username);
		extras.putString("password", password);
		extras.putString("email", email);
		extras.putInt("cityid", cityId);
		// The post id was regenerated just above, so each submit carries a new one.
		extras.putString("httpPostId", getPostId());
		
		// The callback builds the request and the handler receives its result; TaskRunner runs the
		// pair.
		RegActionCallback task = new RegActionCallback(this);
		RegResultHandler handler = new RegResultHandler(this);
		new TaskRunner(task, handler).start();
	}

	/**
	 * 验证输入的有效性
	 * @return
	 */
	private boolean validateInput() {
		// Checks run in a fixed order and only the first failure is shown. Values are trimmed
		// first, so "  ab " becomes "ab", length 2, and shows hint_username_least. Password and
		// confirmation must match exactly after trimming.
		boolean flag = false;
		
		username = usernameInput.getText().toString().trim();
		password = passwordInput.getText().toString().trim();
		String confirm = confirmInput.getText().toString().trim();
		email = emailInput.getText().toString().trim();
		
		//验证所有内容不能为空
		if(TextUtils.isEmpty(username)) {
			ToastUtil.showToast(this, getString(R.string.hint_username), Toast.LENGTH_SHORT);
		}
		else if(TextUtils.getTrimmedLength(username) < 4){
			ToastUtil.showToast(this, getString(R.string.hint_username_least), Toast.LENGTH_SHORT);
		}
		else if(TextUtils.isEmpty(password)) {
			ToastUtil.showToast(this, getString(R.string.hint_password), Toast.LENGTH_SHORT);
		}
		else if(TextUtils.getTrimmedLength(password) < 4){
			ToastUtil.showToast(this, getString(R.string.hint_password_least), Toast.LENGTH_SHORT);
		}
		else if(TextUtils.isEmpty(confirm)) {
			ToastUtil.showToast(this, getString(R.string.hint_password_confirm), Toast.LENGTH_SHORT);
		}
		else if(!TextUtils.equals(password, confirm)) {
			ToastUtil.showToast(this, getString(R.string.hint_password_confirm_hint), Toast.LENGTH_SHORT);
		}
		else if(TextUtils.isEmpty(email)) {
			ToastUtil.showToast(this, getString(R.string.hint_email), Toast.LENGTH_SHORT);
		}
		else if(!EmailValidator.isValidEmail(email)) {
			ToastUtil.showToast(this, getString(R.string.hint_email_hint), Toast.LENGTH_SHORT);
		}
		else{
			// Reached only when every check above passed, so true means the fields now hold a full
			// valid set.
			flag = true;
		}
		
		return flag;
	}
	
    /**
     * 初始化ActionBar
     */
    @Override
	protected void setupActionBar() {
    	this.setCityVisible(false); //不显示地址按钮
    	this.setTitleText(getString(R.string.user_regedit));    	
    	
    	//隐藏搜索按钮
    	this.setRightButtonVisible(false);
    	this.setRightEdgeVisible(false);
    }
	
	/**
	 * 初始化控件
	 */
	@Override
    protected void initData() {
		usernameInput = (EditText)findViewById(R.id.register_username);
		passwordInput = (EditText)findViewById(R.id.register_password);
		confirmInput = (EditText)findViewById(R.id.register_confirm_password);
		emailInput = (EditText)findViewById(R.id.register_email);		
		// Taps on the register button go to onClick, which starts submitRegistration.
		findViewById(R.id.register_btn).setOnClickListener(this);
    }
	
	/**
	 * 点击左侧按钮，关闭界面
	 */
	@Override
	public void doLeftAction(View v) {
		this.finish();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.register_btn:
			submitRegistration();
			break;
		default:
			break;
		}
	}
}
