/*
 * A timer job that checks whether newer comments exist and, when they do, reloads the first page
 * and posts it to a Handler. Two flags on the match bar act as busy markers: firstFlagA is set
 * during the check and firstFlagB during the reload. A run does nothing while either flag is set.
 * The check point is read from a serialized LabelValue whose label holds the timestamp and whose
 * value holds the match id.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.LabelValue;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.file.ObjectStore;

import java.util.TimerTask;

class MatchBarPollTask extends TimerTask
{
  MatchBarPollTask(UcLayoutMatchBar matchBar, Handler handler)
  {
	  this.matchBar = matchBar;
	  this.handler = handler;
  }

  @Override
  public void run()
  {
      if ((!matchBar.firstFlagA) && (!matchBar.firstFlagB)){
        Object lastTime = ObjectStore.load("/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/MatchBarGetCommentLastTime.ini");
        // With no saved check point, the run ends without making any request.
        if (lastTime != null) {
          LabelValue value = (LabelValue)lastTime;
          Bundle bundle = new Bundle();
          bundle.putString("httpPostId", new UniqueIdHolder().getUuid());
          bundle.putString("MatchId", value.getValue());
          bundle.putString("TimeStamp", value.getLabel());
          matchBar.firstFlagA = true;
          Object returnObj = ActionRouter.getInstance()
            .dispatch(matchBar.context,
              "action_matchbar_check_more", bundle);
          matchBar.firstFlagA = false;
          if (returnObj != null) {
            ExtendableBean bean = (ExtendableBean)returnObj;
            // A reload happens only when the reply's version is "0" and its Boolean attachment is
            // true.
            if (("0".equals(bean.getVersion())) && 
              ((Boolean)bean
              .getAttachment(Boolean.class)).booleanValue()) {
              bundle.clear();
              matchBar.firstFlagB = true;
              matchBar.pageNo = 1;
              // The reload uses matchBar.matchId, not the MatchId read from the file, and restarts
              // at page 1.
              Object returnBean = matchBar
                .requestComments(new UniqueIdHolder()
                .getUuid(), matchBar.pageNo, matchBar.matchId);
              if (returnBean != null) {
                ExtendableBean eb = (ExtendableBean)returnBean;
                Message msg = new Message();
                // The same bundle, cleared above, now carries only the result, under the key
                // ResultBean.
                bundle.putSerializable("ResultBean", eb);
                msg.setData(bundle);
                handler.sendMessage(msg);
              }
              matchBar.firstFlagB = false;
            }
          }
        }
      }
  }
  
  final UcLayoutMatchBar matchBar;
  final Handler handler;
}
