/*
 * Feeds a list view with rows built from a list of AddressInfo objects, each row showing a name
 * and an address made of city then district. setItems replaces the whole list and asks the view to
 * redraw. getView inflates a row only when no recycled view is offered, and caches its two text
 * views in an AddressViewHolder stored as the row's tag, so reused rows skip the lookups.
 */
package com.miridor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miridor.map.search.LayoutIds;
import com.miridor.map.search.ViewIds;
import com.miridor.wigdet.baidumap.model.AddressInfo;

import java.util.ArrayList;

public class AddressListAdapter extends BaseAdapter {
    /**
     * Raw list expected to hold AddressInfo objects; it stays null until setItems, and getCount
     * reports zero rows while it is null.
     */
    private ArrayList items;

    public AddressInfo getAddress(int index) {
        // The index must lie in 0..getCount()-1 and the list must be set, since no check is made
        // before the cast.
        return (AddressInfo) items.get(index);
    }

    public void setItems(ArrayList items) {
        this.items = items;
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
        AddressViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new AddressViewHolder(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.poi_listitem, null);
            viewHolder.nameView = (TextView) convertView.findViewById(ViewIds.poi_listitem_name);
            viewHolder.addrView = (TextView) convertView.findViewById(ViewIds.poi_listitem_addr);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AddressViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(((AddressInfo) items.get(position)).getName());
        // City and district are joined with no separator, e.g. "CityA" and "East" give
        // "CityAEast"; a null part is added as the text "null".
        String addr = ((AddressInfo) items.get(position)).getCity() + ((AddressInfo) items.get(position)).getDistrict();
        System.out.println("name: " + ((AddressInfo) items.get(position)).getName() + " ,addr: "
                + addr);
        // A non-empty address replaces the row's current address text; otherwise the text is cleared.
        if (addr != null && !addr.equals("")) {
            viewHolder.addrView.setText(addr);
        } else {
            viewHolder.addrView.setText("");
        }
        return convertView;
    }
}
