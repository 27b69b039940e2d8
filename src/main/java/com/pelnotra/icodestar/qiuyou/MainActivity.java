/*
 * Runs the main screen: a four-page tab pager plus a full-screen dropdown popup where the user
 * ticks filter items, each keyed by its title. initPopupView recreates two shared maps and starts
 * the request for the item list, and populateItems lays out the grid and fills itemViews (title to
 * value view) and selectedMap (title to Boolean). Confirming joins the chosen titles for the
 * static callback and saves selectedMap to MatchType.ini, which cancel and reset read back and
 * onDestroy deletes. onCreate also uploads stored message counts, starts services and registers a
 * receiver, and back uses a two-press exit.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.app.AppFlags;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.TitledItem;
import com.pelnotra.icodestar.qiuyou.config.AppPaths;
import com.pelnotra.icodestar.qiuyou.db.MsgCountDao;
import com.pelnotra.icodestar.qiuyou.db.QiuYouDbHelper;
import com.pelnotra.icodestar.qiuyou.fragment.DiscoverFragment;
import com.pelnotra.icodestar.qiuyou.fragment.MatchFragment;
import com.pelnotra.icodestar.qiuyou.fragment.PersonalCenterFragment;
import com.pelnotra.icodestar.qiuyou.fragment.SettingsFragment;
import com.pelnotra.icodestar.qiuyou.fragment.TabPagerManager;
import com.pelnotra.icodestar.qiuyou.action.LoginStateChecker;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.pelnotra.icodestar.qiuyou.service.AcService;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.DisplayUtil;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.xmpp.XmService;
import com.e.a.task.TaskRunner;
import com.e.a.file.ObjectStore;
import com.e.a.file.ObjectStore;
import com.umeng.fb.FeedbackAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseAppActivity
  implements View.OnClickListener
{
  /**
   * Static, so one receiver of confirmed selections is shared by every instance; the confirm
   * branch of onClick calls it without a null check, so setCallback must run before the user
   * confirms.
   */
  public static StringCallback callback = null;
  private TextView invertButton;
  private TextView cancelButton;
  private TextView confirmButton;
  private TextView resetButton;
  private LinearLayout contentLayout;
  private RelativeLayout dropdownButton;
  private RelativeLayout anchorLayout;
  private TextView titleText;
  ImageView arrowIcon;
  private LinearLayout rowContainer;
  private TextView selectAllButton;
  private View popupView;
  PopupWindow popupWindow;
  private BaseNoticeReceiver receiver;
  TabPagerManager tabManager = null;
  /**
   * The item list last passed to populateItems; select-all and invert read it alongside itemViews.
   */
  private List matchTypes = null;
  Map itemViews = null;
  Map selectedMap = null;
  /**
   * When true, confirm, cancel and reset only dismiss the popup, leaving selectedMap and the saved
   * file untouched.
   */
  boolean locked = false;
  private AppInfo appInfo = null;
  /**
   * Set by the first qualifying back press; a second press while it is true stops the services and
   * leaves.
   */
  boolean exitPending = false;
  boolean exitTimerStarted = false;
  Timer exitTimer = new Timer();
  TimerTask exitTask = new ResetFlagsTask(this);

  TextView hintView;

  public static void setCallback(StringCallback stringCallback)
  {
    callback = stringCallback;
  }

  @SuppressWarnings("deprecation")
  void populateItems(List types)
  {
    this.matchTypes = types;
    if (types.size() > 0)
      this.contentLayout.setVisibility(View.VISIBLE);
    // Rows hold four items: one row for up to four items, otherwise the quotient plus one for any
    // remainder; e.g. 9 items give 2 + 1 = 3 rows, 8 give 2, and an empty list still gets one
    // empty row.
    int i = types.size();
    int j;
    if (i <= 4)
      j = 1;
    else
      j = (i / 4 + 0) + (i % 4 == 0 ? 0 : 1);
    ArrayList list = new ArrayList();
    int k = 0;
    while (k < j)
    {
      LinearLayout linearLayout = new LinearLayout(this);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      linearLayout.setLayoutParams(layoutParams);
      list.add(linearLayout);
      // All rows are added to the container up front so items can be appended to them by index
      // below.
      this.rowContainer.addView(linearLayout);
      k++;
    }
    int[] iconResources = { R.drawable.item_bg_1, R.drawable.item_bg_2, R.drawable.item_bg_3, R.drawable.item_bg_6, R.drawable.item_bg_0, R.drawable.item_bg_4, R.drawable.item_bg_5 };
    int rowIdx = 0;
    int nextColumnIdx = 0;
    while (nextColumnIdx < i)
    {
      // nextInt(6) yields 0 to 5, so the modulo leaves it unchanged and each item gets one of the
      // first six backgrounds at random.
      int iconIdx = new Random().nextInt(6) % 7;
      TitledItem item = (TitledItem)types.get(nextColumnIdx);
      View view = LayoutInflater.from(this).inflate(R.layout.filter_item, null);
      // Each item is a quarter of the screen wide so that four fit on a row.
      int width = DisplayUtil.getScreenWidth(this) / 4;
      LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
      itemParams.topMargin = 10;
      view.setLayoutParams(itemParams);
      TextView label = (TextView)view.findViewById(R.id.item_label);
      TextView stateView = (TextView)view.findViewById(R.id.item_value);
      label.setText(item.getSubtitle());
      label.setBackgroundResource(iconResources[iconIdx]);
      // The title is the key throughout: it tags the view for the click listener, indexes the
      // value view in itemViews and starts as true in selectedMap; a repeated title overwrites its
      // earlier map entries.
      view.setTag(item.getTitle());
      itemViews.put(item.getTitle(), stateView);
      selectedMap.put(item.getTitle(), true);
      ((LinearLayout)list.get(rowIdx)).addView(view);
      view.setOnClickListener(new TagClickListener(this));
      nextColumnIdx++;
      // Moves to the next row after every fourth item, e.g. items 0 to 3 go to row 0 and item 4 to
      // row 1.
      if (nextColumnIdx % 4 == 0)
        rowIdx++;
    }
    // Every value view starts selected, matching the all-true map.
    Iterator iterator = itemViews.entrySet().iterator();
    while (iterator.hasNext())
      ((View)((Map.Entry)iterator.next()).getValue()).setSelected(true);
    this.selectAllButton.setOnClickListener(this);
    this.invertButton.setOnClickListener(this);
    // Writes the initial all-selected state, so cancel or reset before any confirm restores
    // everything selected.
    ObjectStore.save(this.selectedMap, "/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/MatchType.ini");
  }

  /**
   * Reads every stored message-count record and, if any exist, starts a background task that
   * uploads them with a handler for the response; failures are only printed, so onCreate carries
   * on.
   */
  private void loadMatchTypes()
  {
    try
    {
      List unfinishedMsgCountList = MsgCountDao.getAllMsgCounts(QiuYouDbHelper.getInstance(this));
      if ((unfinishedMsgCountList != null) && (unfinishedMsgCountList.size() > 0))
      {
        TaskRunner taskRunner = new TaskRunner(new MsgCountUploadRequest(this, unfinishedMsgCountList), new MsgCountUpdateHandler(this));
        taskRunner.start();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Binds the title-bar views and builds the tabs and popup content before the popup itself; the
   * PopupWindow is created only once and reused.
   */
  private void initPopup()
  {
    this.anchorLayout = ((RelativeLayout)findViewById(R.id.anchor_tabpage));
    this.titleText = ((TextView)findViewById(R.id.textview_title));
    this.dropdownButton = ((RelativeLayout)findViewById(R.id.dropdown_button));
    this.arrowIcon = ((ImageView)findViewById(R.id.arrow_icon));
    initTabs();
    initPopupView();
    if (this.popupWindow == null)
    {
      this.popupWindow = new PopupWindow(this);
      this.popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
      this.popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
      ColorDrawable background = new ColorDrawable(-1342177280);
      this.popupWindow.setBackgroundDrawable(background);
      this.popupWindow.setFocusable(true);
      this.popupWindow.setOutsideTouchable(false);
      this.popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
    }
    this.popupWindow.setContentView(this.popupView);
    this.popupWindow.setOnDismissListener(new PopupDismissListener(this));
    this.dropdownButton.setOnClickListener(this);
    // Shows the guide overlay once: when the stored flag is set, the stub is inflated and the flag
    // is cleared and saved back, so later launches skip it. A missing file means no guide.
    Object obj = ObjectStore.load("/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/ApkInfo.ini");
    if (obj != null)
    {
      AppFlags mAppFlags = (AppFlags)obj;
      if (mAppFlags.getVisible())
      {
        RelativeLayout layoutGuide = (RelativeLayout)((ViewStub)findViewById(R.id.ViewStub_guide)).inflate().findViewById(R.id.layout_guide);
        layoutGuide.setVisibility(View.VISIBLE);
        layoutGuide.setOnClickListener(new HideLayoutClickListener(this, layoutGuide));
        mAppFlags.visible = false;
        ObjectStore.save(mAppFlags, "/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/ApkInfo.ini");
      }
    }
  }

  @SuppressWarnings("deprecation")
  private void initPopupView()
  {
    // populateItems writes into both maps, so they must exist before it runs; they are replaced on
    // every call.
    this.itemViews = new HashMap();
    this.selectedMap = new HashMap();
    if (this.popupView == null)
    {
      this.popupView = LayoutInflater.from(this).inflate(R.layout.match_dialog_content, null);
      this.selectAllButton = ((TextView)this.popupView.findViewById(R.id.select_all_button));
      this.invertButton = ((TextView)this.popupView.findViewById(R.id.invert_button));
      this.rowContainer = ((LinearLayout)this.popupView.findViewById(R.id.row_container));
      this.contentLayout = ((LinearLayout)this.popupView.findViewById(R.id.dialog_content));
      this.confirmButton = ((TextView)this.popupView.findViewById(R.id.confirm_button));
      this.cancelButton = ((TextView)this.popupView.findViewById(R.id.cancel_button));
      this.resetButton = ((TextView)this.popupView.findViewById(R.id.reset_button));
      this.hintView = ((TextView)this.popupView.findViewById(R.id.hint_text));
      this.confirmButton.setOnClickListener(this);
      this.cancelButton.setOnClickListener(this);
      this.resetButton.setOnClickListener(this);
      // On API level 10 or lower these two buttons get their pressed-state drawables set directly
      // as backgrounds.
      if (Integer.parseInt(Build.VERSION.SDK) <= 10)
      {
        this.selectAllButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_select_all_btn_press));
        this.invertButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_invert_btn_press));
      }
    }
    UniqueIdHolder uniqueIdHolder = new UniqueIdHolder();
    TaskRunner taskRunner = new TaskRunner(new LeagueTypeRequest(this, uniqueIdHolder), new LeagueTypeHandler(this));
    taskRunner.start();
  }

  private void initTabs()
  {
    if (this.tabManager == null)
    {
      this.tabManager = new TabPagerManager(this, getSupportFragmentManager());
      this.tabManager.setTabListener(new DismissDialogCallback(this));
      ArrayList tabPages = new ArrayList();
      // Page order fixes the indexes: 0 match, 1 discovery, 2 personal center, 3 settings;
      // onBackPressed and onResume rely on index 2 being the personal center.
      tabPages.add(this.tabManager.createPage(getString(R.string.page_title_match), MatchFragment.class));
      tabPages.add(this.tabManager.createPage(getString(R.string.page_title_discovery), DiscoverFragment.class));
      tabPages.add(this.tabManager.createPage(getString(R.string.page_title_mine), PersonalCenterFragment.class));
      tabPages.add(this.tabManager.createPage(getString(R.string.page_title_settings), SettingsFragment.class));
      this.tabManager.setPages(tabPages);
    }
  }

  @SuppressWarnings("unchecked")
  private void restoreSelection()
  {
    // Rolls the views back to the last saved selection: the saved map replaces selectedMap, and
    // each item view takes the Boolean stored under the same title, compared as strings. With
    // nothing saved, neither the map nor the views change.
    Object saved = ObjectStore.load("/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/MatchType.ini");
    if (saved != null)
    {
      this.selectedMap = (Map)saved;
      Set itemEntrySet = this.itemViews.entrySet();
      Set selectedEntrySet = this.selectedMap.entrySet();
      for (Iterator itemIterator = itemEntrySet.iterator(); itemIterator.hasNext(); )
      {
        Map.Entry itemEntry = (Map.Entry)itemIterator.next();
        // The loop ends through the explicit hasNext check or the break on the first matching
        // title; its update clause has no effect.
        for (Iterator stateIterator = selectedEntrySet.iterator(); ; stateIterator.hasNext())
        {
          if (!stateIterator.hasNext())
            break;
          Map.Entry stateEntry = (Map.Entry)stateIterator.next();
          if (stateEntry.getKey().toString().equals(itemEntry.getKey().toString()))
          {
            ((TextView)itemEntry.getValue()).setSelected(((Boolean)stateEntry.getValue()).booleanValue());
            break;
          }
        }
      }
    }
  }

  private void registerNoticeReceiver()
  {
    if (this.receiver == null)
    {
      this.receiver = new NoticeReceiver(this);
      IntentFilter filter = new IntentFilter();
      filter.addAction("com.pelnotra.icodestar.qiuyou.intent.action.noticeMsg");
      filter.addAction("com.pelnotra.icodestar.qiuyouchatMsg");
      filter.addAction(PersonalCenterFragment.PAGE_SYNC_ACTION);
      registerReceiver(this.receiver, filter);
    }
  }

  public void onBackPressed()
  {
    String id;
    // Any of these conditions takes the two-press exit path; only on the personal center tab,
    // logged in, with no pending sync, not first run and no exit pending does back instead hide
    // the login mask and clear the stored account.
    if ((this.exitPending) || (this.tabManager == null) || (this.tabManager.getCurrentItem() != 2) || (!LoginStateChecker.isLoggedIn()) || (this.appInfo.getPendingSync()) || (AppInfo.firstRun))
    {
      if (!this.exitPending)
      {
        this.exitPending = true;
        ToastUtil.showToast(getApplicationContext(), getString(R.string.exit_app_prompt), Toast.LENGTH_SHORT);
        // The reset task is scheduled only while exitTimerStarted is false, first after 1500 ms
        // and then every 1500 ms.
        if (!this.exitTimerStarted)
          this.exitTimer.schedule(this.exitTask, 1500L, 1500L);
      }
      else
      {
        ((NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
        ((NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE)).cancel(2);
        ((NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE)).cancel(4);
        // On the second press, after three notifications are cancelled, both services are stopped
        // and the toast removed before the default back handling runs.
        stopService(new Intent(this, AcService.class));
        stopService(new Intent(this, XmService.class));
        ToastUtil.cancelToast();
        super.onBackPressed();
      }
    }
    else
    {
      ((PersonalCenterFragment)this.tabManager.getPageFragment(2)).hideLoginMask();
      // Deletes the saved account file and clears the in-memory account, then cancels the HTTP
      // request whose id AcService reports, unless that id is empty.
      id = AcService.getHttpPostId();
      ObjectStore.delete("/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/AccountInfo.ini");
      AppInfo.setAccountInfo(null);
      if (!"".equals(id))
        HttpHelper.getInstance().cancelRequest(id);
    }
  }

  @Override
@SuppressWarnings("deprecation")
public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.dropdown_button:
      // The popup opens only while the title shows the match page title, and the arrow is marked
      // selected while it is shown.
      if (getResources().getString(R.string.page_title_match).equals(this.titleText.getText()))
      {
        this.arrowIcon.setSelected(true);
        this.popupWindow.showAsDropDown(this.anchorLayout, 0, 0);
      }
      break;
    case R.id.select_all_button:
        Iterator selectAllIterator = this.itemViews.entrySet().iterator();
        // The index into matchTypes advances with the itemViews iterator, so titles and views are
        // paired by position, not by key; since every pair is set to true, the result is all
        // selected either way. matchTypes needs at least as many entries as itemViews.
        for (int i = 0; selectAllIterator.hasNext(); ++i)
        {
          TitledItem titledItem = (TitledItem)this.matchTypes.get(i);
          this.selectedMap.put(titledItem.getTitle(), Boolean.valueOf(true));
          Map.Entry entry = (Map.Entry)selectAllIterator.next();
          ((TextView)entry.getValue()).setSelected(true);
        }
        break;
    case R.id.invert_button:
    	Iterator invertIterator = this.itemViews.entrySet().iterator();
      while (invertIterator.hasNext())
      {
        Map.Entry entry = (Map.Entry)invertIterator.next();
        Iterator typeIterator = this.matchTypes.iterator();
        while (typeIterator.hasNext())
        {
          TitledItem titledItem = (TitledItem)typeIterator.next();
          if (entry.getKey().toString().equals(titledItem.getTitle().toString()))
          {
            // The map takes the negation of the view's current state before the view itself flips,
            // so both end equal; e.g. a selected view stores false and becomes unselected.
            this.selectedMap.put(titledItem.getTitle(), Boolean.valueOf(!((TextView)entry.getValue()).isSelected()));
            ((TextView)entry.getValue()).setSelected(!((TextView)entry.getValue()).isSelected());
          }
        }
      }
      break;
    case R.id.confirm_button:
      if (this.locked)
      {
        this.popupWindow.dismiss();
      } else {
    	  // Joins the titles whose value is true, each followed by a comma, in HashMap iteration
    	  // order; e.g. A and C selected give "A,C,", trimmed below to "A,C".
    	  Iterator iterator = this.selectedMap.entrySet().iterator();
          String value = "";
          while (iterator.hasNext())
          {
            Map.Entry entry = (Map.Entry)iterator.next();
            if (((Boolean)entry.getValue()).booleanValue()){
            	value = value + (String)entry.getKey() + ",";
            }
          }
          
          // With nothing selected, an error toast shows, the popup stays open and nothing is
          // saved.
          if (value.equals(""))
          {
            ToastUtil.showToast(getApplication(), getResources().getString(R.string.error_text), Toast.LENGTH_SHORT);
          } else{
              String selectedLeagueType = value.substring(0, value.lastIndexOf(","));
              callback.onResult(selectedLeagueType.toString());
              this.popupWindow.dismiss();
              // Saving after confirm makes this selection the one that cancel and reset restore.
              ObjectStore.save(this.selectedMap, "/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/MatchType.ini");
          }
      }
      break;
    case R.id.cancel_button:
        this.popupWindow.dismiss();
        // Cancel and reset behave the same: dismiss, then roll back unsaved ticks unless locked.
        if (!this.locked)
          restoreSelection();
        break;
    case R.id.reset_button:
    	this.popupWindow.dismiss();
    	if (!this.locked)
        restoreSelection();
    	break;
    default:
      break;
    }
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    // Registered with AppManager before super.onCreate and removed in onDestroy.
    AppManager.getInstance().addActivity(this);
    super.onCreate(savedInstanceState);
    try
    {
      setContentView(R.layout.main);
      // 从本地数据库加载未上传的msgcount列表
      // 更新服务器
      loadMatchTypes();
      initPopup();
      Intent intent = new Intent(this, AcService.class);
      startService(intent);
      new FeedbackAgent(this).sync();
      registerNoticeReceiver();
      // Any exception in this block is printed and skips the remaining steps, this assignment and
      // the version check included.
      this.appInfo = ((AppInfo)getApplication());
      if (AppPaths.logEnabled)
      {
        TaskRunner runner = new TaskRunner(new VersionMsgRequest(this), new VersionUpdateHandler(this));
        runner.start();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  protected void onDestroy()
  {
    if (this.receiver != null)
      try
      {
        unregisterReceiver(this.receiver);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    this.receiver = null;
    // Timer.cancel discards the scheduled reset task and ends the timer's thread.
    this.exitTimer.cancel();
    super.onDestroy();
    // Deleting the saved selection means the next creation starts from the all-selected state
    // written by populateItems.
    ObjectStore.delete("/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/MatchType.ini");
    AppManager.getInstance().removeActivity(this);
  }

  protected void onResume()
  {
    super.onResume();
    // Re-applies the personal center tab's background on resume when that tab is current.
    if ((this.tabManager != null) && (this.tabManager.getCurrentItem() == 2))
      this.tabManager.setTabBackground(2, R.drawable.tab_bg_personal);
  }
}
