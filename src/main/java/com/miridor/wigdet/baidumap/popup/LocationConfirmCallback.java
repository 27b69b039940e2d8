/*
 * Receives the city and address that LocationPopup read when search was pressed.
 */
package com.miridor.wigdet.baidumap.popup;

public interface LocationConfirmCallback {
	void onConfirm(String city,String address);
}
