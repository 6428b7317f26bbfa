// Stand-in for Umeng social's share service: shares the text through the system share chooser.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.s;

public class UMSocialService {
	private String text;

	public void a(String shareText) {
		text = shareText;
	}

	public void a(UMediaObject media) {
	}

	/** The settings object; here the service itself, which has no login handlers. */
	public UMSocialService c() {
		return this;
	}

	public s a(int requestCode) {
		return null;
	}

	public void openShare(Activity activity, boolean forceLogin) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(send, null));
	}
}
