package com.galvelor.fashionablegirl;

import com.huewu.pla.lib.MultiColumnPullToRefreshListView;

class MatchStyleRefreshListener implements MultiColumnPullToRefreshListView.OnRefreshListener {
	final Match_StyleActivity activity;
	MatchStyleRefreshListener(Match_StyleActivity match_StyleActivity) {
		this.activity = match_StyleActivity;
	}

	@Override
	public void onRefresh() {
		// Starts a new refresh task on every call.
		// The three nulls become params, which delayLoad ignores.
		new MatchStyleRefreshTask(this).execute(null, null, null);
	}
}
