/*
 * Base activity for MySettingDownloadQualityActivity that ties a dependency component to the
 * activity lifecycle. The constructor registers a member injector that runs when the activity's
 * context becomes available. getComponentManager lazily builds one ActivityComponentManager, and
 * generatedComponent, onCreate and onDestroy all reach the component through it. The default view
 * model factory is wrapped by the Hilt library so the component can supply view models, with the
 * superclass factory as fallback.
 */
package com.ralromex.account.my.downloadquality;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import com.ralromex.account.my.base.MyBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ActivityComponentManager;
import unnamed.ActivityMemberInjector;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MySettingDownloadQualityActivity extends MyBaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MySettingDownloadQualityActivity() {
        // The cast lets only MySettingDownloadQualityActivity extend this class; constructing any
        // other subclass throws ClassCastException.
        addOnContextAvailableListener(new ActivityMemberInjector((MySettingDownloadQualityActivity) this, 18));
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check under the lock stops two threads from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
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
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().onActivityDestroy();
    }
}
