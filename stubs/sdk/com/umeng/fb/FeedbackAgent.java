// Stand-in for the Umeng feedback SDK, written for this project: there is no feedback service, so
// syncing finds no replies and the feedback screen is not opened.
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {
    public FeedbackAgent(Context context) {
    }

    public void sync() {
    }

    public void startFeedbackActivity() {
    }
}
