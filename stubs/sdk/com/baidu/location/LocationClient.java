// Stand-in for the Baidu location SDK, written for this project: there is no positioning here. The
// position is read from the system properties baidu.location.lat and baidu.location.lng (degrees)
// and the city from baidu.location.city; without a valid position the fix fails (loc type 62). Each
// requestLocation() of a started client reports one fix to the registered listeners on the main
// looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** Returns 0 when a fix will be reported, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        final BDLocation location = currentFix();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
        return 0;
    }

    private BDLocation currentFix() {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        try {
            double lat = Double.parseDouble(System.getProperty("baidu.location.lat"));
            double lng = Double.parseDouble(System.getProperty("baidu.location.lng"));
            String city = option.isNeedAddress ? System.getProperty("baidu.location.city") : null;
            return new BDLocation(BDLocation.TypeNetWorkLocation, time, lat, lng, 50f, city, city);
        } catch (NullPointerException | NumberFormatException e) {
            return new BDLocation(BDLocation.TypeCriteriaException, time, 0, 0, 0f, null, null);
        }
    }
}
