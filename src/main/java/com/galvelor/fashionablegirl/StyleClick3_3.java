/*
 * Handles a tap on one style tile. Once the style list has loaded, it logs a match_style event
 * with the entry's title and opens the style screen with that entry's title and cun. Otherwise it
 * shows a network toast.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/** Opens Match_StyleActivity for the entry at fixed index 4 of activity.items. */
class StyleClick3_3 implements View.OnClickListener {
	final StyleActivity activity;
    StyleClick3_3(StyleActivity styleActivity){
        activity=styleActivity;
    }
        @Override
		public void onClick(View v) {
			// items is filled by DataLoadThread. A non-null list needs at least 5 entries, or
			// get(4) throws IndexOutOfBoundsException.
			if (activity.items != null) {
				com.umeng.analytics.MobclickAgent.onEvent(activity, "match_style",
						activity.items.get(4).getTitle());
				Intent intent = new Intent(activity, Match_StyleActivity.class);
				intent.putExtra("title", activity.items.get(4).getTitle());
				intent.putExtra("cun", activity.items.get(4).getCun());
				intent.putExtra("flag", 0);
				activity.startActivity(intent);
			} else {
				Toast.makeText(activity.getApplicationContext(),
						"网络未打开！请检查网络连接...", Toast.LENGTH_LONG).show();
			}
		}
}
