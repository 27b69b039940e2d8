package com.pelnotra.icodestar.qiuyou.action;

import android.content.Context;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;

/**
 * Serves one action: runs the request with the given parameters and returns the parsed answer.
 */
public interface ActionHandler {
	public ExtendableBean handle(Context context, Bundle parameters);
}
