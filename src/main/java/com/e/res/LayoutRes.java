/*
 * Integer constants for Android layout resources; uc_loading_dialog is the content view that
 * LoadingDialog sets.
 */
package com.e.res;

public final class LayoutRes {

    public static final int activity_main = 2130903049 ;

    public static final int uc_loading_dialog = 2130903182 ;

    public LayoutRes() {
    }
}
