package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

/**
 * Sends the join-team request with the activity's extras. The router's result becomes the
 * task result.
 */
class AddClubMemberRequest implements ResultCallback {

    AddClubMemberRequest(AddClubMemberActivity activity) {
        super();
        this.activity = activity;
    }

    private final AddClubMemberActivity activity;

    @Override
    public Object call(Object callbackParam) {
        ActionRouter router = ActionRouter.getInstance();
        return router.dispatch(activity, "action_jointeam", activity.extras);
    }
}
