/*
 * Lazily builds a Hilt service component and, on the first onCreate, copies download dependencies
 * from it into the subclass's fields. This happens before LifecycleService's own onCreate runs.
 * The component is created once under a lock, and the injected flag stops later onCreate calls
 * from reassigning the fields.
 */
package com.ralromex.player.core.data.download;

import androidx.lifecycle.LifecycleService;

import unnamed.TvingDownloadNotificationManager;
import dagger.hilt.android.components.ServiceComponent;
import unnamed.DownloadManagerListener;
import unnamed.CastServiceComponentImpl;
import androidx.media3.exoplayer.offline.DownloadManager;
import unnamed.CoreComponent;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.DownloadMediaRepository;

public abstract class Hilt_TvingDownloadService extends LifecycleService implements GeneratedComponentManager {
  public volatile ServiceComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field creates at most one ServiceComponentManager,
    // and every call returns that manager's component.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new ServiceComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag is set first, so injection runs once per instance. The casts below throw
    // ClassCastException if the component is not a CastServiceComponentImpl or this object is not
    // the subclass.
    if (!injected) {
      injected = true;
      ServiceComponent serviceComponent = (ServiceComponent) generatedComponent();
      TvingDownloadService service = (TvingDownloadService) this;
      CastServiceComponentImpl componentImpl = (CastServiceComponentImpl) serviceComponent;
      CoreComponent coreComponent = componentImpl.coreComponent;
      service.downloadManager = (DownloadManager) coreComponent.downloadManagerProvider.get();
      service.tvingDownloadManager = (DownloadManagerListener) coreComponent.downloadManagerListenerProvider.get();
      // A new DownloadMediaDao is built around the provider's value on each injection instead of
      // being taken from the graph directly.
      service.downloadDao = new unnamed.DownloadMediaDao((unnamed.HttpDataSourceImpl) coreComponent.downloadDaoProvider.get());
      service.userInfoProvider = coreComponent.accountRepository();
      service.notificationManager = (TvingDownloadNotificationManager) componentImpl.lazyComponent.get();
    }
    super.onCreate();
  }
}
