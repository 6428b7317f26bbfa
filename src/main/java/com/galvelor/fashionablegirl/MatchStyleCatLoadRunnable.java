/*
 * Worker-thread task that fetches the item list for requestUrl into the activity's items field and
 * posts 1007 to MatchStyleCatHandler. On an exception it prints the exception and posts 1001, so
 * the handler shows the no-data toast.
 */
package com.galvelor.fashionablegirl;

class MatchStyleCatLoadRunnable implements Runnable {
    final Match_Style_CatActivity activity;

    MatchStyleCatLoadRunnable(Match_Style_CatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            this.activity.items = this.activity.helper.getItemList(this.activity,
                    this.activity.requestUrl);
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1007));
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1001));
        }
    }
}
