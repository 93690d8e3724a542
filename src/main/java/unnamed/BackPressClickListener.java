/*
 * Click listener that makes the host fragment's activity handle a back press. It does nothing when
 * the fragment has no activity or the activity has no dispatcher.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final HistoryFragment host;

    public BackPressClickListener(HistoryFragment historyFragment) {
        this.host = historyFragment;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.host.getActivity();
        if (activity == null) {
            return;
        }
        BackPressDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
        if (onBackPressedDispatcher != null) {
            onBackPressedDispatcher.onBackPressed();
        }
    }
}
