/*
 * Declares a selectability check and a view builder taking context, view and inflater.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 视图工厂接口
 * 
 */
public interface ViewFactory {

	public boolean isSelectable();

	public View createView(Context context, View view,
			LayoutInflater inflater);

}
