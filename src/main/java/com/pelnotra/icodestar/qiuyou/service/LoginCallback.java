/*
 * Task step that dispatches action_login through ActionRouter with the service and the static
 * AcService.loginExtras; it ignores its own argument and returns the dispatch result.
 */
package com.pelnotra.icodestar.qiuyou.service;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class LoginCallback implements ResultCallback {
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
