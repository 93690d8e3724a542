/*
 * Injects the cast-continue playback service's dependencies when the service is created.
 * componentManager() builds a ServiceComponentManager lazily with double-checked locking, and
 * generatedComponent() returns that manager's component. onCreate calls inject() before the parent
 * onCreate, so injected fields are set before LifecycleService runs its own setup.
 */
package net.cj.cjhv.gs.tving.view.scaleup.player.service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.internal.UnsafeCasts;

import injection.ServiceInjector;



public abstract class Hilt_CastContinuePlayService extends LifecycleService
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread reading a non-null value outside the lock sees a fully built
   * manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock because another thread may have created the manager after
        // the first check, and two managers would give two components.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a repeated onCreate or a direct call does not inject a second
      // time.
      injected = true;
      ((ServiceInjector) this.generatedComponent()).injectService((CastContinuePlayService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    this.inject();
    super.onCreate();
  }
}
