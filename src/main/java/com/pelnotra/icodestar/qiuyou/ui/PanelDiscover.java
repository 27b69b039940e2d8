/*
 * Fills itself with the panel_discover layout. The listener given to setListener is only stored.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelnotra.icodestar.qiuyou.R;

public class PanelDiscover extends LinearLayout {

    private PlainMarker listener = null;

    public PanelDiscover(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PanelDiscover(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout root's own params are dropped; fill-parent params
        // are set before the view is added.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.panel_discover, null);
        android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        view.setLayoutParams(lp);
        addView(view);
    }

    public void setListener(PlainMarker listener) {
        this.listener = listener;
    }

}
