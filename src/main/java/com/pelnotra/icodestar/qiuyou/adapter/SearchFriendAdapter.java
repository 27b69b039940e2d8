/*
 * Lists friends found by a search. Rows whose user id is -11 are header rows drawn as a plain
 * TextView; every other row inflates a friend layout with a nickname and a round avatar. Avatars
 * load from an upload URL built from the head icon name, with a default image for empty names.
 * setItems replaces the list directly, and the view is not notified.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.pelnotra.icodestar.qiuyou.util.PinyinIndexer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchFriendAdapter extends BaseAdapter
{

    public SearchFriendAdapter()
    {
        items = new ArrayList();
        hasHeader = false;
        indexer = new PinyinIndexer();
        sortedItems = new ArrayList();
        sectionIndex = new HashMap();
        String letters[] = new String[26];
        letters[0] = "A";
        letters[1] = "B";
        letters[2] = "C";
        letters[3] = "D";
        letters[4] = "E";
        letters[5] = "F";
        letters[6] = "G";
        letters[7] = "H";
        letters[8] = "I";
        letters[9] = "J";
        letters[10] = "K";
        letters[11] = "L";
        letters[12] = "M";
        letters[13] = "N";
        letters[14] = "O";
        letters[15] = "P";
        letters[16] = "Q";
        letters[17] = "R";
        letters[18] = "S";
        letters[19] = "T";
        letters[20] = "U";
        letters[21] = "V";
        letters[22] = "W";
        letters[23] = "X";
        letters[24] = "Y";
        letters[25] = "Z";
        alphabet = letters;
        imageLoader = ImageLoader.getInstance();
        // The default avatar covers loading, empty URIs and failures. The second displayer call
        // replaces the simple one, so avatars are drawn rounded.
        displayOptions = (new DisplayImageOptions.Builder()).showImageOnLoading(R.drawable.chat_avatar_default).showImageForEmptyUri(R.drawable.chat_avatar_default).showImageOnFail(R.drawable.chat_avatar_default).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360)).build();
    }

    public void setItems(ArrayList friends)
    {
        // The list must not be null, because getCount reads its size directly.
        items = friends;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int i)
    {
        return items == null ? null : items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return 0L;
    }

    @Override
    public int getItemViewType(int i)
    {
        // A user id of -11 marks a header row, view type 0; every other id is a friend row, type
        // 1.
        if(((FriendInfo)items.get(i)).getUserId() == -11)
            return 0;
        else
            return 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent)
    {
        SearchFriendViewHolder holder;
        if(view == null)
        {
            holder = new SearchFriendViewHolder(this);
            if(getItemViewType(i) == 0)
            {
                // Header rows are bare TextViews with no icon, so holder.icon stays null for them.
                view = new TextView(parent.getContext());
                holder.title = (TextView)view;
            } else
            {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_friend_item, null);
                holder.title = (TextView)view.findViewById(R.id.myfriendlistview_name_tv);
                holder.icon = (ImageView)view.findViewById(R.id.myfriendlistview_img);
            }
            view.setTag(holder);
        } else
        {
            holder = (SearchFriendViewHolder)view.getTag();
        }
        // Header rows also show the nickname field as their text.
        holder.title.setText(((FriendInfo)items.get(i)).getNickName());
        String icon = ((FriendInfo)items.get(i)).getHeadIconUrl();
        String url;
        // The head icon name must be non-null. An empty name passes "", which shows the default
        // avatar.
        if(icon.equals(""))
            url = "";
        else
            url = (new StringBuilder("http://file.sportsfan.example/upload/")).append(icon).append(".jpg").toString();
        // Skips image loading for header rows, which have no ImageView.
        if(holder.icon != null)
            imageLoader.displayImage(url, holder.icon, displayOptions, null);
        return view;
    }

    @Override
    public int getViewTypeCount()
    {
        // Matches the two values getItemViewType returns, so header and friend rows are recycled
        // separately.
        return 2;
    }

    private ArrayList items;
    private boolean hasHeader;
    private PinyinIndexer indexer;
    private List sortedItems;
    public HashMap sectionIndex;
    String alphabet[];
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
}
