/*
 * Hilt base class for ScaleupWebActivity, built on CNActivity. It holds one
 * ActivityComponentManager that is created on first use and shared by generatedComponent and the
 * lifecycle hooks. onCreate and onDestroy pass to that manager after the superclass has run. The
 * constructor registers member injection as a context-available listener, and the default
 * ViewModel factory is wrapped by DefaultViewModelFactories.
 */
package com.ralromex.web.legacy;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import net.cj.cjhv.gs.tving.view.base.CNActivity;

import unnamed.ActivityMemberInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ActivityComponentManager;

public abstract class Hilt_ScaleupWebActivity extends CNActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ScaleupWebActivity() {
        // The injector is given this activity and the value 24, and it is called back once the
        // activity's context becomes available.
        addOnContextAvailableListener(new ActivityMemberInjector((ScaleupWebActivity) this, 24));
    }

    @Override // unnamed.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked on the volatile field, so concurrent callers create a single manager and
        // later calls return it without locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The manager is told about creation only after the superclass onCreate has finished, and
        // about destruction only after the superclass onDestroy has finished.
        getComponentManager().onActivityCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getComponentManager().onActivityDestroy();
    }
}
