/*
 * Bundles a task id with two untyped objects and, when run, casts them to the types that id's case
 * expects and performs that one deferred action. The actions cover playlist loading, fragment view
 * work, player state updates, cast handling, status delivery, connectivity detection, media
 * metrics reporting, download release and media preloading. Creators choose the id and must pass a
 * target and argument of the matching types, or run fails with ClassCastException. Ids 0 to 28
 * each have their own case, and every other id runs the preload branch.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.media3.ui.PlayerView;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.ImageDownload;
import com.ralromex.core.cast.googlecast.GoogleCastManager;
import com.ralromex.logger.TvingLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Second object of the chosen case, cast in run to that case's expected type; case 10
     * explicitly handles a null one.
     */
    public final Object argument;
    /**
     * Receiver of the action, cast in run to the type the chosen case expects.
     */
    public final Object target;
    /**
     * Selects the case in run: 0 to 28 are dedicated, and any other value, negatives included,
     * falls to the default preload branch.
     */
    public final int taskId;

    /**
     * The transition argument is not stored; this form always makes a case-3 task that captures
     * view's on-screen bounds into rect when run.
     */
    public MultiTaskRunnable(FragmentTransitionImpl transitionImpl, View view, Rect rect) {
        this.taskId = 3;
        this.target = view;
        this.argument = rect;
    }

    /**
     * Stores the three values without checking that taskId and the object types agree; a mismatch
     * shows up only when run casts them.
     */
    public MultiTaskRunnable(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                {
                    PlaylistBundle playlistBundle = (PlaylistBundle) this.target;
                    Uri uri = (Uri) this.argument;
                    playlistBundle.loadPending = false;
                    playlistBundle.loadPlaylistImmediately(uri);
                    return;
                }
            case 1:
                DefaultInAppMessageViewWrapper$open$2.b((DefaultInAppMessageViewWrapper) this.target, (ViewGroup) this.argument);
                return;
            case 2:
                ((androidx.fragment.app.h) this.target).a((androidx.fragment.app.i0) this.argument);
                return;
            case 3:
                {
                    View view = (View) this.target;
                    FragmentTransitionImpl.captureBoundsOnScreen((Rect) this.argument, view);
                    return;
                }
            case 4:
                {
                    androidx.fragment.app.g gVar = (androidx.fragment.app.g) this.target;
                    ViewGroup viewGroup = (ViewGroup) this.argument;
                    for (OperationEntry entry : (ArrayList<OperationEntry>) gVar.c) {
                        androidx.fragment.app.i0 operation = entry.operation;
                        View view = operation.c.getView();
                        // Entries whose view is null are skipped; each remaining view is passed
                        // along with viewGroup.
                        if (view != null) {
                            operation.a.a(view, viewGroup);
                        }
                    }
                    return;
                }
            case 5:
                {
                    // Forwards the new video size to the listener of the repository's component,
                    // which must be a VideoComponent.
                    ContentRepositoryImpl repository = (ContentRepositoryImpl) this.target;
                    VideoSize videoSize = (VideoSize) this.argument;
                    ((VideoComponent) repository.component).listener.onVideoSizeChanged(videoSize);
                    return;
                }
            case 6:
                {
                    // Success path: the callback passed as argument is told the helper is
                    // prepared.
                    DownloadPrepareHelper helper = (DownloadPrepareHelper) this.target;
                    ((PrepareCallback) this.argument).onPrepared(helper, false);
                    return;
                }
            case 7:
                {
                    DownloadPrepareHelper helper = (DownloadPrepareHelper) this.target;
                    IOException error = (IOException) this.argument;
                    // The failure path resumes the helper's own callback, not a callback passed
                    // in; here argument carries only the IOException.
                    PrepareCallback callback = helper.callback;
                    String message = "onPrepareError() called with: helper = " + helper + ", e = " + error;
                    // The warning is logged only when LogSettings.current is set; the resume below
                    // happens either way.
                    if (LogSettings.current != null) {
                        TvingLog.w("TvingDownloadManager", message, 3);
                    }
                    ResumableContinuation continuation = callback.continuation;
                    // Resuming with ResultFailure hands the IOException to the coroutine suspended
                    // on this continuation instead of a value.
                    continuation.resumeWith(new ResultFailure(error));
                    return;
                }
            case 8:
                {
                    Player player = (Player) this.target;
                    PlaybackInfoUpdate playbackInfoUpdate = (PlaybackInfoUpdate) this.argument;
                    // Acknowledgements are counted down. With 3 pending and an update carrying 2,
                    // one remains, so only the discontinuity fields below are recorded; the
                    // playback info is applied once a later update brings the count to 0.
                    int pendingAcks = player.pendingOperationAcks -= playbackInfoUpdate.operationAcks;
                    // The flag stays set until the applying update clears it, so a discontinuity
                    // reported in an early partial update still counts.
                    if (playbackInfoUpdate.positionDiscontinuity) {
                        player.pendingDiscontinuityReason = playbackInfoUpdate.discontinuityReason;
                        player.pendingDiscontinuity = true;
                    }
                    if (pendingAcks == 0) {
                        PlaybackInfo newPlaybackInfo = (PlaybackInfo) playbackInfoUpdate.playbackInfo;
                        Timeline2 newTimeline = newPlaybackInfo.timeline;
                        // Moving from a non-empty timeline to an empty one resets the masking
                        // window to -1 and its position to 0.
                        if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                            player.maskingWindowIndex = -1;
                            player.maskingWindowPositionMs = 0L;
                        }
                        if (!newTimeline.isEmpty()) {
                            // A non-empty timeline must be a ConcatenatedTimeline whose child
                            // count equals the number of holder snapshots; each snapshot then
                            // takes the child at its own index.
                            List timelines = Arrays.asList(((ConcatenatedTimeline) newTimeline).timelines);
                            StateChecks.checkState(timelines.size() == player.mediaSourceHolderSnapshots.size());
                            for (int index = 0; index < timelines.size(); index++) {
                                ((MediaSourceHolderSnapshot) player.mediaSourceHolderSnapshots.get(index)).timeline = (Timeline2) timelines.get(index);
                            }
                        }
                        // Defaults are positionDiscontinuity true, window index -1 and a content
                        // position of Long.MIN_VALUE + 1; each is kept wherever no value is
                        // computed below.
                        boolean positionDiscontinuity = true;
                        int windowIndex = -1;
                        long contentPositionUs = -9223372036854775807L;
                        if (player.pendingDiscontinuity) {
                            boolean bothEmpty = newPlaybackInfo.timeline.isEmpty() && player.playbackInfo.timeline.isEmpty();
                            boolean samePeriod = newPlaybackInfo.periodId.equals(player.playbackInfo.periodId);
                            boolean samePosition = newPlaybackInfo.startPositionUs == player.playbackInfo.positionUs;
                            // A pending discontinuity is dropped when both timelines are empty, or
                            // when the period is unchanged and the new start position equals the
                            // current position.
                            if (bothEmpty || samePeriod && samePosition) {
                                positionDiscontinuity = false;
                            }
                            if (positionDiscontinuity) {
                                // Read before updatePlaybackInfo runs, so it is taken while
                                // player.playbackInfo still holds the previous state.
                                windowIndex = player.getCurrentWindowIndexInternal();
                                if (!newTimeline.isEmpty() && !newPlaybackInfo.periodId.isAd()) {
                                    MediaPeriodId mediaPeriodId = newPlaybackInfo.periodId;
                                    long startPositionUs = newPlaybackInfo.startPositionUs;
                                    Object periodUid = mediaPeriodId.periodUid;
                                    TimelinePeriod period = player.period;
                                    newTimeline.getPeriodByUid(periodUid, period);
                                    // The position is made window-relative: a start of 2_000_000
                                    // us in a period whose positionInWindowUs is 500_000 gives
                                    // 2_500_000. Ads and empty timelines use the start position
                                    // unchanged.
                                    contentPositionUs = startPositionUs + period.positionInWindowUs;
                                } else {
                                    contentPositionUs = newPlaybackInfo.startPositionUs;
                                }
                            }
                        } else {
                            windowIndex = -1;
                            positionDiscontinuity = false;
                        }
                        // Cleared before the update so the next acknowledged batch starts without
                        // a stale discontinuity; the stored reason is passed even when no
                        // discontinuity is reported.
                        player.pendingDiscontinuity = false;
                        player.updatePlaybackInfo(newPlaybackInfo, 1, positionDiscontinuity, player.pendingDiscontinuityReason, contentPositionUs, windowIndex, false);
                    }
                    return;
                }
            case 9:
                {
                    String str = (String) this.target;
                    FragmentException violation = (FragmentException) this.argument;
                    // The violation is logged with the calling context and then rethrown, so it
                    // escapes run on whatever thread executes this task.
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat(str), violation);
                    throw violation;
                }
            case 10:
                {
                    GoogleCastManager castManager = (GoogleCastManager) this.target;
                    CastSession session = (CastSession) this.argument;
                    CastPlayerState playerState = castManager.playerState;
                    // With player state available, a non-empty mediaCode starts
                    // DispatchingSuspendLambda on the manager's coroutine scope. A null or empty
                    // code plays mediaInfo directly, even if mediaInfo is null.
                    if (playerState != null) {
                        CastMediaInfo mediaInfo = (CastMediaInfo) playerState.mediaInfoState.getValue();
                        String mediaCode;
                        if (mediaInfo != null) {
                            mediaCode = mediaInfo.mediaCode;
                        } else {
                            mediaCode = null;
                        }
                        if (mediaCode != null && mediaCode.length() != 0) {
                            CoroutineLauncher.launch(castManager.coroutineScope, null, null, new DispatchingSuspendLambda(castManager, mediaCode, mediaInfo, null, 5), 3);
                        } else {
                            castManager.playCastContents(mediaInfo);
                        }
                    } else if (session != null) {
                        RemoteMediaClient client = session.l();
                        if (client != null) {
                            int state = client.j();
                            if (state == 2 || state == 3) {
                                castManager.collectTracks();
                                castManager.applyActiveTracks(false);
                            }
                        }
                    }
                    return;
                }
            case 11:
                {
                    ArrayList updates = (ArrayList) this.target;
                    StatusDispatcher dispatcher = (StatusDispatcher) this.argument;
                    // Every queued status is delivered to its listener before any pending action
                    // of the dispatcher runs.
                    for (Pair pair : (ArrayList<Pair>) updates) {
                        ((OfStatus) pair.first).onStatus((TfStatus) pair.second);
                    }
                    for (QueuedAction queuedAction : (ArrayList<QueuedAction>) dispatcher.pendingActions) {
                        queuedAction.action.run();
                    }
                    return;
                }
            case 12:
                ((ResumableContinuation) this.target).resumeUndispatched((HandlerDispatcher) this.argument, Unit.INSTANCE);
                return;
            case 13:
                {
                    PlaylistRefresher refresher = (PlaylistRefresher) this.target;
                    PlaylistSnapshot snapshot = (PlaylistSnapshot) this.argument;
                    // Reloads the bundle registered for the snapshot's uri, passing true; the uri
                    // must already be a key in the tracker's playlistBundles map, or the lookup
                    // yields null.
                    ListenerHolder listenerHolder = refresher.listenerHolder;
                    Uri uri = snapshot.uri;
                    ((PlaylistBundle) ((PlaylistTrackerListener) listenerHolder.listener).tracker.playlistBundles.get(uri)).loadPlaylist(true);
                    return;
                }
            case 14:
                ImageDownload.a((ImageDownload) this.target, (TaskCompletionSource) this.argument);
                return;
            case 15:
                {
                    JobService service = (JobInfoSchedulerService) this.target;
                    JobParameters params = (JobParameters) this.argument;
                    int i2 = JobInfoSchedulerService.a;
                    // Tells the JobService the job is done and passes false for rescheduling.
                    service.jobFinished(params, false);
                    return;
                }
            case 16:
                {
                    SessionStateHolder stateHolder = (SessionStateHolder) this.target;
                    StateChange stateChange = (StateChange) this.argument;
                    // The new state is built from the change and the current state, then stored as
                    // pendingState rather than replacing currentState.
                    stateHolder.pendingState.set(stateHolder.buildState(stateChange, stateHolder.currentState, 0));
                    return;
                }
            case 17:
                // Cases 17 to 21 each route one media-metrics event to the matching
                // MediaMetricsReporter static method, chosen by event type.
                MediaMetricsReporter.reportTrackChange((MediaMetricsReporter) this.target, (TrackChangeEvent) this.argument);
                return;
            case 18:
                MediaMetricsReporter.reportNetworkEvent((MediaMetricsReporter) this.target, (NetworkEvent) this.argument);
                return;
            case 19:
                MediaMetricsReporter.reportPlaybackError((MediaMetricsReporter) this.target, (PlaybackErrorEvent) this.argument);
                return;
            case 20:
                MediaMetricsReporter.reportPlaybackMetrics((MediaMetricsReporter) this.target, (PlaybackMetrics) this.argument);
                return;
            case 21:
                MediaMetricsReporter.reportPlaybackState((MediaMetricsReporter) this.target, (PlaybackStateEvent) this.argument);
                return;
            case 22:
                ((EventConsumer) this.target).accept((ConsumerEvent) this.argument);
                return;
            case 23:
                {
                    View view2 = (View) this.target;
                    FocusWatcher focusWatcher = (FocusWatcher) this.argument;
                    // The whole step is skipped once FocusWatcher.class is among CrashReporter's
                    // reported objects. Otherwise only EditText views are validated, and any
                    // Throwable from validation is reported instead of escaping run.
                    if (!CrashReporter.reportedObjects.contains(FocusWatcher.class)) {
                        try {
                            if (view2 instanceof EditText) {
                                focusWatcher.validateInput(view2);
                            }
                        } catch (Throwable th) {
                            CrashReporter.reportError(FocusWatcher.class, th);
                        }
                    }
                    return;
                }
            case 24:
                {
                    NetworkTypeTracker tracker = (NetworkTypeTracker) this.target;
                    Context context = (Context) this.argument;
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    // Registers a ConnectivityReceiver bound to the tracker for
                    // connectivity-change broadcasts on the given context.
                    context.registerReceiver(new ConnectivityReceiver(tracker, 3), filter);
                    return;
                }
            case 25:
                {
                    ConnectivityReceiver receiver = (ConnectivityReceiver) this.target;
                    Context context2 = (Context) this.argument;
                    NetworkTypeTracker tracker = (NetworkTypeTracker) receiver.owner;
                    ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
                    // Maps the active network (type and subtype) to a numeric network type code.
                    int networkType = 2;
                    // Labeled blocks resolve the code: break resolved keeps the current value,
                    // while leaving or falling out of the unresolved block sets 0. The start is 2.
                    // No manager or a SecurityException gives 0, a missing or disconnected network
                    // gives 1, type 1 stays 2, type 6 gives 5, type 9 gives 7, and types other
                    // than 0, 4 and 5 give 8; those three go on to the subtype switch.
                    resolved: {
                        unresolved: {
                            if (connectivityManager != null) {
                                NetworkInfo activeNetworkInfo;
                                try {
                                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                                } catch (SecurityException e) {
                                    break unresolved;
                                }
                                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                                    networkType = 1;
                                    break resolved;
                                }
                                int type = activeNetworkInfo.getType();
                                if (type != 0) {
                                    if (type == 1) {
                                        break resolved;
                                    }
                                    if (type != 4 && type != 5) {
                                        if (type != 6) {
                                            if (type != 9) {
                                                networkType = 8;
                                                break resolved;
                                            }
                                            networkType = 7;
                                            break resolved;
                                        }
                                        networkType = 5;
                                        break resolved;
                                    }
                                }
                                // Subtypes 1 and 2 give 3; 3 to 12, 14, 15 and 17 give 4; 13 gives
                                // 5; 18 keeps 2; any unlisted subtype gives 6. For example, type 0
                                // with subtype 13 resolves to 5.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break resolved;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break resolved;
                                    case 13:
                                        networkType = 5;
                                        break resolved;
                                    case 18:
                                        break resolved;
                                    case 20:
                                        // Subtype 20 gives 9 only on API 29 or later; on older
                                        // releases the plain break leaves the switch and ends in
                                        // the 0 assignment below.
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            networkType = 9;
                                            break resolved;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break resolved;
                                }
                            }
                        }
                        networkType = 0;
                    }
                    // On API 31 or later, code 5 is not reported directly; a display-info callback
                    // is registered for the tracker instead. Every other code goes straight to
                    // updateNetworkType.
                    if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                        SearchResultMapper.registerDisplayInfoCallback(context2, tracker);
                    } else {
                        tracker.updateNetworkType(networkType);
                    }
                    return;
                }
            case 26:
                {
                    DownloadManagerHolder holder = (DownloadManagerHolder) this.target;
                    ResultFuture future = (SettableResultFuture) this.argument;
                    try {
                        // The future completes with null after a successful release, or
                        // exceptionally with whatever release threw.
                        holder.downloadManager.release();
                        future.set(null);
                    } catch (Throwable th2) {
                        future.setException(th2);
                    }
                    return;
                }
            case 27:
                ((SelectWaiter) this.target).completeUndispatched((WaiterDispatcher) this.argument, Unit.INSTANCE);
                return;
            case 28:
                PlayerView.a((PlayerView) this.target, (Bitmap) this.argument);
                return;
            default:
                {
                    WorkRequest workRequest = (WorkRequest) this.target;
                    Timeline2 timeline = (Timeline2) this.argument;
                    // Preloading starts at most once per request: released or already started
                    // requests are ignored, and the flag is set before any status lookup.
                    if (!workRequest.isReleased() && !workRequest.preloadStarted) {
                        workRequest.preloadStarted = true;
                        LoadControl loadControl = (LoadControl) workRequest.loadControlRef.control;
                        PreloadStatus status = (PreloadStatus) loadControl.getStatus(workRequest);
                        // A null status, or one that isPending rejects, skips straight to
                        // onPreloadSkipped.
                        if (status != null && PreloadStatus.isPending(status)) {
                            // With a remaining count above 0, a period is created and prepared.
                            // With 0 or less, the status is updated through
                            // EqualsPredicate(status, 1) and the preload is skipped.
                            if (status.remainingCount > 0) {
                                // Resolves window 0 at the request's start position to a period
                                // uid and a period-relative position, which serves as the
                                // creation, callback and prepare position.
                                Pair pair2 = timeline.getPeriodPositionUs(new TimelineWindow(), new TimelinePeriod(), 0, workRequest.startPositionUs);
                                Object periodUid = pair2.first;
                                PreloadMediaPeriod mediaPeriod = workRequest.createPeriod(new MediaPeriodId(periodUid), workRequest.allocator, (Long) pair2.second);
                                long startPositionUs = (Long) pair2.second;
                                PreloadCallback effect = new PreloadCallback();
                                effect.owner = workRequest;
                                effect.startPositionUs = startPositionUs;
                                effect.trackIndex = -1;
                                long preparePositionUs = (Long) pair2.second;
                                mediaPeriod.callback = effect;
                                // The callback is attached before these checks, so an already
                                // prepared period reports at once, and prepare starts only if no
                                // earlier call began it.
                                if (mediaPeriod.prepared) {
                                    effect.onPrepared(mediaPeriod);
                                }
                                if (!mediaPeriod.prepareStarted) {
                                    mediaPeriod.prepareStarted = true;
                                    mediaPeriod.period.prepare(new ComponentHolder(mediaPeriod), preparePositionUs);
                                }
                                // Returns without onPreloadSkipped because the preload is now in
                                // progress.
                                return;
                            }
                            loadControl.updateStatus(workRequest, new EqualsPredicate(status, 1));
                        }
                        workRequest.onPreloadSkipped();
                    }
                    return;
                }
        }
    }
}
