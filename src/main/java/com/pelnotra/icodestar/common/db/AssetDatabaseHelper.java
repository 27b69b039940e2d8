package com.pelnotra.icodestar.common.db;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class AssetDatabaseHelper extends SQLiteAssetHelper {

	/**
	 * Only subclasses construct it; the superclass gets nulls and version 0.
	 */
	protected AssetDatabaseHelper() {
		super(null, null, null, 0);
	}

}
