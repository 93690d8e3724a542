/*
 * Base class for ScaleupWebActivity with the same lifecycle as the other bases in this package. A
 * context-available listener calls inject once, and the result of p() is cast to
 * ScaleupWebActivityInjector to inject the activity. onCreate fetches componentHolder from a
 * componentManager that is created lazily under a lock. onDestroy calls a() on the holder if one
 * was set.
 */
package net.cj.cjhv.gs.tving.view.scaleup;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import net.cj.cjhv.gs.tving.view.base.CNActivity;

public abstract class Hilt_ScaleupWebActivity extends CNActivity implements n80.c_2 {
    /**
     * Volatile so that the double-checked creation in getComponentManager publishes a complete
     * object to other threads.
     */
    private volatile l80.a_2 componentManager;

    private l80.h_2 componentHolder;
    private final Object componentLock = new Object();

    /**
     * Prevents a second injection if the context-available callback runs again.
     */
    private boolean injected = false;

    Hilt_ScaleupWebActivity() {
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
        // The holder is assigned only when the application is an n80.b_2. Otherwise it stays null
        // and onDestroy skips it.
        if (this.getApplication() instanceof n80.b_2) {
            this.componentHolder = this.getComponentManager().b();
            if (this.componentHolder.b()) {
                this.componentHolder.c(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object p() {
        return this.getComponentManager().p();
    }

    /**
     * The unlocked check avoids locking once the manager exists. The locked recheck stops two
     * threads from both creating one.
     */
    public final l80.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected l80.a_2 createComponentManager() {
        return new l80.a_2(this);
    }

    /**
     * The flag is set first, so the body runs at most once per instance. The result of p() must be
     * a ScaleupWebActivityInjector or the cast fails.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ScaleupWebActivityInjector) this.p()).injectScaleupWebActivity((net.cj.cjhv.gs.tving.view.scaleup.ScaleupWebActivity) n80.e_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return k80.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.injectViewModels();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.componentHolder != null) {
            this.componentHolder.a();
        }
    }
}
