// Stand-in for the Baidu map search SDK, written for this project. A driving or walking plan.
package com.baidu.mapapi.search;

import java.util.List;

public class MKRoutePlan {
    private final List<MKRoute> routes;

    MKRoutePlan(List<MKRoute> routes) {
        this.routes = routes;
    }

    public int getDistance() {
        int distance = 0;
        for (MKRoute route : routes) {
            distance += route.getDistance();
        }
        return distance;
    }

    public int getNumRoutes() {
        return routes.size();
    }

    public MKRoute getRoute(int index) {
        return routes.get(index);
    }
}
