/*
 * Worker factory that looks up a provider by worker class name and builds one of two watch-log
 * workers, based on the provider's type. A class name with no registered provider gives null and
 * creates nothing.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ralromex.player.core.data.download.OfflineDownloadWatchLogWorker;
import com.ralromex.player.core.data.log.DeferredWatchLogWorker;

public final class WatchLogWorkerFactory extends ComposeRows {
    public final MapBase workerProviders;

    public WatchLogWorkerFactory(MapBase workerProviders) {
        this.workerProviders = workerProviders;
    }

    @Override
    public final WorkerHolder createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        // The map is keyed by the worker's class name string, so the name must match the
        // registered key exactly.
        javax.inject.Provider provider = (javax.inject.Provider) this.workerProviders.get(workerClassName);
        if (provider == null) {
            return null;
        }
        WorkerProvider workerProvider = (WorkerProvider) provider.get();
        // Type 0 builds the deferred watch-log worker; any other type builds the offline-download
        // worker, which also gets the player config.
        switch (workerProvider.type) {
            case 0:
                // Dependencies come from the singleton component's providers each time a worker is
                // created.
                return new DeferredWatchLogWorker(context, workerParameters, (Holder) workerProvider.component.singletonComponent.watchLogHolderProvider.get());
            default:
                return new OfflineDownloadWatchLogWorker(context, workerParameters, (PlayerConfig2) workerProvider.component.singletonComponent.playerConfigProvider.get(), (Holder) workerProvider.component.singletonComponent.watchLogHolderProvider.get());
        }
    }
}
