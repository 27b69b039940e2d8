/*
 * Collects a new playground's name, type, map location, opening hours and average spending, then
 * submits them. A map screen started with request code 2 returns a PlayGroundInfo that sets the
 * coordinates, city id and address; four tabs set type 1 to 4; two option dialogs, built on first
 * use, handle the location and hours rows. The right action-bar icon checks that name and address
 * are filled, composes the hours text and calls submitPlace, which sends the form through a
 * TaskRunner only when a network is available.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.PlayGroundInfo;
import com.pelnotra.icodestar.qiuyou.uc.widget.OptionsDialog;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;

/**
 * 添加场地
 */
public class AddPlaceActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Each is created on its first tap and reused on later taps.
	 */
	OptionsDialog typeDialog, areaDialog;
	private EditText titleEdit;//场地名称
	private TextView tabOne,tabTwo,tabThree,tabFour;//四个标签
	TextView hoursStart,hoursEnd;
	//定位的地址
	private TextView addressView;
	//消费
	private EditText consumptionEdit;
	//营业时间选择布局
	private RelativeLayout locationLayout,hoursLayout;
	
	private String longitude;// 经度
	private String latitude;// 纬度
	private String cityId;// 城市id
	private String title;//场地名称
	private String address;//地址
	private String hours;//开放时间
	/**
	 * Stays 1 until a tab is tapped.
	 */
	private int type=1;//场地类型
	private String phone="";
	
	PlayGroundInfo playGroundInfo=null;

	/**
	 * Gives the selected background to each tab whose flag is true and the plain rectangle to the
	 * rest; every caller passes exactly one true flag, so one tab is highlighted.
	 */
	private void updateTypeTabs(boolean one, boolean two, boolean three, boolean four) {
		tabOne.setBackgroundDrawable(getResources().getDrawable(one ? R.drawable.ground_selected : R.drawable.rectangle));
		tabTwo.setBackgroundDrawable(getResources().getDrawable(two ? R.drawable.ground_selected : R.drawable.rectangle));
		tabThree.setBackgroundDrawable(getResources().getDrawable(three ? R.drawable.ground_selected : R.drawable.rectangle));
		tabFour.setBackgroundDrawable(getResources().getDrawable(four ? R.drawable.ground_selected : R.drawable.rectangle));
	}
	
	private void bindActionBar() {
		setTitleText(getResources().getString(R.string.add_football_ground_title));
		setCityVisible(false);
		setRightButtonVisible(false);
		setRightEdgeIcon(R.drawable.submit);
	}
	
	private void initViews() {
		//场地名称
		titleEdit = (EditText)findViewById(R.id.et_place_name);
		//地址
		addressView = (TextView)findViewById(R.id.et_address_value);
		//标签
		tabOne=(TextView)findViewById(R.id.tv_tab1);
		tabTwo=(TextView)findViewById(R.id.tv_tab2);
		tabThree=(TextView)findViewById(R.id.tv_tab3);
		tabFour=(TextView)findViewById(R.id.tv_tab4);
		//营业时间
		hoursStart=(TextView)findViewById(R.id.tv_office_hours_start);
		hoursEnd=(TextView)findViewById(R.id.tv_office_hours_end);
		//营业时间选择
		locationLayout=(RelativeLayout)findViewById(R.id.rl_location);
		hoursLayout=(RelativeLayout)findViewById(R.id.rl_office_hours);
		//人均消费
		consumptionEdit=(EditText)findViewById(R.id.et_consumption);
		//事件监听
		tabOne.setOnClickListener(this);
		tabTwo.setOnClickListener(this);
		tabThree.setOnClickListener(this);
		tabFour.setOnClickListener(this);
		addressView.setOnClickListener(this);
		locationLayout.setOnClickListener(this);
		hoursLayout.setOnClickListener(this);
	}
	
	private void submitPlace(){
		//联网
		if (HttpHelper.isNetworkAvailable(this)) {
			Bundle bundle=new Bundle();
			bundle.putString("userid", ""+AppInfo.getAccountInfo().getUserId());
			// Values not yet set by the map picker are null, and string concatenation sends them
			// as the text "null".
			bundle.putString("longitude", ""+longitude);
			bundle.putString("latitude", ""+latitude);
			bundle.putString("phone", phone);
			bundle.putString("cityid", ""+cityId);
			bundle.putString("address", address);
			bundle.putString("title", title);
			bundle.putString("type", ""+type);
			bundle.putString("hours", ""+hours);
			// An empty spending field is sent as "0"; any other text is sent unchanged, e.g. "35"
			// stays "35".
			bundle.putString("consumption", consumptionEdit.getText().toString().equals("")?"0":""+consumptionEdit.getText().toString());
			LoadingDialog.showLoading(AddPlaceActivity.this,"",true);
			AddPlaceRequest request=new AddPlaceRequest(this, bundle);
			AddPlaceResultCallback callback=new AddPlaceResultCallback(this);
			TaskRunner fetchTask=new TaskRunner(request,callback);
			fetchTask.start();
			
		}else{
			ToastUtil.showToast(AddPlaceActivity.this,getResources().getString(R.string.net_broken_hint_text), Toast.LENGTH_SHORT);
		}
	}
	
	@Override
	public void doLeftAction(View view) {
		super.doLeftAction(view);
		finish();
	}

	@Override
	public void doRightEdgeAction(View view) {
		super.doRightEdgeAction(view);
		//判断是否填完
		if (TextUtils.isEmpty(titleEdit.getText().toString())) {
			ToastUtil.showToast(AddPlaceActivity.this,getResources().getString(R.string.add_place_name_text), Toast.LENGTH_SHORT);
		} else if (TextUtils.isEmpty(addressView.getText().toString())) {
			ToastUtil.showToast(AddPlaceActivity.this,getResources().getString(R.string.location_text), Toast.LENGTH_SHORT);
		} else {
			title=titleEdit.getText().toString();
			address=addressView.getText().toString();
			// Joins both hour labels with a dash, e.g. "9:00" and "21:00" give "9:00-21:00"; the
			// labels are sent exactly as displayed.
			hours=hoursStart.getText().toString()+"-"+hoursEnd.getText().toString();
			//进行提交
			submitPlace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode==2&&resultCode==RESULT_OK) {
			// The picked info arrives as a Serializable extra named playGroundInfo; when it is
			// absent the form stays unchanged.
			playGroundInfo=(PlayGroundInfo) data.getSerializableExtra("playGroundInfo");
			if (playGroundInfo!=null) {
				longitude=playGroundInfo.getLongitude();
				latitude=playGroundInfo.getLatitude();
				// cityId takes the picked info's name value.
				cityId=playGroundInfo.getName();
				address=playGroundInfo.getAddress();
				String s="longitude=" + longitude + " latitude=" + latitude + " cityid=" + cityId+"cityName="+address;
				addressView.setText(address);
			} 
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			//四个场地类型选择
			case R.id.tv_tab1 :
				type=1;
				updateTypeTabs(true, false, false, false);
				break;
			case R.id.tv_tab2 :
				type=2;
				updateTypeTabs(false, true, false, false);
				break;
			case R.id.tv_tab3 :
				type=3;
				updateTypeTabs(false, false, true, false);
				break;
			case R.id.tv_tab4 :
				type=4;
				updateTypeTabs(false, false, false, true);
				break;
			case R.id.rl_location:
				if (typeDialog == null) {
					// Both dialogs use the same style and numeric arguments and differ only in the
					// callback that receives the choice.
					typeDialog = new OptionsDialog(AddPlaceActivity.this, R.style.my_dialog, 9, 0, new TypeSelectCallback(AddPlaceActivity.this));
				}
				typeDialog.show();
				break;
			case R.id.rl_office_hours:
				if (areaDialog == null) {
					areaDialog = new OptionsDialog(AddPlaceActivity.this, R.style.my_dialog, 9, 0, new AreaSelectCallback(AddPlaceActivity.this));
				}
				areaDialog.show();
				break;
			case R.id.et_address_value:
				Intent intent=new Intent(AddPlaceActivity.this, FootballFieldSelLocMapActivity.class);
				// Request code 2 matches the check in onActivityResult.
				startActivityForResult(intent, 2);
				break;
			}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_add_football_ground);
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		bindActionBar();
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
