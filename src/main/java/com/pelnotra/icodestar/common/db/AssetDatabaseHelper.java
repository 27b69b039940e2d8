package com.pelnotra.icodestar.common.db;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class AssetDatabaseHelper extends SQLiteAssetHelper {

	/**
	 * Only subclasses construct it; they name the asset database and its version (1 or more).
	 */
	protected AssetDatabaseHelper(Context context, String name, int version) {
		super(context, name, null, version);
	}

}
