package com.galvelor.fashionablegirl;

import android.os.AsyncTask;

class BaoKuanLoadMoreTask extends AsyncTask<Void, Void, Void> {

    final BaoKuanLoadMoreListener activity;

    BaoKuanLoadMoreTask(BaoKuanLoadMoreListener activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // Fixed 2000 ms delay on a worker thread; an interrupt just ends the wait early.
            Thread.sleep(2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the UI thread; the field holds the listener, hence activity.activity.
        activity.activity.loadMore();
        activity.activity.listView.a();
    }
}
