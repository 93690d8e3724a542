package net.cj.cjhv.gs.tving.view.scaleup;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for ScaleupIntroActivity that injects it once a context is available and ties view-model
 * state to the activity lifecycle.
 */
public abstract class Hilt_ScaleupIntroActivity extends net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity implements n80.c_2 {
    private volatile l80.a_2 componentManager;

    private l80.h_2 componentHolder;
    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_ScaleupIntroActivity() {
        super();
        this.setupContextListener();
    }

    private void setupContextListener() {
        // Registered in the constructor so injection happens before subclass onCreate code runs.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }

        });
    }

    private void injectViewModels() {
        // The holder is set only for applications implementing n80.b_2; onDestroy relies on the
        // null check for other cases.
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
        // Release of the holder follows the superclass teardown.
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
        // Volatile read outside the lock avoids locking after the first creation; the second check
        // prevents creating two managers.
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
        // Setting the flag first keeps injection to a single run even if the callback fires again.
        if (!this.injected) {
            this.injected = true;
            ((ScaleupIntroActivityInjector) this.p()).injectScaleupIntroActivity((net.cj.cjhv.gs.tving.view.scaleup.ScaleupIntroActivity) n80.e_2.a(this));
        }
    }
}
