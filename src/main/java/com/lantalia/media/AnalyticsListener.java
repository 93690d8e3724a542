package com.lantalia.media;

import android.net.Uri;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import i.n.i.t.v.i.n.g.PlayerEngine;
import i.n.i.t.v.i.n.g.TrackFormat;
import i.n.i.t.v.i.n.g.VideoDimensions;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface AnalyticsListener {

	/**
	 * Reason for {@link #onPlayWhenReadyChanged(EventTime, boolean, int )}
	 */
	int  PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;
	int PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS = 2;
	int PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY = 3;
	int PLAY_WHEN_READY_CHANGE_REASON_REMOTE = 4;
	int PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM = 5;

	@Retention(RetentionPolicy.SOURCE)
	@IntDef( {
		PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST,
		PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS,
		PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY,
		PLAY_WHEN_READY_CHANGE_REASON_REMOTE,
		PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM
	} )
	@interface PlayWhenReadyChangeReason {
	}

	int DISCONTINUITY_REASON_AUTO_TRANSITION = 0;
	/**
	 * Seek
	 */
	int DISCONTINUITY_REASON_SEEK = 1;
	/**
	 * Adjust seek
	 */
	int DISCONTINUITY_REASON_SEEK_ADJUSTMENT = 2;
	/**
	 * Skip
	 */
	int DISCONTINUITY_REASON_SKIP = 3;
	int DISCONTINUITY_REASON_REMOVE = 4;
	/**
	 * Internal position discontinuity
	 */
	int DISCONTINUITY_REASON_INTERNAL = 5;

	@Retention(RetentionPolicy.SOURCE)
	@IntDef( {
		DISCONTINUITY_REASON_AUTO_TRANSITION,
		DISCONTINUITY_REASON_SEEK,
		DISCONTINUITY_REASON_SEEK_ADJUSTMENT,
		DISCONTINUITY_REASON_SKIP,
		DISCONTINUITY_REASON_REMOVE,
		DISCONTINUITY_REASON_INTERNAL
	} )
	@interface DiscontinuityReason {
	}

	/**
	 * Value for representing an unset or unknown time.
	 */
	long TIME_UNSET = -9223372036854775807L;

	/**
	 * Playback has ended.
	 */
	int STATE_ENDED = 4;

	/**
	 * Playback is ready.
	 */
	int STATE_READY = 3;
	/**
	 * Player is buffering.
	 */
	int STATE_BUFFERING = 2;
	/**
	 * Player initialized. there is no data to load and play.
	 */
	int STATE_IDLE = 1;

	@Retention(RetentionPolicy.CLASS)
	@IntDef( {
		STATE_IDLE,
		STATE_BUFFERING,
		STATE_READY,
		STATE_ENDED
	} )
	@interface State {
	}

	int DATA_TYPE_UNKNOWN = 0;
	/**
	 * Media
	 */
	int DATA_TYPE_MEDIA = 1;

	int DATA_TYPE_MEDIA_INITIALIZATION = 2;
	int DATA_TYPE_DRM = 3;
	int DATA_TYPE_MANIFEST = 4;
	int DATA_TYPE_TIME_SYNCHRONIZATION = 5;
	int DATA_TYPE_AD = 6;
	@Retention(RetentionPolicy.CLASS)
	@IntDef({DATA_TYPE_UNKNOWN, DATA_TYPE_MEDIA, DATA_TYPE_MEDIA_INITIALIZATION, DATA_TYPE_DRM, DATA_TYPE_MANIFEST, DATA_TYPE_TIME_SYNCHRONIZATION, DATA_TYPE_AD})
	@interface DataType {
	}

	/**
	 * Default track type
	 */
	int TRACK_TYPE_DEFAULT = 0;
	int TRACK_TYPE_AUDIO = 1;
	int TRACK_TYPE_VIDEO = 2;
	int TRACK_TYPE_TEXT = 3;
	int TRACK_TYPE_METADATA = 4;
	int TRACK_TYPE_NONE = 5;
	/**
	 * TRACK_TYPE_UNKNOWN is the only negative track type, so a range check such as "type >= 0"
	 * rejects it.
	 */
	int TRACK_TYPE_UNKNOWN = -1;

	/**
	 * Starting value for the app defined TrackType's.
	 */
	int TRACK_TYPE_CUSTOM = 10000;

	@Retention(RetentionPolicy.CLASS)
	@IntDef(
		{TRACK_TYPE_NONE, TRACK_TYPE_UNKNOWN, TRACK_TYPE_DEFAULT, TRACK_TYPE_AUDIO, TRACK_TYPE_VIDEO, TRACK_TYPE_TEXT})
	@interface TrackType {
	}

	/**
	 * Media Item
	 */
	final class MediaItem {
		public String mediaId;
		public PlaybackProperties playbackProperties;

		public static final class PlaybackProperties {
			public Uri uri;
		}
	}

	/**
	 * Time information passed to event callbacks.
	 */
	final class EventTime {

		/**
		 * The time of the event, in milliseconds.
		 */
		public final long realtimeMs;
		/**
		 * The index of the window that contains the media associated with the event time.
		 */
		public final int windowIndex;
		/**
		 * The playback position, in milliseconds, for media associated with the event time at the point of the event.
		 */
		public final long eventPlaybackPositionMs;
		/**
		 * The playback position during the whole media.
		 */
		public final long currentPlaybackPositionMs;
		/**
		 * The total buffered duration during the whole media.
		 */
		public final long totalBufferedDurationMs;

		/**
		 * Creates a new event time.
		 *
		 * @param realtimeMs                The time of the event, in milliseconds.
		 * @param windowIndex               The index of the window this media originates from or belongs to.
		 * @param eventPlaybackPositionMs   The playback position, in milliseconds, for media associated with the event time at the
		 *                                  point of the event.
		 * @param currentPlaybackPositionMs The playback position in the whole media.
		 * @param totalBufferedDurationMs   The total buffered duration during the whole media.
		 */
		public EventTime( long realtimeMs,  int windowIndex,
		long eventPlaybackPositionMs,
		long currentPlaybackPositionMs, long totalBufferedDurationMs) {
			this.realtimeMs = realtimeMs;
			this.windowIndex = windowIndex;
			this.eventPlaybackPositionMs = eventPlaybackPositionMs;
			this.currentPlaybackPositionMs = currentPlaybackPositionMs;
			this.totalBufferedDurationMs = totalBufferedDurationMs;
		}

	}

	/**
	 * Position information of the player.
	 */
	final class PositionInfo {
		/**
		 * The UID of the window.
		 */
		public final Object windowUid;

		/**
		 * The window index in the player's current timeline.
		 */
		public final int windowIndex;

		/**
		 * The UID of the period.
		 */
		public final Object periodUid;

		/**
		 * The period index in the player's current timeline.
		 */
		public final int periodIndex;

		/**
		 * The position, in milliseconds. Note that this might be different from {@link #contentPositionMs}.
		 */
		public final long positionMs;

		/**
		 * The content position, in milliseconds.
		 */
		public final long contentPositionMs;

		/**
		 * Package-private, so only code in com.lantalia.media can build a PositionInfo. It copies
		 * each field from the engine state once, so later changes to that state do not show here.
		 */
		PositionInfo(final PlayerEngine.PositionState f) {
			windowUid = f.windowUid;
			windowIndex = f.windowIndex;
			periodUid = f.periodUid;
			periodIndex = f.periodIndex;
			positionMs = f.positionMs;
			contentPositionMs = f.contentPositionMs;
		}
	}

	/**
	 * Parameters that apply to playback, including speed setting.
	 */
	final class PlaybackParameters {
		/**
		 * The factor by which playback will be sped up.
		 */
		public float speed;

		/**
		 * The factor by which the audio pitch will be scaled.
		 */
		public float pitch;

		/**
		 * Speed and pitch are compared exactly with !=, so values that differ only by rounding are
		 * unequal. The getClass check rejects any object that is not exactly PlaybackParameters.
		 */
		@Override
		public boolean equals( Object obj) {
			if( this == obj) {
				return true;
			}
			if( obj == null) {
				return false;
			}
			if( PlaybackParameters.class != obj.getClass()) {
				return false;
			}
			final PlaybackParameters other = (PlaybackParameters) obj;
			if( speed != other.speed) {
				return false;
			}
			if( pitch != other.pitch) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Standard 17/31 combination over the raw float bits, with both zeros hashed alike.
			// Intermediate products may overflow and wrap, which is harmless for a hash.
			int result = 17;
			result = 31*result + (speed == 0f ? 0 : Float.floatToRawIntBits( speed));
			result = 31*result + (pitch == 0f ? 0 : Float.floatToRawIntBits( pitch));
			return result;
		}
	}

	final class VideoSize {
		public final int width;
		public final int height;
		public final int unappliedRotationDegrees;
		public final float pixelWidthHeightRatio;

		/**
		 * Package-private like PositionInfo. It snapshots the engine's VideoDimensions field by
		 * field.
		 */
		VideoSize( final VideoDimensions v) {
			width = v.width;
			height = v.height;
			unappliedRotationDegrees = v.unappliedRotationDegrees;
			pixelWidthHeightRatio = v.pixelWidthHeightRatio;
		}
	}

	/**
	 * Information about a load event.
	 */
	final class LoadEventInfo {
		public final Uri uri;
		public final long elapsedRealtimeMs;
		public final long loadDurationMs;
		public final long bytesLoaded;

		public LoadEventInfo( final Uri u, final long ert, final long d, final long b) {
			uri = u;
			elapsedRealtimeMs = ert;
			loadDurationMs = d;
			bytesLoaded = b;
		}

		@NonNull
		@Override
		public String toString() {
			// The duration prints in seconds as a double. For example, 2048 bytes over 1500 ms
			// gives "..., 2048b / 1.5s)".
			return "LoadEventInfo(" + uri + ", " + bytesLoaded + "b / " + (loadDurationMs / 1000.0) + "s)";
		}
	}

	final class MediaLoadData {

		public final @DataType int dataType;
		public final @TrackType int trackType;
		public final Format trackFormat;
		public final int trackSelectionReason;
		public final Object trackSelectionData;
		@Deprecated
		public final long chunkIndex;
		public final long mediaStartTimeMs;
		public final long mediaEndTimeMs;

		/**
		 * Creates a new media load data instance.
		 *
		 * @param dataType             See {@link #dataType}.
		 * @param trackType            See {@link #trackType}.
		 * @param trackFormat          See {@link #trackFormat}.
		 * @param trackSelectionReason See {@link #trackSelectionReason}.
		 * @param trackSelectionData   See {@link #trackSelectionData}.
		 * @param chunkIndex           See {@link #chunkIndex}.
		 * @param mediaStartTimeMs     See {@link #mediaStartTimeMs}.
		 * @param mediaEndTimeMs       See {@link #mediaEndTimeMs}.
		 */
		public MediaLoadData(
			@DataType int dataType,
			@TrackType int trackType,
			TrackFormat trackFormat,
			int trackSelectionReason,
			Object trackSelectionData,
			long chunkIndex,
			long mediaStartTimeMs,
			long mediaEndTimeMs) {
			this.dataType = dataType;
			this.trackType = trackType;
			// The engine TrackFormat is wrapped in this file's Format, so listeners never get the
			// engine type. A null format stays null.
			this.trackFormat = trackFormat != null ? new Format( trackFormat) : null;
			this.trackSelectionReason = trackSelectionReason;
			this.trackSelectionData = trackSelectionData;
			this.chunkIndex = chunkIndex;
			this.mediaStartTimeMs = mediaStartTimeMs;
			this.mediaEndTimeMs = mediaEndTimeMs;
		}

		@NonNull
		@Override
		public String toString() {
			return "MediaLoadData(data=" + dataType + " track=" + trackType + ")";
		}
	}

	final class Format {

		/**
		 * Sentinel meaning "not set". toString omits any int field equal to it.
		 */
		public static final int NO_VALUE = -1;

		public final int averageBitrate;
		public final int peakBitrate;
		public final String sampleMimeType;
		public final int channelCount;
		public final int sampleRate;

		/**
		 * Built on the first toString call and reused after that. All fields are final, so the
		 * cached text never goes stale. It is not synchronized, so two threads may both build it,
		 * and both get the same text.
		 */
		private String cachedString = null;

		Format( final TrackFormat f) {
			// Both bitrates come from the single engine bitrate field, so average and peak always
			// match. Values are copied unchanged, NO_VALUE included.
			averageBitrate = f.bitrate != NO_VALUE ? f.bitrate : NO_VALUE;
			peakBitrate = f.bitrate != NO_VALUE ? f.bitrate : NO_VALUE;
			sampleMimeType = f.sampleMimeType != null ? f.sampleMimeType : null;
			channelCount = f.channelCount != NO_VALUE ? f.channelCount : NO_VALUE;
			sampleRate = f.sampleRate != NO_VALUE ? f.sampleRate : NO_VALUE;
		}

		@NonNull
		@Override
		public String toString() {
			if( cachedString == null) {
				final java.util.List<String> elems = new java.util.ArrayList<>();
				if( averageBitrate != NO_VALUE) {
					elems.add( "br.avg=" + averageBitrate);
				}
				if( peakBitrate != NO_VALUE) {
					elems.add( "br.peak=" + peakBitrate);
				}
				
				if( sampleMimeType != null) {
					elems.add( "mime.s=" + sampleMimeType);
				}
				if( channelCount != NO_VALUE) {
					elems.add( "ch=" + channelCount);
				}
				if( sampleRate != NO_VALUE) {
					elems.add( "sr=" + sampleRate);
				}

				// Only fields that are set appear. For example, bitrate 128000, no mime, 2
				// channels and 48000 Hz give "Format(br.avg=128000, br.peak=128000, ch=2,
				// sr=48000)".
				cachedString = "Format(" + String.join( ", ", elems) + ")";
			}
			return cachedString;
		}
	}

	/**
	 * Result of evaluating whether a decoder can be reused for a new format.
	 */
	final class DecoderReuseEvaluation {
		/**
		 * These are ordered values, not bit flags, so exactly one applies per evaluation.
		 */
		public static final int REUSE_RESULT_NO = 0x0;
		public static final int REUSE_RESULT_YES_WITH_FLUSH = 0x1;
		public static final int REUSE_RESULT_YES_WITH_RECONFIGURATION = 0x2;
		public static final int REUSE_RESULT_YES_WITHOUT_RECONFIGURATION = 0x3;

		@IntDef( {
			REUSE_RESULT_NO,
			REUSE_RESULT_YES_WITH_FLUSH,
			REUSE_RESULT_YES_WITH_RECONFIGURATION,
			REUSE_RESULT_YES_WITHOUT_RECONFIGURATION
		} )
		@Retention( RetentionPolicy.SOURCE)
		public @interface DecoderReuseResult {
		}

		/**
		 * Bit flags indicating why codec reuse was not possible.
		 */
		@IntDef( flag = true, value = {
			DISCARD_REASON_REUSE_NOT_IMPLEMENTED,
			DISCARD_REASON_WORKAROUND,
			DISCARD_REASON_APP_OVERRIDE,
			DISCARD_REASON_MIME_TYPE_CHANGED,
			DISCARD_REASON_OPERATING_RATE_CHANGED,
			DISCARD_REASON_INITIALIZATION_DATA_CHANGED,
			DISCARD_REASON_DRM_SESSION_CHANGED,
			DISCARD_REASON_MAX_INPUT_SIZE_EXCEEDED,
			DISCARD_REASON_VIDEO_MAX_RESOLUTION_EXCEEDED,
			DISCARD_REASON_VIDEO_RESOLUTION_CHANGED,
			DISCARD_REASON_VIDEO_ROTATION_CHANGED,
			DISCARD_REASON_VIDEO_COLOR_INFO_CHANGED,
			DISCARD_REASON_AUDIO_CHANNEL_COUNT_CHANGED,
			DISCARD_REASON_AUDIO_SAMPLE_RATE_CHANGED,
			DISCARD_REASON_AUDIO_ENCODING_CHANGED
		} )
		@Retention( RetentionPolicy.SOURCE)
		public @interface DecoderDiscardReasons {
		}

		/**
		 * Each reason must occupy its own bit, because discardReasons ORs several reasons together
		 * and hasDiscardReason tests them by mask. DRM (0x80) and max input size (0x40) are
		 * declared out of bit order, but each is still a distinct single bit.
		 */
		public static final int DISCARD_REASON_REUSE_NOT_IMPLEMENTED = 0x1;
		public static final int DISCARD_REASON_WORKAROUND = 0x2;
		public static final int DISCARD_REASON_APP_OVERRIDE = 0x4;
		public static final int DISCARD_REASON_MIME_TYPE_CHANGED = 0x8;
		public static final int DISCARD_REASON_OPERATING_RATE_CHANGED = 0x10;
		public static final int DISCARD_REASON_INITIALIZATION_DATA_CHANGED = 0x20;
		public static final int DISCARD_REASON_DRM_SESSION_CHANGED = 0x80;
		public static final int DISCARD_REASON_MAX_INPUT_SIZE_EXCEEDED = 0x40;
		public static final int DISCARD_REASON_VIDEO_MAX_RESOLUTION_EXCEEDED = 0x100;
		public static final int DISCARD_REASON_VIDEO_RESOLUTION_CHANGED = 0x200;
		public static final int DISCARD_REASON_VIDEO_ROTATION_CHANGED = 0x400;
		public static final int DISCARD_REASON_VIDEO_COLOR_INFO_CHANGED = 0x800;
		public static final int DISCARD_REASON_AUDIO_CHANNEL_COUNT_CHANGED = 0x1000;
		public static final int DISCARD_REASON_AUDIO_SAMPLE_RATE_CHANGED = 0x2000;
		public static final int DISCARD_REASON_AUDIO_ENCODING_CHANGED = 0x4000;

		public String decoderName;
		public @DecoderReuseResult
		int result;
		public @DecoderDiscardReasons
		int discardReasons;
		public Format oldFormat;
		public Format newFormat;

		/**
		 * True only when every bit of reason is set in mask. A reason of 0 would always match.
		 */
		private static boolean hasDiscardReason( int mask, int reason) {
			return( mask & reason) == reason;
		}

		private static String reuseResultName( @DecoderReuseResult int result) {
			switch( result) {
				case REUSE_RESULT_NO:
					return "no";
				case REUSE_RESULT_YES_WITH_FLUSH:
					return "yesWithFlush";
				case REUSE_RESULT_YES_WITH_RECONFIGURATION:
					return "yesWithReconfiguration";
				case REUSE_RESULT_YES_WITHOUT_RECONFIGURATION:
					return "yesWithoutReconfiguration";
				default:
					// Values outside the four constants still print, for example 7 gives
					// "unknown7".
					return "unknown" + result;
			}
		}

		/**
		 * Names follow the order of these checks, not bit order. For example, 0x48 gives
		 * "mimeTypeChanged|maxInputSizeExceeded".
		 */
		private static String discardReasonNames( @DecoderDiscardReasons int flag) {
			java.util.List<String> elems = new java.util.ArrayList<>();
			if( hasDiscardReason( flag, DISCARD_REASON_REUSE_NOT_IMPLEMENTED)) {
				elems.add( "notImplemented");
			}
			if( hasDiscardReason( flag, DISCARD_REASON_WORKAROUND)) {
				elems.add( "workaround");
			}
			if( hasDiscardReason( flag, DISCARD_REASON_APP_OVERRIDE)) {
				elems.add( "appOverride");
			}
			if( hasDiscardReason( flag, DISCARD_REASON_MIME_TYPE_CHANGED)) {
				elems.add( "mimeTypeChanged");
			}
			if( hasDiscardReason( flag, DISCARD_REASON_OPERATING_RATE_CHANGED)) {
				elems.add( "operatingRateChanged");
			}
			if( hasDiscardReason( flag, DISCARD_REASON_INITIALIZATION_DATA_CHANGED)) {
				elems.add( "initializationDataChanged");
			}
			if( hasDiscardReason( flag, DISCARD_REASON_DRM_SESSION_CHANGED)) {
				elems.add( "drmSessionChanged");
			}
			if( hasDiscardReason( flag, DISCARD_REASON_MAX_INPUT_SIZE_EXCEEDED)) {
				elems.add( "maxInputSizeExceeded");
			}
			if( hasDiscardReason( flag, DISCARD_REASON_VIDEO_MAX_RESOLUTION_EXCEEDED)) {
				elems.add( "videoMaxResolutionExceeded");
			}
			if( hasDiscardReason( flag, DISCARD_REASON_VIDEO_RESOLUTION_CHANGED)) {
				elems.add( "videoResolutionChanged");
			}
			if( hasDiscardReason( flag, DISCARD_REASON_VIDEO_ROTATION_CHANGED)) {
				elems.add( "videoRotationChanged");
			}
			if( hasDiscardReason( flag, DISCARD_REASON_VIDEO_COLOR_INFO_CHANGED)) {
				elems.add( "videoColorInfoChanged");
			}
			if( hasDiscardReason( flag, DISCARD_REASON_AUDIO_CHANNEL_COUNT_CHANGED)) {
				elems.add( "audioChannelCountChanged");
			}
			if( hasDiscardReason( flag, DISCARD_REASON_AUDIO_SAMPLE_RATE_CHANGED)) {
				elems.add( "audioSampleRateChanged");
			}
			if( hasDiscardReason( flag, DISCARD_REASON_AUDIO_ENCODING_CHANGED)) {
				elems.add( "audioEncodingChanged");
			}
			return String.join( "|", elems);
		}

		@NonNull
		@Override
		public String toString() {
			// For example, result 0 with mask 0x8 prints "DecoderReuseEval(<decoderName>
			// result=no, mimeTypeChanged)".
			return "DecoderReuseEval(" + decoderName + " result=" + reuseResultName( result) + ", " + discardReasonNames( discardReasons) + ")";
		}
	}

	/**
	 * The player changed state.
	 *
	 * @param eventTime    The event time.
	 * @param playbackState The new state.
	 */
	void onPlaybackStateChanged( EventTime eventTime, @State int playbackState);

	/**
	 * Called when the play-when-ready value changes.
	 *
	 * @param eventTime         The event time.
	 * @param playWhenReady   Whether playback will proceed when ready.
	 * @param playWhenReadyChangeReason The reason of change {@link PlayWhenReadyChangeReason}
	 */
	void onPlayWhenReadyChanged( EventTime eventTime, boolean playWhenReady,
	 @PlayWhenReadyChangeReason int playWhenReadyChangeReason);

	/**
	 * Called when an error occurs.
	 *
	 * @param eventTime The event time.
	 * @param errorCode The error code.
	 * @param error     The error. May be null.
	 */
	void onPlayerError( EventTime eventTime, int errorCode, Exception error);

	/**
	 * Called when a position discontinuity occurs.
	 *
	 * @param eventTime         The event time.
	 * @param oldPosition       The position before the discontinuity.
	 * @param newPosition       The position after the discontinuity.
	 * @param discontinuityReason The {@link DiscontinuityReason} for the discontinuity.
	 */
	void onPositionDiscontinuity(
		EventTime eventTime,
		PositionInfo oldPosition,
		PositionInfo newPosition,
		@DiscontinuityReason int discontinuityReason);

	/**
	 * Called when the video size changes.
	 */
	void onVideoSizeChanged( EventTime eventTime, VideoSize size);

	// Load events

	void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

	void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

	void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

	void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error,
	 int count, boolean wasCanceled);

	/**
	 * Called when whether the player is playing changes.
	 *
	 * @param eventTime The event time.
	 * @param isPlaying Whether the player is playing.
	 */
	void onIsPlayingChanged( EventTime eventTime, boolean isPlaying);

	/**
	 * Called when the format of the media being consumed downstream changes.
	 *
	 * @param eventTime         The event time.
	 * @param mediaLoadData     The media load data.
	 */
	void onDownstreamFormatChanged( EventTime eventTime, MediaLoadData mediaLoadData);

	/**
	 * Called when video frames are dropped.
	 *
	 * @param eventTime     The event time.
	 * @param droppedFrames The number of dropped frames since the last call to this method.
	 * @param elapsedMs     The duration in milliseconds over which the frames were dropped.
	 */
	void onDroppedVideoFrames( EventTime eventTime, int droppedFrames, long elapsedMs);

	void onAudioInputFormatChanged( EventTime eventTime, Format format);

	final class TrackGroupArray {}

	final class TrackSelectionArray {}

}
