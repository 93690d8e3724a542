/*
 * Follows the same injection path as the main onboarding activity, on AppCompatActivity: a
 * context-available listener calls inject, which runs once, casts p() to
 * OnBoardingPermissionEntryPoint and hands it this activity. getComponentManager builds one
 * manager on first use, and both p() and injectIfNeeded go through it. onCreate calls
 * injectIfNeeded after super.onCreate, and onDestroy calls a() on any holder it stored. The
 * default ViewModel factory is the super factory passed through q20.a_2.a.
 */
package net.cj.cjhv.gs.tving.view.permission;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import r20.h_2;

public abstract class Hilt_OnBoardingPermissionActivity extends AppCompatActivity implements t20.c_2 {
    private volatile r20.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private h_2 savedStateHandleHolder;

    private boolean injected = false;

    Hilt_OnBoardingPermissionActivity() {
        super();
        this.setupContextListener();
    }

    private void setupContextListener() {
        this.addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                Hilt_OnBoardingPermissionActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        // A holder is fetched only when the application implements t20.b_2, and the creation
        // extras are passed in only if its b() returns true.
        if (getApplication() instanceof t20.b_2) {
            this.savedStateHandleHolder = getComponentManager().b();
            if (this.savedStateHandleHolder.b()) {
                this.savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return q20.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is set before the call, so a repeated or re-entrant call to inject does
        // nothing.
        if (!injected) {
            injected = true;
            ((OnBoardingPermissionEntryPoint) this.p())
                    .injectOnBoardingPermissionActivity((OnBoardingPermissionActivity) t20.e_2.a(this));
        }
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
