/*
 * One-method listener through which an adapter reports a finished operation; DeleteTeamCallback
 * invokes it with null after a successful team deletion.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

public interface ResultCallback {
	public void onResult(Object result);
}
