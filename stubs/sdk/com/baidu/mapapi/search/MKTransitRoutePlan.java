// Stand-in for the Baidu map search SDK, written for this project. Route j is the walk before line j; a route past the last line is the walk to the end.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

public class MKTransitRoutePlan {
    private final GeoPoint start;
    private final GeoPoint end;
    private final List<MKRoute> routes;
    private final List<MKLine> lines;

    MKTransitRoutePlan(GeoPoint start, GeoPoint end, List<MKRoute> routes, List<MKLine> lines) {
        this.start = start;
        this.end = end;
        this.routes = routes;
        this.lines = lines;
    }

    public GeoPoint getStart() {
        return start;
    }

    public GeoPoint getEnd() {
        return end;
    }

    public int getNumRoute() {
        return routes.size();
    }

    public MKRoute getRoute(int index) {
        return routes.get(index);
    }

    public int getNumLines() {
        return lines.size();
    }

    public MKLine getLine(int index) {
        return lines.get(index);
    }
}
