/*
 * Shows banner items in a ViewPager that appears to loop. The adapter reports 10000 pages and maps
 * each page index onto the item list with modulo. Types "1" and "2" show a single full-size image.
 * Every other item is treated as a MatchNoticeInfo and shows both team logos and names plus the
 * game date. Each page's container gets a BannerClickListener holding the raw page index, which
 * the listener also reduces with modulo. Page views are written into shared fields, which refer
 * only to the last page built.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.MatchNoticeInfo;
import com.pelnotra.icodestar.qiuyou.util.DateUtils;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;

public class MatchBannerPagerAdapter extends PagerAdapter
{

    public MatchBannerPagerAdapter(ArrayList items)
    {
        imageLoader = ImageLoader.getInstance();
        this.items = items;
        // Team logos and advertisement images use separate placeholders. Both are cached in memory
        // and on disk.
        logoOptions = (new DisplayImageOptions.Builder()).showImageOnLoading(R.drawable.banner_logo_default).showImageForEmptyUri(R.drawable.banner_logo_default).showImageOnFail(R.drawable.banner_logo_default).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();
        adOptions = (new DisplayImageOptions.Builder()).showImageOnLoading(R.drawable.banner_ad_default).showImageForEmptyUri(R.drawable.banner_ad_default).showImageOnFail(R.drawable.banner_ad_default).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();
    }

    @Override
    public Parcelable saveState()
    {
        // Nothing is saved, and restoreState ignores its input, so pages are always rebuilt from
        // the list.
        return null;
    }

    @Override
    public Object instantiateItem(View view, int i)
    {
        // The context is taken from the first container seen and then kept for every later page
        // and click.
        if(context == null)
            context = view.getContext();
        View page = LayoutInflater.from(context).inflate(R.layout.match_banner_item, null);
        // These fields are overwritten on every call, so after instantiation they refer only to
        // the newest page.
        container = (LinearLayout)page.findViewById(R.id.match_notice_banner_ll);
        adImage = (ImageView)page.findViewById(R.id.banner_advertisement_img);
        homeLogo = (ImageView)page.findViewById(R.id.home_team_img);
        homeName = (TextView)page.findViewById(R.id.home_team_tv);
        awayLogo = (ImageView)page.findViewById(R.id.guest_team_img);
        awayName = (TextView)page.findViewById(R.id.guest_team_tv);
        dateText = (TextView)page.findViewById(R.id.match_date_tv);
        vsText = (TextView)page.findViewById(R.id.vs_tv);
        // With an empty list, currentItem keeps its previous value, which is null before any page
        // is built. The list must therefore hold items before the first page is created.
        if(items.size() > 0)
            currentItem = (MatchBannerItem)items.get(i % items.size());
        Logger.log((new StringBuilder("kalden:matchBannerPageItems")).append(currentItem).toString());
        Logger.log((new StringBuilder("kalden:matchBannerPageItems.bannerType")).append(currentItem.bannerType).toString());
        // Types "1" and "2" show only the full-size image.
        if(TYPE_WORLD_CUP.equals(currentItem.bannerType) || TYPE_ADVERTISEMENT.equals(currentItem.bannerType))
        {
            homeLogo.setVisibility(View.GONE);
            homeName.setVisibility(View.GONE);
            awayLogo.setVisibility(View.GONE);
            awayName.setVisibility(View.GONE);
            dateText.setVisibility(View.GONE);
            vsText.setVisibility(View.GONE);
            adImage.setVisibility(View.VISIBLE);
            // The image listener is a no-op, so failures only show the advertisement placeholder.
            imageLoader.displayImage(currentItem.imgUrl, adImage, adOptions, new BannerImageListener(this));
        } else
        {
            homeLogo.setVisibility(View.VISIBLE);
            homeName.setVisibility(View.VISIBLE);
            awayLogo.setVisibility(View.VISIBLE);
            awayName.setVisibility(View.VISIBLE);
            dateText.setVisibility(View.VISIBLE);
            vsText.setVisibility(View.VISIBLE);
            adImage.setVisibility(View.GONE);
            // Items of any type other than "1" or "2" must be MatchNoticeInfo instances.
            notice = (MatchNoticeInfo)currentItem;
            Logger.log((new StringBuilder("kalden:matchNoticeInfo")).append(notice).toString());
            container.setBackgroundResource(R.drawable.match_banner_bg);
            homeName.setText(notice.getHomeTeamName());
            imageLoader.displayImage(notice.homeTeamLogo, homeLogo, logoOptions, null);
            awayName.setText(notice.getGuestTeamName());
            imageLoader.displayImage(notice.guestTeamLogo, awayLogo, logoOptions, null);
            // The game time must be a numeric string of seconds. The pattern yields year, month
            // and day with their character suffixes, followed by the weekday. substring(5) drops
            // the four year digits and the character after them.
            String date = DateUtils.formatUnixSeconds(Long.parseLong(notice.getGameTime()), "yyyy\u5E74MM\u6708dd\u65E5 EEEE");
            dateText.setText(date.substring(5));
        }
        // The listener gets the raw virtual index i; the modulo is applied again at click time.
        container.setOnClickListener(new BannerClickListener(this, i));
        ((ViewPager)view).addView(page);
        return page;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader loader)
    {
    }

    @Override
    public void finishUpdate(View view)
    {
    }

    @Override
    public void destroyItem(View view, int i, Object obj)
    {
        ((ViewPager)view).removeView((View)obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }

    @Override
    public int getCount()
    {
        // A large fixed count lets the user keep swiping while pages repeat the list. For example,
        // with 5 items, page 9999 shows item 4.
        return 10000;
    }

    @Override
    public void startUpdate(View view)
    {
    }

    ArrayList items;
    Context context;
    private LinearLayout container;
    private ImageView homeLogo;
    private TextView homeName;
    private ImageView awayLogo;
    private TextView awayName;
    private TextView dateText;
    private TextView vsText;
    private MatchNoticeInfo notice;
    private MatchBannerItem currentItem;
    private ImageView adImage;
    private ImageLoader imageLoader;
    private DisplayImageOptions logoOptions;
    private DisplayImageOptions adOptions;
    /**
     * Banner types that show only the full-size image. The click listener checks these as well.
     */
    static String TYPE_WORLD_CUP = "1";
    static String TYPE_ADVERTISEMENT = "2";

}
