/*
 * Hilt base class for the terms web activity. It lazily builds one ActivityComponentManager, gives
 * the framework Hilt's view model factory, and forwards onCreate and onDestroy to the manager.
 * Injection is set up in the constructor and runs through ActivityMemberInjector once the context
 * becomes available.
 */
package com.ralromex.account.customercenter.terms;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import unnamed.ActivityMemberInjector;
import unnamed.BaseWebActivity;
import dagger.hilt.internal.GeneratedComponentManager;

/** The Hilt base of the terms page: the activity component, and injection (case 12) once a context is there. */
public abstract class Hilt_MyCustomerTermsActivity extends BaseWebActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MyCustomerTermsActivity() {
        // The cast means only a MyCustomerTermsActivity may extend this class. Registering here
        // puts the listener in place before onCreate runs.
        addOnContextAvailableListener(new ActivityMemberInjector((MyCustomerTermsActivity) this, 12));
    }

    public final ActivityComponentManager getComponentManager() {
        // This is double-checked locking: the volatile field lets later calls skip the lock, and
        // the second check inside the lock keeps two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getComponentManager().onActivityCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getComponentManager().onActivityDestroy();
    }
}
