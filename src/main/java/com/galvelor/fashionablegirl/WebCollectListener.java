/*
 * Toggles whether the product shown in WebActivity is saved in favoriteStore. The activity's
 * collected flag picks the branch and is then flipped, along with the button image and a short
 * toast, so the flag and the icon change together. Removal uses only the product id, while adding
 * stores the id, title, picture URL, price, click URL and promotion price.
 */
package com.galvelor.fashionablegirl;

import android.view.View;
import android.widget.Toast;

class WebCollectListener implements View.OnClickListener {

    final WebActivity activity;

    WebCollectListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.collected) {
            //已经收藏，取消收藏
            activity.favoriteStore.deleteFavorite(activity.product.getId());
            // Flipped only after the store call returns, so if that call throws, the flag and the
            // icon stay as they were.
            activity.collected = false;
            activity.collectButton
                    .setImageResource(R.drawable.web_collect_selector);
            Toast.makeText(activity, "取消收藏成功", Toast.LENGTH_SHORT)
                    .show();
        } else {
            //添加收藏
            activity.favoriteStore.addFavorite(activity.product.getId(), activity.product.getTitle(), activity.product.getPicUrl(), activity.product.getPrice(), activity.product.getClickUrl(), activity.product.getPromotionPrice());
            activity.collected = true;
            activity.collectButton
                    .setImageResource(R.drawable.web_collected_selector);
            Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
        }
    }
}
