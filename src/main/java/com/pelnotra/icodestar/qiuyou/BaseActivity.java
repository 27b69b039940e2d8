package com.pelnotra.icodestar.qiuyou;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.config.AppPaths;
import com.pelnotra.icodestar.qiuyou.ui.ActionBar;
import com.pelnotra.icodestar.qiuyou.util.Md5Util;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity的公用代码放在这里。
 */
public class BaseActivity extends Activity {

	private ActionBar actionBar;

	protected Bundle extras;

	private String postId;

	private void bindActionBar() {
		// Subclasses must call setContentView before super.onCreate for this lookup to find the
		// bar. If the layout has none, actionBar stays null and every setter below throws a
		// NullPointerException.
		this.actionBar = (ActionBar) findViewById(R.id.action_bar_root);
		if (this.actionBar != null) {
			this.actionBar.setActionBarListener(new DelegatingCityListener(
					this));
		}
	}

	/**
	 * 派生类可以在这里统一设置一般布局。
	 */
	protected void setupActionBar() {

	}

	/**
	 * 设置ActionBar的标题。
	 * 
	 * @param resId
	 *            文本资源ID。
	 * @see ActionBar
	 */
	public void setTitleRes(int resId) {
		this.actionBar.setActionBarTitle(this.getString(resId));
	}

	/**
	 * 设置ActionBar的标题。
	 * 
	 * @param text
	 * @see ActionBar
	 */
	public void setTitleText(String text) {
		this.actionBar.setActionBarTitle(text);
	}

	/**
	 * 设置城市开关
	 * 
	 * @param value
	 * @see ActionBar
	 */
	public void setCityVisible(boolean value) {
		this.actionBar.setCityVisibilit(value);
	}

	protected void initData() {

	}

	/**
	 * 设置ActionBar的右边按钮的图标。
	 * 
	 * @param resId
	 *            图标资源ID。
	 * @see ActionBar
	 */
	public void setRightButtonIcon(int resId) {
		this.actionBar.setRightBtnDrawable(resId);
	}

	/**
	 * 设置当前城市名称。
	 * 
	 * @param name
	 *            城市名称。
	 * @see ActionBar
	 */
	public void setCityName(String name) {
		this.actionBar.setCity(name);
	}

	/**
	 * 设置ActionBar的右边按钮的可见性。
	 * 
	 * @param value
	 *            是否可见。
	 * @see ActionBar
	 */
	public void setRightButtonVisible(boolean value) {
		this.actionBar.setRightBtnVisibility(value);
	}

	/**
	 * 生成一个新的ID，并保存在postId中。
	 */
	public void generatePostId() {
		// The id is the MD5 of the current time in milliseconds, so two calls in the same
		// millisecond give the same id.
		String str_postId = Md5Util.md5("" + System.currentTimeMillis());
		this.postId = str_postId;
	}

	/**
	 * 设置ActionBar的最右边按钮的图标。
	 * 
	 * @param resId
	 *            图标资源ID。
	 * @see ActionBar
	 */
	public void setRightEdgeIcon(int resId) {
		this.actionBar.setRightEdgeBtnDrawable(resId);
	}

	/**
	 * 设置ActionBar的最右边按钮的可见性。
	 * 
	 * @param flag
	 *            是否可见。
	 * @see ActionBar
	 */
	public void setRightEdgeVisible(boolean flag) {
		this.actionBar.setRightEdgeBtnVisibility(flag);
	}

	public String getPostId() {
		// Null until generatePostId has run.
		return this.postId;
	}

	/**
	 * 处理点击城市按钮动作。你可以实现这个方法，来提供切换城市的功能。
	 * 
	 * @param view
	 *            城市按钮。
	 */
	public void doCityAction(View view) {

	}

	/**
	 * 处理点击左按钮动作。
	 * 
	 * @param view
	 *            左按钮。
	 */
	public void doLeftAction(View view) {

	}

	/**
	 * 处理点击右按钮动作。
	 * 
	 * @param view
	 *            右按钮。
	 */
	public void doRightAction(View view) {

	}

	/**
	 * 处理点击最右边按钮动作。
	 * 
	 * @param view
	 *            最右边按钮。
	 */
	public void doRightEdgeAction(View view) {

	}

	/**
	 * 获取actionBar
	 * 
	 * @return
	 */
	public ActionBar getTopBar() {
		return this.actionBar;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindActionBar();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onPause and onResume test the same flag, so the analytics calls stay paired.
		if(AppPaths.cacheEnabled) {MobclickAgent.onPause(this);}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if(AppPaths.cacheEnabled) {MobclickAgent.onResume(this);}

	}
}
