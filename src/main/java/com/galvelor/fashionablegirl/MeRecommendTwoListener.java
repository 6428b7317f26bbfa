package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;
import com.galvelor.fashionablegirl.model.AppItem;

import java.util.List;

/**
 * Opens item index 1 with flag 2003. The kept list must hold at least two AppItem entries when
 * clicked, or get/cast throws.
 */
class MeRecommendTwoListener implements View.OnClickListener {
    final MeActivity activity;
    private final List items;

    MeRecommendTwoListener(MeActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("flag", 2003);
        intent.putExtra("url", ((AppItem) this.items.get(1)).getUrl());
        intent.putExtra("titleContent", ((AppItem) this.items.get(1)).getTitle());
        intent.putExtra("adb", ((AppItem) this.items.get(1)).getTitle());
        f.b(this.activity, "me", "推荐2");
        this.activity.startActivity(intent);
    }
}
