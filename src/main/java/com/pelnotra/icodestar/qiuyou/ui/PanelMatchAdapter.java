/*
 * Adapter for a fixed 100 rows with no data behind them. Every fourth row uses the title layout
 * and the rest use the match item layout. getItem returns null, and getView only inflates or
 * recycles the layout and keeps a holder in its tag, setting no text or images.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelnotra.icodestar.qiuyou.R;

class PanelMatchAdapter extends BaseAdapter {
    Context context;
    final PanelMatch panel;

    public PanelMatchAdapter(PanelMatch p, Context context) {
        super();
        panel = p;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is constant, so the list always shows 100 rows.
        return 100;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 8 gives type 0 (title) and position 9 gives type 1 (item). Both values fit
        // within the view type count of 2.
        if (position % 4 == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 0) {
            PanelMatchHeaderHolder holder;
            if (convertView == null) {
                // Inflating with a null parent drops the layout params on the XML root.
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_message_list_title, null);
                holder = new PanelMatchHeaderHolder(panel);
                convertView.setTag(holder);
            } else {
                holder = (PanelMatchHeaderHolder) convertView.getTag();
            }
        } else {
            PanelMatchItemHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_match_notice_message_item, null);
                holder = new PanelMatchItemHolder(panel);
                convertView.setTag(holder);
            } else {
                holder = (PanelMatchItemHolder) convertView.getTag();
            }
        }
        return convertView;
    }

}
