/*
 * Lazily builds one ServiceComponentManager for the service and uses it in onCreate to inject
 * MediaNotificationService's dependencies before super.onCreate runs. A subclass onCreate that
 * calls super first therefore sees its fields already injected.
 */
package com.ralromex.player.ui.player;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MediaNotificationService extends Service implements GeneratedComponentManager<Object> {
  private volatile ServiceComponentManager component;

  private final Object lock = new Object();

  private boolean injected = false;

  Hilt_MediaNotificationService() {
  }

  public final ServiceComponentManager getComponent() {
    // The null check is repeated under the lock and the field is volatile, so only one manager is
    // created even if several threads ask at once.
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected ServiceComponentManager createComponent() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    // The unlocked flag makes a second call do nothing. It is set before injection, so an
    // injection that throws is not retried.
    if (!injected) {
      injected = true;
      ((MediaNotificationService_GeneratedInjector) generatedComponent()).injectService((MediaNotificationService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
  }
}
