/*
 * Defers one Fragment lifecycle callback that takes a saved Bundle until run is called. Kind 0
 * restores view state, 1 saves instance state, 2 creates the fragment, and any other kind reports
 * that the activity was created.
 */
package unnamed;

import android.os.Bundle;

public final class FragmentRunnable implements Runnable {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;
    public final Bundle savedState;

    public FragmentRunnable(androidx.fragment.app.Fragment fragment, Bundle bundle, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.savedState = bundle;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.fragment.onViewStateRestored(this.savedState);
                return;
            case 1:
                // Here the bundle is the output: the fragment writes into the same Bundle that was
                // passed to the constructor.
                this.fragment.onSaveInstanceState(this.savedState);
                return;
            case 2:
                this.fragment.onCreate(this.savedState);
                return;
            default:
                this.fragment.onActivityCreated(this.savedState);
                return;
        }
    }
}
