/*
 * Supplies the Hilt service component for MediaNotificationService and injects its player state
 * holder, notification builder and media session provider. generatedComponent creates one
 * ServiceComponentManager on first use. onCreate uses that component to fill the three fields
 * before Service.onCreate runs, and a flag limits injection to the first call.
 */
package com.ralromex.player.ui.app.player;

import android.app.Service;

import unnamed.PlayerStateHolder;
import unnamed.CastServiceComponentImpl;
import unnamed.PlayerMediaSessionProvider;
import unnamed.CoreComponent;
import unnamed.MediaSessionProvider;
import unnamed.NotificationBuilder;
import unnamed.MediaNotificationServiceInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class Hilt_MediaNotificationService extends Service implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // unnamed.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked on the volatile field, so only one ServiceComponentManager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Service
    public void onCreate() {
        if (!this.injected) {
            // The flag is set before any provider is read, so a second onCreate on the same
            // instance skips injection.
            this.injected = true;
            MediaNotificationServiceInjector injector = (MediaNotificationServiceInjector) generatedComponent();
            MediaNotificationService service = (MediaNotificationService) this;
            // The object from generatedComponent is cast twice, first to the injector type and
            // then to CastServiceComponentImpl, whose coreComponent field holds the providers. A
            // component of any other type throws ClassCastException here.
            CoreComponent coreComponent = ((CastServiceComponentImpl) injector).coreComponent;
            // The service's three injected fields (MediaNotificationService.kt): the player state, the
            // notification builder and the media session source (the context holder binding).
            service.playbackStateHolder = (PlayerStateHolder) coreComponent.playerStateHolder.get();
            service.notificationBuilder = (NotificationBuilder) coreComponent.notificationManagerProvider.get();
            service.mediaSessionProvider = (PlayerMediaSessionProvider) coreComponent.contextHolderProvider.get();
        }
        // Injection runs before the Service superclass callback, so the fields are already set
        // when control returns to the subclass.
        super.onCreate();
    }
}
