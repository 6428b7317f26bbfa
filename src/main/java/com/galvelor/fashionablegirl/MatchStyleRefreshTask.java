/*
 * AsyncTask started by MatchStyleRefreshListener that sleeps two seconds in the background and
 * then, on the main thread, resets paging and reloads the list.
 */
package com.galvelor.fashionablegirl;

import android.os.AsyncTask;
import android.view.View;

class MatchStyleRefreshTask extends AsyncTask<Void, Void, Void> {
	final MatchStyleRefreshListener listener;
	MatchStyleRefreshTask(MatchStyleRefreshListener matchStyleRefreshListener) {
		super();
		this.listener = matchStyleRefreshListener;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return delayLoad(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onRefreshDone(result);
	}

	protected Void delayLoad(final Void... params) {
		try {
			Thread.sleep(2000L);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void onRefreshDone(Void result) {
		// page is reset to 1 before loadFirstPage, so MatchStyleHandler treats a 1001 as a
		// first-load failure, and the next 1007 moves page to 2.
		this.listener.activity.page = 1;
		this.listener.activity.loadFirstPage();
		// The footer is shown again because an earlier end-of-list result may have hidden it.
		this.listener.activity.footerView.setVisibility(View.VISIBLE);
		this.listener.activity.listView.onRefreshComplete();
	}
}
