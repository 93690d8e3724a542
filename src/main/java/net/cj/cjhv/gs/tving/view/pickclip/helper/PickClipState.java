package net.cj.cjhv.gs.tving.view.pickclip.helper;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.RecyclerHost;
import net.cj.cjhv.gs.tving.view.pickclip.listener.PagingListener;

/**
 * A pick clip list's state on its screen: the row the list starts at, and its sliding panel, open (state 1) or closed
 * (state 0). The screen that pages the list is its host.
 */
public class PickClipState {
	private int startPosition;
	private PagingListener pagingListener;
	private RecyclerHost.Host host;

	public int getState() {
		SlidingUpPanelLayout panel = host == null ? null : host.getSlidingLayout();
		return panel != null && panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED ? 1 : 0;
	}

	/** The screen that loads the next pages; when it shows the list, it is the host too. */
	public void setPagingListener(PagingListener listener) {
		this.pagingListener = listener;
		if (listener instanceof RecyclerHost.Host) {
			this.host = (RecyclerHost.Host) listener;
		}
	}

	/** The list starts at this row: it scrolls there once its rows are laid out. */
	public void setStartPosition(int position) {
		this.startPosition = position;
		if (host != null && host.getRecyclerView() != null) {
			host.getRecyclerView().post(() -> {
				if (host.getLayoutManager() != null) host.getLayoutManager().scrollToPositionWithOffset(startPosition, 0);
				// A list that starts at its last row asks for the next page, as no scroll will.
				if (pagingListener != null && host.getAdapter() != null && startPosition == host.getAdapter().getItemCount() - 1) {
					pagingListener.loadNextPage(startPosition);
				}
			});
		}
	}

	/** Back to the first row with the panel closed. */
	public void reset() {
		startPosition = 0;
		closePanel();
	}

	/** Lays the list out again for the screen's new size. */
	public void updateLayout(AppCompatActivity activity) {
		if (activity instanceof RecyclerHost.Host) {
			host = (RecyclerHost.Host) activity;
		}
		refreshLayout();
	}

	public void resetLayout() {
		closePanel();
	}

	public void refreshLayout() {
		if (host != null && host.getRecyclerView() != null) {
			host.getRecyclerView().requestLayout();
		}
	}

	/** An open panel closes on back (true); otherwise the screen handles back (false). */
	public boolean handleBackPressed() {
		if (getState() == 1) {
			closePanel();
			return true;
		}
		return false;
	}

	public void onActivityPaused(Activity activity) {
		closePanel();
	}

	public void onActivityStopped(Activity activity) {
		closePanel();
	}

	private void closePanel() {
		SlidingUpPanelLayout panel = host == null ? null : host.getSlidingLayout();
		if (panel != null && panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
			panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
		}
	}
}
