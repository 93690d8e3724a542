/*
 * Injects the login-password activity's dependencies once, when the activity's context first
 * becomes available, and manages the state holder that its ViewModels use. The constructor
 * registers a context listener that calls inject(). inject() asks the lazily built
 * ActivityComponentManager for its component, casts it to the injector type and fills this
 * activity. onCreate then fetches the SavedStateHandleHolder and gives it creation extras if it
 * has none, and onDestroy clears it.
 */
package net.cj.cjhv.gs.tving.view.scaleup.profile;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
public abstract class Hilt_ProfileLoginPasswordActivity extends BaseScaleupActivity implements GeneratedComponentManagerHolder {
    /**
     * Set only by injectIfNeeded; null before onCreate, and it stays null when the application is
     * not a GeneratedComponentManager.
     */
    private SavedStateHandleHolder activityComponent;
    /**
     * Volatile so that the unlocked first check in componentManager() sees a manager that another
     * thread has fully built.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    /**
     * Guard that makes inject() run its body at most once per instance.
     */
    private boolean injected = false;

    Hilt_ProfileLoginPasswordActivity() {
        // The listener is registered in the constructor so that injection happens during the
        // activity's creation, before code after super.onCreate reads injected fields.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ProfileLoginPasswordActivity.this.inject();
            }
        });
    }

    /**
     * Only applications that implement GeneratedComponentManager get a state holder; otherwise
     * activityComponent stays null and onDestroy releases nothing.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder componentManager = componentManager().getSavedStateHandleHolder();
            this.activityComponent = componentManager;
            // Hand the default creation extras to the holder while it has none
            if (componentManager.isInvalid()) {
                this.activityComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once a manager exists, and the
        // second check stops two threads that both saw null from each creating one.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeated context callback does nothing.
            this.injected = true;
            ((ProfileLoginPasswordActivityInjector) generatedComponent()).injectProfileLoginPasswordActivity((ProfileLoginPasswordActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so ViewModels that this wrapper does not cover still come
        // from the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the context listener has already injected this
        // activity.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read into a local so the null check and the clear() call act on the same reference.
        SavedStateHandleHolder holder = this.activityComponent;
        if (holder != null) {
            holder.clear();
        }
    }
}
