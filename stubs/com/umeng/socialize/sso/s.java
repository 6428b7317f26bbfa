// Stand-in for Umeng social's login handler, which takes a login screen's result.
package com.umeng.socialize.sso;

import android.content.Intent;

public class s {
	public void a(int requestCode, int resultCode, Intent data) {
	}
}
