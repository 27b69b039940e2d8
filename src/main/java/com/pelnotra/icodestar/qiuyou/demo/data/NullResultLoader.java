package com.pelnotra.icodestar.qiuyou.demo.data;

import android.content.Context;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionHandler;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;

/**
 * Returns null for any call, ignoring its context and parameters, so callers have no bean,
 * attachments, version or label to read.
 */
public class NullResultLoader implements ActionHandler {

    public NullResultLoader() {
        super();
    }

    @Override
    public ExtendableBean handle(Context context, Bundle parameters) {
        return null;
    }

}
