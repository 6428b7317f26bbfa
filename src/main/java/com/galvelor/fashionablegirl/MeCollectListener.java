/*
 * Click listener that records the "me" analytics event for the collection entry and then starts
 * CollectActivity, with no extras in the intent.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class MeCollectListener implements View.OnClickListener {
    final MeActivity activity;
    MeCollectListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, CollectActivity.class);
        MobclickAgent.onEvent(this.activity, "me", "我的收藏");
        this.activity.startActivity(intent);
    }
}
