/*
 * Callback through which a view reports the PoiInfo a user selected.
 */
package com.miridor.wigdet.baidumap.view;

import com.miridor.wigdet.baidumap.model.PoiInfo;

public interface PoiSelectListener {
	/**
	 * 回调选中的poi的信息
	 * 
	 * @param poiInfo
	 *            选中的poi信息
	 */
	void onPoiSelected(PoiInfo poiInfo);
}
