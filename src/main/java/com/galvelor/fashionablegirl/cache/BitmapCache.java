package com.galvelor.fashionablegirl.cache;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Bitmaps are held through soft references, so the collector may reclaim them and get can return
 * null for a key it stored.
 */
public class BitmapCache {
	
	private HashMap<String, SoftReference<Bitmap>> hashMap;
	
	public BitmapCache() {
		hashMap = new HashMap<String, SoftReference<Bitmap>>();
	}
	
	public Bitmap get(String id){
		if(!hashMap.containsKey(id))
			return null;
		SoftReference<Bitmap> ref = hashMap.get(id);
		return ref.get();
	}
	
	public void put(String id, Bitmap bitmap) {
		hashMap.put(id, new SoftReference<Bitmap>(bitmap));
	}
	
	public void clear() {
		hashMap.clear();
	}
}
