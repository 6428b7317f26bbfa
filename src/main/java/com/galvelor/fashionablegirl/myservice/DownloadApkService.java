/*
 * onStartCommand starts one worker thread per request. The thread fetches the URL, writes the body
 * to a fixed file name in internal storage and fires an install intent through a FileProvider URI.
 * It then stops the service for that start id.
 */
package com.galvelor.fashionablegirl.myservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the file at the "url" extra into app storage in the background, then hands it to the
 * package installer.
 */
public class DownloadApkService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// This service is start-only and does not support binding.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		// Read on the main thread before the worker starts. A missing extra makes new URL(null)
		// throw inside download, which ends that attempt.
		final String url = intent.getStringExtra("url");
		new Thread(new Runnable() {
			@Override
			public void run() {
				download(url);
				// stopSelf with this id ends the service only when it was the latest start, so a
				// newer download that is still running is not cut off.
				stopSelf(startId);
			}
		}).start();
		// If the process dies mid-download, the service is not restarted with a redelivered
		// intent.
		return START_NOT_STICKY;
	}

	private void download(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = connection.getInputStream();
			// Every download writes the same file name and replaces the previous one.
			File apk = new File(getFilesDir(), "download.apk");
			OutputStream out = new FileOutputStream(apk);
			byte[] buffer = new byte[8192];
			int count;
			// Copies in 8 KB chunks until read returns -1 at the end of the stream.
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			out.close();
			in.close();
			Intent install = new Intent(Intent.ACTION_VIEW);
			// The authority must match a provider declared as packageName.fileprovider that
			// exposes the files directory. Otherwise getUriForFile throws IllegalArgumentException
			// and the install is skipped.
			install.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk),
					"application/vnd.android.package-archive");
			// NEW_TASK is needed to start an activity from a service context, and the read grant
			// lets the installer open the content URI.
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(install);
		} catch (Exception e) {
			// a failed download is dropped; the page that started it is already closed
		}
	}
}
