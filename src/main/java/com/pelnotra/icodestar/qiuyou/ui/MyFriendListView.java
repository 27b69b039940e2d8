/*
 * Shows a friend list under a horizontally scrolling letter bar of A–Z plus "#"; tapping a letter
 * jumps to the row filed under it. Letter positions come from the adapter passed to setAdapter,
 * and only two adapter types supply them. With any other adapter the map keeps its earlier
 * contents, so on a fresh view taps move nothing. Item click and long-click listeners go straight
 * to the inner ListView, and a separate callback hears every letter tap before the jump.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.GroupMemberAdapter;
import com.pelnotra.icodestar.qiuyou.adapter.SectionedListAdapter;
import com.pelnotra.icodestar.qiuyou.util.DisplayUtil;

import java.util.HashMap;

public class MyFriendListView extends LinearLayout implements View.OnClickListener {

    private BaseAdapter adapter;
    private ViewClickListener letterListener;
    private ListView listView;
    /**
     * 27 entries: "#" follows Z as the last cell of the bar.
     */
    private String[] letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Maps letter text to a list position. It starts empty and is replaced only in setAdapter.
     */
    private HashMap indexMap = new HashMap();

    public MyFriendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        listView = new ListView(getContext());
        listView.setCacheColorHint(android.graphics.Color.TRANSPARENT);
        listView.setDividerHeight(0);
        listView.setBackgroundResource(R.color.friend_item_background_selector);
        listView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        addView(listView);
    }

    private void buildLetterBar() {
        // Cells are one eighth of the screen width, so with 27 cells the bar is more than three
        // screens wide and scrolls horizontally.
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
        button.setTag(0);
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(p1);

        int padding = DisplayUtil.dipToPx(getContext(), 10);

        button.setPadding(padding, padding, padding, padding);

        button.setBackgroundResource(R.color.btn_common_bg_selector);
        layout.addView(button);

        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Cells after the first get a 1 px gap on their left.
        p2.leftMargin = 1;

        button.setOnClickListener(this);

        // Starts at 1 because cell 0 was built above, and runs through index 26, so "#" ends the
        // bar.
        for (int i = 1; i < 27; i++) {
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
        hScrollView.setBackgroundResource(R.color.item_layer3);

        addView(hScrollView);
    }

    /**
     * Tells the letter listener, then matches the tapped text against letters and looks up its
     * position. No jump happens while indexMap is empty or lacks that letter.
     */
    public void onClick(View view) {
        if (letterListener != null) {
            letterListener.onClick(view);
        }
        for (int i = 0, size = letters.length; i < size; i++) {
            if (((TextView) view).getText().toString().equals(letters[i]) && indexMap != null
                    && indexMap.size() > 0) {
                Integer section = (Integer) indexMap.get(((TextView) view).getText().toString());
                if (section != null) {
                    listView.smoothScrollBy(0, 0);
                    listView.setSelection(section);

                }
            }
        }
    }

    /**
     * Installs the adapter on the inner list. It takes the letter map from the adapter only when
     * it is a SectionedListAdapter or GroupMemberAdapter. Any other BaseAdapter leaves indexMap as
     * it was, so letter taps keep using the old positions or do nothing.
     */
    public void setAdapter(BaseAdapter adapter) {

        this.adapter = adapter;
        listView.setAdapter(this.adapter);
        if (adapter instanceof SectionedListAdapter) {
            indexMap = ((SectionedListAdapter) adapter).getSectionIndex();
        } else if (adapter instanceof GroupMemberAdapter) {
            indexMap = ((GroupMemberAdapter) adapter).getSectionIndex();
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {

        if (listView != null) {
            listView.setOnItemClickListener(listener);
        }
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        if (listView != null) {
            listView.setOnItemLongClickListener(listener);
        }
    }

    public void setOnLetterClickListener(ViewClickListener listener) {
        this.letterListener = listener;
    }

}
