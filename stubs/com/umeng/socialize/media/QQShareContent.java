// Stand-in for Umeng social's QQ share content (text d, title a, image a, target URL b); unused by the chooser.
package com.umeng.socialize.media;

public class QQShareContent implements UMediaObject {
	public void d(String text) {
	}

	public void a(String title) {
	}

	public void a(UMImage image) {
	}

	public void b(String targetUrl) {
	}
}
