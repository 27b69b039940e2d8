/*
 * Integer view id constants; tv_loadingdialog_text locates the message view inside the loading
 * dialog.
 */
package com.e.res;

public final class ResId {

    public static final int action_settings = 2131035215 ;

    public static final int tv_loadingdialog_text = 2131034979 ;

    public ResId() {
    }
}
