/*
 * Collects a rating for a viewing venue and submits it. The user taps one of six ambience options
 * and one of six service options, picks a one-to-five star rating, and can type a spend amount and
 * a comment. The ambience and service taps store a 0–5 index, and the star taps move a small state
 * machine that sets starRating. The right-edge action button packs these values with the venue id
 * from the launching intent into a Bundle and starts a background TaskRunner with a request and a
 * response object. Submitting is refused while starRating is 0.
 */
package com.pelnotra.icodestar.qiuyou;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;

@SuppressLint("ResourceAsColor")
public class WhereWatchGameRemarkActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Ambience option row. Each view's position 0–5 is the value later sent as "milieu".
	 */
	private TextView milieuView0;
	private TextView milieuView1;
	private TextView milieuView2;
	private TextView milieuView3;
	private TextView milieuView4;
	private TextView milieuView5;
	/**
	 * Service option row. Each view's position 0–5 is the value later sent as "service".
	 */
	private TextView serviceView0;
	private TextView serviceView1;
	private TextView serviceView2;
	private TextView serviceView3;
	private TextView serviceView4;
	private TextView serviceView5;
	/**
	 * Star images, filled from the left up to the current rating by updateStarImages.
	 */
	private ImageView starImage1;
	private ImageView starImage2;
	private ImageView starImage3;
	private ImageView starImage4;
	private ImageView starImage5;

	private boolean starFlag1 = true;
	private boolean starFlag2 = true;
	private boolean starFlag3 = true;
	private boolean starFlag4 = true;
	private boolean starFlag5 = true;
	/**
	 * True when the next tap on the same star should drop the rating to one below that star, and
	 * false when it should restore that star. Each tap on the same star flips it, and a tap on a
	 * different star resets it to true.
	 */
	private boolean starToggle = true;
	/**
	 * Index 1–5 of the star just tapped, compared against lastStar to choose the higher, lower or
	 * same branch.
	 */
	private int selectedStar = 0;
	/**
	 * Star tapped before the current one. The initial value of 0 makes the first tap on any star
	 * take the higher branch and set the rating to that star.
	 */
	private int lastStar = 0;
	private boolean starPending = true;
	private EditText consumptionEdit;
	private EditText contentEdit;
	private Intent intent; // 获取前一页面传过来的请求
	private Bundle placeExtras; // 用于接收intent包裹的所有数据
	Bundle submitParams; // 用于存储要提交的数据
	/**
	 * Both indices start at 0, so the first option of each row is submitted when the user never
	 * taps that row.
	 */
	private int milieuIndex = 0;
	private int serviceIndex = 0;
	/**
	 * Rating that is submitted, from 0 to 5. A value of 0 means no rating and blocks submission in
	 * doRightEdgeAction.
	 */
	private int starRating = 0;
	private int spareCounter = 0;

	/**
	 * 设置背景色和字体颜色
	 */
	@SuppressWarnings("deprecation")
	private void updateOptionViews(TextView milieuView0, TextView milieuView1,
			TextView milieuView2, TextView milieuView3, TextView milieuView4,
			TextView milieuView5, boolean flag0, boolean flag1, boolean flag2,
			boolean flag3, boolean flag4, boolean flag5) {
		// Shared by both option rows because the caller passes in the six views. Each call gets
		// exactly one true flag, and that view becomes yellow with white text while the others
		// become gray with black text.
		milieuView0
				.setBackgroundDrawable(getResources().getDrawable(
						flag0 ? R.drawable.icon_yellow : R.drawable.icon_gray));
		milieuView1
				.setBackgroundDrawable(getResources().getDrawable(
						flag1 ? R.drawable.icon_yellow : R.drawable.icon_gray));
		milieuView2
				.setBackgroundDrawable(getResources().getDrawable(
						flag2 ? R.drawable.icon_yellow : R.drawable.icon_gray));
		milieuView3
				.setBackgroundDrawable(getResources().getDrawable(
						flag3 ? R.drawable.icon_yellow : R.drawable.icon_gray));
		milieuView4
				.setBackgroundDrawable(getResources().getDrawable(
						flag4 ? R.drawable.icon_yellow : R.drawable.icon_gray));
		milieuView5
				.setBackgroundDrawable(getResources().getDrawable(
						flag5 ? R.drawable.icon_yellow : R.drawable.icon_gray));
		milieuView0.setTextColor(flag0 ? getResources().getColor(
				R.color.global_white_color) : getResources().getColor(
				R.color.global_black_color));
		milieuView1.setTextColor(flag1 ? getResources().getColor(
				R.color.global_white_color) : getResources().getColor(
				R.color.global_black_color));
		milieuView2.setTextColor(flag2 ? getResources().getColor(
				R.color.global_white_color) : getResources().getColor(
				R.color.global_black_color));
		milieuView3.setTextColor(flag3 ? getResources().getColor(
				R.color.global_white_color) : getResources().getColor(
				R.color.global_black_color));
		milieuView4.setTextColor(flag4 ? getResources().getColor(
				R.color.global_white_color) : getResources().getColor(
				R.color.global_black_color));
		milieuView5.setTextColor(flag5 ? getResources().getColor(
				R.color.global_white_color) : getResources().getColor(
				R.color.global_black_color));
	}

	/**
	 * 更新星星图片
	 */
	@SuppressWarnings("deprecation")
	private void updateStarImages(boolean starImage1, boolean starImage2,
			boolean starImage3, boolean starImage4, boolean starImage5) {
		// The boolean parameters shadow the image fields, so this.starImageN is the view and the
		// bare name is whether that star is lit.
		this.starImage1.setBackgroundDrawable(getResources().getDrawable(
				starImage1 ? R.drawable.star_on : R.drawable.star_off));
		this.starImage2.setBackgroundDrawable(getResources().getDrawable(
				starImage2 ? R.drawable.star_on : R.drawable.star_off));
		this.starImage3.setBackgroundDrawable(getResources().getDrawable(
				starImage3 ? R.drawable.star_on : R.drawable.star_off));
		this.starImage4.setBackgroundDrawable(getResources().getDrawable(
				starImage4 ? R.drawable.star_on : R.drawable.star_off));
		this.starImage5.setBackgroundDrawable(getResources().getDrawable(
				starImage5 ? R.drawable.star_on : R.drawable.star_off));
	}

	/**
	 * 绑定元素 各种监听
	 */
	private void initViews() {
		// The IDs are not in row order in the source, but options26–31 map to serviceView0–5 and
		// options18–23 map to milieuView0–5. onClick relies on this mapping to turn an id into an
		// index.
		milieuView0 = (TextView) findViewById(R.id.options18);
		milieuView1 = (TextView) findViewById(R.id.options19);
		milieuView2 = (TextView) findViewById(R.id.options20);
		milieuView3 = (TextView) findViewById(R.id.options21);
		milieuView4 = (TextView) findViewById(R.id.options22);
		milieuView5 = (TextView) findViewById(R.id.options23);
		serviceView0 = (TextView) findViewById(R.id.options26);
		serviceView2 = (TextView) findViewById(R.id.options28);
		serviceView3 = (TextView) findViewById(R.id.options29);
		serviceView4 = (TextView) findViewById(R.id.options30);
		serviceView5 = (TextView) findViewById(R.id.options31);
		serviceView1 = (TextView) findViewById(R.id.options27);
		starImage1 = (ImageView) findViewById(R.id.star1);
		starImage2 = (ImageView) findViewById(R.id.star2);
		starImage3 = (ImageView) findViewById(R.id.star3);
		starImage4 = (ImageView) findViewById(R.id.star4);
		starImage5 = (ImageView) findViewById(R.id.star5);

		consumptionEdit = (EditText) findViewById(R.id.consumption_et);
		contentEdit = (EditText) findViewById(R.id.remark_et);

		// All seventeen views share this activity as their listener, and onClick tells them apart
		// by view id.
		milieuView0.setOnClickListener(this);
		milieuView1.setOnClickListener(this);
		milieuView2.setOnClickListener(this);
		milieuView3.setOnClickListener(this);
		milieuView4.setOnClickListener(this);
		milieuView5.setOnClickListener(this);
		serviceView0.setOnClickListener(this);
		serviceView1.setOnClickListener(this);
		serviceView2.setOnClickListener(this);
		serviceView3.setOnClickListener(this);
		serviceView4.setOnClickListener(this);
		serviceView5.setOnClickListener(this);
		starImage1.setOnClickListener(this);
		starImage2.setOnClickListener(this);
		starImage3.setOnClickListener(this);
		starImage4.setOnClickListener(this);
		starImage5.setOnClickListener(this);
	}

	/**
	 * 重写actionbar方法
	 */
	@Override
	public void setupActionBar() {
		// Uses the BaseActivity setters, which need the action bar that super.onCreate bound. This
		// method must therefore run after super.onCreate.
		setCityVisible(false);//城市开关
		setTitleText(getString(R.string.v4_go_to_where_watch_game));
		setRightButtonVisible(false);
		setRightEdgeIcon(R.drawable.go_to);
	}

	/**
	 * actionbar--back回到上一页
	 */
	@Override
	public void doLeftAction(View view) {
		// The base implementation is empty, so the back button's only effect is finishing this
		// activity.
		super.doLeftAction(view);
		this.finish();
	}

	@Override
	public void doRightEdgeAction(View view) {// 提交btn
		// starRating is the only field checked. Ambience, service and comment are sent as they
		// are, even if they were never touched.
		if (starRating > 0) {
			LoadingDialog.showLoading(this, "", true);

			// 处理一项为空的状态
			if (TextUtils.isEmpty(consumptionEdit.getText().toString())) {
				// Writes "0" into the visible field itself, so the text read a few lines below is
				// never empty.
				consumptionEdit.setText("0");
			}
			// Every value is stored as a String, including the numeric indices and the rating.
			submitParams = new Bundle();
			submitParams.putString("userid", String.valueOf(AppInfo
					.getAccountInfo().getUserId()));
			// getInt returns 0 when the extras have no "id" key. A NullPointerException occurs
			// only if the intent carried no extras at all.
			submitParams.putString("id",
					String.valueOf(placeExtras.getInt("id")));
			submitParams.putString("consumption", consumptionEdit.getText()
					.toString());
			// Example: tapping the third service option (options28) earlier sends "2".
			submitParams.putString("service", String.valueOf(serviceIndex));
			submitParams.putString("stars", String.valueOf(starRating));
			submitParams.putString("milieu", String.valueOf(milieuIndex));
			submitParams.putString("content", contentEdit.getText().toString());
			// Sends whatever id BaseActivity currently holds. That id is filled only by
			// generatePostId.
			submitParams.putString("httpPostId", getPostId());

			WhereWatchGameRemarkRequest submitRequest = new WhereWatchGameRemarkRequest(
					this);
			WhereWatchGameRemarkResponse submitResponse = new WhereWatchGameRemarkResponse(
					this);
			// The response object receives this activity. The loading dialog shown above is not
			// dismissed anywhere in this method.
			TaskRunner submitRunner = new TaskRunner(submitRequest,
					submitResponse);
			submitRunner.start();
		} else {
			// 填写提示
			ToastUtil.showToast(this, getResources().getString(R.string.please_star), Toast.LENGTH_SHORT);
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		// Option ids update one row's visuals and its index. Star ids run the rating state
		// machine, and any other id is ignored.
		switch (view.getId()) {

		case R.id.options18: {
			// UI
			updateOptionViews(milieuView0, milieuView1, milieuView2,
					milieuView3, milieuView4, milieuView5, true, false, false,
					false, false, false);
			milieuIndex = 0;
		}
			break;

		case R.id.options19: {
			updateOptionViews(milieuView0, milieuView1, milieuView2,
					milieuView3, milieuView4, milieuView5, false, true, false,
					false, false, false);
			milieuIndex = 1;
		}
			break;

		case R.id.options20: {
			updateOptionViews(milieuView0, milieuView1, milieuView2,
					milieuView3, milieuView4, milieuView5, false, false, true,
					false, false, false);
			milieuIndex = 2;
		}
			break;

		case R.id.options21: {
			updateOptionViews(milieuView0, milieuView1, milieuView2,
					milieuView3, milieuView4, milieuView5, false, false, false,
					true, false, false);
			milieuIndex = 3;
		}
			break;

		case R.id.options22: {
			updateOptionViews(milieuView0, milieuView1, milieuView2,
					milieuView3, milieuView4, milieuView5, false, false, false,
					false, true, false);
			milieuIndex = 4;
		}
			break;

		case R.id.options23: {
			updateOptionViews(milieuView0, milieuView1, milieuView2,
					milieuView3, milieuView4, milieuView5, false, false, false,
					false, false, true);
			milieuIndex = 5;
		}
			break;

		case R.id.options26: {
			updateOptionViews(serviceView0, serviceView1, serviceView2,
					serviceView3, serviceView4, serviceView5, true, false,
					false, false, false, false);
			serviceIndex = 0;
		}
			break;

		case R.id.options27: {
			updateOptionViews(serviceView0, serviceView1, serviceView2,
					serviceView3, serviceView4, serviceView5, false, true,
					false, false, false, false);
			serviceIndex = 1;
		}
			break;

		case R.id.options28: {
			updateOptionViews(serviceView0, serviceView1, serviceView2,
					serviceView3, serviceView4, serviceView5, false, false,
					true, false, false, false);
			serviceIndex = 2;
		}
			break;

		case R.id.options29: {
			updateOptionViews(serviceView0, serviceView1, serviceView2,
					serviceView3, serviceView4, serviceView5, false, false,
					false, true, false, false);
			serviceIndex = 3;
		}
			break;

		case R.id.options30: {
			updateOptionViews(serviceView0, serviceView1, serviceView2,
					serviceView3, serviceView4, serviceView5, false, false,
					false, false, true, false);
			serviceIndex = 4;
		}
			break;

		case R.id.options31: {
			updateOptionViews(serviceView0, serviceView1, serviceView2,
					serviceView3, serviceView4, serviceView5, false, false,
					false, false, false, true);
			serviceIndex = 5;
		}
			break;

		// For star n, each case follows the same rule. Tapping a star above the last one gives
		// rating n. Tapping one below gives n-1. Tapping the same star alternates between n-1 and
		// n, depending on starToggle.
		case R.id.star1: {
			selectedStar = 1;
			// UI
			if (selectedStar > lastStar) {
				// Moving to a new star always resets the toggle, so the next tap on this same star
				// drops the rating to one below it.
				starToggle = true;

				updateStarImages(true, false, false, false, false);

				starRating = 1;
			} else if (selectedStar < lastStar) {
				starToggle = true;

				updateStarImages(false, false, false, false, false);

				starRating = 0;
			} else if (selectedStar == lastStar) {
				if (starToggle) {
					updateStarImages(false, false, false, false, false);
					starRating = 0;
				} else {
					updateStarImages(true, false, false, false, false);
					starRating = 1;

				}
				// Example: tap star 1, which gives rating 1 with toggle true. Tap it again and the
				// rating becomes 0 with toggle false. Tap it a third time and the rating returns
				// to 1 with toggle true.
				starToggle = !starToggle;
			}
			lastStar = 1;
		}
			break;

		case R.id.star2: {
			selectedStar = 2;
			if (selectedStar > lastStar) {
				updateStarImages(true, true, false, false, false);

				starRating = 2;

				starToggle = true;
			} else if (selectedStar < lastStar) {
				// Example: with lastStar 4, tapping star 2 gives rating 1, not 2, and leaves
				// starToggle true. One more tap on star 2 keeps rating 1 and flips the toggle, and
				// only a further tap gives rating 2.
				updateStarImages(true, false, false, false, false);

				starRating = 1;

				starToggle = true;
			} else if (selectedStar == lastStar) {
				if (starToggle) {
					updateStarImages(true, false, false, false, false);
					starRating = 1;
				} else {
					updateStarImages(true, true, false, false, false);
					starRating = 2;
				}
				starToggle = !starToggle;
			}
			lastStar = 2;
		}
			break;

		case R.id.star3: {
			selectedStar = 3;
			// UI
			if (selectedStar > lastStar) {
				starRating = 3;
				updateStarImages(true, true, true, false, false);

				starToggle = true;
			} else if (selectedStar < lastStar) {
				starRating = 2;
				starToggle = true;
				updateStarImages(true, true, false, false, false);

			} else if (selectedStar == lastStar) {
				if (starToggle) {
					starRating = 2;
					updateStarImages(true, true, false, false, false);
				} else {
					starRating = 3;
					updateStarImages(true, true, true, false, false);
				}
				starToggle = !starToggle;
			}
			lastStar = 3;
		}
			break;

		case R.id.star4: {
			selectedStar = 4;
			// UI
			if (selectedStar > lastStar) {
				starRating = 4;
				updateStarImages(true, true, true, true, false);

				starToggle = true;
			} else if (selectedStar < lastStar) {
				starRating = 3;
				starToggle = true;
				updateStarImages(true, true, true, false, false);

			} else if (selectedStar == lastStar) {
				if (starToggle) {
					starRating = 3;
					updateStarImages(true, true, true, false, false);

				} else {
					starRating = 4;
					updateStarImages(true, true, true, true, false);

				}
				starToggle = !starToggle;
			}
			lastStar = 4;
		}
			break;

		case R.id.star5: {
			selectedStar = 5;
			// UI
			if (selectedStar > lastStar) {
				starRating = 5;

				updateStarImages(true, true, true, true, true);

				starToggle = true;
			} else if (selectedStar < lastStar) {
				starRating = 4;
				starToggle = true;
				updateStarImages(true, true, true, true, false);

			} else if (selectedStar == lastStar) {
				if (starToggle) {
					starRating = 4;
					updateStarImages(true, true, true, true, false);

				} else {
					starRating = 5;
					updateStarImages(true, true, true, true, true);

				}
				starToggle = !starToggle;
			}
			lastStar = 5;
		}
			break;
		// Views without a matching id, if any, fall through with no state change.
		default:
			break;
		}
	}

	/**
	 * oncreate 绘制layout 绑定元素，接受上一页传来的参数
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registered before anything else, and removed again in onDestroy.
		AppManager.getInstance().addActivity(this);
		// The layout must be set before super.onCreate, because BaseActivity.onCreate looks up
		// R.id.action_bar_root in it. Without it, the title and button setters would hit a null
		// action bar.
		setContentView(R.layout.where_watch_game_remark_activity);
		// Must run before setupActionBar, which depends on the action bar that this call binds.
		super.onCreate(savedInstanceState);
		intent = this.getIntent();
		// placeExtras must be non-null by the time the user submits, because doRightEdgeAction reads
		// the id from it.
		placeExtras = intent.getExtras();
		// BaseActivity.onCreate does not call setupActionBar, so the hook is invoked explicitly
		// here.
		setupActionBar();
		initViews();
	}

	/**
	 * ondestroy 移除activity
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
