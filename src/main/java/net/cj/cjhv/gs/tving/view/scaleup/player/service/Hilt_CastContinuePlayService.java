package net.cj.cjhv.gs.tving.view.scaleup.player.service;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.internal.UnsafeCasts;

import injection.ServiceInjector;

import r20.i_2;

import t20.c_2;

public abstract class Hilt_CastContinuePlayService extends LifecycleService
    implements c_2 {
  /**
   * Volatile so the double-checked lazy creation below publishes a fully built manager to other
   * threads.
   */
  private volatile i_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object p() {
    return this.componentManager().p();
  }

  public final i_2 componentManager() {
    // Checked once without the lock for speed and again inside it so only one manager is ever
    // created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected i_2 createComponentManager() {
    return new i_2(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ServiceInjector) this.p()).injectService((CastContinuePlayService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so injected fields are set before base service setup
    // uses them.
    this.inject();
    super.onCreate();
  }
}
