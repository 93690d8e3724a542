package net.cj.cjhv.gs.tving.view.scaleup.profile;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import contextaware.ContextListener;

import injection.Casts;
import unnamed.ComponentHolder;
import unnamed.ComponentProvider;
import managers.ActivityComponentStore;
import managers.StateHolder;

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

import unnamed.ViewModelFactories;
/**
 * Base for the profile password login screen: builds its component lazily, injects it once, and
 * releases the holder on destroy.
 */
public abstract class Hilt_ProfileLoginPasswordActivity extends BaseScaleupActivity implements ComponentHolder {
    private StateHolder activityComponent;
    private volatile ActivityComponentStore cachedComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registers the listener here so injection runs as soon as a context is available, which is
     * before onCreate.
     */
    Hilt_ProfileLoginPasswordActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new ContextListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ProfileLoginPasswordActivity.this.inject();
            }
        });
    }

    /**
     * Only applications that implement ComponentProvider get a state holder; otherwise
     * activityComponent stays null and onDestroy releases nothing.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof ComponentProvider) {
            StateHolder componentManager = getComponentManager().stateHolder();
            this.activityComponent = componentManager;
            // Hand the default creation extras to the holder while it has none
            if (componentManager.needsExtras()) {
                this.activityComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: the volatile field plus the lock mean createComponentManager runs at
     * most once, even if two threads call this at the same time.
     */
    public final ActivityComponentStore getComponentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    protected ActivityComponentStore createComponentManager() {
        return new ActivityComponentStore(this);
    }

    /**
     * The injected flag keeps a repeat context callback from injecting a second time.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ProfileLoginPasswordActivityInjector) generatedComponent()).injectProfileLoginPasswordActivity((ProfileLoginPasswordActivity) Casts.cast(this));
        }
    }

    /**
     * Wraps the default factory so view models made for this activity go through
     * ViewModelFactories.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Copied to a local so the null check and the release call use the same reference.
        StateHolder holder = this.activityComponent;
        if (holder != null) {
            holder.release();
        }
    }
}
