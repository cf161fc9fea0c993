/*
 * Parses the conversion service's JSON reply and copies its "data" string into the caller's map,
 * under the same key.
 */
package com.example.jinyici.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class HandleJson {
	/**
	 * 取出转换结果，放在 "data" 下
	 */
	public static void handleFanTiZiJson(String fan_ti_zi_json, Map<String, Object> fan_ti_zi_map) throws JSONException {
		fan_ti_zi_map.put("data", new JSONObject(fan_ti_zi_json).getString("data"));
	}
}
