/*
 * Reads a whole stream as UTF-8 text and parses it as a JSON object or array. The merge joins the
 * data arrays of two responses into one object.
 */
package com.galvelor.fashionablegirl.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonStreams {

	/**
	 * Closes the stream even when a read fails. Bytes are decoded only at the end, so a multi-byte
	 * character split across two buffers stays whole.
	 */
	public static String readText(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		try {
			while ((len = is.read(buffer)) != -1)
				out.write(buffer, 0, len);
		} finally {
			is.close();
		}
		return out.toString("UTF-8");
	}

	public static JSONObject toJsonObject(InputStream is) throws IOException, JSONException {
		return new JSONObject(readText(is));
	}

	public static JSONArray toJsonArray(InputStream is) throws IOException, JSONException {
		return new JSONArray(readText(is));
	}

	/**
	 * Appends primary's "data" after extra's; a null extra adds nothing.
	 */
	public static JSONObject mergeToJsonObject(InputStream extra, InputStream primary) throws IOException, JSONException {
		// The primary stream is read first, so its parse error surfaces before extra is read; the
		// result keeps primary's other keys.
		JSONObject result = toJsonObject(primary);
		if (extra == null)
			return result;
		// Both objects need a data array, otherwise getJSONArray throws JSONException. For
		// example, extra data [a, b] and primary data [c] give [a, b, c].
		JSONArray data = toJsonObject(extra).getJSONArray("data");
		JSONArray primaryData = result.getJSONArray("data");
		for (int i = 0; i < primaryData.length(); i++)
			data.put(primaryData.get(i));
		result.put("data", data);
		return result;
	}
}
