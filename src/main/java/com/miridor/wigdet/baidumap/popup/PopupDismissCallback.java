/*
 * Notified by the route search popup after its window has closed.
 */
package com.miridor.wigdet.baidumap.popup;

public interface PopupDismissCallback {
    public void onDismissed();
}
