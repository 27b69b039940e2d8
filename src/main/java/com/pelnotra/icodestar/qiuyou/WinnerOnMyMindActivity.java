package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.model.AttributeMap;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.e.a.file.ObjectStore;
import com.e.a.task.TaskRunner;

import java.util.Arrays;

/**
 * "Winner on my mind": the user picks the team he thinks wins the World Cup. The choice is kept
 * in MyMindViewStatus.ini and shown again on the next visit; nothing is sent to the server.
 */
public class WinnerOnMyMindActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	static final String STATUS_PATH = "/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/MyMindViewStatus.ini";

	/** Key of the chosen team's name in the model. */
	static final String KEY_WINNER = "winner";

	/** The current choice. */
	AttributeMap attributeMap = null;

	/** The choice saved on an earlier visit, read by WinnerOnMyMindLoader. */
	AttributeMap lastViewStatus = null;

	private String[] teams = null;
	private TextView winnerText = null;
	private ListView teamList = null;

	/**
	 * Creates the model on first use and takes the saved choice into it once that has been read.
	 */
	@Override
	protected void initData() {
		if (attributeMap == null) {
			attributeMap = new AttributeMap();
		}
		if (lastViewStatus != null) {
			attributeMap.getAttributes().putAll(lastViewStatus.getAttributes());
		}
		initStatus();
	}

	/**
	 * Shows the model's choice; may be called from the loader's thread.
	 */
	void initStatus() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showWinner();
			}
		});
	}

	private void showWinner() {
		Object winner = attributeMap == null ? null : attributeMap.getAttributes().get(KEY_WINNER);
		if (winner == null) {
			winnerText.setText(getString(R.string.world_cup_please_choose_team));
			return;
		}
		winnerText.setText(getString(R.string.world_cup_my_winner_choice, winner));
		int index = Arrays.asList(teams).indexOf(winner);
		if (index >= 0) {
			teamList.setItemChecked(index, true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (attributeMap == null) {
			attributeMap = new AttributeMap();
		}
		attributeMap.getAttributes().put(KEY_WINNER, teams[position]);
		ObjectStore.save(attributeMap, STATUS_PATH);
		showWinner();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.winner_on_my_mind);
		super.onCreate(savedInstanceState);
		findViewById(R.id.layout_topbar_my_winner).setOnClickListener(new NoOpClickListener(this));
		findViewById(R.id.btn_winner).setOnClickListener(new FinishOnClickListener(this));
		winnerText = (TextView) findViewById(R.id.tv_winner);
		teams = getResources().getStringArray(R.array.world_cup_team_array);
		teamList = (ListView) findViewById(R.id.winner_team_list);
		teamList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		teamList.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_single_choice, teams));
		teamList.setOnItemClickListener(this);
		new TaskRunner(new WinnerOnMyMindLoader(this), new VoteModelInitializer(this)).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
