/*
 * AsyncTask created by MatchStyleLoadMoreListener, which reaches Match_StyleActivity through the
 * listener's activity field.
 */
package com.galvelor.fashionablegirl;

import android.os.AsyncTask;

/**
 * Sleeps 2 s in the background. Then, on the main thread, it calls refreshPage followed by
 * listView.onLoadMoreComplete().
 */
class MatchStyleLoadMoreTask extends AsyncTask<Void, Void, Void> {
	final MatchStyleLoadMoreListener listener;
	MatchStyleLoadMoreTask(MatchStyleLoadMoreListener matchStyleLoadMoreListener) {
		super();
		this.listener = matchStyleLoadMoreListener;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return delayLoad(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onLoadMoreDone(result);
	}

	/**
	 * Runs on the background thread. An interrupted sleep is only printed, and the result is null
	 * in every case.
	 */
	protected Void delayLoad(final Void... params) {
		try {
			Thread.sleep(2000L);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Runs on the main thread. The list's load-more state is cleared only after refreshPage
	 * returns.
	 */
	protected void onLoadMoreDone(Void result) {
		this.listener.activity.refreshPage();
		this.listener.activity.listView.onLoadMoreComplete();
	}
}
