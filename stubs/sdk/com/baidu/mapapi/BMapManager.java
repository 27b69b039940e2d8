// Stand-in for the Baidu map SDK, written for this project: the engine needs no start-up here; init
// only checks that a key is given and reports it to the listener.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }

    /** Reports permission state 0 for a non-empty key, 300 (key error) for a missing one. */
    public boolean init(String key, MKGeneralListener listener) {
        boolean hasKey = key != null && key.length() > 0;
        if (listener != null) {
            listener.onGetPermissionState(hasKey ? 0 : 300);
        }
        return hasKey;
    }
}
