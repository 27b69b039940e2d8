package com.pelnotra.icodestar.qiuyou.demo.data;

import android.content.Context;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionHandler;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;

/**
 * Handles every action by returning null instead of an ExtendableBean, ignoring context and
 * parameters, so callers must tolerate a null response.
 */
public class NullResponseLoader implements ActionHandler {

    public NullResponseLoader() {
        super();
    }

    @Override
    public ExtendableBean handle(Context context, Bundle parameters) {
        return null;
    }

}
