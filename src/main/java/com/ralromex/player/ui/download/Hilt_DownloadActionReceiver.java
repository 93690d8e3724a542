/*
 * Injects DownloadActionReceiver's dependencies from the Hilt broadcast-receiver component the
 * first time onReceive runs. A subclass that overrides onReceive must call super before it uses
 * injected fields.
 */
package com.ralromex.player.ui.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import injection.DownloadActionReceiver_GeneratedInjector;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_DownloadActionReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object lock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (lock) {
        // The check is repeated under the lock and the flag is volatile, so concurrent or repeated
        // deliveries inject only once.
        if (!injected) {
          ((DownloadActionReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectReceiver((DownloadActionReceiver) UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
