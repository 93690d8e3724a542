package net.cj.cjhv.gs.tving.view.pickclip.listener;

import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.CommonSnapHelper;

/** Hears a pick clip list scroll (by dx), besides where its snapping starts and ends. */
public interface ListScrollListener extends CommonSnapHelper.ScrollListener {
	void onScrolled(int dx);

	@Override
	default void onSnapStart(int position) {
	}

	@Override
	default void onSnapEnd(int position) {
	}
}
