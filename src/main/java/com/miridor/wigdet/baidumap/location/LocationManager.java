/*
 * Wraps one location client shared by the process and passes each fix to registered
 * LocationListener objects. getInstance creates the instance once, with a second null check under
 * the class lock; the constructor builds the client from the application context, registers
 * locationListener on it and applies the options. locate either starts a fresh request or, when
 * the cached fix is recent enough, replays lastLocation to the listeners at once. notifyListeners
 * is package-level so code in this package, such as the receiver built around this instance, can
 * deliver results; adding, removing and delivering all lock the same list.
 */
package com.miridor.wigdet.baidumap.location;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.miridor.wigdet.baidumap.model.LocationInfo;

import java.util.ArrayList;

public class LocationManager {
    private static LocationManager instance;

    private LocationClient client;
    private ArrayList listeners = null;

    public BDLocationListener locationListener = new LocationReceiver(this);

    /**
     * Time of the last fix in epoch milliseconds; at 0 the gap to now is far above the interval,
     * so the first locate call starts the client.
     */
    long lastLocateTime = 0;
    /**
     * A cached fix counts as fresh for 45000 ms (45 s) after lastLocateTime.
     */
    private long locateIntervalMillis = 45000;
    /**
     * Last fix handed out; while it is null, locate always starts the client.
     */
    LocationInfo lastLocation = null;

    public static LocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The client only receives the application context, taken from the given context inside init.
     */
    private LocationManager(Context context) {
        init(context);
    }

    void notifyListeners(LocationInfo location) {
        if (listeners == null) {
            return;
        }
        // Delivery runs under the list lock, so adds and removes from other threads wait until
        // every listener has been called.
        synchronized (listeners) {
            if (listeners.size() > 0) {
                LocationListener listener = null;
                for (int i = 0; i < listeners.size(); i++) {
                    listener = (LocationListener) listeners.get(i);
                    listener.onLocated(location);
                }
            }
        }
    }

    private void initOption() {
        LocationClientOption option = new LocationClientOption();
        // Battery-saving mode, bd09ll coordinates, a 5000 ms scan span, and address and device
        // direction requested with each result.
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        client.setLocOption(option);
    }

    private void init(Context context) {
        listeners = new ArrayList();
        client = new LocationClient(context
                .getApplicationContext());
        client.registerLocationListener(locationListener);
        initOption();
    }

    private void startLocating() {
        if (client != null) {
            // Started only if not already running, under the client lock so two callers cannot
            // both start it; requestLocation then asks for a fix in either case.
            synchronized (client) {
                if (!client.isStarted()) {
                    client.start();
                }
            }
            client.requestLocation();
        } else {
            System.out.println("LocSDK3locClient is null or not started");
        }
    }

    public void stopLocating() {
        if (client != null) {
            synchronized (client) {
                if (client.isStarted()) {
                    client.stop();
                }
            }
        }
    }

    public void addListener(LocationListener listener) {
        // A null listener is ignored; duplicates are not checked, so adding the same listener
        // twice gives it two callbacks per fix.
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            return;
        }
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void locate(boolean force) {
        long now = System.currentTimeMillis();
        // Example: with lastLocateTime 10000 and now 40000 the gap is 30000, not above 45000, so a
        // non-null cached fix is replayed; at now 60000 the gap is 50000 and the client is
        // started.
        if (locateIntervalMillis < (now - lastLocateTime)
                || lastLocation == null || force) {
            startLocating();
        } else {
            notifyListeners(lastLocation);
        }
    }

    public void removeLocationListener(LocationListener listener) {
        if (listeners == null) {
            return;
        }
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

}
