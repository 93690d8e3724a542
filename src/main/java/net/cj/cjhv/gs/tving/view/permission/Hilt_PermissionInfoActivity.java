/*
 * Builds a Hilt activity component on demand and uses it to inject PermissionInfoActivity once its
 * context becomes available. The constructor's listener calls inject, which casts the component
 * from generatedComponent to the injector interface and passes this activity cast to its subclass
 * type. ViewModel lookups go through Hilt's activity factory, falling back to the superclass
 * factory.
 */
package net.cj.cjhv.gs.tving.view.permission;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_PermissionInfoActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the injection call, so repeated context-available callbacks or direct calls to
     * inject inject only once.
     */
    private boolean injected = false;

    Hilt_PermissionInfoActivity() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists; the second, inside the lock,
        // stops a racing thread from creating another, and the volatile field makes the write
        // visible.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((PermissionInfoActivityInjector) generatedComponent()).injectPermissionInfoActivity((PermissionInfoActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
