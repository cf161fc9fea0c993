package com.example.jinyici.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * 请求繁简转换服务，返回 JSON 文本
 */
public class GetJson {
	/** The conversion service's base URL; by default the stand-in of stubs/ on this machine. */
	public static String baseUrl = "http://127.0.0.1:8765/";

	public static String getFanTiJson(String han_zi_str) throws IOException {
		return get("fanti", han_zi_str);
	}

	public static String getJianTiJson(String han_zi_str) throws IOException {
		return get("jianti", han_zi_str);
	}

	/**
	 * baseUrl must end in a slash, because path is appended straight after it.
	 */
	private static String get(String path, String han_zi_str) throws IOException {
		URL url = new URL(baseUrl + path + "?text=" + URLEncoder.encode(han_zi_str, "UTF-8"));
		try (InputStream in = url.openStream()) {
			// The \A delimiter matches only at the start, so next() returns the whole body; an
			// empty body throws NoSuchElementException.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}
}
