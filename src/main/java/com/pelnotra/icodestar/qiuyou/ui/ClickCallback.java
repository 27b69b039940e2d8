/*
 * Single-method callback that receives the clicked View.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;

public interface ClickCallback{
	public void onClick(View v);
}
