package com.galvelor.fashionablegirl;

import android.view.View;
import android.widget.AdapterView;

class ProductItemClick implements AdapterView.OnItemClickListener {
    final ShoppingProductActivity activity;

    ProductItemClick(ShoppingProductActivity shoppingProductActivity) {
        this.activity = shoppingProductActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The pager and the product details both move to position i, pager first.
        this.activity.viewPager.setCurrentItem(i);
        this.activity.switchProduct(i);
    }
}
