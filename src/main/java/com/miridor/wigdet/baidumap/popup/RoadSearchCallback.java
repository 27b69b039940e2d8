/*
 * Events that RoadSearchPopup raises: travel mode changes, start/end swaps, point choices and
 * route searches.
 */
package com.miridor.wigdet.baidumap.popup;

public interface RoadSearchCallback {

	/**
	 * 交通方式改变
	 * */
	public void onModeChanged(int mode);
	
	public void onExchange();

	public void onPointSelected(int type, int startOrEnd);

	public void onSearch(int startType,String startName, int endType,String endName);
}
