/*
 * Load-more listener for the multi-column list that starts a new MatchStyleLoadMoreTask, passing
 * itself in, each time the list asks for more items.
 */
package com.galvelor.fashionablegirl;

import com.huewu.pla.lib.MultiColumnListView;

class MatchStyleLoadMoreListener implements MultiColumnListView.OnLoadMoreListener {
	final Match_StyleActivity activity;
	MatchStyleLoadMoreListener(Match_StyleActivity match_StyleActivity) {
		this.activity = match_StyleActivity;
	}

	@Override
	public void onLoadMore() {
		new MatchStyleLoadMoreTask(this).execute(null, null, null);
	}
}
