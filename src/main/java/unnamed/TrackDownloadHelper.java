/*
 * Prepares a media source and its periods on a dedicated HandlerThread, reporting outcomes to a
 * second handler from createMainHandler. The constructor posts what=1, which prepares the source
 * and starts a what=2 poll that rethrows load errors every 100 ms. The first non-placeholder
 * timeline creates and prepares one period per timeline period, all tracked in activePeriods.
 * Continue-loading requests move to the download thread as what=3. Errors reach the main handler
 * as what=2, and releasing the last period sends it what=1; what=4 tears everything down.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.util.ArrayList;

public final class TrackDownloadHelper implements SourceCaller, PeriodCallback, Handler.Callback {

    public final MediaSource mediaSource;
    public final ConfigHolder trackSelector;

    public final Allocator allocator;
    public final ArrayList activePeriods;
    public final Handler mainHandler;
    public final HandlerThread downloadThread;
    public final Handler downloadHandler;

    public Timeline timeline;
    public MediaPeriod[] mediaPeriods;
    public boolean prepared;
    public PlaybackInfo playbackInfo;

    public TrackDownloadHelper(MediaSource mediaSource, ConfigHolder trackSelector) {
        this.mediaSource = mediaSource;
        this.trackSelector = trackSelector;

        // One allocator is shared by every period this helper creates.
        this.allocator = new Allocator();

        this.activePeriods = new ArrayList();

        this.mainHandler = AudioFormats.createMainHandler(new MainHandlerCallback(this, 2));

        this.downloadThread = new HandlerThread("ExoPlayer:DownloadHelper");
        this.downloadThread.start();

        Looper downloadLooper = this.downloadThread.getLooper();
        this.downloadHandler = new Handler(downloadLooper, this);

        // Preparation starts asynchronously on the download thread; the constructor returns before
        // it runs.
        this.downloadHandler.sendEmptyMessage(1);
    }

    @Override
    public final void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
        // Only the first accepted timeline is used; later refreshes are ignored.
        if (this.timeline != null) {
            return;
        }

        TimelineWindow window = new TimelineWindow();
        TimelineWindow currentWindow = timeline.getWindow(0, window, 0L);

        // A placeholder first window is reported as a TimelineError on what=2 and leaves timeline
        // null, so polling keeps checking the source.
        if (currentWindow.isPlaceholder()) {
            TimelineError error = new TimelineError();
            this.mainHandler.obtainMessage(2, error).sendToTarget();
            return;
        }

        this.timeline = timeline;
        // One slot per timeline period; with zero periods nothing is created or prepared.
        this.mediaPeriods = new MediaPeriod[timeline.getPeriodCount()];

        int i = 0;
        while (i < this.mediaPeriods.length) {
            MediaPeriodId periodId = new MediaPeriodId(timeline.getPeriodUid(i));
            Allocator allocator = this.allocator;
            MediaPeriod createdPeriod = this.mediaSource.createPeriod(periodId, allocator, 0L);
            this.mediaPeriods[i] = createdPeriod;
            this.activePeriods.add(createdPeriod);
            i++;
        }

        // All periods are created and listed before any is prepared.
        for (MediaPeriod mediaPeriod : this.mediaPeriods) {
            mediaPeriod.prepare(this, 0L);
        }
    }

    @Override
    public final void onPeriodReleased(MediaPeriod period) {
        this.activePeriods.remove(period);
        // Once the last active period is gone, the pending poll is dropped and the main handler
        // gets what=1.
        if (this.activePeriods.isEmpty()) {
            this.downloadHandler.removeMessages(2);
            this.mainHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Progressive sources get this helper as liveStreamState before preparing; case 4
            // clears it.
            case 1:
                if (this.mediaSource instanceof ProgressiveMediaSource) {
                    ((ProgressiveMediaSource) this.mediaSource).liveStreamState = this;
                }
                this.mediaSource.prepareSource(this, null, LoadPriority.DEFAULT);
                this.downloadHandler.sendEmptyMessage(2);
                return true;

            case 2:
                try {
                    if (this.mediaPeriods == null) {
                        this.mediaSource.maybeThrowSourceInfoRefreshError();
                    } else {
                        for (int i = 0; i < this.activePeriods.size(); i++) {
                            ((MediaPeriod) this.activePeriods.get(i)).maybeThrowPrepareError();
                        }
                    }
                    // Rescheduling here keeps the check running every 100 ms until an error occurs
                    // or the messages are removed.
                    this.downloadHandler.sendEmptyMessageDelayed(2, 100L);
                    return true;
                } catch (IOException e) {
                    // An IOException is forwarded to the main handler and ends polling, since no
                    // new what=2 is scheduled.
                    this.mainHandler.obtainMessage(2, e).sendToTarget();
                    return true;
                }

            case 3:
                MediaPeriod period = (MediaPeriod) msg.obj;
                // Requests for periods that are no longer active are dropped; loading resumes from
                // position 0.
                if (this.activePeriods.contains(period)) {
                    RangeBuilder builder = new RangeBuilder();
                    builder.start = 0L;
                    PackedRange packedRange = new PackedRange(builder);
                    period.continueLoading(packedRange);
                }
                return true;

            case 4:
                // mediaPeriods stays null if no usable timeline arrived, so nothing is released
                // then.
                if (this.mediaPeriods != null) {
                    for (MediaPeriod mediaPeriod : this.mediaPeriods) {
                        this.mediaSource.releasePeriod(mediaPeriod);
                    }
                }
                if (this.mediaSource instanceof ProgressiveMediaSource) {
                    ((ProgressiveMediaSource) this.mediaSource).liveStreamState = null;
                }
                this.mediaSource.releaseSource(this);
                // Pending messages, including the poll, are cleared before the thread's looper
                // quits.
                this.downloadHandler.removeCallbacksAndMessages(null);
                this.downloadThread.quit();
                return true;

            default:
                return false;
        }
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader source) {
        MediaPeriod period = (MediaPeriod) source;
        // Only active periods are forwarded, and the work moves to the download thread as what=3.
        if (this.activePeriods.contains(period)) {
            this.downloadHandler.obtainMessage(3, period).sendToTarget();
        }
    }
}
