/*
 * Wraps an Android AudioTrack so that PCM or encoded buffers can be written to it and the playback
 * position can be reported in microseconds. write() pushes data without blocking, raises an event
 * when the underrun count grows, and keeps the counts that getWrittenFrames() turns into frames.
 * getPlaybackPositionUs() shares mutable state with AudioTimestampTracker and its TimestampPoller.
 * On each call it samples position offsets, refreshes a latency estimate by reflection, moves a
 * five-state timestamp machine, and clamps the result against the previous call. The offload
 * methods need API 29 and setLogSessionId needs API 31; on older versions they return without
 * acting.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.media.metrics.LogSessionId;
import android.os.Build;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.concurrent.ScheduledExecutorService;

public final class AudioTrackOutput {
    public static final Object lock = new Object();

    public static ScheduledExecutorService scheduledExecutor;
    public static int instanceCount;

    public final AudioTrack audioTrack;
    public final AudioConfig config;
    public final ReservationUseCase callback;
    public final ListenerDispatcher messageHandler;
    public final boolean isPcm;
    public final int pcmFrameSize;
    public final AudioTimestampTracker positionTracker;
    public StoreHolder offloadHelper;
    public final StreamEventBinder offloadTracker;
    public boolean playbackStarted;
    /**
     * Non-PCM frame size, computed from the first buffer written and then kept; it is 0 until
     * then.
     */
    public int frameSize;
    /**
     * For PCM, this accumulates the bytes the track accepted, partial writes included;
     * getWrittenFrames() converts it to frames.
     */
    public long framesWritten;
    /**
     * Underrun count seen by the previous write(), so that only an increase raises an event.
     */
    public int lastUnderrunCount;
    /**
     * For non-PCM, this grows by frameSize × bufferCount for each buffer the track accepted in
     * full.
     */
    public long bytesWritten;
    /**
     * Last tunneling presentation time, reused when write() is passed Long.MIN_VALUE.
     */
    public long lastWriteTimestamp;

    public AudioTrackOutput(AudioTrack audioTrack, AudioConfig config, ReservationUseCase callback, Allocator clock) {
        this.audioTrack = audioTrack;
        this.config = config;
        this.callback = callback;
        this.messageHandler = new ListenerDispatcher(Thread.currentThread());
        this.messageHandler.onPlayerStateChanged = false;
        this.isPcm = Util.isPcmEncoding(config.encoding);
        // Frame size is the channel count (set bits in the channel mask) times the bytes per
        // sample. For example, two channel bits with 2-byte samples give 4. Non-PCM gets -1, and
        // only the PCM path divides by it.
        this.pcmFrameSize = this.isPcm ? Integer.bitCount(config.channelConfig) * Util.getBytesPerSample(config.encoding) : -1;
        this.positionTracker = new AudioTimestampTracker(
                new CheckWhiteListUseCase(this), clock, audioTrack, config.encoding, this.pcmFrameSize, config.bufferSize);
        // Without a callback no StoreHolder is created, so offloadHelper stays null.
        if (callback != null) {
            this.offloadHelper = new StoreHolder(audioTrack, callback);
        }
        // Stays null unless the track is in offloaded playback on API 29 or later.
        this.offloadTracker = isOffloadSupported() ? new StreamEventBinder(this) : null;
    }

    /**
     * While playing, first updates the sampled offset, the latency estimate and the timestamp
     * state machine. It then takes the position from the last confirmed timestamp or from the
     * tracker's estimate, and smooths it against the previous result.
     */
    public final long getPlaybackPositionUs() {
        TimestampPoller poller = this.positionTracker.timestampPoller;
        AudioTrack track = this.positionTracker.audioTrack;

        pollTimestamp:
        if (track.getPlayState() == 3) {
            long[] positionSamples = this.positionTracker.positionSamples;
            long nowUs = System.nanoTime() / 1000L;
            // Samples are taken at most once per 30 ms.
            boolean isTimestampSufficientlyFresh = nowUs - this.positionTracker.lastPositionUs >= 30000L;
            if (isTimestampSufficientlyFresh) {
                long positionUs = this.positionTracker.getPositionUs();
                long adjustedTimestampUs = Util.convertTimestamp(this.positionTracker.sampleRate, positionUs);

                // Nothing played yet: skip latency sampling and timestamp polling
                if (adjustedTimestampUs == 0L) {
                    break pollTimestamp;
                }

                long diffUs = Util.scaleTimestamp(this.positionTracker.playbackSpeed, adjustedTimestampUs) - nowUs;

                // Stores the sample in a 10-slot ring buffer; timestampMode counts the filled
                // slots, up to 10.
                positionSamples[this.positionTracker.lastStatus] = diffUs;
                this.positionTracker.lastStatus = (this.positionTracker.lastStatus + 1) % 10;
                int currentTimestampMode = this.positionTracker.timestampMode;
                if (currentTimestampMode < 10) {
                    this.positionTracker.timestampMode = currentTimestampMode + 1;
                }

                this.positionTracker.lastPositionUs = nowUs;
                this.positionTracker.positionOffsetUs = 0L;
                // Averages the filled slots by dividing each one before summing. For example,
                // samples -100, -200 and -300 give -33 + -66 + -100 = -199.
                for (int i = 0; i < this.positionTracker.timestampMode; ++i) {
                    this.positionTracker.positionOffsetUs += positionSamples[i] / this.positionTracker.timestampMode;
                }
            }

            long oldStartPositionUs = this.positionTracker.startPositionUs;
            // Latency is refreshed at most every 500 ms, only for PCM, and only while the
            // reflective method is still set.
            if (this.positionTracker.isPcm && this.positionTracker.getLatencyMethod != null && nowUs - this.positionTracker.lastSystemTimeUs >= 500000L) {
                try {
                    Integer latencyUs = (Integer) this.positionTracker.getLatencyMethod.invoke(track, (Object[]) null);

                    // The latency arrives in milliseconds; the buffer's own duration is subtracted
                    // from it and negative values are clamped to 0.
                    this.positionTracker.startPositionUs = (long) latencyUs.intValue() * 1000L - this.positionTracker.bufferDurationUs;
                    this.positionTracker.startPositionUs = Math.max(this.positionTracker.startPositionUs, 0L);

                    if (this.positionTracker.startPositionUs > 10000000L) {
                        ItemLayoutRenderer.logWarning("AudioTrackAudioOutput", "Ignoring impossibly large audio latency: " + this.positionTracker.startPositionUs);
                        this.positionTracker.startPositionUs = 0L;
                    }
                } catch (Exception ignored) {
                    // Any failure drops the method, so later calls stop trying it.
                    this.positionTracker.getLatencyMethod = null;
                }

                this.positionTracker.lastSystemTimeUs = nowUs;
            }

            // A changed latency forces a timestamp poll now instead of waiting for minIntervalUs.
            boolean resyncPosition = oldStartPositionUs != this.positionTracker.startPositionUs;
            float playbackSpeed = this.positionTracker.playbackSpeed;
            long systemClockUs = this.positionTracker.estimatePositionUs(nowUs);
            TimestampSnapshot snapshot = poller.snapshot;
            TimestampSnapshot prevSnapshot = poller.snapshot;
            int sampleRate = poller.frameRate;

            if (resyncPosition || nowUs - poller.lastCheckUs >= poller.minIntervalUs) {
                poller.lastCheckUs = nowUs;

                AudioTimestamp timestamp = snapshot.timestamp;
                boolean updatedTimestamp = snapshot.audioTrack.getTimestamp(timestamp);
                if (updatedTimestamp) {
                    long framePosition = timestamp.framePosition;
                    long lastRawPosition = snapshot.rawFramePosition;
                    // The raw position went backwards: either a pending offload reset or a 32-bit wrap
                    if (lastRawPosition > framePosition) {
                        if (snapshot.pendingAdjust) {
                            // After setOffloadEndOfStream the drop counts as a reset: the last raw
                            // position is folded into the offset, once.
                            snapshot.positionOffset += lastRawPosition;
                            snapshot.pendingAdjust = false;
                        } else {
                            snapshot.wrapCount += 1L;
                        }
                    }
                    snapshot.rawFramePosition = framePosition;
                    // For example, one wrap and a raw position of 500 give 500 + 4294967296 =
                    // 4294967796 frames.
                    snapshot.adjustedPosition = framePosition + snapshot.positionOffset + (snapshot.wrapCount << 32);
                }
                if (updatedTimestamp) {
                    long audioTrackUs = timestamp.nanoTime / 1000L;
                    long prevAudioTrackUs = prevSnapshot.timestamp.nanoTime / 1000L;
                    long prevAudioTrackPositionUs = prevSnapshot.adjustedPosition;

                    long expectedAudioTrackPositionUs = Util.convertTimestamp(sampleRate, prevAudioTrackPositionUs) + Util.scaleDuration(playbackSpeed, nowUs - prevAudioTrackUs);
                    // The poller moves to state 4 when a timestamp is more than 5 s from the
                    // system clock, or its position is more than 5 s from the tracker estimate. A
                    // timestamp that passes both checks moves state 4 back to 0.
                    if (Math.abs(audioTrackUs - nowUs) > 5000000L) {
                        long audioTrackFrameCount = snapshot.adjustedPosition;

                        StringBuilder sb = new StringBuilder();
                        sb.append("Spurious audio timestamp (system clock mismatch): ");
                        sb.append(audioTrackFrameCount);
                        sb.append(", ");
                        sb.append(audioTrackUs);
                        StringBuilders.appendLong(sb, ", ", nowUs, ", ");
                        sb.append(systemClockUs);
                        sb.append(", ");
                        sb.append(((AudioTrackOutput) poller.callback.delegate).getWrittenFrames());

                        ItemLayoutRenderer.logWarning("AudioTrackAudioOutput", sb.toString());
                        poller.setState(4);
                    } else if (Math.abs(expectedAudioTrackPositionUs - systemClockUs) > 5000000L) {
                        long audioTrackFrameCount = snapshot.adjustedPosition;

                        StringBuilder sb = new StringBuilder();
                        sb.append("Spurious audio timestamp (frame position mismatch): ");
                        sb.append(audioTrackFrameCount);
                        sb.append(", ");
                        sb.append(audioTrackUs);
                        StringBuilders.appendLong(sb, ", ", nowUs, ", ");
                        sb.append(systemClockUs);
                        sb.append(", ");
                        sb.append(((AudioTrackOutput) poller.callback.delegate).getWrittenFrames());

                        ItemLayoutRenderer.logWarning("AudioTrackAudioOutput", sb.toString());
                        poller.setState(4);
                    } else if (poller.state == 4) {
                        poller.setState(0);
                    }
                }

                // State 0 waits for a first timestamp and goes to 3 after 500 ms without one.
                // State 1 needs an advancing position whose two projections agree within 1 ms to
                // reach 2. State 2 holds while timestamps keep arriving. States 3 and 4 wait to
                // return to 0.
                switch (poller.state) {
                    case 0:
                        if (updatedTimestamp) {
                            long updateTimeUs = timestamp.nanoTime / 1000L;
                            // A timestamp older than the last state change is ignored, so stale
                            // data cannot become the anchor.
                            if (updateTimeUs >= poller.lastStateChangeUs) {
                                poller.anchorPositionUs = snapshot.adjustedPosition;
                                poller.anchorTimeUs = updateTimeUs;
                                poller.setState(1);
                            }
                        } else if (nowUs - poller.lastStateChangeUs > 500000L) {
                            poller.setState(3);
                        }
                        break;
                    case 1:
                        if (updatedTimestamp) {
                            long updatePosition = snapshot.adjustedPosition;
                            long anchorPositionUs = poller.anchorPositionUs;
                            if (updatePosition > anchorPositionUs) {
                                long anchorTimeUs = poller.anchorTimeUs;
                                long estimatedUs = Util.convertTimestamp(sampleRate, anchorPositionUs);
                                long estimatedNowUs = estimatedUs + Util.scaleDuration(playbackSpeed, nowUs - anchorTimeUs);
                                long estimatedPosition = prevSnapshot.adjustedPosition;
                                long estimatedNow2Us = prevSnapshot.timestamp.nanoTime / 1000L;
                                long estimatedUs2 = Util.convertTimestamp(sampleRate, estimatedPosition);
                                long estimatedNow2UsScaled = estimatedUs2 + Util.scaleDuration(playbackSpeed, nowUs - estimatedNow2Us);
                                if (Math.abs(estimatedNow2UsScaled - estimatedNowUs) < 1000L) {
                                    poller.setState(2);
                                    // Leaves the whole polling block, which skips the 2 s timeout
                                    // and the re-anchoring below.
                                    break pollTimestamp;
                                }
                            }
                            // After 2 s in state 1 without agreement the poller gives up and moves
                            // to 3; otherwise the anchor moves to the newest timestamp for the
                            // next comparison.
                            if (nowUs - poller.lastStateChangeUs > 2000000L) {
                                poller.setState(3);
                            } else {
                                poller.anchorPositionUs = snapshot.adjustedPosition;
                                poller.anchorTimeUs = timestamp.nanoTime / 1000L;
                            }
                        } else {
                            poller.setState(0);
                        }
                        break;
                    case 2:
                        if (!updatedTimestamp) {
                            poller.setState(0);
                        }
                        break;
                    case 3:
                        if (updatedTimestamp) {
                            poller.setState(0);
                        }
                        break;
                    case 4:
                        break;
                    default:
                        // An unknown state counts as a failure and reports position 0.
                        SignatureErrorLogger.fail();
                        return 0L;
                }
            }
        }

        long nowUs = System.nanoTime() / 1000L;
        // Only a confirmed timestamp (state 2) is extrapolated; every other state falls back to
        // the tracker's estimate.
        boolean isTimestampSufficientlyFresh2 = poller.state == 2;
        long estimatedPositionUs;

        if (isTimestampSufficientlyFresh2) {
            float playbackSpeed2 = this.positionTracker.playbackSpeed;
            long adjustedTimestampUs = poller.snapshot.adjustedPosition;
            long timestampUs = poller.snapshot.timestamp.nanoTime / 1000L;
            // Converts the frames at the timestamp to microseconds, then adds the time since the
            // timestamp was taken, scaled by playback speed.
            estimatedPositionUs = Util.convertTimestamp(poller.frameRate, adjustedTimestampUs) + Util.scaleDuration(playbackSpeed2, nowUs - timestampUs);
        } else {
            estimatedPositionUs = this.positionTracker.estimatePositionUs(nowUs);
        }

        int playState = track.getPlayState();
        switch (playState) {
            case 3:
                // Latency is reported only outside states 0 and 1.
                if (poller.state != 0 && poller.state != 1) {
                    this.positionTracker.reportLatency(estimatedPositionUs);
                }
                // Smoothing needs a previous result; -9223372036854775807 is the sentinel for
                // having none.
                if (this.positionTracker.lastRestartTimeUs != -9223372036854775807L) {
                    long positionDeltaUs = estimatedPositionUs - this.positionTracker.lastResetTimeUs;
                    long timeSinceLastRestartUs = nowUs - this.positionTracker.lastRestartTimeUs;
                    long elapsedPositionUs = Util.scaleDuration(this.positionTracker.playbackSpeed, timeSinceLastRestartUs);

                    long originalEstimatePositionUs = estimatedPositionUs;
                    long expectedPositionUs = this.positionTracker.lastResetTimeUs + elapsedPositionUs;
                    long differenceUs = originalEstimatePositionUs - expectedPositionUs;
                    // If the position moved and lies within 1 s of the expectation, it is clamped
                    // to ±10% of the elapsed time. For example, a previous result of 1,000,000 µs,
                    // a scaled elapsed time of 100,000 µs and a raw 1,150,000 give expected
                    // 1,100,000, margin 10,000 and result 1,110,000.
                    if (positionDeltaUs != 0L && Math.abs(differenceUs) < 1000000L) {
                        long marginUs = elapsedPositionUs * 10L / 100L;
                        estimatedPositionUs = Util.clamp(estimatedPositionUs, expectedPositionUs - marginUs, expectedPositionUs + marginUs);
                    }
                }
                // Stores this call's time and result as the base for the next smoothing.
                this.positionTracker.lastRestartTimeUs = nowUs;
                this.positionTracker.lastResetTimeUs = estimatedPositionUs;
                break;
            // Play state 1 (stopped) still reports latency but skips smoothing.
            case 1:
                this.positionTracker.reportLatency(estimatedPositionUs);
                break;
        }

        return estimatedPositionUs;
    }

    /**
     * For example, 10 bytes with a 4-byte frame give (10 + 3) / 4 = 3 frames. For non-PCM the
     * accumulated count is returned unchanged.
     */
    public final long getWrittenFrames() {
        // PCM byte count rounded up to whole frames
        return this.isPcm ? (this.framesWritten + this.pcmFrameSize - 1L) / this.pcmFrameSize : this.bytesWritten;
    }

    /**
     * Offloaded playback can only be queried from API 29.
     */
    public final boolean isOffloadSupported() {
        return Build.VERSION.SDK_INT >= 29 && this.audioTrack.isOffloadedPlayback();
    }

    public final void setOffloadDelayPadding(int delayInFrames, int paddingInFrames) {
        if (Build.VERSION.SDK_INT < 29) {
            return;
        }
        this.audioTrack.setOffloadDelayPadding(delayInFrames, paddingInFrames);
    }

    /**
     * Acts only on API 29 or later while playing. The two flags make the next backwards raw
     * position count as a reset rather than a 32-bit wrap.
     */
    public final void setOffloadEndOfStream() {
        if (Build.VERSION.SDK_INT < 29 || this.audioTrack.getPlayState() != 3) {
            return;
        }

        this.audioTrack.setOffloadEndOfStream();
        this.positionTracker.pendingWrapCheck = true;
        this.positionTracker.timestampPoller.snapshot.pendingAdjust = true;
    }

    public final void setLogSessionId(SessionIdHolder logSessionId) {
        if (Build.VERSION.SDK_INT < 31) return;

        LogSessionId logSessionId2 = logSessionId.getLogSessionId();
        // The no-session id is skipped, so the track keeps whatever id it already has.
        if (!logSessionId2.equals(DiagnosticLog.getNoSessionId())) {
            this.audioTrack.setLogSessionId(logSessionId2);
        }
    }

    /**
     * Writes the buffer's remaining bytes without blocking and returns true only if all of them
     * were accepted. A partial write returns false, with the buffer position advanced past the
     * accepted bytes. A negative result throws AudioWriteException.
     */
    public final boolean write(int bufferCount, long presentationTimeUs, ByteBuffer byteBuffer) throws AudioWriteException {
        int bytesWritten;
        AudioConfig audioConfig = this.config;
        boolean isPcm = this.isPcm;

        if (!isPcm && this.frameSize == 0) {
            this.frameSize = FrameSizeCalculator.computeFrameSize(byteBuffer, audioConfig.encoding);
        }

        getWrittenFrames();
        int underrunCount = this.audioTrack.getUnderrunCount();
        // Only a rise in the track's cumulative underrun count since the last write raises an
        // event.
        boolean underrun = underrunCount > this.lastUnderrunCount;
        this.lastUnderrunCount = underrunCount;
        if (underrun) {
            this.messageHandler.sendEvent(-1, new UnderrunEvent(24));
        }

        int remaining = byteBuffer.remaining();
        // Tunneling writes carry the presentation time in nanoseconds. Long.MIN_VALUE means no new
        // time was given, so the last one is reused.
        if (audioConfig.tunneling) {
            if (presentationTimeUs == Long.MIN_VALUE) {
                presentationTimeUs = this.lastWriteTimestamp;
            } else {
                this.lastWriteTimestamp = presentationTimeUs;
            }
            bytesWritten = this.audioTrack.write(byteBuffer, byteBuffer.remaining(), 1, presentationTimeUs * 1000L);
        } else {
            bytesWritten = this.audioTrack.write(byteBuffer, byteBuffer.remaining(), 1);
        }

        if (bytesWritten < 0) {
            // Codes -6 and -32 are marked recoverable, and the playable's capabilities are reset
            // to defaults before its error sink is notified. The exception is thrown for every
            // negative result.
            boolean recoverable = (bytesWritten == -6 || bytesWritten == -32);
            if (recoverable) {
                if (this.callback != null) {
                    Playable playable = (Playable) this.callback.payload;
                    ErrorSink errorSink = playable.errorSink;
                    if (errorSink != null) {
                        errorSink.onError(playable.capabilities = OutputCapabilities.DEFAULT);
                    }
                }
            }

            throw new AudioWriteException(bytesWritten, recoverable);
        }

        boolean playbackReachedEndOfStream = (bytesWritten == remaining);

        if (this.isPcm) {
            // PCM counts raw bytes, including those from partial writes.
            this.framesWritten += bytesWritten;
            return playbackReachedEndOfStream;
        }
        // Non-PCM counts only buffers written in full, as frameSize × bufferCount.
        if (playbackReachedEndOfStream) {
            this.bytesWritten += (long) this.frameSize * bufferCount;
        }

        return playbackReachedEndOfStream;
    }
}
