package net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import net.cj.cjhv.gs.tving.view.pickclip.commonview.CommonLayoutManager;

/** The older list screens' list parts, as a list's presenter finds them. */
public final class RecyclerHost {
	private RecyclerHost() {
	}

	/** A screen that shows a list, with the sliding panel and app bar around it, and hears the list's page and title. */
	public interface Host {
		CommonRecyclerView getRecyclerView();

		CommonLayoutManager getLayoutManager();

		ListAdapter getAdapter();

		SlidingUpPanelLayout getSlidingLayout();

		ViewGroup getSlidingPanelFrame();

		AppBarLayout getAppBarLayout();

		void onPageChanged(int msg);

		void onTitleChanged(String msg);

		AppCompatActivity getHostActivity();
	}
}
