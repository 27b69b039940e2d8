/*
 * Builds one list row from a PlaceInfo: it inflates the comment item layout, fills seven text
 * fields from the record's getters and starts loading a portrait image. Failures are contained: if
 * inflation throws, the given convertView is returned unfilled, and if binding throws, the partly
 * filled row is returned. The viewType passed in changes only the rank's text colour.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.ViewFactory;
import com.pelnotra.icodestar.qiuyou.model.PlaceInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MatchBarCommentItemView
  implements ViewFactory
{
  /**
   * The DisplayImageOptions is kept in the field imageLoader and the ImageLoader in
   * displayOptions; createView uses them under those field names.
   */
  public MatchBarCommentItemView(PlaceInfo comment,
                                 DisplayImageOptions imageLoader,
                                 ImageLoader displayOptions, int viewType)
  {
    this.comment = comment;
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
      // A fresh row is inflated with no parent on every call; convertView is used only as the
      // fallback when inflation fails.
      view = inflater.inflate(getLayoutId(), null);
    } catch (Exception e1) {
      view = convertView;
      e1.printStackTrace();
      return view;
    }
    try {
      TextView tvRank = (TextView)view.findViewById(R.id.rank);
      TextView tvCode = (TextView)view.findViewById(R.id.code);
      TextView tvKind = (TextView)view.findViewById(R.id.kind);
      TextView tvQuotation = (TextView)view.findViewById(R.id.quotation);
      TextView tvProportion = (TextView)view
        .findViewById(R.id.proportion);
      TextView tvContact = (TextView)view.findViewById(R.id.contact);
      TextView tvAddress = (TextView)view.findViewById(R.id.address);
      ImageView ivPortrait = (ImageView)view
        .findViewById(R.id.portrait);

      // Each value passes through StringBuilder.append, so a null getter result shows as the text
      // null instead of throwing.
      tvRank.setText((new StringBuilder())
        .append(comment.getRank()).toString());
      // Types 1 and 2 get their own rank colour; every other type keeps the colour set in the
      // layout.
      if ((viewType == 1) || (viewType == 2))
      {
        tvRank.setTextColor(-65536);
      }
      tvCode.setText((new StringBuilder()).append(comment.getCode())
        .toString());
      tvKind.setText((new StringBuilder()).append(comment.getKind())
        .toString());
      // City, province and region are joined with slashes, so A, B and C show as A/B/C.
      tvQuotation.setText((new StringBuilder()).append(comment.getCity())
        .append("/").append(comment.getProvince()).append("/")
        .append(comment.getRegion()).toString());
      tvProportion.setText((new StringBuilder())
        .append(comment.getPhone()).append("/")
        .append(comment.getEmail()).toString());
      tvContact
        .setText((new StringBuilder()).append(comment.getWebsite())
        .toString());
      tvAddress.setText((new StringBuilder())
        .append(comment.getAddress()).toString());
      // The image address comes from comment.getType(), and the final null means no loading
      // listener is attached.
      displayOptions.displayImage(comment.getType(),
          ivPortrait, imageLoader, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return view;
  }

  @Override
  public boolean isSelectable() {
    return false;
  }

  public int getLayoutId() {
    return R.layout.layout_matchbar_comment_item;
  }

  private PlaceInfo comment = null;
  private DisplayImageOptions imageLoader = null;
  private ImageLoader displayOptions = null;
  private int viewType = 0;
}
