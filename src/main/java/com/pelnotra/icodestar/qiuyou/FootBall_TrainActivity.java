/*
 * Shows a screen of football training texts and lets the user mark it as a favourite with the
 * action bar's right edge button. onCreate registers the activity with AppManager, inflates the
 * layout, then sets up the action bar and fills the views; onDestroy removes it from AppManager
 * again. The favourite action builds one Toast the first time and keeps it in fields, so later
 * taps reuse the same view and Toast.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.util.AppManager;

/**
 * Class_name:FootBall_TrainActivity Function:足球基础训练
 */
public class FootBall_TrainActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView tvFirst, tvSecond, tvThird, tvFourth, tvFifth, tvSixth,
			tvSeventh, tvEighth, tvNinth, tvTenth, tvEleventh, tvTwelfth,
			tvThirteenth, tvFourteenth, tvFifteenth, tvSixteenth,
			tvSeventeenth, tvEighteenth, tvNineteenth, tvTwentieth,
			tvTwentyFirst;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		// The layout is set before super.onCreate, so the views already exist when BaseActivity's
		// onCreate and the two setup calls below run.
		setContentView(R.layout.activity_football_trains);
		super.onCreate(savedInstanceState);
		setupActionBar();
		bindActionBar();
	}

	/**
	 * Stays null until the first favourite tap, then is kept for reuse.
	 */
	View toastView = null;

	Toast toast = null;

	// 收藏
	@Override
	public void doRightEdgeAction(View v) {
		super.doRightEdgeAction(v);
		// The view and the Toast are each built only once, so later taps skip these blocks and
		// just call show again on the same Toast.
		if (toastView == null)
			toastView = LayoutInflater.from(FootBall_TrainActivity.this)
					.inflate(R.layout.collect_ok, null);
		if (toast == null) {
			toast = new Toast(FootBall_TrainActivity.this);
			// Gravity and offsets are passed as raw values; the last argument shifts the toast 150
			// pixels along the y axis.
			toast.setGravity(56, 0, 150);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(toastView);
		}
		toast.show();
		// The button switches to the collected drawable on each tap, and nothing in this class
		// switches it back.
		v.setBackgroundResource(R.drawable.collected);
	}

	private void bindActionBar() {
		findViewById(R.id.rebuy).setVisibility(View.GONE);
		// Only the first nine training views get their text below, each from the string resource
		// with the matching name; the tenth to twenty-first views are looked up further down but
		// given no text here.
		tvFirst = (TextView) findViewById(R.id.foot_trains_first);
		tvSecond = (TextView) findViewById(R.id.foot_trains_second);
		tvThird = (TextView) findViewById(R.id.foot_trains_third);
		tvFourth = (TextView) findViewById(R.id.foot_trains_fourth);
		tvFifth = (TextView) findViewById(R.id.foot_trains_fifth);
		tvSixth = (TextView) findViewById(R.id.foot_trains_sixth);
		tvSeventh = (TextView) findViewById(R.id.foot_trains_seventh);
		tvEighth = (TextView) findViewById(R.id.foot_trains_eighth);
		tvNinth = (TextView) findViewById(R.id.foot_trains_ninth);

		tvFirst.setText(getString(R.string.foot_trains_first));
		tvSecond.setText(getString(R.string.foot_trains_second));
		tvThird.setText(getString(R.string.foot_trains_third));
		tvFourth.setText(getString(R.string.foot_trains_fourth));
		tvFifth.setText(getString(R.string.foot_trains_fifth));
		tvSixth.setText(getString(R.string.foot_trains_sixth));
		tvSeventh.setText(getString(R.string.foot_trains_seventh));
		tvEighth.setText(getString(R.string.foot_trains_eighth));
		tvNinth.setText(getString(R.string.foot_trains_ninth));

		findViewById(R.id.top_left_button).setOnClickListener(this);

		tvTenth = (TextView) findViewById(R.id.foot_trains_tenth);
		tvEleventh = (TextView) findViewById(R.id.foot_trains_eleventh);
		tvTwelfth = (TextView) findViewById(R.id.foot_trains_twelfth);
		tvThirteenth = (TextView) findViewById(R.id.foot_trains_thirteenth);
		tvFourteenth = (TextView) findViewById(R.id.foot_trains_fourteenth);
		tvFifteenth = (TextView) findViewById(R.id.foot_trains_fifteenth);
		tvSixteenth = (TextView) findViewById(R.id.foot_trains_sixteenth);
		tvSeventeenth = (TextView) findViewById(R.id.foot_trains_seventeenth);
		tvEighteenth = (TextView) findViewById(R.id.foot_trains_eighteenth);
		tvNineteenth = (TextView) findViewById(R.id.foot_trains_nineteenth);
		tvTwentieth = (TextView) findViewById(R.id.foot_trains_twentieth);
		tvTwentyFirst = (TextView) findViewById(R.id.foot_trains_twentyFirst);

	}

	@Override
	public void setupActionBar() {
		setRightButtonVisible(false);
		setCityVisible(false);
		// The title reuses the same string as the first training entry.
		setTitleText(getString(R.string.foot_trains_first));
		setRightEdgeIcon(R.drawable.top_bar_fav);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void doLeftAction(View v) {
		super.doLeftAction(v);
		// The base handler runs first, then the activity closes.
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate, so AppManager no longer holds this activity once it
		// is destroyed.
		AppManager.getInstance().removeActivity(this);
	}

}
