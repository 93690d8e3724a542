/*
 * Turns player, media-load and DRM callbacks into analytics events. Each handler builds a
 * MediaEventTime, and sendEvent stores it under an integer event flag and hands a flag-specific
 * action to the listener dispatcher. Player-state events take their time from the tracker's
 * current period, and audio, surface, video-size and volume events take it from the tracker's
 * reading period. Media and DRM events use the window and period they report. setPlayer must run
 * before any handler that sends events, because each of them dereferences player. The tracker's
 * period ids are rebuilt on timeline changes and position discontinuities, before the event time
 * is read.
 */
package unnamed;


import androidx.media3.common.text.CueGroup;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Listener22 implements PlayerEventListener2, MediaEventListener, DownloadListener {
    public final Allocator allocator;
    /**
     * Holds the most recent event time for each event flag; every send overwrites the entry for
     * its flag.
     */
    public final SparseArray eventTimes;
    /**
     * Period tracker read through currentPeriodId, readingPeriodId, periodIdList,
     * lastReportedPeriodId and a map from period id to timeline.
     */
    public final KeyFormat mediaPeriodQueueTracker;
    /**
     * Period instance passed into getPeriodByUid lookups and shared with the tracker.
     */
    public final PeriodInfoHolder period;
    /**
     * Cleared when onPositionDiscontinuity reports reason 1.
     */
    public boolean pendingSeek;
    /**
     * Null until setPlayer runs. Event-time lookups call getClass on it first, so sending an event
     * before setPlayer throws NullPointerException.
     */
    public PlayerHandle player;
    /**
     * Created in setPlayer on the looper the player is given.
     */
    public HandlerWrapper handler;
    /**
     * Window instance reused by getWindow calls in generateEventTime.
     */
    public final WindowInfo window;
    /**
     * Replaced in setPlayer by a dispatcher bound to the player's looper and thread.
     */
    public ListenerDispatcher listeners;

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        // Audio session, skip-silence, surface-size, video-size and volume events use the reading
        // period's time, not the current period's.
        MediaEventTime eventTime = getCurrentPlaybackEventTime();
        sendEvent(eventTime, 21, new PlayerEventInvoker(eventTime, audioSessionId, 5));
    }

    @Override
    public final void onAvailableCommandsChanged(ParamsWrapper pw) {
        MediaEventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 13, new MultiDispatchCallback(15, eventTime, pw));
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        MediaEventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 30, new VolumeEventInvoker(eventTime, volume, muted));
    }

    @Override
    public final void onEvents(PlayerHandle player, PlayerEvents events) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        MediaEventTime eventTime = getCurrentEventTime();
        // The second argument of PlayerEventDispatcher picks the variant: 3 here, 0 for playing, 1
        // for shuffle and 2 for skip silence.
        sendEvent(eventTime, 3, new PlayerEventDispatcher(eventTime, 3, isLoading));
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        MediaEventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 7, new PlayerEventDispatcher(eventTime, 0, isPlaying));
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        MediaEventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 1, new MediaItemEventInvoker(eventTime, mediaItem, reason, 0));
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata3 mediaMetadata) {
        MediaEventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 14, new MultiDispatchCallback(13, eventTime, mediaMetadata));
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        MediaEventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 28, new MultiDispatchCallback(7, eventTime, metadata));
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        MediaEventTime eventTime = getCurrentEventTime();
        // VolumeEventInvoker receives the reason with variant 2 here, while onPlayerStateChanged
        // passes the playback state with variant 0.
        sendEvent(eventTime, 5, new VolumeEventInvoker(eventTime, reason, 2, playWhenReady));
    }

    @Override
    public final void onPlaybackParametersChanged(TrackSource playbackParameters) {
        MediaEventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 12, new MultiDispatchCallback(5, eventTime, playbackParameters));
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        MediaEventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 4, new PlayerEventInvoker(eventTime, playbackState, 3));
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        MediaEventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 6, new PlayerEventInvoker(eventTime, reason, 1));
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        MediaPeriodId mediaPeriodId;
        MediaEventTime eventTime;
        // Only a MediaPlaybackException that carries a non-null period id gets that period's event
        // time; any other error falls back to the current period.
        if (!(error instanceof MediaPlaybackException) || (mediaPeriodId = ((MediaPlaybackException) error).mediaPeriodId) == null) {
            eventTime = getCurrentEventTime();
        } else {
            eventTime = resolveEventTime(mediaPeriodId);
        }
        sendEvent(eventTime, 10, new PlayerErrorEventInvoker(eventTime, error, 1));
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        MediaPeriodId mediaPeriodId;
        MediaEventTime eventTime;
        if (!(error instanceof MediaPlaybackException) || (mediaPeriodId = ((MediaPlaybackException) error).mediaPeriodId) == null) {
            eventTime = getCurrentEventTime();
        } else {
            eventTime = resolveEventTime(mediaPeriodId);
        }
        // Both error callbacks send flag 10, so whichever runs later replaces the stored time. The
        // invoker kind, 0 here and 1 in onPlayerError, keeps the two actions apart.
        sendEvent(eventTime, 10, new PlayerErrorEventInvoker(eventTime, error, 0));
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        MediaEventTime eventTime = getCurrentEventTime();
        // Flag -1 keeps this combined callback's stored time separate from the flag 4 and flag 5
        // events.
        sendEvent(eventTime, -1, new VolumeEventInvoker(eventTime, playbackState, 0, playWhenReady));
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        // Reason 1 clears pendingSeek before the tracker is updated.
        if (reason == 1) {
            this.pendingSeek = false;
        }
        PlayerHandle player = this.player;
        // getClass acts as a null check and throws if setPlayer has not run.
        player.getClass();
        KeyFormat tracker = this.mediaPeriodQueueTracker;
        // The current period id is rebuilt before the event time is read, so the event reflects
        // the period after the discontinuity.
        tracker.currentPeriodId = KeyFormat.rebuildPeriodIds(player, (ImmutableList) tracker.periodIdList, (MediaPeriodId) tracker.lastReportedPeriodId, (PeriodInfoHolder) tracker.periodTimeline);
        MediaEventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 11, new DiscontinuityEventInvoker(eventTime, oldPosition, newPosition, reason));
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        MediaEventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 8, new PlayerEventInvoker(eventTime, repeatMode, 6));
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        MediaEventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 9, new PlayerEventDispatcher(eventTime, 1, shuffleModeEnabled));
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        MediaEventTime eventTime = getCurrentPlaybackEventTime();
        sendEvent(eventTime, 23, new PlayerEventDispatcher(eventTime, 2, skipSilenceEnabled));
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        MediaEventTime eventTime = getCurrentPlaybackEventTime();
        sendEvent(eventTime, 24, new SurfaceSizeInvoker(eventTime, width, height));
    }

    @Override
    public final void onTimelineChanged(Timeline2 timeline, int reason) {
        PlayerHandle player = this.player;
        player.getClass();
        KeyFormat tracker = this.mediaPeriodQueueTracker;
        tracker.currentPeriodId = KeyFormat.rebuildPeriodIds(player, (ImmutableList) tracker.periodIdList, (MediaPeriodId) tracker.lastReportedPeriodId, (PeriodInfoHolder) tracker.periodTimeline);
        // The tracker's period data is also refreshed from the new timeline before the event time
        // is built.
        tracker.updateCurrentPeriod(player.getCurrentTimeline());
        MediaEventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 0, new PlayerEventInvoker(eventTime, reason, 0));
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        MediaEventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 19, new MultiDispatchCallback(14, eventTime, parameters));
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        MediaEventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 2, new MultiDispatchCallback(10, eventTime, tracks));
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        MediaEventTime eventTime = getCurrentPlaybackEventTime();
        sendEvent(eventTime, 25, new MultiDispatchCallback(11, eventTime, videoSize));
    }

    @Override
    public final void onVolumeChanged(float volume) {
        MediaEventTime eventTime = getCurrentPlaybackEventTime();
        sendEvent(eventTime, 22, new VolumeLevelInvoker(eventTime, volume));
    }

    @Override
    public final void onCues(List cues) {
        MediaEventTime eventTime = getCurrentEventTime();
        // Both cue callbacks share flag 27, so the later one replaces the other's stored event
        // time.
        sendEvent(eventTime, 27, new MultiDispatchCallback(9, eventTime, cues));
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        MediaEventTime eventTime = getCurrentEventTime();
        sendEvent(eventTime, 27, new MultiDispatchCallback(12, eventTime, cueGroup));
    }

    public Listener22(Allocator allocator) {
        // getClass throws NullPointerException on a null allocator.
        allocator.getClass();
        this.allocator = allocator;
        String defaultTag = AudioFormats.DEFAULT_TAG;
        // Falls back to the main looper when the constructing thread has no looper; setPlayer
        // later rebinds the dispatcher to the player's looper.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        this.listeners = new ListenerDispatcher(looper);
        this.period = new PeriodInfoHolder();
        this.window = new WindowInfo();
        this.mediaPeriodQueueTracker = new KeyFormat(this.period);
        this.eventTimes = new SparseArray<>();
    }

    public final MediaEventTime resolveEventTime(MediaPeriodId mediaPeriodId) {
        Timeline2 timeline;
        Timeline2 timeline2;
        PlayerHandle player = this.player;
        player.getClass();
        if (mediaPeriodId == null) {
            timeline = null;
        } else {
            // Looks up the timeline the tracker stored for this period id; an unknown id gives
            // null.
            timeline = (Timeline2) ((MapBase) this.mediaPeriodQueueTracker.periodIdToTimeline).get(mediaPeriodId);
        }
        // Without a known period, the event uses the player's current item. If that index is past
        // the window count, for example index 3 in a 2-window timeline, the empty timeline is used
        // instead.
        if (mediaPeriodId == null || timeline == null) {
            int currentMediaItemIndex = player.getCurrentMediaItemIndex();
            Timeline2 currentTimeline = player.getCurrentTimeline();
            if (currentMediaItemIndex >= currentTimeline.getWindowCount()) {
                timeline2 = Timeline2.EMPTY;
            } else {
                timeline2 = currentTimeline;
            }
            return generateEventTime(timeline2, currentMediaItemIndex, null);
        }
        // For a known period, the window index comes from getPeriodByUid on that stored timeline,
        // and the period id stays on the event.
        return generateEventTime(timeline, timeline.getPeriodByUid(mediaPeriodId.periodUid, this.period).periodIndex, mediaPeriodId);
    }

    /**
     * Position rules: an ad period gets the player position only while it is the ad now playing.
     * A current non-ad window gets the content position, another window in a non-empty timeline
     * gets that window's default position, and anything else gets 0.
     */
    public final MediaEventTime generateEventTime(Timeline2 timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        MediaPeriodId mediaPeriodId2;
        // An empty timeline drops the period id, so such events carry none.
        if (timeline.isEmpty()) {
            mediaPeriodId2 = null;
        } else {
            mediaPeriodId2 = mediaPeriodId;
        }
        this.allocator.getClass();
        // The event timestamp is elapsed realtime since boot, which is not affected by wall-clock
        // changes.
        long realtimeMs = SystemClock.elapsedRealtime();
        // The event counts as current only when its timeline equals the player's timeline and its
        // window index is the player's current item.
        boolean isCurrent = timeline.equals(this.player.getCurrentTimeline()) && windowIndex == this.player.getCurrentMediaItemIndex();
        long currentPosition = 0L;
        if (mediaPeriodId2 != null && mediaPeriodId2.isAd()) {
            if (isCurrent && this.player.getCurrentAdGroupIndex() == mediaPeriodId2.adGroupIndex && this.player.getCurrentAdIndexInAdGroup() == mediaPeriodId2.adIndexInAdGroup) {
                currentPosition = this.player.getCurrentPosition();
            }
        } else if (isCurrent) {
            currentPosition = this.player.getContentPosition();
        } else if (!timeline.isEmpty()) {
            // The window's default position is passed through usToMs before it is stored with the
            // event.
            currentPosition = AudioFormats.usToMs(timeline.getWindow(windowIndex, this.window, 0L).defaultPositionUs);
        }
        MediaPeriodId mediaPeriodId3 = (MediaPeriodId) this.mediaPeriodQueueTracker.currentPeriodId;
        // Each event carries both its own period's time and a snapshot of the player's current
        // timeline, item, period, position and buffered duration.
        return new MediaEventTime(realtimeMs, timeline, windowIndex, mediaPeriodId2, currentPosition, this.player.getCurrentTimeline(), this.player.getCurrentMediaItemIndex(), mediaPeriodId3, this.player.getCurrentPosition(), this.player.getTotalBufferedDuration());
    }

    @Override
    public final void onDrmSessionManagerError(int windowIndex, MediaPeriodId mediaPeriodId, Exception exception) {
        // Media and DRM callbacks report their own window and period, so their time comes from
        // getEventTimeFor rather than from the player's current period.
        MediaEventTime eventTime = getEventTimeFor(windowIndex, mediaPeriodId);
        sendEvent(eventTime, 1024, new ErrorEventDispatcher(eventTime, exception, 1));
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventData loadEventData) {
        MediaEventTime eventTime = getEventTimeFor(windowIndex, mediaPeriodId);
        sendEvent(eventTime, 1004, new MediaLoadInvoker(eventTime, loadEventData, 1));
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventData loadEventData) {
        MediaEventTime eventTime = getEventTimeFor(windowIndex, mediaPeriodId);
        sendEvent(eventTime, 1005, new MediaLoadInvoker(eventTime, loadEventData, 0));
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId, int drmEvent) {
        MediaEventTime eventTime = getEventTimeFor(windowIndex, mediaPeriodId);
        sendEvent(eventTime, 1022, new PlayerEventInvoker(eventTime, drmEvent, 4));
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, LoadEventData loadEventData) {
        MediaEventTime eventTime = getEventTimeFor(windowIndex, mediaPeriodId);
        sendEvent(eventTime, 1002, new LoadEventInvoker(eventTime, loadEventInfo, loadEventData, 0));
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, LoadEventData loadEventData) {
        MediaEventTime eventTime = getEventTimeFor(windowIndex, mediaPeriodId);
        sendEvent(eventTime, 1001, new LoadEventInvoker(eventTime, loadEventInfo, loadEventData, 1));
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, LoadEventData loadEventData, IOException error, boolean wasCanceled) {
        MediaEventTime eventTime = getEventTimeFor(windowIndex, mediaPeriodId);
        sendEvent(eventTime, 1003, new LoadErrorInvoker(eventTime, loadEventInfo, loadEventData, error, wasCanceled));
    }

    @Override
    public final void onDrmKeysRestored(int windowIndex, MediaPeriodId mediaPeriodId) {
        MediaEventTime eventTime = getEventTimeFor(windowIndex, mediaPeriodId);
        sendEvent(eventTime, 1025, new AnalyticsEventInvoker(eventTime, 1));
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, LoadEventData loadEventData, int reason) {
        MediaEventTime eventTime = getEventTimeFor(windowIndex, mediaPeriodId);
        sendEvent(eventTime, 1000, new DiscontinuityEventInvoker(eventTime, loadEventInfo, loadEventData, reason, 1));
    }

    /**
     * Event time for the tracker's current period, used by most player-state handlers.
     */
    public final MediaEventTime getCurrentEventTime() {
        return resolveEventTime((MediaPeriodId) this.mediaPeriodQueueTracker.currentPeriodId);
    }

    @Override
    public final void onDrmKeysRemoved(int windowIndex, MediaPeriodId mediaPeriodId) {
        MediaEventTime eventTime = getEventTimeFor(windowIndex, mediaPeriodId);
        sendEvent(eventTime, 1026, new AnalyticsEventInvoker(eventTime, 0));
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
        MediaEventTime eventTime = getEventTimeFor(windowIndex, mediaPeriodId);
        sendEvent(eventTime, 1027, new AnalyticsEventInvoker(eventTime, 3));
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, MediaPeriodId mediaPeriodId, DrmEventData drmEventData) {
        MediaEventTime eventTime = getEventTimeFor(windowIndex, mediaPeriodId);
        sendEvent(eventTime, 1023, new MultiDispatchCallback(8, eventTime, drmEventData));
    }

    /**
     * Event time for the tracker's reading period, which can differ from the current period.
     */
    public final MediaEventTime getCurrentPlaybackEventTime() {
        return resolveEventTime((MediaPeriodId) this.mediaPeriodQueueTracker.readingPeriodId);
    }

    public final MediaEventTime getEventTimeFor(int windowIndex, MediaPeriodId mediaPeriodId) {
        PlayerHandle player = this.player;
        player.getClass();
        // A period id the tracker knows resolves through its stored timeline. An unknown id gets
        // the empty timeline, which drops the id and leaves the position at 0 in
        // generateEventTime.
        if (mediaPeriodId != null) {
            if ((Timeline2) ((MapBase) this.mediaPeriodQueueTracker.periodIdToTimeline).get(mediaPeriodId) != null) {
                return resolveEventTime(mediaPeriodId);
            }
            return generateEventTime(Timeline2.EMPTY, windowIndex, mediaPeriodId);
        }
        // With no period id, the given window is looked up in the player's current timeline, or in
        // the empty timeline when the index is out of range.
        Timeline2 currentTimeline = player.getCurrentTimeline();
        return generateEventTime(windowIndex >= currentTimeline.getWindowCount() ? Timeline2.EMPTY : currentTimeline, windowIndex, null);
    }

    public final void sendEvent(MediaEventTime eventTime, int eventFlag, EventAction2 action) {
        // The time is stored under the flag before dispatch, and a later event with the same flag
        // replaces it.
        this.eventTimes.put(eventFlag, eventTime);
        this.listeners.sendEvent(eventFlag, action);
    }

    public final void setPlayer(MediaPlayerHandle playerHandle, Looper looper) {
        // A player may be set once, or replaced only while the tracker's period list is empty;
        // otherwise checkState fails.
        AssertUtil.checkState(this.player == null || ((ImmutableList) this.mediaPeriodQueueTracker.periodIdList).isEmpty());
        playerHandle.getClass();
        this.player = playerHandle;
        this.handler = this.allocator.createHandler(looper, null);
        ListenerDispatcher listeners = this.listeners;
        // MultiDispatchCallback kind 6, bound to this listener and the player, is handed to the
        // new dispatcher.
        MultiDispatchCallback listener = new MultiDispatchCallback(6, this, playerHandle);
        listeners.getClass();
        Allocator allocator = this.allocator;
        AssertUtil.checkState(allocator != null);
        // The new dispatcher is built from the old one's listener set and enabled flag, plus the
        // given looper and that looper's thread.
        this.listeners = new ListenerDispatcher((CopyOnWriteArraySet) listeners.listeners, looper, looper.getThread(), allocator, listener, listeners.enabled);
    }
}
