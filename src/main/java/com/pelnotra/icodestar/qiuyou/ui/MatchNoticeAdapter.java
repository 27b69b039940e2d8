/*
 * Binds a list of MatchNoticeInfo entries to three row layouts: one banner header, date title rows
 * and match rows. Most per-view state lives on the shared MatchNotice object rather than in this
 * adapter. Row and header holders are written into notice.viewHolder and notice.headerHolder on
 * each bind, and banner pages, titles, the current banner index, the server time and the
 * preferences are read from it. Match rows light their remind icon from notice.preferences and get
 * a MatchNoticeClickListener that toggles it. The header wires the pager, its dots, and page and
 * touch listeners that keep notice.currentBannerIndex and auto-scroll in step.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.MatchBannerPagerAdapter;
import com.pelnotra.icodestar.qiuyou.model.MatchNoticeInfo;
import com.pelnotra.icodestar.qiuyou.util.DateUtils;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.PrefsUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * 赛事提醒适配器
 */
class MatchNoticeAdapter extends BaseAdapter {
    /**
     * Used to inflate row layouts and to look up string resources.
     */
    Context context;
    /**
     * Shared screen state that getView both reads and overwrites, including the holders, banner
     * data, preferences and current time.
     */
    final MatchNotice notice;
    /**
     * Image options shared by both team logos, built once in the constructor.
     */
    private DisplayImageOptions displayOptions;
    /**
     * Untyped list; every access casts to MatchNoticeInfo, so any other element type fails with
     * ClassCastException when its row is bound.
     */
    private ArrayList items;
    /**
     * Universal Image Loader singleton used to load team logos into the row image views.
     */
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

    public MatchNoticeAdapter(MatchNotice notice, Context context,
                              ArrayList items) {
        super();
        this.notice = notice;
        this.context = context;
        this.items = items;

        // Loading, empty-URI and failure states all show the same square head placeholder. Images
        // are cached in memory and on disk, and EXIF orientation is applied.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.gnl_player_headimg_square)
                .showImageForEmptyUri(R.drawable.gnl_player_headimg_square)
                .showImageOnFail(R.drawable.gnl_player_headimg_square)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
                .build();
    }

    /**
     * Stores the given list reference itself and asks the list view to rebind all rows.
     */
    public void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // items must be non-null before the list asks for the count.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // TYPE_HEADER, TYPE_DATE and TYPE_ITEM must lie between 0 and 2, because the list uses the
        // view type as its recycling slot.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 with a null time is the banner header. Every other row needs a non-null
        // time. A time containing "date" marks a title row; any other time is a match start in
        // Unix seconds.
        if (position == 0 && ((MatchNoticeInfo) items.get(position)).getGameTime() == null) {
            return MatchNotice.TYPE_HEADER;
        } else if (((MatchNoticeInfo) items.get(position)).getGameTime().contains("date")) {
            return MatchNotice.TYPE_DATE;
        } else {
            return MatchNotice.TYPE_ITEM;
        }
    }

    /**
     * Inflates or recycles a view for the row's type, then fills it. Rows are inflated with a null
     * parent, so the layout params on each XML root are not applied.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MatchNoticeInfo item = (MatchNoticeInfo) items.get(position);
        int type = getItemViewType(position);
        if (type == MatchNotice.TYPE_DATE) {
            MatchNoticeTitleHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.layout_message_list_title, null);
                // The holder is kept in the view's tag so that a recycled title view reuses its
                // looked-up TextView.
                holder = new MatchNoticeTitleHolder(notice);
                holder.titleView = (TextView) convertView
                        .findViewById(R.id.title);
                convertView.setTag(holder);
            } else {
                holder = (MatchNoticeTitleHolder) convertView.getTag();
            }
            // Title text is the time string from index 9 onward, so a title row's time must be at
            // least nine characters long or substring throws.
            String timeTitle = item.getGameTime().substring(9);
            holder.titleView.setText(timeTitle);
        } else if (type == MatchNotice.TYPE_ITEM) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.layout_match_notice_message_item,
                                null);
                // The new holder goes into the shared notice.viewHolder, and every later line
                // reads it through that field. Each bind therefore replaces whatever holder was
                // stored there before.
                notice.viewHolder = new NoticeViewHolder(notice);
                notice.viewHolder.titleView = (TextView) convertView
                        .findViewById(R.id.text);
                notice.viewHolder.subtitleView = (TextView) convertView
                        .findViewById(R.id.subtext);
                notice.viewHolder.countdownView = (TextView) convertView
                        .findViewById(R.id.countdown);
                notice.viewHolder.statusView = (TextView) convertView
                        .findViewById(R.id.status);
                notice.viewHolder.leftImageView = (ImageView) convertView
                        .findViewById(R.id.left_image);
                notice.viewHolder.rightImageView = (ImageView) convertView
                        .findViewById(R.id.right_image);
                notice.viewHolder.remindIcon = (ImageView) convertView
                        .findViewById(R.id.remind_icon);
                notice.viewHolder.itemLayout = (RelativeLayout) convertView
                        .findViewById(R.id.item_layout);
                convertView.setTag(notice.viewHolder);
            } else {
                notice.viewHolder = (NoticeViewHolder) convertView.getTag();
            }
            // A non-null object stored under the game id lights the remind icon. Any exception is
            // printed and the icon is left unlit.
            MatchNoticeInfo mniTemp = null;
            try {
                mniTemp = (MatchNoticeInfo) PrefsUtils.getObject(
                        notice.preferences, item.getGameId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mniTemp != null) {
                notice.viewHolder.remindIcon.setSelected(true);
            } else {
                notice.viewHolder.remindIcon.setSelected(false);
            }
            notice.viewHolder.titleView.setText(item.getHomeTeamName());
            notice.viewHolder.subtitleView.setText(item.getGuestTeamName());
            notice.viewHolder.statusView.setText(item.getDate());

            // Logos load asynchronously, and a missing URL shows the placeholder from
            // displayOptions.
            imageLoader.displayImage(item.homeTeamLogo,
                    notice.viewHolder.leftImageView, displayOptions, null);
            imageLoader.displayImage(item.guestTeamLogo,
                    notice.viewHolder.rightImageView, displayOptions, null);
            // The game time must be a decimal string or parseLong throws NumberFormatException.
            // Formatting and reparsing with the minute pattern cuts the start to a whole minute,
            // so a start at 12:30:45 becomes the millis of 12:30:00.
            String gameTime = DateUtils.formatUnixSeconds(Long.parseLong(item.getGameTime()), "yyyy-MM-dd HH:mm");
            long alarmTime = DateUtils.parseToMillis(gameTime, "yyyy-MM-dd HH:mm");
            // A notice.serviceTime of 0 means the device clock is used as "now". Otherwise that
            // stored time, also truncated to the minute, is used.
            if (notice.serviceTime == 0) {
                notice.currentSystemTimeMillis = System.currentTimeMillis();
            } else {
                String currentSystemTime = DateUtils.formatUnixSeconds(notice.serviceTime, "yyyy-MM-dd HH:mm");
                notice.currentSystemTimeMillis = DateUtils.parseToMillis(currentSystemTime, "yyyy-MM-dd HH:mm");
            }
            // gap is how long ago the match started. A negative gap means the match is still
            // ahead.
            long gap = notice.currentSystemTimeMillis - alarmTime;
            Logger.log("Marvin:alarmTime=" + alarmTime + " currentSystemTimeMillis= "
                    + notice.currentSystemTimeMillis + "  差=" + gap);
            // 3 * 3600 * 1000 is 10,800,000 ms. With a start at 12:30 and now at 14:00, gap is
            // 5,400,000, so the redirect hint shows. At 15:30 gap equals 10,800,000 and the start
            // time shows instead.
            if (gap >= 0 && gap < 3 * 3600 * 1000) {
                // 开赛后三小时内
                notice.viewHolder.countdownView.setText(context.getString(R.string.match_hint_redirect_text));
            } else {
                // Shows only the text after the first space, which is the HH:mm part of the
                // yyyy-MM-dd HH:mm string.
                notice.viewHolder.countdownView.setText(gameTime.substring(gameTime.indexOf(" ") + 1));
            }
            notice.viewHolder.subtitleView.setText(item.getGuestTeamName() + "");

            // A fresh listener is attached on each bind so that it carries this row's item and not
            // the item the recycled view last showed.
            notice.viewHolder.itemLayout.setOnClickListener(new MatchNoticeClickListener(this, item));
        } else if (type == MatchNotice.TYPE_HEADER) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.layout_panel_match_header, null);
                notice.headerHolder = new MatchNoticeHeaderHolder(notice);
                notice.headerHolder.viewPager = (ViewPager) convertView
                        .findViewById(R.id.viewpager);
                notice.headerHolder.titleView = (TextView) convertView
                        .findViewById(R.id.banner_title);
                // The five dots are collected in order, and the loops below index them by banner
                // position. The banner list can therefore hold at most five entries.
                notice.headerHolder.items = new ArrayList<View>();
                notice.headerHolder.items.add(convertView.findViewById(R.id.point1));
                notice.headerHolder.items.add(convertView.findViewById(R.id.point2));
                notice.headerHolder.items.add(convertView.findViewById(R.id.point3));
                notice.headerHolder.items.add(convertView.findViewById(R.id.point4));
                notice.headerHolder.items.add(convertView.findViewById(R.id.point5));
                convertView.setTag(notice.headerHolder);
            } else {
                notice.headerHolder = (MatchNoticeHeaderHolder) convertView
                        .getTag();
            }
            // The title is set to titles[0] on each bind. NoticePageChangeListener sets
            // titles[position] when a page is selected.
            notice.headerHolder.titleView.setText(notice.titles[0]);
            if (notice.bannerList != null) {
                // All five dots are hidden, then one is shown for each banner. With three banners,
                // dots 1 to 3 show and dots 4 and 5 stay gone.
                for (int i = 0; i < 5; i++) {
                    notice.headerHolder.items.get(i).setVisibility(View.GONE);
                }

                for (int i = 0; i < notice.bannerList.size(); i++) {
                    notice.headerHolder.items.get(i).setVisibility(View.VISIBLE);
                }
                // A new pager adapter is built on every header bind, and the pager returns to
                // notice.currentBannerIndex.
                if (notice.bannerList.size() > 0) {
                    notice.pagerAdapter = new MatchBannerPagerAdapter(
                            notice.bannerList);
                    notice.headerHolder.viewPager
                            .setAdapter(notice.pagerAdapter);
                    notice.headerHolder.viewPager
                            .setCurrentItem(notice.currentBannerIndex);
                    notice.pagerAdapter.notifyDataSetChanged();
                }
            }

            // Header binding needs a non-null, non-empty bannerList, because this loop and the
            // modulo below both use its size, and a size of zero throws ArithmeticException. For
            // example, with currentBannerIndex 7 and 3 banners, dot 7 % 3 = 1 is lit.
            for (int i = 0; i < notice.bannerList.size(); i++) {
                notice.headerHolder.items.get(i).setBackgroundResource(
                        R.drawable.gnl_match_banner_pointer_dark);
            }

            // 高亮当前页的指示点
            notice.headerHolder.items
                    .get(notice.currentBannerIndex % notice.bannerList.size())
                    .setBackgroundResource(
                            R.drawable.gnl_match_banner_pointer_light);
            // Both listeners are replaced on each bind. The page listener takes its starting dot
            // from notice.currentBannerIndex at construction.
            notice.headerHolder.viewPager
                    .setOnPageChangeListener(new NoticePageChangeListener(this));
            // NoticeTouchListener returns false, so the pager still receives the swipe.
            notice.headerHolder.viewPager.setOnTouchListener(new NoticeTouchListener(this));
        }
        return convertView;
    }
}
