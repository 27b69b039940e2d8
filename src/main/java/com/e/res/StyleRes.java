/*
 * Integer style resource constants; LoadingDialog is the theme passed when LoadingDialog builds a
 * new dialog.
 */
package com.e.res;

public final class StyleRes {

    public static final int AppBaseTheme = 2131230720 ;

    public static final int AppTheme = 2131230721 ;

    public static final int LoadingDialog = 2131230730;

    public static final int LoadingSpinner = 2131230729 ;

    public static final int Spinner = 2131230728 ;

    public StyleRes() {
    }
}
