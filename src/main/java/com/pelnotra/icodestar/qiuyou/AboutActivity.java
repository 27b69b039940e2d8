/*
 * Shows an about screen: the version line joins a label string with the installed package's
 * versionName, and four rows respond to taps, three opening web addresses held in string resources
 * and one starting DeclareActivity. The activity registers itself with AppManager when created and
 * removes itself when destroyed.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.util.AppManager;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
	private TextView versionText;
	private RelativeLayout homepageLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The layout is inflated before super.onCreate, so the views already exist when the base
		// class's onCreate runs.
		setContentView(R.layout.activity_about);
		
		super.onCreate(savedInstanceState);
		bindActionBar();
		setupActionBar();
		AppManager.getInstance().addActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

	private void bindActionBar() {
		versionText = (TextView) findViewById(R.id.activity_about_version);
		// If the package lookup fails, getVersionName returns an empty string and only the label
		// is shown.
		versionText.setText(getString(R.string.app_version) + getVersionName());
		homepageLayout = (RelativeLayout) findViewById(R.id.activity_about_homepage);
		homepageLayout.setOnClickListener(this);
		findViewById(R.id.activity_about_score).setOnClickListener(this);
		findViewById(R.id.activity_about_update).setOnClickListener(this);
		findViewById(R.id.activity_about_disclaimer).setOnClickListener(this);
	}

	/**
	 * Reads versionName for this app's own package with no extra flags; the empty default stays
	 * when the lookup throws NameNotFoundException.
	 */
	private String getVersionName() {
		String versionName = "";
		try {	
			// 获取packagemanager的实例 
			PackageManager packageManager = getPackageManager(); 
			PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0); 
			versionName = packInfo.versionName; 
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	@Override
	public void setupActionBar() {
		setTitleText(getString(R.string.menu_setting_about));
		setRightEdgeVisible(false);
		setCityVisible(false);
		setRightButtonVisible(false);
	}

	@Override
	public void doLeftAction(View view) {
		super.doLeftAction(view);
		// Finishes after the base handler runs, so the left action-bar button closes this screen.
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_about_homepage :
			// Each entry but the disclaimer opens the URL held in a string resource of the same
			// name with ACTION_VIEW; the disclaimer opens DeclareActivity.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.activity_about_homepage))));
			break;
		case R.id.activity_about_score :
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.activity_about_score))));
			break;
		case R.id.activity_about_update :
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.activity_about_update))));
			break;
		case R.id.activity_about_disclaimer :
			startActivity(new Intent(this, DeclareActivity.class));
			break;
		}
	}
}
