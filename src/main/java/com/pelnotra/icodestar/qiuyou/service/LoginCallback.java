package com.pelnotra.icodestar.qiuyou.service;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.base.lib.task.TaskCallback;

class LoginCallback implements TaskCallback {
    final AcService service;

    LoginCallback(AcService service) {
        this.service = service;
    }

    @Override
    public Object call(Object obj) {
        return ActionRouter.getInstance().dispatch(service, "action_login",
                AcService.loginExtras);
    }
}
