/*
 * Click listener for NineNewActivity that hands each click to performAction on the shared
 * ScreenUtil instance, whatever view was clicked.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

import com.galvelor.fashionablegirl.util.ScreenUtil;

class NineNewActionClick implements View.OnClickListener {
    final NineNewActivity activity;

    NineNewActionClick(NineNewActivity nineNewActivity) {
        this.activity = nineNewActivity;
    }

    @Override
    public void onClick(View view) {
        ScreenUtil.getInstance().performAction();
    }
}
