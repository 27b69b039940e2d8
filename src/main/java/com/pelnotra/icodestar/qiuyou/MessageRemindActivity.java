/*
 * Edits the reminder settings: one master switch and four reminder-time switches for 3 hours, 1
 * hour, 15 minutes before kick-off and at kick-off. Each toggle is written straight to
 * SettingsPrefs in onCheckedChanged, so closing the screen needs no save step. bindActionBar
 * restores the switches from the preferences. Because listeners are attached before that restore,
 * each restored switch also runs through onCheckedChanged.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.PrefsUtils;
import com.pelnotra.icodestar.qiuyou.util.SettingsPrefs;

public class MessageRemindActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {
	private ToggleButton masterSwitch, subSwitchOne, subSwitchTwo,
			subSwitchThree, subSwitchFour;

	/**
	 * Listeners are attached before setChecked is called. Restoring a switch therefore fires
	 * onCheckedChanged, which also rewrites its preference.
	 */
	private void bindActionBar() {
		masterSwitch = (ToggleButton) findViewById(R.id.tbtReceiver);
		subSwitchOne = (ToggleButton) findViewById(R.id.tbtReceiver1);
		subSwitchTwo = (ToggleButton) findViewById(R.id.tbtReceiver2);
		subSwitchThree = (ToggleButton) findViewById(R.id.tbtReceiver3);
		subSwitchFour = (ToggleButton) findViewById(R.id.tbtReceiver4);
		masterSwitch.setOnCheckedChangeListener(this);
		subSwitchOne.setOnCheckedChangeListener(this);
		subSwitchTwo.setOnCheckedChangeListener(this);
		subSwitchThree.setOnCheckedChangeListener(this);
		subSwitchFour.setOnCheckedChangeListener(this);

		boolean isFirst = SettingsPrefs.isRemindFirst(this);
		// On the very first visit, only the master switch and the 3-hour switch are turned on and
		// saved, and the rest of the restore is skipped.
		if(isFirst) {
			masterSwitch.setChecked(true);
			subSwitchOne.setChecked(true);
			SettingsPrefs.setRemindFirst(this, false);
			SettingsPrefs.setLast3HourRemind(this, true);
			SettingsPrefs.setReceiverRemindTimeSet(this, true);
			return;
		}
		boolean hasSetReceiverTime = SettingsPrefs
				.isReceiverRemindTimeSet(this);
		if (hasSetReceiverTime) {
			masterSwitch.setChecked(true);
			boolean last3Hour = SettingsPrefs.isLast3HourRemind(this);
			if (last3Hour) {
				subSwitchOne.setChecked(true);
			}
			boolean last1Hour = SettingsPrefs.isLast1HourRemind(this);
			if (last1Hour) {
				subSwitchTwo.setChecked(true);
			}
			boolean last15Min = SettingsPrefs.isLast15MinuteRemind(this);
			if (last15Min) {
				subSwitchThree.setChecked(true);
			}
			boolean gameTime = SettingsPrefs.isRemindTimeGameTime(this);
			if (gameTime) {
				subSwitchFour.setChecked(true);
			}
		}
	}

	@Override
	public void setupActionBar() {
		super.setRightButtonVisible(false);
		super.setCityVisible(false);
		super.setTitleText(getResources().getString(R.string.message_remind));
		super.setRightEdgeIcon(R.drawable.btn_tick);
	}

	@Override
	public void doLeftAction(View view) {
		finish();
	}

	@Override
	public void doRightEdgeAction(View view) {
		super.doRightEdgeAction(view);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_message_remind);
		super.onCreate(savedInstanceState);
		setupActionBar();
		bindActionBar();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		boolean masterIsChecked = masterSwitch.isChecked();
		switch (buttonView.getId()) {
		case R.id.tbtReceiver:
			if (isChecked) {
				boolean last3Hour = SettingsPrefs.isLast3HourRemind(this);
				if (last3Hour) {
					subSwitchOne.setChecked(true);
				}
				boolean last1Hour = SettingsPrefs.isLast1HourRemind(this);
				if (last1Hour) {
					subSwitchTwo.setChecked(true);
				}
				boolean last15Min = SettingsPrefs.isLast15MinuteRemind(this);
				if (last15Min) {
					subSwitchThree.setChecked(true);
				}
				boolean gameTime = SettingsPrefs.isRemindTimeGameTime(this);
				if (gameTime) {
					subSwitchFour.setChecked(true);
				}
			} else {
				// Turning the master off also deletes every stored favourite in the "notice" file.
				subSwitchTwo.setChecked(false);
				subSwitchThree.setChecked(false);
				subSwitchFour.setChecked(false);
				subSwitchOne.setChecked(false);
				SharedPreferences noticePrefs = getSharedPreferences(
						"notice", Context.MODE_PRIVATE);
				PrefsUtils.clearAll(noticePrefs);
			}
			SettingsPrefs.setReceiverRemindTimeSet(this, isChecked);
			break;
		case R.id.tbtReceiver1:
			// With the master off, a sub-switch cannot stay on: it is forced back off, and its
			// preference is not written.
			if (masterIsChecked) {
				SettingsPrefs.setLast3HourRemind(this, isChecked);
			} else {
				subSwitchOne.setChecked(false);
			}
			break;
		case R.id.tbtReceiver2:
			if (masterIsChecked) {
				SettingsPrefs.setLast1HourRemind(this, isChecked);
			} else {
				subSwitchTwo.setChecked(false);
			}
			break;
		case R.id.tbtReceiver3:
			if (masterIsChecked) {
				SettingsPrefs.setLast15MinuteRemind(this, isChecked);
			} else {
				subSwitchThree.setChecked(false);
			}
			break;
		case R.id.tbtReceiver4:
			if (masterIsChecked) {
				SettingsPrefs.setRemindTimeGameTime(this, isChecked);
			} else {
				subSwitchFour.setChecked(false);
			}
			break;

		default:
			break;
		}
	}
}
