// Stand-in for a multi-column list view: one column (a ListView) that asks for more when its end comes into view.
package com.huewu.pla.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class MultiColumnListView extends ListView implements AbsListView.OnScrollListener {
	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	private OnLoadMoreListener loadMoreListener;
	private boolean loadingMore;

	public MultiColumnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	/** Ends the load-more state. */
	public void onLoadMoreComplete() {
		loadingMore = false;
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (loadMoreListener != null && !loadingMore && total > getHeaderViewsCount() + getFooterViewsCount()
				&& first + visible >= total) {
			loadingMore = true;
			loadMoreListener.onLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}
}
