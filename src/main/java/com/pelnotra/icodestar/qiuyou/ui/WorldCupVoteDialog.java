/*
 * Shows a vote dialog in which the user picks one of eleven fixed teams and one entry from a
 * supplied star list, then submits both. Each choice button carries a tag of the form
 * type-dash-id. onClick splits that tag, records the choice in teamId or starId, and repaints that
 * group so only the chosen button is highlighted. Confirm checks that both choices are set, shows
 * a loading indicator and starts a TaskRunner with WorldCupVoteTask, which reads teamId and starId
 * back from this dialog. Static showDialog and dismissDialog keep one dialog per Context in a
 * shared map, and each entry is removed on dismiss.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.RankedItem;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorldCupVoteDialog extends Dialog
  implements View.OnClickListener
{
  /**
   * Static, so setListener replaces it for every instance at once.
   */
  static OnLoginSuccessCallback listener = null;

  /**
   * Set in initViews and used for resources, toasts and the loading indicator, and as the map key
   * when cancel calls dismissDialog.
   */
  Context context = null;
  /**
   * Empty means no team is chosen yet; a team click stores the number after the dash in that
   * button's tag.
   */
  String teamId = "";
  /**
   * Empty until a star button is clicked; it then holds that star's id, taken from its tag.
   */
  String starId = "";
  /**
   * The eleven team buttons in order 1 to 11, added at the end of initViews.
   */
  private List teamButtons;
  /**
   * One Button per starList entry, in list order after the other entry has been moved last.
   */
  private List starButtons = null;
  private List starList = null;
  private LinearLayout leftColumn;
  private LinearLayout rightColumn = null;
  private Button confirmButton;
  private Button cancelButton;
  private Button teamButton1;
  private Button teamButton2;
  private Button teamButton3;
  private Button teamButton4;
  private Button teamButton5;
  private Button teamButton6;
  private Button teamButton7;
  private Button teamButton8;
  private Button teamButton9;
  private Button teamButton10;
  private Button teamButton11;
  /**
   * Keyed by the Context passed to showDialog. An entry is removed when its dialog is dismissed.
   */
  private static Map dialogs = new HashMap();

  AppInfo appInfo = null;

  /**
   * The star list is stored by reference, so the reordering in initViews also changes the caller's
   * list.
   */
  public WorldCupVoteDialog(Context context, int theme, List starList)
  {
    super(context, theme);

    this.starList = starList;
    initViews(context);
  }

  /**
   * Returns the dialog mapped to key, or null when the map has no entry for it.
   */
  static Dialog findDialog(Object key, Map dialogs)
  {
    Dialog dialog = null;
    if (dialogs.containsKey(key)) {
      dialog = (Dialog)dialogs.get(key);
    }
    return dialog;
  }

  /**
   * Dismisses the dialog, which removes its map entry. Does nothing if no dialog was shown for
   * this Context.
   */
  public static void dismissDialog(Context context)
  {
    // Any exception from the lookup or the dismiss is printed and swallowed.
    try
    {
      Dialog dialog = findDialog(context, dialogs);
      if (dialog != null)
        dialog.dismiss();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A dialog still held for this Context is reused and not rebuilt, so starList then has no
   * effect. The cancelable flag is applied on every call.
   */
  public static void showDialog(Context context, boolean cancelable, List starList)
  {
    try {
      Dialog dialog = findDialog(context, dialogs);
      if (dialog == null) {
        dialog = new WorldCupVoteDialog(context,
          R.style.IntegralDialog, starList);
        // Only a newly built dialog gets this listener; a reused dialog still has the one it was
        // given when built.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface d) {
            // Dropping the key makes the next showDialog for this Context build a fresh dialog
            // with the star list then given.
            dialogs.remove(context);
          }
        });
      }
      dialog.setCancelable(cancelable);
      // This runs for a reused dialog too, where it maps the same key to the same dialog again.
      dialogs.put(context, dialog);
      dialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void setListener(OnLoginSuccessCallback l) {
    listener = l;
  }

  private void initViews(Context context)
  {
    try {
      this.context = context;

      // The context must be an Activity whose Application is an AppInfo. Otherwise the cast
      // throws, the catch below prints it, and the dialog is left with no content view.
      appInfo = ((AppInfo)((Activity)this.context).getApplication());
      teamButtons = new ArrayList();
      starButtons = new ArrayList();

      LayoutInflater inflater = LayoutInflater.from(context);
      ViewGroup viewGroup = (ViewGroup)inflater.inflate(
        R.layout.layout_worldcup_vote_dialog, null);
      setContentView(viewGroup);

      this.leftColumn = ((LinearLayout)viewGroup
        .findViewById(R.id.left_column));

      this.rightColumn = ((LinearLayout)viewGroup
        .findViewById(R.id.right_column));
      this.confirmButton = ((Button)viewGroup.findViewById(R.id.confirm));
      this.cancelButton = ((Button)viewGroup.findViewById(R.id.cancel));
      // Team buttons are found by the fixed ids team_1 to team_11, and each gets a fixed localized
      // name below.
      this.teamButton1 = ((Button)viewGroup.findViewById(R.id.team_1));
      this.teamButton2 = ((Button)viewGroup.findViewById(R.id.team_2));
      this.teamButton3 = ((Button)viewGroup.findViewById(R.id.team_3));
      this.teamButton4 = ((Button)viewGroup.findViewById(R.id.team_4));
      this.teamButton5 = ((Button)viewGroup.findViewById(R.id.team_5));
      this.teamButton6 = ((Button)viewGroup.findViewById(R.id.team_6));
      this.teamButton7 = ((Button)viewGroup.findViewById(R.id.team_7));
      this.teamButton8 = ((Button)viewGroup.findViewById(R.id.team_8));
      this.teamButton9 = ((Button)viewGroup.findViewById(R.id.team_9));
      this.teamButton10 = ((Button)viewGroup.findViewById(R.id.team_10));
      this.teamButton11 = ((Button)viewGroup.findViewById(R.id.team_11));

      this.teamButton1.setText(this.context.getResources().getString(R.string.world_cup_vote_team_brazil));
      this.teamButton2.setText(this.context.getResources().getString(R.string.world_cup_vote_team_argentina));
      this.teamButton3.setText(this.context.getResources().getString(R.string.world_cup_vote_team_germany));
      this.teamButton4.setText(this.context.getResources().getString(R.string.world_cup_vote_team_spain));
      this.teamButton5.setText(this.context.getResources().getString(R.string.world_cup_vote_team_netherland));
      this.teamButton6.setText(this.context.getResources().getString(R.string.world_cup_vote_team_uruguay));
      this.teamButton7.setText(this.context.getResources().getString(R.string.world_cup_vote_team_cote));
      this.teamButton8.setText(this.context.getResources().getString(R.string.world_cup_vote_team_columbia));
      this.teamButton9.setText(this.context.getResources().getString(R.string.world_cup_vote_team_algeria));
      this.teamButton10.setText(this.context.getResources().getString(R.string.world_cup_vote_team_england));
      this.teamButton11.setText(this.context.getResources().getString(R.string.world_cup_vote_team_italy));

      // Every button, including the star buttons added later, sends clicks to onClick, which tells
      // them apart by reference and by tag.
      this.confirmButton.setOnClickListener(this);
      this.cancelButton.setOnClickListener(this);
      this.teamButton1.setOnClickListener(this);
      this.teamButton2.setOnClickListener(this);
      this.teamButton3.setOnClickListener(this);
      this.teamButton4.setOnClickListener(this);
      this.teamButton5.setOnClickListener(this);
      this.teamButton6.setOnClickListener(this);
      this.teamButton7.setOnClickListener(this);
      this.teamButton8.setOnClickListener(this);
      this.teamButton9.setOnClickListener(this);
      this.teamButton10.setOnClickListener(this);
      this.teamButton11.setOnClickListener(this);

      // A tag is the VoteType.Team string, a dash and the button number. If that string is Team,
      // teamButton3's tag is Team-3 and a click stores 3 as teamId.
      this.teamButton1.setTag((new StringBuilder())
        .append(VoteType.Team.toString()).append("-").append(1).toString());
      this.teamButton2.setTag((new StringBuilder())
        .append(VoteType.Team.toString()).append("-").append(2).toString());
      this.teamButton3.setTag((new StringBuilder())
        .append(VoteType.Team.toString()).append("-").append(3).toString());
      this.teamButton4.setTag((new StringBuilder())
        .append(VoteType.Team.toString()).append("-").append(4).toString());
      this.teamButton5.setTag((new StringBuilder())
        .append(VoteType.Team.toString()).append("-").append(5).toString());
      this.teamButton6.setTag((new StringBuilder())
        .append(VoteType.Team.toString()).append("-").append(6).toString());
      this.teamButton7.setTag((new StringBuilder())
        .append(VoteType.Team.toString()).append("-").append(7).toString());
      this.teamButton8.setTag((new StringBuilder())
        .append(VoteType.Team.toString()).append("-").append(8).toString());
      this.teamButton9.setTag((new StringBuilder())
        .append(VoteType.Team.toString()).append("-").append(9).toString());
      this.teamButton10.setTag((new StringBuilder())
        .append(VoteType.Team.toString()).append("-").append(10).toString());
      this.teamButton11.setTag((new StringBuilder())
        .append(VoteType.Team.toString()).append("-").append(11).toString());

      // Move the "other" entry to the end of the star list
      int otherIndex = 0;
      RankedItem other = null;
      // Titles are compared with the localized other label, and the break means only the first
      // match is moved.
      for (int k = 0; k < starList.size(); k++) {
        if (((RankedItem)starList.get(k)).getTitle().equals(
          context.getString(R.string.world_cup_vote_other))) {
          other = (RankedItem)starList.get(k);
          otherIndex = k;

          break;
        }
      }
      // For example, [A, Other, B] becomes [A, B, Other]; with no such entry the order stays
      // unchanged.
      if (other != null) {
        starList.remove(otherIndex);
        starList.add(other);
      }

      for (int k = 0; k < starList.size(); k++) {
        RankedItem rankedItem = (RankedItem)starList.get(k);
        ViewGroup starLayout = (ViewGroup)inflater.inflate(
          R.layout.layout_common_person_vote, null);

        Button starButton = (Button)starLayout
          .findViewById(R.id.button);
        starButton.setText(rankedItem.getTitle());

        // The tag pairs the VoteType.Star string with the item's id, so clicking this button sets
        // starId to that id.
        starButton.setTag((new StringBuilder())
          .append(VoteType.Star.toString()).append("-")
          .append(rankedItem.getId()).toString());

        starButton.setOnClickListener(this);
        starButtons.add(starButton);
        // With five stars, positions 0, 2 and 4 go left and 1 and 3 go right, so the left column
        // never has fewer rows than the right.
        if ((k % 2) != 0)
          this.rightColumn.addView(starLayout);
        else {
          this.leftColumn.addView(starLayout);
        }
      }

      // The team list is filled after the stars. An exception anywhere earlier leaves it empty,
      // and team clicks then set teamId but repaint nothing.
      this.teamButtons.add(this.teamButton1);
      this.teamButtons.add(this.teamButton2);
      this.teamButtons.add(this.teamButton3);
      this.teamButtons.add(this.teamButton4);
      this.teamButtons.add(this.teamButton5);
      this.teamButtons.add(this.teamButton6);
      this.teamButtons.add(this.teamButton7);
      this.teamButtons.add(this.teamButton8);
      this.teamButtons.add(this.teamButton9);
      this.teamButtons.add(this.teamButton10);
      this.teamButtons.add(this.teamButton11);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onClick(View v)
  {
    // Buttons are told apart by reference: confirm, then cancel; any other view is treated as a
    // tagged choice button.
    if (v == this.confirmButton)
    {
      // Each missing case has its own prompt: neither choice, team missing, or star missing.
      // Nothing is sent in any of them.
      if ((this.teamId.equals("")) && (this.starId.equals("")))
      {
        ToastUtil.showToast(this.context, 
        		this.context.getString(R.string.world_cup_vote_tip1), Toast.LENGTH_SHORT);
      }
      else if (this.teamId.equals(""))
      {
        ToastUtil.showToast(this.context, 
        		this.context.getString(R.string.world_cup_vote_tip2), Toast.LENGTH_SHORT);
      }
      else if (this.starId.equals(""))
      {
        ToastUtil.showToast(this.context, 
        		this.context.getString(R.string.world_cup_vote_tip3), Toast.LENGTH_SHORT);
      }
      else {
        try {
          // The loading indicator is shown before the task starts; in this method it is dismissed
          // only if starting throws.
          LoadingDialog.showLoading(this.context, 
        		  this.context.getString(R.string.world_cup_vote_tip4), true, null, null);
          // WorldCupVoteTask reads teamId and starId from this dialog when it runs, so it sends
          // the choices current at that moment.
          TaskRunner runner = new TaskRunner(
            new WorldCupVoteTask(this, new UniqueIdHolder()),
            new VoteFailureCallback(this));

          runner.start();
        } catch (Exception e) {
          e.printStackTrace();
          LoadingDialog.dismissLoading(this.context);
          ToastUtil.showToast(this.context, 
        		  this.context.getString(R.string.world_cup_vote_tip6), Toast.LENGTH_SHORT);
        }
      }
    }
    else if (v == this.cancelButton)
    {
      // Cancel goes through the static map, so a dialog not shown through showDialog for this
      // context is not dismissed here.
      dismissDialog(this.context);
    }
    else {
      // Any other clicked view must carry a tag. type is the text before the first dash, and value
      // is the text between the first and second dashes.
      String tag = v.getTag().toString();
      String[] array = tag.split("-");
      String type = array[0];
      String value = array[1];

      // Team and star choices are tracked separately, so picking one never clears the other.
      if (type.equals(VoteType.Team.toString())) {
        this.teamId = value;

        // Repaints the whole group: the button whose tag value equals the new choice is
        // highlighted and all others are reset, so only one choice shows.
        for (int k = 0; k < this.teamButtons.size(); k++) {
          Button button = (Button)this.teamButtons.get(k);

          String ctag = button.getTag().toString();
          String[] carray = ctag.split("-");
          String cvalue = carray[1];

          // Only the part after the dash is compared, because every tag in this list starts with
          // the same type.
          if (cvalue.equals(value)) {
            button.setBackgroundDrawable(this.context.getResources()
              .getDrawable(R.drawable.btn_common_button_middle_y));

            button.setTextColor(this.context
              .getResources().getColor(
              R.color.orange));
          }
          else
          {
            button.setBackgroundDrawable(this.context.getResources()
              .getDrawable(R.drawable.button_common_all_white));

            button.setTextColor(this.context
              .getResources().getColor(
              R.color.black91));
          }
        }
      } else if (type.equals(VoteType.Star.toString())) {
        this.starId = value;

        // Same repaint as for the teams, except that the chosen star gets the
        // btn_common_button_middle_g background.
        for (int k = 0; k < this.starButtons.size(); k++) {
          Button button = (Button)this.starButtons.get(k);

          String ctag = button.getTag().toString();
          String[] carray = ctag.split("-");
          String cvalue = carray[1];

          if (cvalue.equals(value)) {
            button.setBackgroundDrawable(this.context.getResources()
              .getDrawable(R.drawable.btn_common_button_middle_g));
            button.setTextColor(this.context
              .getResources().getColor(
              R.color.orange));
          }
          else
          {
            button.setBackgroundDrawable(this.context.getResources()
              .getDrawable(R.drawable.button_common_all_white));

            button.setTextColor(this.context
              .getResources().getColor(
              R.color.black91));
          }
        }
      }
    }
  }
}
