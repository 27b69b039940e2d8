/*
 * Shows a city picker with a full city list, a search box and a search-result list. onCreate binds
 * the views, shows only the progress bar, starts loading cities on a plain background thread, and
 * then attaches the listeners. setViewVisibility switches among the empty, loading, result and
 * full-list views.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.model.NamedItem;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.ui.MyCityListView;

import java.util.ArrayList;

/**
 * 选择城市界面
 * 
 */
public class ChooseCityActivity extends Activity {

	ArrayList cityList;
	ArrayList sectionList;
	ArrayList<NamedItem> searchResults;
	ArrayList<String> searchNames;

	private ImageView closeButton;
	private TextView searchButton;
	private ProgressBar progressBar;
	private TextView emptyView;

	ListView resultList;

	EditText searchInput;
	MyCityListView cityListView;

	private InputMethodManager inputManager;
	/**
	 * Created with this activity, like the listeners set in setListeners.
	 */
	Handler handler = new ChooseCityHandler(this);

	/**
	 * 设置视图界面是否可见
	 */
	final void setViewVisibility(boolean isEmpty, boolean loading,
			boolean isResult, boolean isCitylist) {

		// Each flag drives one view, VISIBLE or GONE, so several or none may show at once
		// depending on the caller.
		emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

		progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);

		resultList.setVisibility(isResult ? View.VISIBLE : View.GONE);

		cityListView.setVisibility(isCitylist ? View.VISIBLE : View.GONE);
	}

	
	/**
	 * 初始化界面组件
	 */
	private void bindViews() {
		closeButton = (ImageView) findViewById(R.id.chooseCity_close);
		searchButton = (TextView) findViewById(R.id.chooseCity_search_btn);
		emptyView = (TextView) findViewById(R.id.chooseCity_emptyView);
		progressBar = (ProgressBar) findViewById(R.id.chooseCity_progressbar);
		resultList = (ListView) findViewById(R.id.chooseCity_resultList);
		searchInput = (EditText) findViewById(R.id.chooseCity_search_input);
		cityListView = (MyCityListView) findViewById(R.id.chooseCity_list);
		cityListView
				.setOnMyItemClickListener(new CitySelectListener(
						this));
	}

	
	/**
	 * 加载城市数据
	 */
	private void loadCities() {
		// CityLoadTask runs off the main thread, where Android views must not be changed directly.
		new Thread(new CityLoadTask(this)).start();
	}

	public void setListeners() {
		closeButton.setOnClickListener(new CityCloseClickListener(this));
		searchButton.setOnClickListener(new CitySearchClickListener(this));
		searchInput.addTextChangedListener(new CitySearchTextWatcher(this));
		resultList.setOnItemClickListener(new CityItemClickListener(this));
		resultList.setOnTouchListener(new SearchBoxTouchListener(this));
		cityListView.setOnLetterClickListener(new EmptyClickListener(this));
	}

	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.chooselogincity_layout);
		this.inputManager = ((InputMethodManager) getApplicationContext()
				.getSystemService("input_method"));
		bindViews();
		// This must follow bindViews, because it uses the bound views.
		setViewVisibility(false, true, false, false);
		loadCities();
		setListeners();
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
