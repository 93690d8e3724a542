/*
 * Lifecycle observer that hands a pending fragment result to its listener when the owner starts.
 * It removes itself when the owner is destroyed. It reads and edits the fragment manager's result
 * and listener maps directly, keyed by the request key.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

public final class FragmentResultObserver implements LifecycleStateObserver {
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final BundleListener listener;
    public final Disposable lifecycleObserverRegistry;
    public final String requestKey;

    public FragmentResultObserver(androidx.fragment.app.FragmentManager fragmentManager, String str, BundleListener bundleListener, Disposable disposable) {
        this.fragmentManager = fragmentManager;
        this.requestKey = str;
        this.listener = bundleListener;
        this.lifecycleObserverRegistry = disposable;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, androidx.lifecycle.Lifecycle.Event lifecycleEvent) {
        androidx.fragment.app.FragmentManager fragmentManager = this.fragmentManager;
        Map map = fragmentManager.mResults;
        String str = this.requestKey;
        if (lifecycleEvent == androidx.lifecycle.Lifecycle.Event.ON_START) {
            // On each start, a result stored under the key is delivered once and then removed, so
            // a later start does not deliver it again. With no stored result, nothing happens.
            Bundle bundle = (Bundle) map.get(str);
            if (bundle != null) {
                this.listener.onResult(bundle, str);
                map.remove(str);
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Clearing fragment result with key ".concat(str));
                }
            }
        }
        if (lifecycleEvent == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            // On destroy, the observer stops receiving events and the manager drops its listener
            // entry for this key.
            this.lifecycleObserverRegistry.removeObserver(this);
            fragmentManager.mResultListeners.remove(str);
        }
    }
}
