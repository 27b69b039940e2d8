/*
 * Handles a vote request's result by showing a toast, then closes both the loading indicator and
 * the vote dialog. A "0" version shows the worldcup_vote_failure string and notifies
 * WorldCupVoteDialog's listener; any other version shows the server label, or a retry message when
 * the label is empty.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.ui.LoadingDialog;

class VoteFailureCallback implements com.e.a.task.ResultCallback
{
  final WorldCupVoteDialog dialog;
  
  VoteFailureCallback(WorldCupVoteDialog voteDialog)
  {
	  dialog = voteDialog;
  }
  
  @Override
  public Object call(Object result)
  {
    if (result != null)
    {
      ExtendableBean bean = (ExtendableBean) result;
      if ("0".equals(bean.getVersion()))
      {
        ToastUtil.showToast(dialog.context, dialog.context.getString(R.string.worldcup_vote_failure), Toast.LENGTH_SHORT);
        // listener is a static field of WorldCupVoteDialog, shared by all instances, and may be
        // unset.
        if (WorldCupVoteDialog.listener != null)
          WorldCupVoteDialog.listener.onLoginSuccess();
      }
      else
      {
        if (!bean.getLabel().equals(""))
          ToastUtil.showToast(dialog.context, "" + bean.getLabel(), Toast.LENGTH_SHORT);
        else
          ToastUtil.showToast(dialog.context, dialog.context.getString(R.string.worldcup_vote_failure_retry), Toast.LENGTH_SHORT);
      }
    }
    // Runs on every path, a null result included, so both dialogs close after any response.
    LoadingDialog.dismissLoading(dialog.context);
    WorldCupVoteDialog.dismissDialog(dialog.context);
    return null;
  }
}
