package net.cj.cjhv.gs.tving.view.pickclip.listener;

/** Told when a pick clip list asks for its next page. */
public interface OnLoadMoreListener {
	void onLoadMore(String message);
}
