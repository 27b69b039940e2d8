/*
 * Dispatches action_get_version_msg through ActionRouter with a newly generated httpPostId and
 * returns the dispatch result. The incoming parameter is ignored.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.ResultCallback;

/**
 * 获取最新版本信息请求回调.
 */
class VersionMsgRequest implements ResultCallback
{
    final MainActivity activity;

    VersionMsgRequest(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public Object call(Object param)
    {
        Bundle extras = new Bundle();
        extras.putString("httpPostId", new UniqueIdHolder().getUuid());
        return ActionRouter.getInstance()
            .dispatch(activity, "action_get_version_msg", extras);
    }
}
