/*
 * Holds a grid item's root view and finds its icon ImageView on first request, reusing it
 * afterward.
 */
package com.pelnotra.icodestar.common.adapter;

import android.view.View;
import android.widget.ImageView;

import com.pelnotra.icodestar.qiuyou.R;

class FaceViewHolder {
	private View root;

	private ImageView icon;

	public FaceViewHolder(View root) {
		this.root = root;
	}

	public ImageView getIcon() {
		if (icon == null) {
			icon = (ImageView) root.findViewById(R.id.z_a_a_facegridview_item_icon_imageview);
		}
		return icon;
	}
}
