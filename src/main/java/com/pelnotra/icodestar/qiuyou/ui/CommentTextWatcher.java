/*
 * Restyles the match bar's send button after every edit, depending on whether the comment box
 * holds any text.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelnotra.icodestar.qiuyou.R;

class CommentTextWatcher
  implements TextWatcher
{
  CommentTextWatcher(UcLayoutMatchBar matchBar)
  {
	  this.matchBar = matchBar;
  }

  @Override
  public void afterTextChanged(Editable s)
  {
    // Reads the text from matchBar.inputEdit rather than from the Editable argument; any non-empty
    // text, even a single space, counts as content.
    if (!matchBar.inputEdit.getText().toString().equals(""))
    {
      matchBar.sendButton.setTextColor(matchBar
        .getResources().getColor(R.color.orange));
      matchBar.sendButton.setBackgroundResource(R.drawable.btn_send_green);
    }
    else
    {
      matchBar.sendButton.setTextColor(matchBar
        .getResources().getColor(R.color.common_button_default_text));
      matchBar.sendButton
        .setBackgroundResource(R.drawable.btn_sendunable);
    }
  }

  /**
   * Only the after-change hook does work; this one and onTextChanged are empty.
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
  
  final UcLayoutMatchBar matchBar;
}
