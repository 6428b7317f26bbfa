package com.galvelor.fashionablegirl.cache;

import android.content.Context;

import java.io.File;

public class DataFileCache {
	private File dir;
	
	/**
	 * Uses the "NineRedDataCache" folder on external storage when it is mounted and can be made,
	 * otherwise the app's private cache directory.
	 */
	public DataFileCache(Context context){
		//找一个用于缓存数据的目录  
		if (android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED))
			dir = new File(android.os.Environment.getExternalStorageDirectory(), "NineRedDataCache");
		else
			dir = context.getCacheDir();
		if (!dir.exists() && !dir.mkdirs())
			dir = context.getCacheDir();
	}
	
	/**
	 * The file name is the URL's hashCode in decimal and may be negative, so URLs with equal
	 * hashes share one file.
	 */
	public File getFile(String url){
		return new File(dir, String.valueOf(url.hashCode()));
	}
	
	public void clear() {
		File[] files = dir.listFiles();
		// null when the folder can't be listed, e.g. storage was removed
		if (files == null)
			return;
		for (File f : files)
			f.delete();
	}
}
