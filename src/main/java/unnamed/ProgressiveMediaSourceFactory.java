/*
 * Creates progressive media sources for media items. Every source shares one data source factory,
 * a wrapped extractors factory, a load-error policy and a 1 MiB buffer target, all fixed at
 * construction. The DRM provider starts as an ApiClient built with 2 and can be replaced through
 * setDrmSessionManagerProvider; the transfer listener starts null and can be set later.
 * createMediaSource asks the current DRM provider for a session manager for each item.
 */
package unnamed;

public final class ProgressiveMediaSourceFactory implements MediaSourceFactory {
    public final DataSourceFactory dataSourceFactory;
    public final ResultListener extractorsFactory;
    public DrmSessionManagerProvider drmSessionManagerProvider;
    public final AppUtils2 loadErrorHandlingPolicy;
    public final int targetBufferBytes;
    public SupplierBase transferListener;

    public ProgressiveMediaSourceFactory(DataSourceFactory dataSourceFactory, ExtractorsFactory extractorsFactory) {
        // The extractors factory is wrapped in a ResultListener with 25, and only the wrapper is
        // kept.
        ResultListener defaultDrmSessionManagerProvider = new ResultListener(extractorsFactory, 25);
        ApiClient defaultDrmSessionManagerProvider2 = new ApiClient(2);
        AppUtils2 loadErrorHandlingPolicy = new AppUtils2();
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = defaultDrmSessionManagerProvider;
        this.drmSessionManagerProvider = defaultDrmSessionManagerProvider2;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        // 1024 * 1024 = 1,048,576 bytes, the same for every source this factory creates.
        this.targetBufferBytes = 1024 * 1024;
    }

    @Override
    public final BaseMediaSource createMediaSource(MediaItem4 mediaItem) {
        // The item's localConfiguration must be non-null; getClass() throws on null before any
        // source is built.
        mediaItem.localConfiguration.getClass();
        DrmSessionManager drmSessionManager = this.drmSessionManagerProvider.get(mediaItem);
        // The listener is read at call time, so a later setTransferListener affects only sources
        // created after it.
        SupplierBase transferListener = this.transferListener;
        DataSourceFactory dataSourceFactory = this.dataSourceFactory;
        ResultListener extractorsFactory = this.extractorsFactory;
        AppUtils2 loadErrorHandlingPolicy = this.loadErrorHandlingPolicy;
        int targetBufferSize = this.targetBufferBytes;
        return new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorsFactory, drmSessionManager, loadErrorHandlingPolicy, targetBufferSize, null, transferListener);
    }

    @Override
    public final void setTransferListener(SupplierBase transferListener) {
        this.transferListener = transferListener;
    }

    @Override
    public final MediaSourceFactory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
        // Null is rejected with this message instead of being replaced by a default provider.
        AssertUtil.checkNotNullMessage(drmSessionManagerProvider, "MediaSource.Factory#setDrmSessionManagerProvider no longer handles null by instantiating a new DefaultDrmSessionManagerProvider. Explicitly construct and pass an instance in order to retain the old behavior.");
        this.drmSessionManagerProvider = drmSessionManagerProvider;
        return this;
    }
}
