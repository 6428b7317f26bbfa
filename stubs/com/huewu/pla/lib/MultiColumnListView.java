// Stand-in for a multi-column list view: one column (a ListView) that asks for more when its end comes into view.
package com.huewu.pla.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class MultiColumnListView extends ListView implements AbsListView.OnScrollListener {
	/** Load-more listener. */
	public interface c {
		void a();
	}

	private c loadMoreListener;
	private boolean loadingMore;

	public MultiColumnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setOnLoadMoreListener(c listener) {
		loadMoreListener = listener;
	}

	/** Adds the footer view. */
	public void f(View footer) {
		addFooterView(footer);
	}

	/** Ends the load-more state. */
	public void a() {
		loadingMore = false;
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (loadMoreListener != null && !loadingMore && total > getHeaderViewsCount() + getFooterViewsCount()
				&& first + visible >= total) {
			loadingMore = true;
			loadMoreListener.a();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}
}
