/*
 * Sequences a RouteSearchView's route search through messages. Because of the no-argument Handler
 * constructor, it runs on the looper of the thread that created it. Messages 1 and 2 mark the
 * start and end as ready by setting bits 1 and 2 of inputFlags, and the search runs once both are
 * set. Message 100 copies the cached location into the start and/or end according to routeFlags
 * and then posts 1 or 2. Message 200 drops bit 2 from routeFlags and starts reverse geocoding of
 * the end point.
 */
package com.miridor.wigdet.baidumap.view;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.platform.comapi.basestruct.GeoPoint;

class RouteSearchHandler extends Handler {
    final RouteSearchView routeView;

    RouteSearchHandler(RouteSearchView view){
        super();
        this.routeView = view;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            // start point ready
            case 1:
                System.out.println("vk MSG_STARTPOINT_DONE routeSearchDone " + routeView.inputFlags);
                // A bit is recorded only while routeFlags is nonzero. inputFlags reaches 3 after
                // both messages arrive, in either order, and the second one triggers
                // doRouteSearchNow. This handler never clears inputFlags.
                if (routeView.routeFlags != 0) {
                    routeView.inputFlags |= 1;
                }

                if (routeView.inputFlags == 3) {
                    routeView.doRouteSearchNow();
                }

                break;
            // end point ready
            case 2:
                System.out.println("vk MSG_ENDPOINT_DONE routeSearchDone " + routeView.inputFlags);
                if (routeView.routeFlags != 0) {
                    routeView.inputFlags |= 2;
                }

                if (routeView.inputFlags == 3) {
                    routeView.doRouteSearchNow();
                }

                break;
            // current location received
            case 100:
                // Bit 4 takes only the name for the start. Bit 1 also turns the cached degrees
                // into microdegree ints, truncating (39.9 becomes 39900000), and creates startNode
                // if it is missing. Bits 0x20 and 8 do the same for the end.
                if ((routeView.routeFlags & 4) > 0) {
                    routeView.startName = (routeView.suggestionCache.name);
                    sendEmptyMessage(1);
                } else if ((routeView.routeFlags & 1) > 0) {
                    routeView.startName = (routeView.suggestionCache.name);
                    GeoPoint pt = new GeoPoint((int) (routeView.suggestionCache.getLatitude() * 1E6),
                            (int) (routeView.suggestionCache.getLongitude() * 1E6));
                    if (routeView.startNode == null) {
                        routeView.startNode = new MKPlanNode();
                    }
                    routeView.startNode.pt = pt;
                    sendEmptyMessage(1);
                }

                if ((routeView.routeFlags & 0x20) > 0) {
                    routeView.endName = (routeView.suggestionCache.name);
                    sendEmptyMessage(2);
                } else if ((routeView.routeFlags & 8) > 0) {
                    routeView.endName = (routeView.suggestionCache.name);
                    GeoPoint pt = new GeoPoint((int) (routeView.suggestionCache.getLatitude() * 1E6),
                            (int) (routeView.suggestionCache.getLongitude() * 1E6));
                    if (routeView.endNode == null) {
                        routeView.endNode = new MKPlanNode();
                    }
                    routeView.endNode.pt = pt;
                    sendEmptyMessage(2);
                }

                break;
            case 200:
                // Subtracting 2 clears bit 2 when it is set, so 0x12 becomes 0x10.
                routeView.routeFlags -= 2;
                if (routeView.routeFlags != 0) {
                    routeView.inputFlags |= 1;
                }
                // endNode and its pt must already be set when message 200 arrives.
                routeView.reverseGeocodePoint(routeView.endNode.pt);
                break;
            default:
                break;
        }
    }
}
