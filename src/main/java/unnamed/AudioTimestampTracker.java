/*
 * Tracks the playback position of an AudioTrack by turning its 32-bit playback head counter into a
 * 64-bit frame count and then into microseconds. getPositionUs either reads the head
 * (timestampMode 0) or offsets a supplied time by positionOffsetUs, then subtracts
 * startTimeOffsetUs and clamps at zero. Once a stop is recorded in stopStartSystemReferenceTimeUs,
 * positions are extrapolated from the stop timestamp and capped at endPlaybackHeadPosition. The
 * head is re-read at most every 5 ms, so calls in between share the cached value.
 * checkPendingStart posts a start-time event to the listener's owner once playback reaches
 * pendingPositionUs.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.math.RoundingMode;

public final class AudioTimestampTracker {
	public long positionOffsetUs;
	public long latencyUs;
	public long playbackHeadElapsedRealtimeMs;
	public int sampleIndex;
	public int timestampMode;
	public long stopTimestampPositionFrames;
	public long endPlaybackHeadPosition;
	public final CheckWhiteListUseCase listener;
	public final TimeSource clock;
	public final AudioTrack audioTrack;
	public Method getLatencyMethod;
	public final long[] positionSamples;
	public long lastRestartTimeUs;
	public long lastResetTimeUs;
	public final TimestampPoller timestampPoller;
	public final int sampleRate;
	public final boolean isPcm;
	public final long bufferDurationUs;
	public long lastPlaybackHeadPosition;
	public long playbackHeadWrapCount;
	public boolean hasStartTimestamp;
	public long playbackHeadWrapCountOffset;
	public long stopStartSystemReferenceTimeUs;
	public long arbitraryPlaybackHeadPositionMs;
	public long lastPositionUs;
	public long startTimeOffsetUs;
	public float playbackSpeed;
	public long pendingPositionUs;

	public AudioTimestampTracker(CheckWhiteListUseCase listener, TimeSource clock, AudioTrack audioTrack, int outputEncoding, int outputFrameSize, int bufferSize) {
		this.listener = listener;
		this.clock = clock;
		this.audioTrack = audioTrack;
		Method latencyMethod;
		try {
			// getLatency is looked up by reflection; where the platform lacks it, the field stays
			// null.
			latencyMethod = AudioTrack.class.getMethod("getLatency");
		} catch (NoSuchMethodException e) {
			latencyMethod = null;
		}

		this.getLatencyMethod = latencyMethod;
		this.positionSamples = new long[10];
		// -9223372036854775807 marks a time as not set; the methods below compare against it to
		// tell whether a stop or a pending start has been recorded.
		this.lastRestartTimeUs = -9223372036854775807L;
		this.lastResetTimeUs = -9223372036854775807L;
		this.timestampPoller = new TimestampPoller(audioTrack, listener);
		this.sampleRate = audioTrack.getSampleRate();
		this.isPcm = AudioFormats.isLinearPcm(outputEncoding);
		// Only linear PCM gets a buffer duration: bufferSize / outputFrameSize gives frames (e.g.
		// 17640 bytes with 4-byte frames is 4410 frames), converted at the track's sample rate;
		// other encodings leave it unset.
		this.bufferDurationUs = this.isPcm
				? AudioFormats.framesToDurationUs(this.sampleRate, bufferSize / outputFrameSize)
				: -9223372036854775807L;
		this.lastPlaybackHeadPosition = 0L;
		this.playbackHeadWrapCount = 0L;
		this.hasStartTimestamp = false;
		this.playbackHeadWrapCountOffset = 0L;
		this.stopStartSystemReferenceTimeUs = -9223372036854775807L;
		this.arbitraryPlaybackHeadPositionMs = -9223372036854775807L;
		this.lastPositionUs = 0L;
		this.startTimeOffsetUs = 0L;
		this.playbackSpeed = 1.0F;
		this.pendingPositionUs = -9223372036854775807L;
	}

	public final long getPlaybackHeadPosition() {
		// While a stop is recorded, the head is not read; the extrapolated position is returned,
		// capped at endPlaybackHeadPosition.
		if (this.stopStartSystemReferenceTimeUs != -9223372036854775807L) {
			long position = this.getPlayingPosition();
			return Math.min(this.endPlaybackHeadPosition, position);
		}

		// getClass only null-checks clock; the time itself comes from SystemClock.
		this.clock.getClass();
		long elapsedRealtime = SystemClock.elapsedRealtime();
		// the head position is sampled at most every 5 ms
		if (elapsedRealtime - this.playbackHeadElapsedRealtimeMs >= 5L) {
			AudioTrack track = this.audioTrack;
			int playState = track.getPlayState();
			poll:
			{
				// Play state 1 is AudioTrack.PLAYSTATE_STOPPED; a stopped track is not read, and
				// the last position is kept.
				if (playState != 1) {
					// The head is an unsigned 32-bit counter returned as an int; the mask turns
					// e.g. -1 into 4294967295.
					long position = track.getPlaybackHeadPosition() & 4294967295L;
					// On API 29 and below, a zero reading while playing (state 3) after earlier
					// progress is treated as spurious: the first such time is kept in
					// arbitraryPlaybackHeadPositionMs and the old position stays; any other
					// reading clears that time.
					if (Build.VERSION.SDK_INT <= 29) {
						if (position == 0L && this.lastPlaybackHeadPosition > 0L && playState == 3) {
							if (this.arbitraryPlaybackHeadPositionMs == -9223372036854775807L) {
								this.arbitraryPlaybackHeadPositionMs = elapsedRealtime;
							}
							break poll;
						}
						this.arbitraryPlaybackHeadPositionMs = -9223372036854775807L;
					}

					long lastPosition = this.lastPlaybackHeadPosition;
					// A smaller reading means the counter wrapped or restarted: with
					// hasStartTimestamp the old position moves into playbackHeadWrapCountOffset
					// and the flag clears, otherwise the wrap count adds 2^32 frames.
					if (lastPosition > position) {
						if (this.hasStartTimestamp) {
							this.playbackHeadWrapCountOffset += lastPosition;
							this.hasStartTimestamp = false;
						} else {
							++this.playbackHeadWrapCount;
						}
					}

					this.lastPlaybackHeadPosition = position;
				}
			}

			// The sample time advances even when the read was skipped, so the 5 ms gate still
			// holds.
			this.playbackHeadElapsedRealtimeMs = elapsedRealtime;
		}

		// Example: last position 100, offset 0 and one wrap give 4294967396 frames.
		return this.lastPlaybackHeadPosition + this.playbackHeadWrapCountOffset + (this.playbackHeadWrapCount << 32);
	}

	public final long getPositionUs(long timeUs) {
		int mode = this.timestampMode;
		int rate = this.sampleRate;
		long positionUs;
		if (mode == 0) {
			positionUs = this.stopStartSystemReferenceTimeUs != -9223372036854775807L
					? AudioFormats.framesToDurationUs(rate, this.getPlayingPosition())
					: AudioFormats.framesToDurationUs(rate, this.getPlaybackHeadPosition());
		} else {
			long offsetTimeUs = timeUs + this.positionOffsetUs;
			// Other modes treat timeUs plus positionOffsetUs as playout time and scale it to media
			// time by playbackSpeed.
			positionUs = AudioFormats.mediaDurationForPlayout(this.playbackSpeed, offsetTimeUs);
		}

		// Negative results clamp to zero, e.g. 3000 minus a 5000 start offset gives 0.
		long clampedUs = Math.max(0L, positionUs - this.startTimeOffsetUs);
		if (this.stopStartSystemReferenceTimeUs != -9223372036854775807L) {
			return Math.min(AudioFormats.framesToDurationUs(rate, this.endPlaybackHeadPosition), clampedUs);
		}

		return clampedUs;
	}

	public final long getPlayingPosition() {
		// Play state 2 is paused, so the frame count at stop is returned unchanged; otherwise the
		// frames played since the stop reference, at playbackSpeed and rounded up, are added to
		// it.
		if (this.audioTrack.getPlayState() == 2) {
			return this.stopTimestampPositionFrames;
		}

		this.clock.getClass();
		long elapsedUs = AudioFormats.msToUs(SystemClock.elapsedRealtime()) - this.stopStartSystemReferenceTimeUs;
		long frames = AudioFormats.scaleLargeValue(AudioFormats.mediaDurationForPlayout(this.playbackSpeed, elapsedUs), this.sampleRate, 1000000L, RoundingMode.UP);
		return this.stopTimestampPositionFrames + frames;
	}

	/**
	 * Fires once: media time past pendingPositionUs becomes playout time and is subtracted from
	 * wall-clock now, giving when the start position played; the pending value is cleared before
	 * posting, so later calls do nothing.
	 */
	public final void checkPendingStart(long positionUs) {
		long pending = this.pendingPositionUs;
		if (pending != -9223372036854775807L && positionUs >= pending) {
			long playoutUs = AudioFormats.playoutDurationForMedia(this.playbackSpeed, positionUs - pending);
			this.clock.getClass();
			long startTimeMs = System.currentTimeMillis() - AudioFormats.usToMs(playoutUs);
			this.pendingPositionUs = -9223372036854775807L;
			((AudioOutput) this.listener.owner).eventQueue.post(-1, new StartTimeEvent(startTimeMs));
		}
	}
}
