// Stand-in for the Baidu map search SDK, written for this project. A route end, given by a point or by a name.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPlanNode {
    public String name;
    public GeoPoint pt;
}
