/*
 * Supplies the Hilt application component for CNApplication and injects it during startup. The
 * component manager wraps a supplier that builds the Dagger component from this application's
 * context, and inject() casts that component to the injector interface.
 */
package net.cj.cjhv.gs.tving;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.CNApplicationInjector;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Base class for {@link CNApplication} that lazily builds the application component and
 * injects the application once, before the superclass's onCreate runs.
 */
public abstract class Hilt_CNApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {
  public final ApplicationComponentManager componentManager =
    new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        // The module receives this application instance, so the component's application context is
        // this object.
        return DaggerCNApplicationComponent.builder().applicationContextModule(new ApplicationContextModule(Hilt_CNApplication.this)).build();
      }
    });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /**
   * Stays true once set, so later calls to inject() do nothing.
   */
  public boolean injected = false;

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so an injection that throws is not retried by a later
      // call.
      injected = true;
      ((CNApplicationInjector) generatedComponent()).injectCNApplication((CNApplication) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection has to happen before the superclass's onCreate.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the manager, which owns the single component that inject() uses.
    return componentManager().generatedComponent();
  }
}
