/*
 * Shows the managed-club screen on the shared base title bar: setupActionBar hides the city and
 * right button, sets the title and a right-edge search icon, and the left action finishes. Clicks
 * toggle the collect button's selected state, open the club search screen or show a short toast.
 * The activity adds itself to AppManager on create and removes itself on destroy.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

public class ManagerClubActivity extends BaseActivity implements View.OnClickListener{
	private ImageView collectBtn;
	private Context mContext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    AppManager.getInstance().addActivity(this);
		setContentView(R.layout.personal_focus_club);
		super.onCreate(savedInstanceState);
		mContext = this;
		setupActionBar();
		bindActionBar();
	}
	private void bindActionBar(){
		collectBtn = (ImageView) findViewById(R.id.add_collect_btn);
	}
	
	/**
	 * 初始化标题栏
	 */
	@Override
	public void setupActionBar() {
		setCityVisible(false);
		setRightButtonVisible(false);
		setTitleText(getResources().getString(R.string.managed_club));
		setRightEdgeIcon(R.drawable.club_search_icon);
	}
	/**
	 * 返回
	 */
	@Override
	public void doLeftAction(View v){
		this.finish();
	}
	@Override
	public void doRightAction(View v){
		// Both right-side actions defer to the base class.
		super.doRightAction(v);
	}
	@Override
	public void doRightEdgeAction(View v){
		super.doRightEdgeAction(v);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_collect_btn:
			// Only the view's selected state flips; nothing is stored.
			if(collectBtn.isSelected()){
			//取消收藏
				collectBtn.setSelected(false);
			}
			else{
				//添加收藏
				collectBtn.setSelected(true);
			}
			break;
		case R.id.manager_club_btn:
			startActivity(new Intent(mContext, PersonalSearchClubActivity.class));
			break;
		case R.id.narroed_player_btn:
			ToastUtil.showToast(mContext, "\u563f\u563f", Toast.LENGTH_SHORT);
			break;
		default:
			break;
		}
		
	}
}
