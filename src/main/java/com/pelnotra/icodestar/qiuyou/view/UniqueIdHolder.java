package com.pelnotra.icodestar.qiuyou.view;

import java.util.UUID;

/**
 * Holds one unique id, fixed for the holder's life: a request is tagged with it (httpPostId) and
 * cancelled by it.
 */
public class UniqueIdHolder {
	private final String uuid = UUID.randomUUID().toString();

	public String getUuid() {
		return uuid;
	}
}
