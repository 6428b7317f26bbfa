// Stand-in for Umeng social's QQ share content (text, title, image, target URL); unused by the chooser.
package com.umeng.socialize.media;

public class QQShareContent implements UMediaObject {
	public void setShareContent(String text) {
	}

	public void setTitle(String title) {
	}

	public void setShareImage(UMImage image) {
	}

	public void setTargetUrl(String targetUrl) {
	}
}
