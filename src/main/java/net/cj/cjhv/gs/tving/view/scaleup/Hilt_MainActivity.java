package net.cj.cjhv.gs.tving.view.scaleup;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for MainActivity that performs its dependency injection once a context exists and scopes
 * view-model state to the activity lifecycle.
 */
public abstract class Hilt_MainActivity extends net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity implements n80.c_2 {
    private volatile l80.a_2 componentManager;

    private l80.h_2 componentHolder;
    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_MainActivity() {
        super();
        this.setupContextListener();
    }

    private void setupContextListener() {
        // Injection runs from the context-available callback, so members are set before any
        // subclass code in onCreate reads them.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }

        });
    }

    private void injectViewModels() {
        // Only when the application implements n80.b_2 is a holder created; otherwise
        // componentHolder stays null and onDestroy skips cleanup.
        if (this.getApplication() instanceof n80.b_2) {
            this.componentHolder = this.getComponentManager().b();
            if (this.componentHolder.b()) {
                this.componentHolder.c(this.getDefaultViewModelCreationExtras());
            }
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
        // The holder is released only after the superclass has finished destroying.
        super.onDestroy();
        if (this.componentHolder != null) {
            this.componentHolder.a();
        }
    }

    @Override
    public final Object p() {
        return this.getComponentManager().p();
    }

    public final l80.a_2 getComponentManager() {
        // Double-checked locking: the volatile field lets readers skip the lock once set, and the
        // lock ensures only one manager is created.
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

    protected void inject() {
        // The flag makes repeated context callbacks inject at most once.
        if (!this.injected) {
            this.injected = true;
            ((MainActivityInjector) this.p()).injectMainActivity((net.cj.cjhv.gs.tving.view.scaleup.MainActivity) n80.e_2.a(this));
        }
    }
}
