/*
 * Opens the video at a tapped position with an ACTION_VIEW intent built from its URL.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelnotra.icodestar.qiuyou.model.MatchVideoInfo;

class VideoItemClickListener implements BallItemOpenListener {
    final MatchVideo video;
    final Context context;

    VideoItemClickListener(MatchVideo v, Context c) {
        video = v;
        context = c;
    }

    @Override
    public void onBallItemOpen(int position) {
        if (video.list != null) {
            // Positions are one-based against video.list: position 1 opens element 0, and position
            // 0 would throw.
            String url = ((MatchVideoInfo) video.list.get(position - 1))
                    .getVideoUrl();
            url.toLowerCase();
            // Turns escaped "&amp;" back into "&" before the URL is handed to a viewer.
            url = url.replace("&amp;", "&");
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            (context).startActivity(intent);
        }
    }
}
