package net.cj.cjhv.gs.tving.view.scaleup.my.member;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import l80.h_2;

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

public abstract class Hilt_OnBoardingLoginActivity extends BaseScaleupActivity implements n80.c_2 {
    private h_2 viewModelComponent;

    private volatile l80.a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * The listener is registered in the constructor so injection runs once a context is available,
     * before onCreate.
     */
    Hilt_OnBoardingLoginActivity() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                Hilt_OnBoardingLoginActivity.this.inject();
            }
        });
    }

    /**
     * Skipped when the application is not an n80.b_2, leaving viewModelComponent null; onDestroy
     * checks for that.
     */
    private void initViewModelComponent() {
        if (!(this.getApplication() instanceof n80.b_2)) {
            return;
        }
        h_2 viewModelComponentBuilder = this.getComponentManager().b();
        this.viewModelComponent = viewModelComponentBuilder;
        if (viewModelComponentBuilder.b()) {
            this.viewModelComponent.c(this.getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be built from the component.
        return k80.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initViewModelComponent returned early or onCreate never ran.
        if (viewModelComponent != null) {
            viewModelComponent.a();
        }
    }

    @Override
    public final Object p() {
        return this.getComponentManager().p();
    }

    /**
     * Double-checked locking: the volatile field plus the lock make sure only one manager is ever
     * created, even when called from several threads.
     */
    public final l80.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this activity. Subclasses may override it.
     */
    protected l80.a_2 createComponentManager() {
        return new l80.a_2(this);
    }

    /**
     * Injects this activity once, using the generated component.
     */
    protected void inject() {
        // The flag makes repeated context callbacks or direct calls inject only once.
        if (!injected) {
            injected = true;
            ((OnBoardingLoginInjector) p()).injectOnBoardingLoginActivity((OnBoardingLoginActivity) n80.e_2.a(this));
        }
    }
}
