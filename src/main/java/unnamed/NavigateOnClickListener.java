/*
 * Click listener that, on any click, passes cn5.m to the d method of the captured
 * HistoryFragment's view model, fetching the view model at click time.
 */
package unnamed;

import android.view.View;

public final class NavigateOnClickListener implements View.OnClickListener {
    public final HistoryFragment historyFragment;

    public NavigateOnClickListener(HistoryFragment historyFragment) {
        this.historyFragment = historyFragment;
    }

    @Override
    public final void onClick(View view) {
        this.historyFragment.getViewModel().d(cn5.m);
    }
}
