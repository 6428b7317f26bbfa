/*
 * Waits two seconds on a background thread, then on the UI thread has the activity refresh its
 * data and tells the list the refresh is done.
 */
package com.galvelor.fashionablegirl;

import android.os.AsyncTask;

class BaoKuanRefreshTask extends AsyncTask<Void, Void, Void> {

    final BaoKuanRefreshListener listener;

    BaoKuanRefreshTask(BaoKuanRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // An interrupted sleep is only logged, and onPostExecute still runs.
            Thread.sleep(2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the UI thread.
        listener.activity.refreshData();
        // Comes after refreshData, so the refresh header is closed only once the new data is in
        // place.
        listener.activity.listView.onRefreshComplete();
    }
}
