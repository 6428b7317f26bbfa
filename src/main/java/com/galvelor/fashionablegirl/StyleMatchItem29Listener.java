/*
 * Click handler that opens Match_StyleActivity for entry 29 of StyleActivity.items. It passes that
 * entry's title and cun plus flag 0, and logs a match_style analytics event with the same title.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class StyleMatchItem29Listener implements View.OnClickListener {
	final StyleActivity activity;
    StyleMatchItem29Listener(StyleActivity styleActivity){
        activity=styleActivity;
    }
        @Override
		public void onClick(View v) {
			// A null list shows a long network warning toast instead; get(29) also needs at least
			// 30 entries.
			if (activity.items != null) {
				com.umeng.analytics.MobclickAgent.onEvent(activity, "match_style",
						activity.items.get(29).getTitle());
				Intent intent = new Intent(activity, Match_StyleActivity.class);
				intent.putExtra("title", activity.items.get(29).getTitle());
				intent.putExtra("cun", activity.items.get(29).getCun());
				intent.putExtra("flag", 0);
				activity.startActivity(intent);
			} else {
				Toast.makeText(activity.getApplicationContext(),
						"网络未打开！请检查网络连接...", Toast.LENGTH_LONG).show();
			}
		}
}
