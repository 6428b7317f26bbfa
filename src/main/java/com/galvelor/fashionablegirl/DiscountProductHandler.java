/*
 * Applies discount-store load results to DiscountProductActivity on the main thread. Message 1002
 * builds the first page: items come from storeItem, a new ContentGridAdapter is bound, totalPages
 * is read from the reply and page advances. Message 1003 appends moreItem's list to the same items
 * list and refreshes the adapter. Message 1001 shows the no-data toast and removes the loading
 * view and the footer. Messages 1001 and 1003 both set loading back to true.
 */
package com.galvelor.fashionablegirl;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvelor.fashionablegirl.adapter.ContentGridAdapter;

class DiscountProductHandler extends Handler {

    final DiscountProductActivity activity;

    DiscountProductHandler(DiscountProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                activity.showNoDataToast();
                // A failed load ends as an empty one: nothing left showing, and the next scroll
                // may ask again.
                activity.loadingLayout.setVisibility(View.GONE);
                activity.listView.removeFooterView(activity.footerView);
                activity.loading = true;
                break;
            // 请求成功
            case 1002:
                // 折扣店Item
                if (activity.storeItem != null) {
                    activity.items = activity.storeItem.getList();
                    activity.adapter = new ContentGridAdapter(activity, activity.items, activity.itemParams);
                    // totalPages is refreshed from every reply, for the first page and for later
                    // pages alike.
                    activity.totalPages = Integer.valueOf(activity.storeItem.getPageCount());

                    // 配置适配器
                    activity.listView.addFooterView(activity.footerView);
                    activity.listView.setAdapter(activity.adapter);
                    // 删除下拉更多视图
                    activity.listView.removeFooterView(activity.footerView);
                    // page goes up by one for each page that arrives, here and again for each
                    // 1003.
                    activity.page++;
                } else {
                    activity.showNoDataToast();
                }
                // Hidden whether or not storeItem was present.
                activity.loadingLayout.setVisibility(View.GONE);
                break;
            // 加载更多
            case 1003:
                if (activity.moreItem != null) {
                    // addAll changes the list the adapter was built with, so notifyDataSetChanged
                    // shows the new rows without a new adapter. This needs items and adapter to
                    // have been set by an earlier 1002.
                    activity.items.addAll(activity.moreItem.getList());
                    activity.adapter.notifyDataSetChanged();
                    activity.totalPages = Integer.valueOf(activity.moreItem.getPageCount());
                    activity.page++;
                    // With data, the footer is removed only when the list reports rows; with a
                    // null moreItem it is removed in every case.
                    if (activity.listView.getCount() > 0) {
                        activity.listView.removeFooterView(activity.footerView);
                    }
                } else {
                    activity.listView.removeFooterView(activity.footerView);
                }
                // 更新加载信息为 true
                activity.loading = true;
                break;
            default:
                break;
        }
    }
}
