/*
 * Click listener that opens TuijianActivity with the activity's current menuItems under the "list"
 * extra and logs a "me" analytics event.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

class MeMoreRecommendListener implements View.OnClickListener {
    final MeActivity activity;

    MeMoreRecommendListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, TuijianActivity.class);
        // menuItems must be Serializable at runtime for this cast to succeed. A null list passes
        // through as null.
        intent.putExtra("list", (Serializable) this.activity.menuItems);
        MobclickAgent.onEvent(this.activity, "me", "更多推荐");
        this.activity.startActivity(intent);
    }
}
