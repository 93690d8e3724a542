/*
 * Injects a download manager listener and a download notifier into DownloadActionReceiver the
 * first time a broadcast arrives. It asks the application for the injector entry point, treats
 * that object as the CoreComponent and takes one instance from each of its two providers. A
 * volatile flag guarded by a lock makes sure that concurrent first broadcasts inject only once.
 */
package com.ralromex.player.ui.app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.EntryPointAccessors;
import unnamed.DownloadManagerListener;
import unnamed.DownloadNotifier;
import unnamed.CoreComponent;
import unnamed.DownloadActionReceiverInjector;

public abstract class Hilt_DownloadActionReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // This is double-checked locking. The unlocked read skips the lock once injection is done.
        // The second read inside the lock stops a thread that was waiting on the lock from
        // injecting again. The entry point must also be a CoreComponent, or the cast throws
        // ClassCastException.
        if (!this.injected) {
            synchronized (this.componentLock) {
                if (!this.injected) {
                    DownloadActionReceiverInjector injector = EntryPointAccessors.fromApplication(context, DownloadActionReceiverInjector.class);
                    DownloadActionReceiver downloadActionReceiver = (DownloadActionReceiver) this;
                    CoreComponent coreComponent = (CoreComponent) injector;
                    downloadActionReceiver.downloadManager = (DownloadManagerListener) coreComponent.downloadManagerListenerProvider.get();
                    downloadActionReceiver.downloadNotifier = (DownloadNotifier) coreComponent.downloadNotifierProvider.get();
                    this.injected = true;
                }
            }
        }
    }
}
