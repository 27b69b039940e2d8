/*
 * Callback that receives each LocationInfo handed out by the location manager.
 */
package com.miridor.wigdet.baidumap.location;

import com.miridor.wigdet.baidumap.model.LocationInfo;

public interface LocationListener {
    public void onLocated(LocationInfo location);
}
