/*
 * Wires dependency injection into the offline download activity. A component manager is created
 * lazily on first use and shared by every caller, and injection runs at most once per instance,
 * triggered when the activity's context becomes available. When the application is a
 * ComponentApplication, onCreate obtains a component lifecycle from the manager and creates it if
 * needed, and onDestroy destroys it.
 */
package net.cj.cjhv.gs.tving.view.offline;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import contextaware.OnContextAvailableListener;

import viewmodel.ViewModelFactories;
import managers.ActivityComponentManager;
import managers.ComponentLifecycle;
import components.ComponentApplication;
import components.ComponentProvider;
import components.UnsafeCasts;

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

public abstract class Hilt_OfflineDownloadActivity extends BaseScaleupActivity
    implements ComponentProvider {

  /** Guards the lazy creation of componentManager. */
  private final Object lock = new Object();
  /**
   * Volatile so the unlocked first check in getComponentManager sees a fully built manager without
   * taking the lock.
   */
  private volatile ActivityComponentManager componentManager;
  /**
   * Assigned only in injectIfNeeded, and only for a ComponentApplication; otherwise it stays null,
   * which is why onDestroy checks it.
   */
  private ComponentLifecycle componentLifecycle;
  private boolean injected = false;

  /**
   * Registering in the constructor means inject runs as soon as a context is available, with no
   * call needed from the subclass.
   */
  Hilt_OfflineDownloadActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void injectIfNeeded() {
    // Only an application that provides components has a component lifecycle to set up.
    if (!(getApplication() instanceof ComponentApplication)) {
      return;
    }

    // needsCreate guards against creating the lifecycle twice; the view model creation extras are
    // handed to create.
    componentLifecycle = getComponentManager().getComponentLifecycle();
    if (componentLifecycle.needsCreate()) {
      componentLifecycle.create(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * @return the lazily created {@link ActivityComponentManager}.
   */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the outer check skips the lock once a manager exists, and the inner
    // check stops two threads that both saw null from each building one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager. Override to provide a custom {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (injected) {
      return;
    }
    // Set before the injector call, so any repeated call from the context listener returns early.
    injected = true;
    ((OfflineDownloadActivity_GeneratedInjector) generatedComponent())
        .injectOfflineDownloadActivity((OfflineDownloadActivity) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns the superclass's default factory passed through ViewModelFactories.wrap together
    // with this activity.
    return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a ComponentApplication, so there is nothing to destroy.
    if (componentLifecycle != null) {
      componentLifecycle.destroy();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the manager, creating it on the first call.
    return getComponentManager().generatedComponent();
  }
}
