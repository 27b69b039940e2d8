/*
 * Produces a list row that shows a single fixed string in the text item layout.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.ViewFactory;

public class MatchBarTextItemView
  implements ViewFactory
{
  public MatchBarTextItemView(String text)
  {
    this.text = text;
  }

  @Override
  public View createView(Context context, View convertView, LayoutInflater inflater)
  {
    // Nothing is caught here, so an inflation or lookup failure reaches the caller, and
    // convertView is never reused.
    View view = inflater.inflate(getLayoutId(), null);
    TextView tvText = (TextView)view.findViewById(R.id.text);
    // A null text shows as the word null, because it passes through StringBuilder.append.
    tvText.setText((new StringBuilder()).append(text).toString());
    return view;
  }

  @Override
  public boolean isSelectable()
  {
    return false;
  }

  public int getLayoutId()
  {
    return R.layout.layout_matchbar_text_item;
  }

  private String text = "";
}
