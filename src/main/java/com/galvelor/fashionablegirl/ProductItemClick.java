package com.galvelor.fashionablegirl;

import android.view.View;
import android.widget.AdapterView;

class ProductItemClick implements AdapterView.OnItemClickListener {
    final ShoppingProductActivity activity;

    ProductItemClick(ShoppingProductActivity shoppingProductActivity) {
        this.activity = shoppingProductActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The pager and the product details both move to the clicked position, pager first.
        this.activity.viewPager.setCurrentItem(position);
        this.activity.switchProduct(position);
    }
}
