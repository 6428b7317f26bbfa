package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;
import com.galvelor.fashionablegirl.model.AppItem;

import java.util.List;

/**
 * Opens item index 2 with flag 2003. The kept list must hold at least three AppItem entries when
 * clicked, or get/cast throws.
 */
class MeRecommendThreeListener implements View.OnClickListener {
    final MeActivity activity;
    private final List items;

    MeRecommendThreeListener(MeActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("flag", 2003);
        intent.putExtra("url", ((AppItem) this.items.get(2)).getUrl());
        intent.putExtra("titleContent", ((AppItem) this.items.get(2)).getTitle());
        intent.putExtra("adb", ((AppItem) this.items.get(2)).getTitle());
        f.b(this.activity, "me", "推荐3");
        this.activity.startActivity(intent);
    }
}
