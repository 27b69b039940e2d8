/*
 * Wrappers over org.json that return fallbacks instead of throwing JSONException.
 */
package com.pelnotra.icodestar.qiuyou.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	
	public static String getString(JSONObject o, String key) 
	{
		String result = "";
		try {
			// isNull is true both for a missing key and for JSON null, so either yields "".
			if(!o.isNull(key)) result = o.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
			return result;
		}
		
		return result;
	}
	
	/**
	 * @param jsonStr  json的字符串形式
	 * @return 
	 */
	public static JSONObject parseObject(String jsonStr) 
	{
		JSONObject json = null;
		try {
			// Malformed JSON leaves the result null.
			json = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
			return json;
		}
		
		return json;
	}
}
