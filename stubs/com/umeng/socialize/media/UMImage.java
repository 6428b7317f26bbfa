// Stand-in for Umeng social's share image (by URL or drawable id); the system chooser shares text only.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {
	public UMImage(Context context, String url) {
	}

	public UMImage(Context context, int drawableId) {
	}
}
