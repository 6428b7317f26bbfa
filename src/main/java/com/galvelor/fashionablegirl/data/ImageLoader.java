/*
 * Loads images for list views. A call first records the view's latest URL, then shows a cached
 * bitmap or the stub image. On a cache miss, one of four shared worker threads downloads the image
 * file into NineRedFileCache (or reuses a copy already there), decodes it with subsampling, caches
 * the bitmap, and posts it to the UI thread. The memory cache, the view-to-URL map and the thread
 * pool are static, so every ImageLoader instance shares them.
 */
package com.galvelor.fashionablegirl.data;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.galvelor.fashionablegirl.cache.BitmapCache;
import com.galvelor.fashionablegirl.cache.NineRedFileCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images off the UI thread: the stub is shown meanwhile, bitmaps are kept in BitmapCache and
 * the downloaded files in NineRedFileCache. A recycled ImageView shows only its latest URL.
 */
public class ImageLoader {
	/**
	 * Bitmaps are stored as decoded and not yet scaled, so the same URL can later be shown at
	 * another width.
	 */
	private static BitmapCache memoryCache = new BitmapCache();
	/**
	 * The map holds its keys weakly, so entries for views that are no longer used can be dropped.
	 * The synchronized wrapper lets the worker threads and the UI thread share it.
	 */
	private static Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	/**
	 * At most four downloads or decodes run at once. Further requests wait in the executor's
	 * queue.
	 */
	private static ExecutorService executor = Executors.newFixedThreadPool(4);
	private NineRedFileCache fileCache;

	public ImageLoader(Context context) {
		fileCache = new NineRedFileCache(context);
	}

	public void displayImage(String url, Activity activity, ImageView imageView, int size, int stubRes) {
		// Mode 0 means the bitmap is shown without scaling.
		displayScaledImage(url, activity, imageView, size, stubRes, 0, 0);
	}

	public void displayImage(String url, Activity activity, ImageView imageView, int size, int stubRes, int mode, int width) {
		displayScaledImage(url, activity, imageView, size, stubRes, mode, width);
	}

	public void loadImage(String url, Activity activity, ImageView imageView, int size, int stubRes, String flag) {
		displayScaledImage(url, activity, imageView, size, stubRes, 0, 0);
	}

	public void loadImage(String url, Activity activity, ImageView imageView, int size, int stubRes) {
		displayScaledImage(url, activity, imageView, size, stubRes, 0, 0);
	}

	/**
	 * Mode 3 scales the image to width, keeping its aspect ratio.
	 */
	public void displayScaledImage(String url, Activity activity, ImageView imageView, int size, int stubRes, int mode, int width) {
		// The URL is recorded first. If a recycled view gets a new URL before an older load
		// finishes, the older result is then dropped.
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(scale(bitmap, mode, width));
			return;
		}
		// The stub is shown at once, so a recycled view never keeps showing another row's image
		// while it waits.
		imageView.setImageResource(stubRes);
		executor.execute(new ImageLoadRunnable(url, activity, imageView, size, mode, width));
	}

	private static Bitmap scale(Bitmap bitmap, int mode, int width) {
		// Any mode other than 3, or a width of 0 or less, returns the bitmap unchanged.
		if (mode != 3 || width <= 0)
			return bitmap;
		// The height is computed in integer arithmetic. Example: a 600x400 bitmap scaled to width
		// 300 becomes 300 by 300*400/600 = 200.
		return Bitmap.createScaledBitmap(bitmap, width, width * bitmap.getHeight() / bitmap.getWidth(), true);
	}

	private Bitmap getBitmap(String url, int size) {
		File file = fileCache.getFile(url);
		try {
			// A file that is already cached is decoded without any network access.
			if (!file.exists()) {
				byte[] body = DataSource.fetch(url);
				if (body == null)
					return null;
				OutputStream out = new FileOutputStream(file);
				out.write(body);
				out.close();
			}
			// 按size采样解码
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the dimensions, so that a sample size can be chosen
			// without loading the full image.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getPath(), options);
			int scale = 1;
			// The sample size doubles while both halved sides stay at least size. Example: 800x600
			// with size 150 goes to 2 (400, 300), then to 4 (200, 150), and stops there because
			// 100 < 150. The image is decoded at 200x150.
			while (options.outWidth / scale / 2 >= size && options.outHeight / scale / 2 >= size)
				scale *= 2;
			options = new BitmapFactory.Options();
			options.inSampleSize = scale;
			return BitmapFactory.decodeFile(file.getPath(), options);
		} catch (Exception e) {
			// The cached file is deleted after any failure, so a broken download is fetched again
			// next time.
			file.delete();
			return null;
		}
	}

	private class ImageLoadRunnable implements Runnable {
		private String url;
		private Activity activity;
		private ImageView imageView;
		private int size;
		private int mode;
		private int width;

		ImageLoadRunnable(String url, Activity activity, ImageView imageView, int size, int mode, int width) {
			this.url = url;
			this.activity = activity;
			this.imageView = imageView;
			this.size = size;
			this.mode = mode;
			this.width = width;
		}

		@Override
		public void run() {
			Bitmap bitmap = getBitmap(url, size);
			if (bitmap == null)
				return;
			memoryCache.put(url, bitmap);
			// Scaling happens on the worker thread, before the bitmap is handed to the UI thread.
			final Bitmap shown = scale(bitmap, mode, width);
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The bitmap is set only if the view still maps to this URL, so a row recycled
					// for another item is never given a stale image.
					if (url.equals(imageViews.get(imageView)))
						imageView.setImageBitmap(shown);
				}
			});
		}
	}
}
