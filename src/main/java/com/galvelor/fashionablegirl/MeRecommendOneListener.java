package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.fashionablegirl.model.AppItem;

import java.util.List;

/**
 * Opens item index 0 with flag 2003. The kept list must be non-empty and hold AppItem entries when
 * clicked, or get throws.
 */
class MeRecommendOneListener implements View.OnClickListener {
    final MeActivity activity;
    private final List<AppItem> items;

    MeRecommendOneListener(MeActivity activity, List<AppItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("flag", 2003);
        intent.putExtra("url", this.items.get(0).getUrl());
        intent.putExtra("titleContent", this.items.get(0).getTitle());
        intent.putExtra("adb", this.items.get(0).getTitle());
        MobclickAgent.onEvent(this.activity, "me", "推荐1");
        this.activity.startActivity(intent);
    }
}
