/*
 * Holds one address row's name and address views, kept as the row's tag.
 */
package com.miridor.adapter;

import android.widget.TextView;

class AddressViewHolder {
    final AddressListAdapter adapter;
    TextView nameView;
    TextView addrView;

    AddressViewHolder(AddressListAdapter adapter) {
        this.adapter = adapter;
    }
}
