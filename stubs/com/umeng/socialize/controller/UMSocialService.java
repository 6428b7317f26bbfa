// Stand-in for Umeng social's share service: shares the text through the system share chooser.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMediaObject;

public class UMSocialService {
	private final SocializeConfig config = new SocializeConfig();
	private String text;

	public void setShareContent(String shareText) {
		text = shareText;
	}

	public void setShareMedia(UMediaObject media) {
	}

	public SocializeConfig getConfig() {
		return config;
	}

	/**
	 * Ignores forceLogin and setShareMedia content, unlike Umeng's own share panel.
	 */
	public void openShare(Activity activity, boolean forceLogin) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(send, null));
	}
}
