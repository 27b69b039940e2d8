package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.ViewFactory;
import com.pelnotra.icodestar.qiuyou.model.DetailBean;
import com.pelnotra.icodestar.qiuyou.model.PlaceInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Builds one match row: a date, an optional score line, a stage header for view type 8, and the
 * first two entries as the two sides.
 */
public class MatchBarMatchItemView
  implements ViewFactory
{
  public MatchBarMatchItemView(DetailBean match, DisplayImageOptions imageLoader,
                               ImageLoader displayOptions, int viewType)
  {
    this.match = match;
    this.imageLoader = imageLoader;
    this.displayOptions = displayOptions;
    this.viewType = viewType;
  }

  @Override
  public View createView(Context context, View convertView, LayoutInflater inflater)
  {
    View view = null;
    try
    {
      view = inflater.inflate(getLayoutId(), null);
    } catch (Exception e1) {
      view = convertView;
      e1.printStackTrace();
      System.out.println((new StringBuilder())
        .append("Corin:convertView=").append(view).toString());
      return view;
    }
    try {
      LinearLayout layout = (LinearLayout)view
        .findViewById(R.id.layout);

      TextView tvName = (TextView)view.findViewById(R.id.name);

      TextView tvCodeA = (TextView)view.findViewById(R.id.code_a);

      TextView tvCodeB = (TextView)view.findViewById(R.id.code_b);

      TextView tvDate = (TextView)view.findViewById(R.id.date);

      ImageView ivIconA = (ImageView)view
        .findViewById(R.id.icon_a);

      ImageView ivIconB = (ImageView)view
        .findViewById(R.id.icon_b);

      TextView tvAction = (TextView)view
        .findViewById(R.id.action);

      // getDate must hold a date and a time separated by a space. For example, "yyyy-MM-dd HH:mm"
      // shows as "MM-dd HH:mm", because everything up to the first '-' is dropped. Without a
      // space, array[1] throws and the catch leaves the rest of the row unfilled.
      String date = (new StringBuilder()).append(match.getDate())
        .toString();
      String[] array = date.split(" ");

      String dateValue = array[0].substring(
        (1 + array[0].indexOf("-")), array[0].length());
      tvDate.setText((new StringBuilder()).append(dateValue)
        .append(" ").append(array[1]).toString());
      String time = match.getRemark();
      String matchType = this.match.getType();
      // The score line (host score in remark, guest score in type) appears only when both are
      // non-empty; otherwise it keeps the visibility set in the layout.
      if ((time != null) && (matchType != null)
        && (!"".equals(time)) && (!"".equals(matchType)))
      {
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText((new StringBuilder()).append(time)
          .append(" - ").append(matchType).toString());
      }
      // Only view type 8 shows the stage header (name2).
      if (viewType == 8)
      {
        layout.setVisibility(View.VISIBLE);
        tvName.setText(match.getName2());
      }
      List list = match.getEntries();
      // Only the first two entries are shown and any further ones are ignored. With fewer than
      // two, a side stays blank.
      for (int i = 0; i < list.size(); i++) {
        PlaceInfo placeInfo = (PlaceInfo)list.get(i);
        if (i == 0)
        {
          tvCodeA.setText(placeInfo.getCode());
          displayOptions.displayImage(placeInfo
            .getType(), ivIconA, imageLoader,
            null);
        } else if (i == 1)
        {
          tvCodeB.setText(placeInfo.getCode());
          displayOptions.displayImage(placeInfo
            .getType(), ivIconB, imageLoader,
            null);
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    System.out.println((new StringBuilder())
      .append("Corin:convertView=").append(view).toString());
    return view;
  }

  @Override
  public boolean isSelectable()
  {
    return false;
  }

  public int getLayoutId()
  {
    return R.layout.layout_matchbar_match_item;
  }

  private DetailBean match = null;
  private DisplayImageOptions imageLoader = null;
  private ImageLoader displayOptions = null;
  private int viewType = 0;
}
