// Stand-in for the Umeng feedback SDK, written for this project: there is no feedback service, so syncing finds no
// replies, and the feedback screen (FeedbackActivity) keeps what is sent on the phone.
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    /** Fetches the replies to what was sent: with no feedback service there are none. */
    public void sync() {
    }

    public void startFeedbackActivity() {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }
}
