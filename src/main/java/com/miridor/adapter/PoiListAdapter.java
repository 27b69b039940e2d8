/*
 * Shows PoiInfo rows with name, address and a selection mark, and tracks one selected entry by
 * index. The selection is kept in two places that setSelected updates together: the selectedIndex
 * field and each PoiInfo's own selected flag. getView reads only the flag to show or hide the
 * mark, and caches each row's views in a PoiViewHolder kept as the row's tag.
 */
package com.miridor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miridor.map.search.LayoutIds;
import com.miridor.map.search.ViewIds;
import com.miridor.wigdet.baidumap.model.PoiInfo;

import java.util.ArrayList;

public class PoiListAdapter extends BaseAdapter {
    private ArrayList items;
    /**
     * Index of the selected entry in items; setItems resets it to 0, so getSelectedItem and
     * setSelected assume the list is non-empty.
     */
    private int selectedIndex = 0;

    public PoiInfo getSelectedItem() {
        return (PoiInfo) items.get(selectedIndex);
    }

    public void setSelected(int index) {
        // The previous entry loses its flag before the new one gains it, e.g. moving from 2 to 5
        // clears entry 2 then sets entry 5; when the index is unchanged the flag is just set
        // again.
        if (selectedIndex != index) {
            ((PoiInfo) items.get(selectedIndex)).setSelected(false);
        }
        ((PoiInfo) items.get(index)).setSelected(true);
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public void setItems(ArrayList items) {
        this.items = items;
        // Only the index goes back to the first entry; the flags already stored in the new list's
        // PoiInfo objects are left as they are.
        selectedIndex = 0;
        notifyDataSetChanged();
    }

    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new PoiViewHolder(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.poi_listitem, null);
            viewHolder.nameView = (TextView) convertView.findViewById(ViewIds.poi_listitem_name);
            viewHolder.addrView = (TextView) convertView.findViewById(ViewIds.poi_listitem_addr);
            viewHolder.selectedMark = convertView.findViewById(ViewIds.poi_listitem_select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PoiViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(((PoiInfo) items.get(position)).getName());
        viewHolder.addrView.setText(((PoiInfo) items.get(position)).getAddr());
        if (((PoiInfo) items.get(position)).isSelected()) {
            viewHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift
            // when the selection moves.
            viewHolder.selectedMark.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
