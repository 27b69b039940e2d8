/*
 * Looks up cities in the table bf_city of a database that SQLiteAssetHelper provides from the
 * app's assets under the name city. One shared instance is created lazily through getInstance.
 * Each query opens the readable database, walks a cursor and then closes both. Rows are read with
 * column 0 as the city id and column 1 as its name, wrapped in NamedItem where a list is returned.
 */
package com.pelnotra.icodestar.qiuyou.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelnotra.icodestar.qiuyou.model.NamedItem;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class CityDbHelper extends SQLiteAssetHelper {
	
	private static volatile CityDbHelper instance = null;
	
	private CityDbHelper(Context context) {
		super(context, "city", null, 1);
	}
	
	/**
	 * Double-checked locking on the volatile field: only the context from the first call is used,
	 * and later calls return the same helper.
	 */
	public static CityDbHelper getInstance(Context context) {
		if(instance == null){
			synchronized (CityDbHelper.class) {
				if(instance == null){
					instance = new CityDbHelper(context);
				}
			}
		}
		return instance;
	}

	
	/**
	 * 根据城市id获取城市名称
	 * @param id
	 * @return
	 */
	public String getCityName(int id){
		String sql;
		sql = "SELECT * FROM bf_city where id='"+id+"'";
		String name = "";
		SQLiteDatabase db;
		db = getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		// With several matches the last row's name wins; with none the empty string is returned.
		while (cursor.moveToNext()) {
			name = cursor.getString(cursor.getColumnIndex("name"));
		}
		cursor.close();
		db.close();
		return name;
	}
	
	/**
	 * 获取所有城市,返回NamedItem的列表
	 * @return
	 */
	public ArrayList getAllCities(){
		ArrayList list = new ArrayList<>();
		try {
			String sql;
			sql = "SELECT * FROM bf_city";
			SQLiteDatabase db;
			db = getReadableDatabase();
			Cursor cursor = db.rawQuery(sql, null);
			String name = "";
			while (cursor.moveToNext()) {
				int cityId = cursor.getInt(0);
				name = cursor.getString(1);
				NamedItem item = new NamedItem(cityId, name);
				list.add(item);
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception yields null instead of a partial list.
			return null;
		}
		return list;
	}
	
	/**
	 * 根据城市名字查找城市,提供模糊查询
	 * @param name
	 * @return
	 */
	public ArrayList searchCities(String name){
		ArrayList list = new ArrayList<>();
		String sql = "SELECT count(*) FROM bf_city where name=? or name like ? or name like ?";
		String result ="SELECT * FROM bf_city where name=? or name like ? or name like ?";
		// For input ab the arguments are ab, %ab and %ab%, so a name matches when it equals, ends
		// with or contains the input; the second pattern is already covered by the third.
		String[] args = new String[]{""+name, "%"+name, "%"+name+"%"};
		try {
			SQLiteDatabase db;
			db = getReadableDatabase();
			Cursor cursor = db.rawQuery(sql, args);
			// count(*) gives exactly one row; the full query runs only when that count is above
			// zero, otherwise the empty list is returned.
			cursor.moveToLast();
			long count = cursor.getLong(0);
			cursor.close();
			if (count > 0) {
				cursor = db.rawQuery(result, args);
				while (cursor.moveToNext()) {
					String city = cursor.getString(1);
					int id = cursor.getInt(0);
					NamedItem item = new NamedItem(id, city);
					list.add(item);
				}
				cursor.close();
			}
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return list;
	}
	
	/**
	 * 根据城市名称获取城市id
	 * @param cityName
	 * @return
	 */
	public int getCityId(String cityName){
		String sql;
		sql = "SELECT * FROM bf_city where name=?";
		// Returns 0 when no city has exactly this name; with several matches the last row's id is
		// kept.
		int id = 0;
		SQLiteDatabase db;
		db = getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[]{""+cityName});
		while (cursor.moveToNext()) {
			id = cursor.getInt(0);
		}
		cursor.close();
		db.close();
		return id;
	}
}
