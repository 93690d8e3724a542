package net.cj.cjhv.gs.tving.common.customview.pulltorefresh.internal;

import android.view.View;

/**
 * 리스트뷰 Empty view 등록을 위한 interface.
 */
public interface EmptyViewMethodAccessor
{

	/**
	 * Public empty view setter for callers of the list.
	 */
	public void setEmptyView(View emptyView);

	/**
	 * Lets the wrapper set the empty view on the underlying list directly.
	 */
	public void setEmptyViewInternal(View emptyView);

}
