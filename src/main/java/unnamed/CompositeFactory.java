/*
 * Builds the download manager's downloaders so that every download reads through a cache. Each
 * request gets a new cache-reading source factory over the held upstream factory and the manager's
 * cache, and the media library's default downloader factory picks the downloader for the request.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.offline.DefaultDownloaderFactory;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.offline.Downloader;
import androidx.media3.exoplayer.offline.DownloaderFactory;

import java.util.concurrent.Executor;

/**
 * The download manager's downloader factory (ProviderFactory3 case 39): each download reads
 * through the downloads' cache, filled from the upstream data sources, on the given executor.
 */
public final class CompositeFactory implements DownloaderFactory {
    public final DataSource.Factory dataSourceFactory;
    public final CacheManager cacheManager;
    public final Executor executor;

    public CompositeFactory(DataSource.Factory dataSourceFactory, CacheManager cacheManager, Executor executor) {
        this.dataSourceFactory = dataSourceFactory;
        this.cacheManager = cacheManager;
        this.executor = executor;
    }

    @Override
    public Downloader createDownloader(DownloadRequest request) {
        // getCache() is called for each request, so each downloader gets whatever cache the
        // manager returns at that moment. Reads that miss the cache go to the upstream factory.
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(cacheManager.getCache())
                .setUpstreamDataSourceFactory(dataSourceFactory);
        // The default factory picks the downloader by the request's MIME type, and the downloader
        // works on the given executor.
        return new DefaultDownloaderFactory(cacheDataSourceFactory, executor).createDownloader(request);
    }
}
