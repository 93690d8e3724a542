/*
 * Immutable snapshot of a progress tracker's two time values and four flags; a() converts it back
 * into a new tracker. equals and hashCode use the raw time values and the flags, and leave out the
 * converted value startOffsetUs.
 */
package unnamed;

public class PlaybackOptions {
	public final long startOffsetUs;
	public final long startOffset;
	public final long endOffset;
	public final boolean includeHeaders;
	public final boolean allowSeek;
	public final boolean repeatEnabled;
	public final boolean mute;

	/** The options of a tracker that has not started. */
	public static final PlaybackOptions INITIAL;

	static {
		INITIAL = new PlaybackOptions(new ProgressTracker());
		Integer.toString(0, 36);
		Integer.toString(1, 36);
		Integer.toString(2, 36);
		Integer.toString(3, 36);
		Integer.toString(4, 36);
		Integer.toString(5, 36);
		Integer.toString(6, 36);
		Integer.toString(7, 36);
	}

	public PlaybackOptions(ProgressTracker tracker) {
		super();
		AudioFormats.usToMs(tracker.totalElapsed);
		this.startOffsetUs = AudioFormats.usToMs(tracker.lastEventTime);
		this.startOffset = tracker.totalElapsed;
		this.endOffset = tracker.lastEventTime;
		this.includeHeaders = tracker.started;
		this.allowSeek = tracker.paused;
		this.repeatEnabled = tracker.ended;
		this.mute = tracker.seeking;
	}

	/**
	 * Copies the raw values and flags into a new tracker, so new PlaybackOptions(t).a() matches t
	 * in those fields; startOffsetUs is not carried back.
	 */
	public final ProgressTracker a() {
		ProgressTracker tracker = new ProgressTracker(0);
		tracker.totalElapsed = this.startOffset;
		tracker.lastEventTime = this.endOffset;
		tracker.started = this.includeHeaders;
		tracker.paused = this.allowSeek;
		tracker.ended = this.repeatEnabled;
		tracker.seeking = this.mute;
		return tracker;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PlaybackOptions)) {
			return false;
		}
		PlaybackOptions options = (PlaybackOptions) other;
		return startOffset == options.startOffset
				&& endOffset == options.endOffset
				&& includeHeaders == options.includeHeaders
				&& allowSeek == options.allowSeek
				&& repeatEnabled == options.repeatEnabled
				&& mute == options.mute;
	}

	@Override
	public final int hashCode() {
		long start = this.startOffset;
		long end = this.endOffset;
		// Combines the fields with factor 31 in the same order as equals; each long is folded to
		// an int by XOR of its halves, and each boolean counts as 1 or 0.
		return (((((int) (start ^ start >>> 32) * 31 + (int) (end >>> 32 ^ end)) * 31 + (includeHeaders ? 1 : 0)) * 31
				+ (allowSeek ? 1 : 0)) * 31 + (repeatEnabled ? 1 : 0)) * 31 + (mute ? 1 : 0);
	}
}
