/*
 * Injects an OnBoardingMainActivity once its context becomes available: the constructor registers
 * a listener that calls inject, and the injected flag limits injection to a single run. inject
 * casts the object returned by p() to OnBoardingMainEntryPoint and passes it the activity. Both
 * p() and injectIfNeeded go through the same lazily built component manager. After super.onCreate,
 * injectIfNeeded may store a holder, and onDestroy calls a() on it.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.onboarding;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

import r20.h_2;

public abstract class Hilt_OnBoardingMainActivity extends BaseScaleupActivity implements t20.c_2 {
    private volatile r20.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private h_2 savedStateHandleHolder;

    private boolean injected = false;

    Hilt_OnBoardingMainActivity() {
        super();
        this.setupContextListener();
    }

    private void setupContextListener() {
        this.addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                Hilt_OnBoardingMainActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        // Without a t20.b_2 application the holder stays null, which is why onDestroy checks it
        // before calling a().
        if (getApplication() instanceof t20.b_2) {
            this.savedStateHandleHolder = getComponentManager().b();
            if (this.savedStateHandleHolder.b()) {
                this.savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: once the volatile field is set, callers skip the lock, and the
     * second null check under componentManagerLock keeps racing threads from creating two
     * managers.
     */
    public final r20.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected r20.a_2 createComponentManager() {
        return new r20.a_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((OnBoardingMainEntryPoint) this.p()).injectOnBoardingMainActivity((OnBoardingMainActivity) t20.e_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return q20.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (savedStateHandleHolder != null) {
            this.savedStateHandleHolder.a();
        }
    }

    @Override
    public final Object p() {
        return this.getComponentManager().p();
    }
}
