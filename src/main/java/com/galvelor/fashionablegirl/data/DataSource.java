/*
 * Downloads HTTP resources as byte arrays. openStream also writes each reply to a cache file and
 * falls back to that file when the download fails.
 */
package com.galvelor.fashionablegirl.data;

import android.content.Context;

import com.galvelor.fashionablegirl.cache.DataFileCache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP GET. openStream keeps every reply in DataFileCache and serves that copy when the request
 * fails; openStreamDirect never caches. Both give null when nothing can be read.
 */
public class DataSource {
	private Context context;

	public DataSource(Context context) {
		this.context = context;
	}

	public InputStream openStream(String url) {
		File file = new DataFileCache(context).getFile(url);
		// The whole body is downloaded first, so a failed download never truncates the copy that
		// is already cached.
		byte[] body = fetch(url);
		if (body != null) {
			try {
				FileOutputStream out = new FileOutputStream(file);
				out.write(body);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return new ByteArrayInputStream(body);
		}
		try {
			// If the download fails and nothing was ever cached for this URL, FileInputStream
			// throws and null is returned.
			return new FileInputStream(file);
		} catch (IOException e) {
			return null;
		}
	}

	public InputStream openStreamDirect(String url) {
		byte[] body = fetch(url);
		return body == null ? null : new ByteArrayInputStream(body);
	}

	/**
	 * This is package-private and static, so ImageLoader reuses it for image downloads.
	 */
	static byte[] fetch(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Connect and read are each limited to 10 seconds. A timeout, like any other
			// IOException, gives null.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			// The body is read in 4096-byte chunks until read returns -1, so the whole reply is
			// held in memory.
			while ((len = in.read(buffer)) != -1)
				out.write(buffer, 0, len);
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			return null;
		}
	}
}
