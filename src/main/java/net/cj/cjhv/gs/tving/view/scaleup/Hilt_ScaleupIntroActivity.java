/*
 * Hilt base class for ScaleupIntroActivity, following the same sequence as the MainActivity base.
 * A context-available listener injects fields once through ScaleupIntroActivityInjector. onCreate
 * then obtains the SavedStateHandleHolder and supplies creation extras when it is invalid, and
 * onDestroy clears that holder. The ActivityComponentManager is built lazily under a lock and
 * shared by every path that needs the component.
 */
package net.cj.cjhv.gs.tving.view.scaleup;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ScaleupIntroActivity extends net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile pairs with the double-checked lock below, so readers never see a partly constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder componentHolder;
    private final Object componentLock = new Object();

    /**
     * Once true, later inject calls do nothing, which keeps field injection to a single pass per
     * activity instance.
     */
    private boolean injected = false;

    /**
     * The listener fires from ComponentActivity.onCreate before super.onCreate returns, so
     * injected fields exist before this class's own onCreate work.
     */
    Hilt_ScaleupIntroActivity() {
        super();
        this.setupContextListener();
    }

    private void setupContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }

        });
    }

    private void injectViewModels() {
        // The holder is set only for applications implementing GeneratedComponentManager; onDestroy relies on the
        // null check for other cases.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.componentHolder = this.getComponentManager().getSavedStateHandleHolder();
            if (this.componentHolder.isInvalid()) {
                this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Delegates to Hilt's activity factory, which serves Hilt view models and falls back to the
     * superclass factory for any others.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.injectViewModels();
    }

    /**
     * super.onDestroy runs first, and then the holder is cleared only if onCreate assigned it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.componentHolder != null) {
            this.componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * Lazy, thread-safe creation. The second null check inside the synchronized block stops a
     * duplicate manager when two threads race past the first check.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called at most once per instance, from getComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before the injector call, so a reentrant call is a no-op. unsafeCast assumes
     * this object really is a ScaleupIntroActivity.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ScaleupIntroActivityInjector) this.generatedComponent()).injectScaleupIntroActivity((net.cj.cjhv.gs.tving.view.scaleup.ScaleupIntroActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
