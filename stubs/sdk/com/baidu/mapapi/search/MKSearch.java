// Stand-in for the Baidu map search SDK, written for this project: every search is answered from
// the named points of NamedPoint, matched against the query, and the answer is delivered to the
// listener on the main looper. Error 0 is a result, 100 is "nothing found". A route goes straight
// from its start to its end in one step.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MKSearch {
    private static final int NO_RESULT = 100;
    /** A point further than this from every named point has no address. */
    private static final double ADDRESS_RANGE = 50000;
    /** Named points this close to a reverse geocoded point are listed as its POIs, nearest first. */
    private static final double NEARBY_RANGE = 5000;
    private static final int NEARBY_MAX = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MKSearchListener listener;
    private int transitPolicy;
    private int drivingPolicy;

    public boolean init(BMapManager manager, MKSearchListener listener) {
        this.listener = listener;
        return true;
    }

    public void destory() {
        listener = null;
    }

    public int setTransitPolicy(int policy) {
        transitPolicy = policy;
        return 0;
    }

    public int setDrivingPolicy(int policy) {
        drivingPolicy = policy;
        return 0;
    }

    /** Points of the city whose name contains the key. */
    public int poiSearchInCity(String city, String key) {
        final ArrayList<MKPoiInfo> pois = new ArrayList<MKPoiInfo>();
        for (NamedPoint p : NamedPoint.all()) {
            if (p.inCity(city) && key != null && p.name.contains(key)) {
                pois.add(p.toPoi());
            }
        }
        deliver(new Delivery() {
            public void to(MKSearchListener l) {
                l.onGetPoiResult(pois.isEmpty() ? null : new MKPoiResult(pois), 0,
                        pois.isEmpty() ? NO_RESULT : 0);
            }
        });
        return 0;
    }

    /** Names containing the key, in the given city when one is given. */
    public int suggestionSearch(String key, String city) {
        final List<MKSuggestionInfo> suggestions = new ArrayList<MKSuggestionInfo>();
        for (NamedPoint p : NamedPoint.all()) {
            if (p.inCity(city) && key != null && p.name.contains(key)) {
                MKSuggestionInfo info = new MKSuggestionInfo();
                info.key = p.name;
                info.city = p.city;
                info.district = p.district;
                suggestions.add(info);
            }
        }
        deliver(new Delivery() {
            public void to(MKSearchListener l) {
                l.onGetSuggestionResult(suggestions.isEmpty() ? null : new MKSuggestionResult(suggestions),
                        suggestions.isEmpty() ? NO_RESULT : 0);
            }
        });
        return 0;
    }

    /** The nearest named point gives the address and city; those nearby are the POIs. */
    public int reverseGeocode(final GeoPoint point) {
        final List<NamedPoint> near = byDistance(point);
        final boolean found = !near.isEmpty() && NamedPoint.distance(point, near.get(0).point) <= ADDRESS_RANGE;
        final MKAddrInfo info = new MKAddrInfo();
        if (found) {
            info.type = 1;
            info.geoPt = point;
            info.strAddr = near.get(0).address;
            info.addressComponents.city = near.get(0).city;
            info.addressComponents.district = near.get(0).district;
            for (NamedPoint p : near) {
                if (info.poiList.size() < NEARBY_MAX && NamedPoint.distance(point, p.point) <= NEARBY_RANGE) {
                    info.poiList.add(p.toPoi());
                }
            }
        }
        deliver(new Delivery() {
            public void to(MKSearchListener l) {
                l.onGetAddrResult(found ? info : null, found ? 0 : NO_RESULT);
            }
        });
        return 0;
    }

    /** One plan: a ride on a line from the start straight to the end. */
    public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
        final MKPoiInfo from = resolve(start, city);
        final MKPoiInfo to = resolve(end, city);
        if (from == null || to == null) {
            deliver(new Delivery() {
                public void to(MKSearchListener l) {
                    l.onGetTransitRouteResult(null, NO_RESULT);
                }
            });
            return 0;
        }
        MKRoute walk = new MKRoute(from.pt, from.pt, 0, Arrays.asList(new MKStep("到达" + from.name)));
        MKLine line = new MKLine(from.name + "至" + to.name, from, to, 0);
        final MKTransitRouteResult result = new MKTransitRouteResult(node(from), Collections.singletonList(
                new MKTransitRoutePlan(from.pt, to.pt, Collections.singletonList(walk), Collections.singletonList(line))));
        deliver(new Delivery() {
            public void to(MKSearchListener l) {
                l.onGetTransitRouteResult(result, 0);
            }
        });
        return 0;
    }

    public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        final MKPlanNode[] found = new MKPlanNode[1];
        final MKRoutePlan plan = directPlan(resolve(start, startCity), resolve(end, endCity), "驾车", found);
        deliver(new Delivery() {
            public void to(MKSearchListener l) {
                l.onGetDrivingRouteResult(plan == null ? null
                        : new MKDrivingRouteResult(found[0], Collections.singletonList(plan)),
                        plan == null ? NO_RESULT : 0);
            }
        });
        return 0;
    }

    public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        final MKPlanNode[] found = new MKPlanNode[1];
        final MKRoutePlan plan = directPlan(resolve(start, startCity), resolve(end, endCity), "步行", found);
        deliver(new Delivery() {
            public void to(MKSearchListener l) {
                l.onGetWalkingRouteResult(plan == null ? null
                        : new MKWalkingRouteResult(found[0], Collections.singletonList(plan)),
                        plan == null ? NO_RESULT : 0);
            }
        });
        return 0;
    }

    /** The travel step, then the arrival step that ends every route. */
    private static MKRoutePlan directPlan(MKPoiInfo from, MKPoiInfo to, String mode, MKPlanNode[] start) {
        if (from == null || to == null) {
            return null;
        }
        start[0] = node(from);
        int metres = (int) Math.round(NamedPoint.distance(from.pt, to.pt));
        MKRoute route = new MKRoute(from.pt, to.pt, metres, Arrays.asList(
                new MKStep("从" + from.name + "出发，" + mode + metres + "米到达" + to.name),
                new MKStep("到达" + to.name)));
        return new MKRoutePlan(Collections.singletonList(route));
    }

    /**
     * A node given by a point keeps it, named after the nearest named point; a node given by a name
     * is the first named point of the city whose name contains it. Null when neither is found.
     */
    private static MKPoiInfo resolve(MKPlanNode node, String city) {
        if (node == null) {
            return null;
        }
        if (node.pt != null) {
            List<NamedPoint> near = byDistance(node.pt);
            MKPoiInfo poi = new MKPoiInfo();
            poi.pt = node.pt;
            poi.name = node.name != null ? node.name
                    : near.isEmpty() || NamedPoint.distance(node.pt, near.get(0).point) > ADDRESS_RANGE ? ""
                    : near.get(0).name;
            poi.address = poi.name;
            return poi;
        }
        for (NamedPoint p : NamedPoint.all()) {
            if (node.name != null && node.name.length() > 0 && p.inCity(city) && p.name.contains(node.name)) {
                return p.toPoi();
            }
        }
        return null;
    }

    private static MKPlanNode node(MKPoiInfo poi) {
        MKPlanNode node = new MKPlanNode();
        node.name = poi.name;
        node.pt = poi.pt;
        return node;
    }

    private static List<NamedPoint> byDistance(final GeoPoint point) {
        List<NamedPoint> sorted = new ArrayList<NamedPoint>(NamedPoint.all());
        Collections.sort(sorted, new Comparator<NamedPoint>() {
            public int compare(NamedPoint a, NamedPoint b) {
                return Double.compare(NamedPoint.distance(point, a.point), NamedPoint.distance(point, b.point));
            }
        });
        return sorted;
    }

    private interface Delivery {
        void to(MKSearchListener listener);
    }

    /** Runs on the main looper, unless the search was destroyed in the meantime. */
    private void deliver(final Delivery delivery) {
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    delivery.to(listener);
                }
            }
        });
    }
}
