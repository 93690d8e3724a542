/*
 * Keeps menu providers in a copy-on-write list and their lifecycle entries in a map keyed by
 * provider, and runs a callback when a provider is removed.
 */
package unnamed;

import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuProviderHost2 {

    public final Runnable onInvalidate;
    public final CopyOnWriteArrayList<MenuProvider> providers;
    public final HashMap<MenuProvider, LifecycleEntry> lifecycleEntries;

    public MenuProviderHost2(Runnable onInvalidate) {
        this.providers = new CopyOnWriteArrayList<>();
        this.lifecycleEntries = new HashMap();
        this.onInvalidate = onInvalidate;
    }

    /**
     * Offers the item to providers in list order and stops at the first that handles it. Each
     * provider must be a FragmentMenuCallbacks or the cast throws.
     */
    public final boolean dispatchMenuItem(MenuItem menuItem) {
        for (MenuProvider provider : this.providers) {
            if (((FragmentMenuCallbacks) provider).owner.onMenuItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }

    public final void removeMenuProvider(MenuProvider provider) {
        CopyOnWriteArrayList<MenuProvider> copyOnWriteArrayList = this.providers;
        copyOnWriteArrayList.remove(provider);
        // Detaches the lifecycle observer only if one was recorded. onInvalidate runs in every
        // case, even when the provider was absent.
        LifecycleEntry entry = this.lifecycleEntries.remove(provider);
        if (entry != null) {
            entry.lifecycle.removeObserver(entry.observer);
            entry.observer = null;
        }
        Runnable runnable = this.onInvalidate;
        runnable.run();
    }
}
