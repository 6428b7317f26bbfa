/*
 * Keeps NineActivity's grid and view pager in step.
 */
package com.galvelor.fashionablegirl;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final NineActivity activity;

    GridItemClickListener(NineActivity nineActivity) {
        this.activity = nineActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position is used directly as the pager index, so tapping item 2 shows page 2.
        activity.selectPage(position);
        activity.viewPager.setCurrentItem(position);
    }
}
