/*
 * Handles the server reply to a message-count upload. Version "0" clears the local counts in the
 * database through MsgCountDao, and any other version is only logged. A null result does nothing,
 * leaving the local counts in place.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.db.MsgCountDao;
import com.pelnotra.icodestar.qiuyou.db.QiuYouDbHelper;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.e.a.task.ResultCallback;

class MsgCountUpdateHandler implements ResultCallback{

    final MainActivity activity;
    
    MsgCountUpdateHandler(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public Object call(Object result) {
        if (result != null) {
            ExtendableBean msg = (ExtendableBean) result;
            if ("0".equals(msg.getVersion())) {
                // 服务器更新成功 - 清除本地数据
                QiuYouDbHelper dbHelper = QiuYouDbHelper.getInstance(this.activity);
                // Clearing happens only after the server confirms, so counts are not lost when the
                // upload fails.
                MsgCountDao.clearMsgCounts(dbHelper);
            } else {
                // 更新失败
                Logger.logInfoWithContext(this.activity, "---Update MsgCount Fail.");
            }
        }
        return null;
    }
}
