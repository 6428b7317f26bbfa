// Stand-in for Umeng's feedback agent under its obfuscated name: opening the feedback screen does nothing.
package com.umeng.fb;

import android.content.Context;

public class l extends FeedbackAgent {
	public l(Context context) {
		super(context);
	}

	public void f() {
	}
}
