package net.cj.cjhv.gs.tving.view.scaleup.scheme;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

/**
 * Generated Hilt base: builds the activity component lazily and injects once, when a context first
 * becomes available.
 */
public abstract class Hilt_ScaleupSchemeActivity extends BaseScaleupActivity implements n80.c_2 {

    private volatile l80.a_2 componentManager;

    private l80.h_2 componentHandle;

    private final Object lock = new Object();

    /**
     * Guards against injecting twice, since the context-available callback may fire more than
     * once.
     */
    private boolean injected = false;

    Hilt_ScaleupSchemeActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    /**
     * Only applications implementing n80.b_2 provide components; otherwise no handle is kept and
     * onDestroy skips releasing it.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof n80.b_2) {
            componentHandle = getComponentManager().b();

            if (componentHandle.b()) {
                componentHandle.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return k80.a_2.a(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (componentHandle != null) {
            componentHandle.a();
        }
    }

    @Override
    public final Object p() {
        return getComponentManager().p();
    }

    public final l80.a_2 getComponentManager() {
        // Double-checked locking; componentManager is volatile so other threads see a fully built
        // instance.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected l80.a_2 createComponentManager() {
        return new l80.a_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Hilt injection
            ((ScaleupSchemeInjector) p())
                    .injectScaleupSchemeActivity((ScaleupSchemeActivity) n80.e_2.a(this));
        }
    }
}
