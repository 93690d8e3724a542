package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * Library code that R8 merged into StateObserver (androidx.activity ComponentActivity's destroy
 * observer, case 0), moved here verbatim; kept out of the build. Its only builder is
 * DispatchRunnable3LibraryCopy: new StateObserver(0, cleanup, componentActivity).
 */
final class StateObserverLibraryCopy {
    public Object first;
    public Object second;

    public final void onStateChanged(LifecycleOwner lifecycleOwner, androidx.lifecycle.Lifecycle.Event lifecycleEvent) {
        ComponentActivity.r((ComponentHolder) first, (ComponentActivity) second, lifecycleOwner, lifecycleEvent);
    }
}
