package net.cj.cjhv.gs.tving.view.pickclip.listener;

/** Loads a pick clip list's next page once its last row (the position given) is reached. */
public interface PagingListener {
	void loadNextPage(int lastPosition);
}
