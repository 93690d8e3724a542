/*
 * Media source for one progressive stream: prepareSourceInternal binds the DRM manager to the
 * calling looper and player and publishes a first timeline, createPeriod builds a
 * ProgressiveMediaPeriod for the media item's URI with a fresh data source per period, and
 * releasePeriod tears that period down. updateLiveWindow feeds the window offset and live flags
 * back in and republishes the timeline when they change. The media item can be swapped through
 * synchronized accessors, and refreshTimeline reads it through getMediaItem.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ProgressiveMediaSource extends BaseMediaSource
{
    public final DependencyProvider allocatorProvider;
    public final SupplierBase cacheProvider;
    public final int continueLoadingCheckInterval;
    public final androidx.media3.common.b format;
    public final DrmManager drmSessionManager;
    public final ResultListener dataSourceFactory;
    public final MenuTypeEntry loadErrorPolicy;
    public boolean wasPlaceholder;
    public long windowStartOffset;
    public boolean isLive;
    public boolean isDynamic;
    /**
     * Starts true, so every timeline is wrapped in PlaceholderTimeline until updateLiveWindow
     * first gets past its early return.
     */
    public boolean pendingTimelineUpdate;
    public MediaItem mediaItem;
    public Clock transferListener;
    public TrackDownloadHelper liveStreamState;
    
    public ProgressiveMediaSource(final MediaItem mediaItem, final DependencyProvider allocatorProvider, final ResultListener dataSourceFactory, final DrmManager drmSessionManager, final MenuTypeEntry loadErrorPolicy, final int continueLoadingCheckInterval, final androidx.media3.common.b format, final SupplierBase cacheProvider) {
        this.mediaItem = mediaItem;
        this.allocatorProvider = allocatorProvider;
        this.dataSourceFactory = dataSourceFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorPolicy = loadErrorPolicy;
        this.continueLoadingCheckInterval = continueLoadingCheckInterval;
        this.format = format;
        this.pendingTimelineUpdate = true;
        // The same sentinel that updateLiveWindow treats as keep the stored offset.
        this.windowStartOffset = -9223372036854775807L;
        this.cacheProvider = cacheProvider;
    }
    
    @Override
    public final MediaPeriod createPeriod(final MediaPeriodId mediaPeriodId, final Allocator allocator, final long n) {
        // Each period gets its own object from the provider, with the transfer listener attached
        // only if the source has been prepared.
        final MediaDependencies value = this.allocatorProvider.get();
        final Clock transferListener = this.transferListener;
        if (transferListener != null) {
            value.addTransferListener(transferListener);
        }
        final MediaItem3 playbackProperties = this.getMediaItem().playbackProperties;
        // The media item must carry playback properties; null throws NullPointerException here.
        playbackProperties.getClass();
        final Object companion = ProgressiveMediaPeriod.Companion;
        final Uri uri = playbackProperties.uri;
        this.playerId.getClass();
        return new ProgressiveMediaPeriod(uri, value, new CommunityApiHolder((HttpDataSource) this.dataSourceFactory.delegate), this.drmSessionManager, new EventDispatcher(this.eventDispatcher.listeners, 0, mediaPeriodId), this.loadErrorPolicy, this.createDrmEventDispatcher(mediaPeriodId), this, allocator, playbackProperties.language, this.continueLoadingCheckInterval, this.format, AudioFormats.msToUs(playbackProperties.durationMs), (this.cacheProvider == null) ? null : ((ProgressiveCache)this.cacheProvider.get()));
    }
    
    @Override
    public final synchronized MediaItem getMediaItem() {
        return this.mediaItem;
    }
    
    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }
    
    @Override
    public final void prepareSourceInternal(final Clock transferListener) {
        this.transferListener = transferListener;
        // Must run on a thread with a Looper, otherwise the next line throws NullPointerException;
        // the player id must also be set by then.
        final Looper myLooper = Looper.myLooper();
        myLooper.getClass();
        final PlayerId playerId = this.playerId;
        playerId.getClass();
        final DrmManager drmSessionManager = this.drmSessionManager;
        // The DRM manager gets its looper and player before prepare, and the timeline is published
        // only after both.
        drmSessionManager.setPlayerId(myLooper, playerId);
        drmSessionManager.prepare();
        this.refreshTimeline();
    }
    
    @Override
    public final void releasePeriod(final MediaPeriod mediaPeriod) {
        final ProgressiveMediaPeriod progressiveMediaPeriod = (ProgressiveMediaPeriod)mediaPeriod;
        // Sample queues are reset only if they were created; each DRM session is released with
        // that queue's own dispatcher and both session references are cleared.
        if (progressiveMediaPeriod.sampleQueuesInitialized) {
            for (final SampleQueue sampleQueue : progressiveMediaPeriod.sampleQueues) {
                sampleQueue.reset();
                final DrmSession drmSession = sampleQueue.drmSession;
                if (drmSession != null) {
                    drmSession.release(sampleQueue.drmEventDispatcher);
                    sampleQueue.drmSession = null;
                    sampleQueue.lastDrmSession = null;
                }
            }
        }
        progressiveMediaPeriod.loader.release(progressiveMediaPeriod);
        progressiveMediaPeriod.handler.removeCallbacksAndMessages((Object)null);
        progressiveMediaPeriod.callback = null;
        progressiveMediaPeriod.released = true;
    }
    
    @Override
    public final void releaseSourceInternal() {
        this.drmSessionManager.release();
    }
    
    @Override
    public final synchronized void setMediaItem(final MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }
    
    public final void refreshTimeline() {
        Timeline timeline = new SinglePeriodTimeline(this.windowStartOffset, this.isLive, this.isDynamic, this.getMediaItem());
        if (this.pendingTimelineUpdate) {
            timeline = new PlaceholderTimeline(timeline, 0);
        }
        this.refreshSourceInfo(timeline);
    }
    
    public final void updateLiveWindow(long windowStartOffset, final LiveWindow playbackInfo, final boolean isDynamic) {
        // Once an unresolved window has been seen, wasPlaceholder stays true, since it is only
        // cleared by a resolved window getting past this check; from then on resolved windows
        // return here without effect.
        if (this.wasPlaceholder && playbackInfo.isResolved()) {
            return;
        }
        this.wasPlaceholder = !playbackInfo.isResolved();
        // Passing the sentinel keeps the stored offset.
        if (windowStartOffset == -9223372036854775807L) {
            windowStartOffset = this.windowStartOffset;
        }
        final boolean isLive = playbackInfo.isLive();
        // Republishes only on the first call or a real change. Example: stored offset 0 with
        // isLive and isDynamic false and no pending update; a call with offset 0, a non-live
        // window and isDynamic false changes nothing.
        if (this.pendingTimelineUpdate || this.windowStartOffset != windowStartOffset || this.isLive != isLive || this.isDynamic != isDynamic) {
            this.windowStartOffset = windowStartOffset;
            this.isLive = isLive;
            this.isDynamic = isDynamic;
            this.pendingTimelineUpdate = false;
            this.refreshTimeline();
            final TrackDownloadHelper liveStreamState = this.liveStreamState;
            if (liveStreamState != null) {
                liveStreamState.playbackInfo = playbackInfo;
            }
        }
    }
}
