/*
 * Clears both DataFileCache and NineRedFileCache on the main thread between a start toast and a
 * done toast, then logs a set/clearCache event.
 */
package com.galvelor.fashionablegirl;

import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.fashionablegirl.cache.DataFileCache;
import com.galvelor.fashionablegirl.cache.NineRedFileCache;

class SetClearCacheClick implements View.OnClickListener {
    final SetActivity activity;

    SetClearCacheClick(SetActivity setActivity) {
        this.activity = setActivity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(this.activity, "正在清除缓存……", Toast.LENGTH_SHORT).show();
        DataFileCache dataCache = new DataFileCache(this.activity);
        NineRedFileCache nineRedCache = new NineRedFileCache(this.activity);
        // The clears run synchronously in order, so if either throws, the done toast and the event
        // are skipped.
        dataCache.clear();
        nineRedCache.clear();
        Toast.makeText(this.activity, "缓存已清除！", Toast.LENGTH_SHORT).show();
        MobclickAgent.onEvent(this.activity, "set", "clearCache");
    }
}
