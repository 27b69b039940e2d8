/*
 * Handles the reply to a comment post. On success it clears the input, confirms with a toast,
 * records the send time and reloads page 1. Otherwise it shows the server's label, or a generic
 * error when the label is empty or there is no reply.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.file.ObjectStore;
import com.e.a.task.ResultCallback;

class MatchBarSendCallback
  implements ResultCallback
{
  MatchBarSendCallback(UcLayoutMatchBar matchBar)
  {
	  this.matchBar = matchBar;
  }

  @Override
  public Object call(Object result)
  {
    if (result != null)
    {
      ExtendableBean bean = (ExtendableBean)result;
      // Version "0" means success; any other version falls through to the label check.
      if ("0"
          .equals(bean.getVersion()))
      {
        matchBar.clearInput();
        ToastUtil.showToast(matchBar.context,
          matchBar.context.getString(R.string.msg_matchbar_send),
          Toast.LENGTH_SHORT);
        // The current time in milliseconds is serialized to this file after each successful send.
        ObjectStore.save(Long.valueOf(System.currentTimeMillis()),
      		  "/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/SendMatchCommentTime.ini");
        matchBar.firstPage = true;
        matchBar.loadComments(1, matchBar.matchId);
      } else if (!bean.getLabel().equals("")) {
        ToastUtil.showToast(matchBar.context, (new StringBuilder())
          .append(bean.getLabel()).toString(),
          Toast.LENGTH_SHORT);
      } else {
      	ToastUtil.showToast(matchBar.context,
      		matchBar.context.getString(R.string.msg_matchbar_send_error), Toast.LENGTH_SHORT);
      }
    } else {
  	  ToastUtil.showToast(matchBar.context,
  		matchBar.context.getString(R.string.msg_matchbar_send_error), Toast.LENGTH_SHORT);
    }
    // Every branch reaches this line, so the send button is re-enabled whether or not the post
    // succeeded.
    matchBar.sendButton.setEnabled(true);
    return null;
  }
  
  final UcLayoutMatchBar matchBar;
}
