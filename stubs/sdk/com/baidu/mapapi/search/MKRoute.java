// Stand-in for the Baidu map search SDK, written for this project. A route runs from its start to its end point through its steps.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

public class MKRoute {
    private final GeoPoint start;
    private final GeoPoint end;
    private final int distance;
    private final List<MKStep> steps;

    MKRoute(GeoPoint start, GeoPoint end, int distance, List<MKStep> steps) {
        this.start = start;
        this.end = end;
        this.distance = distance;
        this.steps = steps;
    }

    public GeoPoint getStart() {
        return start;
    }

    public GeoPoint getEnd() {
        return end;
    }

    public int getDistance() {
        return distance;
    }

    public int getNumSteps() {
        return steps.size();
    }

    public MKStep getStep(int index) {
        return steps.get(index);
    }
}
