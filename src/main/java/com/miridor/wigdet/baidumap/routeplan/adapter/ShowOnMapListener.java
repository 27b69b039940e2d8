package com.miridor.wigdet.baidumap.routeplan.adapter;

/**
 * @ClassName: ShowOnMapListener 
 * @Description: 在地图中展示监听接口
 *
 */
public abstract interface ShowOnMapListener {
	
	/**
	 * @Title: onShowOnMap 
	 * @Description: 在地图中展示
	 * @param position 列表位置
	 */
	public abstract void onShowOnMap(int position);

}
