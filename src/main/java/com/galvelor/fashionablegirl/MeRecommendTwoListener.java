package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.fashionablegirl.model.AppItem;

import java.util.List;

/**
 * Opens item index 1 with flag 2003. The kept list must hold at least two AppItem entries when
 * clicked, or get throws.
 */
class MeRecommendTwoListener implements View.OnClickListener {
    final MeActivity activity;
    private final List<AppItem> items;

    MeRecommendTwoListener(MeActivity activity, List<AppItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("flag", 2003);
        intent.putExtra("url", this.items.get(1).getUrl());
        intent.putExtra("titleContent", this.items.get(1).getTitle());
        intent.putExtra("adb", this.items.get(1).getTitle());
        MobclickAgent.onEvent(this.activity, "me", "推荐2");
        this.activity.startActivity(intent);
    }
}
