/*
 * Keeps the banner title and dots in step with the pager. It remembers which dot is lit, so a page
 * change can darken that dot and light the new one. It also stores the raw page number in
 * notice.currentBannerIndex.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import com.pelnotra.icodestar.qiuyou.R;

class NoticePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    private int currentPosition;
    final MatchNoticeAdapter adapter;

    NoticePageChangeListener(MatchNoticeAdapter adapter) {
        this.adapter = adapter;
        // Starts at the dot getView lit, so index 7 with 3 banners starts at dot 1. An empty
        // bannerList throws ArithmeticException.
        currentPosition = this.adapter.notice.currentBannerIndex % this.adapter.notice.bannerList.size();
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // 切换轮播页时更新标题和指示点
    @Override
    public void onPageSelected(int page) {
        adapter.notice.currentBannerIndex = page;
        // The page number can exceed the banner count, so it is reduced with modulo before it
        // indexes the titles and dots.
        int position = page % adapter.notice.bannerList.size();
        adapter.notice.headerHolder.titleView.setText(adapter.notice.titles[position]);
        adapter.notice.headerHolder.items.get(currentPosition)
                .setBackgroundResource(
                        R.drawable.gnl_match_banner_pointer_dark);
        adapter.notice.headerHolder.items.get(position).setBackgroundResource(
                R.drawable.gnl_match_banner_pointer_light);
        currentPosition = position;
    }


}
