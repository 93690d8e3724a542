package net.cj.cjhv.gs.tving;

import androidx.multidex.MultiDexApplication;

import unnamed.ComponentHolder;
import unnamed.Casts;
import unnamed.CNApplicationInjector;
import unnamed.ComponentProvider;
import unnamed.AppComponentManager;
import unnamed.AppContextModule;

/**
 * Base class for {@link CNApplication} that lazily builds the application component and
 * injects the application once, before the superclass's onCreate runs.
 */
public abstract class Hilt_CNApplication extends MultiDexApplication implements ComponentHolder {
  public final AppComponentManager componentManager =
    new AppComponentManager(new ComponentProvider() {
      @Override
      public Object get() {
        // The component is built around this application as its context; the manager's provider is
        // only invoked through getComponent().
        return DaggerCNApplicationComponent.builder().appContextModule(new AppContextModule(Hilt_CNApplication.this)).build();
      }
    });

  public final AppComponentManager getComponentManager() {
    return componentManager;
  }

  public boolean injected = false;

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant inject() during injection
      // returns without injecting twice.
      injected = true;
      ((CNApplicationInjector) generatedComponent()).injectCNApplication((CNApplication) Casts.cast(this));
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
    return getComponentManager().getComponent();
  }
}
