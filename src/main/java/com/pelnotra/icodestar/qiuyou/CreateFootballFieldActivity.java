/*
 * Collects the details of a new football field and posts them. onCreate binds the views and
 * creates a PlayGroundInfo with charge type "1" and turf type "1", matching the tabs initViews
 * pre-selects. In onClick, locate_layout opens FootballFieldSelLocMapActivity for REQUEST_MAP; the
 * PlayGroundInfo it returns supplies the shown address plus the name and coordinates stored in
 * playGround. The payment and type tabs rewrite the charge and turf codes. The confirm icon calls
 * bindActionBar, which checks and copies the text fields into playGround, then submitPlayGround
 * builds the request bundle and starts AddPlaygroundTask with its result handler.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.PlayGroundInfo;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.ui.LoadingDialog;

public class CreateFootballFieldActivity extends BaseActivity implements View.OnClickListener {
	
	Context context;
	/**
	 * Request code shared by startActivityForResult in onClick and the check in onActivityResult.
	 * It is public static but not final, so any assignment elsewhere changes both uses.
	 */
	public static int REQUEST_MAP=10;
	/** main body */
	private android.widget.LinearLayout rootLayout;
	private android.widget.EditText nameEdit;
	private android.widget.RelativeLayout mapLayout;
	private android.widget.TextView locationView;
	private android.widget.TextView fieldNameView;
	private android.widget.EditText addressEdit;
	private android.widget.TextView paymentOnlineTab;
	private android.widget.TextView paymentOfflineTab;
	private android.widget.LinearLayout typeLayout;
	private android.widget.TextView typeTabOne;
	private android.widget.TextView typeTabTwo;
	private android.widget.TextView typeTabThree;
	private android.widget.TextView typeTabFour;
	private android.widget.EditText priceEdit;
	private InputMethodManager inputManager;
	
	/**
	 * The one model this screen fills: the tabs, the map result and bindActionBar all write into
	 * it before submitPlayGround reads it.
	 */
	private PlayGroundInfo playGround;
	private String longitude = "113432258";
	private String latitude = "23172460";

	/**
	 * @see   BaseActivity#onCreate(Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.pelnotra.icodestar.qiuyou.util.AppManager.getInstance().addActivity(this);
		this.setContentView(R.layout.footballfield_create_activity);
		super.onCreate(savedInstanceState);
		context = this;
		setupActionBar();
		initViews();
		// Created after initViews, and its defaults of "1" match the online and first-type tabs
		// selected there, so the UI and the model agree before any tap.
		playGround = new PlayGroundInfo();
		playGround.setChargeType("1");
		playGround.setTurfType("1");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		com.pelnotra.icodestar.qiuyou.util.AppManager.getInstance().removeActivity(this);
	}
	 
	private void submitPlayGround(PlayGroundInfo mPlayGround){
		// Offline, only a toast is shown. When the network is available, a missing account sends
		// nothing and shows no message, although a post id has already been generated.
		if(com.pelnotra.icodestar.qiuyou.util.HttpHelper.isNetworkAvailable(this)) {
			generatePostId();
			extras = new Bundle();
			if(AppInfo.getAccountInfo() != null)
			{
				String userId = AppInfo.getAccountInfo().getUserId() + "";
				Logger.log("Marlo:userId=" + userId);
				Logger.logWithClassName(context, "Marlo-mPlayGround=" + mPlayGround);
				extras.putString("userid", userId);
				extras.putString("httpPostId", getPostId());
				extras.putString("longitude", mPlayGround.getLongitude());
				extras.putString("latitude", mPlayGround.getLatitude());
				// The "cityid" extra takes the value the map result stored with setName.
				extras.putString("cityid", mPlayGround.getName());
				extras.putString("playgroundname", mPlayGround.getPlaygroundName());
				extras.putString("address",mPlayGround.getAddress());
				extras.putString("telephone",mPlayGround.getTelephone());
				extras.putString("description",mPlayGround.getDescription());
				extras.putString("payment",mPlayGround.getChargeType());
				extras.putString("type",mPlayGround.getTurfType());
				// Consumption is always sent as "0".
				extras.putString("consumption", "0");
				AddPlaygroundTask asyncTask = new AddPlaygroundTask(this);
				AddPlaygroundResultHandler handler = new AddPlaygroundResultHandler(this);
				new com.e.a.task.TaskRunner(asyncTask, handler).start();
				// The loading dialog appears only after the runner has started, and only on the
				// path where the account exists.
				LoadingDialog.showLoading(this, getResources().getString(R.string.field_create_ongoing), false);
			}
		}
		else {
			ToastUtil.showToast(this, getResources().getString(R.string.not_available), android.widget.Toast.LENGTH_SHORT);
		}
	}
 
	private boolean bindActionBar() {
		String name = nameEdit.getText().toString();
		String addressText = fieldNameView.getText().toString();
		// Checks run in order: name first, then address, each compared with "" only, so text made
		// only of spaces passes. Each failure shows its own toast and returns false.
		if(!"".equals(name)){	
			playGround.setPlaygroundName(name);
			if(!"".equals(addressText)){
				playGround.setAddress(addressText);
				// The telephone value comes from addressEdit and the description from priceEdit;
				// keep these pairings in mind when editing the layout or the request.
				playGround.setTelephone(addressEdit.getText().toString());
				playGround.setDescription(priceEdit.getText().toString());	
				Logger.log("Marlo:text="+nameEdit.getText().toString());
				return true;
			}else{
				ToastUtil.showToast(context, getString(R.string.field_address_error), android.widget.Toast.LENGTH_SHORT);
				return false;
			}
		}
		else{
			ToastUtil.showToast(context, getString(R.string.field_name_error), android.widget.Toast.LENGTH_SHORT);
			return false;
		}
		
	}

	
	private void initViews(){
		rootLayout = (android.widget.LinearLayout) findViewById(R.id.fieldRoot);
		nameEdit = (android.widget.EditText) findViewById(R.id.playground_name);
		mapLayout = (android.widget.RelativeLayout) findViewById(R.id.locate_layout);
		locationView = (android.widget.TextView) findViewById(R.id.location);
		fieldNameView = (android.widget.TextView) findViewById(R.id.field_name);
		addressEdit = (android.widget.EditText) findViewById(R.id.address);
		paymentOnlineTab = (android.widget.TextView) findViewById(R.id.tab_online);
		paymentOfflineTab = (android.widget.TextView) findViewById(R.id.tab_offline);
		typeLayout = (android.widget.LinearLayout) findViewById(R.id.field_type_layout);
		typeTabOne = (android.widget.TextView) findViewById(R.id.type_tab_one);
		typeTabTwo = (android.widget.TextView) findViewById(R.id.type_tab_two);
		typeTabThree = (android.widget.TextView) findViewById(R.id.type_tab_three);
		typeTabFour = (android.widget.TextView) findViewById(R.id.type_tab_four);
		priceEdit = (android.widget.EditText) findViewById(R.id.price);
		// These defaults must stay in step with the "1" charge and turf values set on playGround
		// in onCreate.
		paymentOnlineTab.setSelected(true);
		typeTabOne.setSelected(true);
		// Used at the end of onClick to hide the soft keyboard.
		inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	private void resetTypeTabs(){
		// Clears all four so the caller can then select exactly one.
		typeTabOne.setSelected(false);
		typeTabTwo.setSelected(false);
		typeTabThree.setSelected(false);
		typeTabFour.setSelected(false);
	}
	
	/**
	 * @see   BaseActivity#setupActionBar()
	 */
	@Override
	public void setupActionBar() {
		setCityVisible(false);
		setRightButtonVisible(false);
		setTitleText(getResources().getString(R.string.field_action_create));
		setRightEdgeIcon(R.drawable.service_icon_ok);
	}
	
	/**
	 * @see   BaseActivity#doLeftAction(View)
	 */
	@Override
	public void doLeftAction(View view) {
		finish();
	}

	/**
	 * @see   BaseActivity#doRightEdgeAction(View)
	 */
	@Override
	public void doRightEdgeAction(View view) {
		super.doRightEdgeAction(view);
		if(bindActionBar())
			submitPlayGround(playGround);
	}
	
	/**
	 * @see   BaseActivity#onActivityResult(int,int,Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK reply to REQUEST_MAP is used. The returned address is only displayed;
		// bindActionBar copies it into playGround later, while the name and coordinates go
		// straight into the model.
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == REQUEST_MAP) {
			if(resultCode == android.app.Activity.RESULT_OK) {
				PlayGroundInfo mPlayGround = (PlayGroundInfo) data.getSerializableExtra("playGroundInfo");
				fieldNameView.setText(mPlayGround.getAddress());
				playGround.setName(mPlayGround.getName());
				playGround.setLongitude(mPlayGround.getLongitude());
				playGround.setLatitude(mPlayGround.getLatitude());
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.locate_layout:
			Intent mapIntent = new Intent(context, FootballFieldSelLocMapActivity.class);
			startActivityForResult(mapIntent, REQUEST_MAP);
			break;
			
		case R.id.tab_online:
			// Guarded by isSelected, so tapping the tab that is already selected changes nothing.
			// Online is "1" and offline is "2".
			if(!paymentOnlineTab.isSelected()){
				paymentOnlineTab.setSelected(true);
				paymentOfflineTab.setSelected(false);
				playGround.setChargeType("1");
			}
			break;
			
		case R.id.tab_offline:
			if(!paymentOfflineTab.isSelected()){
				paymentOnlineTab.setSelected(false);
				paymentOfflineTab.setSelected(true);
				playGround.setChargeType("2");
			}
			break;
			
		case R.id.type_tab_one:
			// The four type tabs map to turf codes "1" to "4"; tapping the third tab, for example,
			// clears the others and sets "3".
			if(!typeTabOne.isSelected()){
				resetTypeTabs();
				typeTabOne.setSelected(true);
				playGround.setTurfType("1");
			}
			break;
			
		case R.id.type_tab_two:
			if(!typeTabTwo.isSelected()){
				resetTypeTabs();
				typeTabTwo.setSelected(true);
				playGround.setTurfType("2");
			}
			break;
		case R.id.type_tab_three:
			if(!typeTabThree.isSelected()){
				resetTypeTabs();
				typeTabThree.setSelected(true);
				playGround.setTurfType("3");
			}
			break;
		case R.id.type_tab_four:
			if(!typeTabFour.isSelected()){
				resetTypeTabs();
				typeTabFour.setSelected(true);
				playGround.setTurfType("4");
			}
			break;
			
		}
		// Runs after every click, handled id or not, closing the soft keyboard for the clicked
		// view's window.
		inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
