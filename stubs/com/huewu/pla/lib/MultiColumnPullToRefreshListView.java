// Stand-in for a pull-to-refresh multi-column list view: a drag down at the top asks for a refresh.
package com.huewu.pla.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MultiColumnPullToRefreshListView extends MultiColumnListView {
	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener refreshListener;
	private boolean refreshing;
	private float downY;

	public MultiColumnPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	/** Ends the refresh state. */
	public void onRefreshComplete() {
		refreshing = false;
	}

	/**
	 * Unlike the library, no refresh header is drawn; only this release check starts a refresh.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && refreshListener != null && !refreshing
				&& getFirstVisiblePosition() == 0 && event.getY() - downY > getHeight() / 4) {
			refreshing = true;
			refreshListener.onRefresh();
		}
		return super.dispatchTouchEvent(event);
	}
}
