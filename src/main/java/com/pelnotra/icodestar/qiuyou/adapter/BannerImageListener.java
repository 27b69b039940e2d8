/*
 * Image-loading callback attached to banner advertisement images. Every callback body is empty, so
 * start, completion, failure and cancellation add nothing beyond what the image loader already
 * shows through its display options.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BannerImageListener implements ImageLoadingListener
{

    BannerImageListener(MatchBannerPagerAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingStarted(String s, View view)
    {
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason reason)
    {
    }

    @Override
    public void onLoadingCancelled(String s, View view)
    {
    }

    /**
     * Kept only so the callback is tied to its banner adapter; none of the callbacks read it.
     */
    final MatchBannerPagerAdapter adapter;
}
