package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;

import com.pelnotra.icodestar.qiuyou.R;

/**
 * The user's duels: one row per entry of the yuezhan string array, shown as TeamAdapter shows its rows.
 */
public class DuelAdapter extends TeamAdapter {

	public DuelAdapter(Context context) {
		super(context, R.array.yuezhan);
	}
}
