/*
 * Opens a screen for the banner item at a pager position, chosen by the item's banner type. Type
 * "1" opens the world cup screen only when the item's action is "8". Type "2" opens the
 * advertisement screen with the action as its URL. Any other type opens the match notice detail
 * screen with the item passed as an extra.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Intent;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.AdvertisementActivity;
import com.pelnotra.icodestar.qiuyou.MatchNoticeDetailActivity;
import com.pelnotra.icodestar.qiuyou.WorldCupActivity;
import com.pelnotra.icodestar.qiuyou.model.MatchNoticeInfo;

class BannerClickListener
    implements android.view.View.OnClickListener
{

    BannerClickListener(MatchBannerPagerAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // The position is the pager's virtual index, so modulo maps it onto the real list. For
        // example, position 13 with 5 items gives item 3. The list must not be empty here.
        MatchBannerItem item = (MatchBannerItem)adapter.items.get(position % adapter.items.size());
        if(MatchBannerPagerAdapter.TYPE_WORLD_CUP.equals(item.bannerType))
        {
            // Type-"1" items with any other action do nothing when clicked.
            if("8".equals(item.action))
            {
                Intent intent = new Intent(adapter.context, WorldCupActivity.class);
                adapter.context.startActivity(intent);
            }
        } else
        if(MatchBannerPagerAdapter.TYPE_ADVERTISEMENT.equals(item.bannerType))
        {
            String url = item.action;
            Intent intent = new Intent(adapter.context, AdvertisementActivity.class);
            intent.putExtra("advertisementUrl", url);
            adapter.context.startActivity(intent);
        } else
        {
            Intent intent = new Intent(adapter.context, MatchNoticeDetailActivity.class);
            // Items that reach this branch must be MatchNoticeInfo instances, because of the cast.
            intent.putExtra("matchNoticeInfo", (MatchNoticeInfo)item);
            adapter.context.startActivity(intent);
        }
    }

    final MatchBannerPagerAdapter adapter;
    final int position;
}
