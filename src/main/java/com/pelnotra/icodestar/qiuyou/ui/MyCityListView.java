/*
 * Shows a city list under a horizontally scrolling A–Z letter bar, where tapping a letter jumps
 * the list to that letter's row. The bar is built before the ListView, so it sits on top in this
 * vertical layout. bindAdapter must run before letter taps can do anything. It installs the
 * CityAdapter, takes from it the letter-to-position map that onClick reads and the display items,
 * and attaches item-click and touch listeners that receive this view.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.CityAdapter;
import com.pelnotra.icodestar.qiuyou.util.DisplayUtil;
import com.pelnotra.icodestar.qiuyou.util.PinyinIndexer;

import java.util.ArrayList;
import java.util.HashMap;

public class MyCityListView extends LinearLayout implements View.OnClickListener {

    StringSelectListener itemClickListener;
    InputMethodManager inputMethodManager;

    private ListView listView;
    private ClickCallback letterClickListener;
    private PinyinIndexer characterParser = new PinyinIndexer();
    private CityAdapter adapter;
    /**
     * Maps letter text to a list position. It starts empty, so letter taps move nothing until
     * bindAdapter replaces it.
     */
    private HashMap indexMap = new HashMap();
    String[] letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    ArrayList sections = new ArrayList();
    Context context;

    public MyCityListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        init();
    }

    private void init() {

        setup();
    }

    private void setup() {
        setOrientation(VERTICAL);
        buildLetterBar();
        initListView();
    }

    private void initListView() {

        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        listView = new ListView(getContext());
        listView.setCacheColorHint(getResources().getColor(R.color.transparent));
        listView.setDividerHeight(0);
        addView(listView);
    }

    private void buildLetterBar() {
        // Each letter cell is one eighth of the screen width, so about eight letters fit and the
        // rest are reached by scrolling. Example: a 720 px screen gives 90 px cells.
        int width = DisplayUtil.getScreenWidth(getContext()) / 8;
        HorizontalScrollView hScrollView = new HorizontalScrollView(getContext());
        hScrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        hScrollView.setLayoutParams(params);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(params);

        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView button = new TextView(getContext());
        button.setText(letters[0]);
        // The tag holds the letter's index into letters.
        button.setTag(0);
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(p1);

        int padding = DisplayUtil.dipToPx(getContext(), 10);

        button.setPadding(padding, padding, padding, padding);

        button.setBackgroundResource(R.color.btn_common_bg_selector);
        layout.addView(button);

        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Letters after the first share p2, which puts a 1 px gap before each cell; the first
        // letter uses p1 with no margin.
        p2.leftMargin = 1;

        button.setOnClickListener(this);

        // Starts at 1 because letter 0 was built above, and stops at 26, the length of letters.
        for (int i = 1; i < 26; i++) {
            button = new TextView(getContext());
            button.setText(letters[i]);
            button.setTag(i);
            button.setGravity(Gravity.CENTER);
            button.setBackgroundResource(R.color.btn_common_bg_selector);
            button.setPadding(padding, padding, padding, padding);
            button.setLayoutParams(p2);
            button.setOnClickListener(this);
            layout.addView(button);
        }

        hScrollView.addView(layout);
        addView(hScrollView);
    }

    public void bindAdapter(CityAdapter adapter, Activity activity) {

        this.adapter = adapter;
        listView.setAdapter(this.adapter);

        // The section map and the display items are both read from the adapter at bind time.
        indexMap = adapter.getSectionIndex();

        sections = adapter.getDisplayItems();

        adapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new CityListItemClickListener(this));

        listView.setOnTouchListener(new CityListTouchListener(this));
    }

    /**
     * Passes the tap to the letter callback first, then looks up the cell's text in indexMap.
     * Example: if the map holds C → 12, tapping C selects row 12. A letter missing from the map,
     * or an empty map, leaves the list where it is.
     */
    public void onClick(View view) {

        if (letterClickListener != null) {
            letterClickListener.onClick(view);
        }
        for (int i = 0, size = letters.length; i < size; i++) {
            if (((TextView) view).getText().toString().equals(letters[i]) && indexMap != null
                    && indexMap.size() > 0) {
                Integer section = (Integer) indexMap.get(((TextView) view).getText().toString());
                if (section != null) {
                    // A zero-distance smooth scroll stops any scroll still running, so it cannot
                    // shift the list after setSelection jumps.
                    listView.smoothScrollBy(0, 0);
                    listView.setSelection(section);

                }
            }
        }
    }

    public void setOnLetterClickListener(ClickCallback listener) {
        this.letterClickListener = listener;
    }

    public void setOnMyItemClickListener(StringSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }

}
