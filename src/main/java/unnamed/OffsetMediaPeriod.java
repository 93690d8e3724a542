/*
 * Wraps another media period and shifts its timeline by a fixed offsetUs. Positions passed in are
 * reduced by the offset before they reach the wrapped period, and positions it returns are
 * increased by it. The wrapper also serves as the wrapped period's callback and forwards its
 * prepare and loading notifications to the outer callback, naming itself as the source. Sample
 * streams are handed out wrapped in OffsetSampleStream with the same offset. prepare must run
 * before dispatch or onContinueLoadingRequested, since both use the callback stored there.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class OffsetMediaPeriod implements SelectableMediaPeriod, MessageListener2 {

  public final SelectableMediaPeriod period;
  /**
   * Set by prepare and stays null until then.
   */
  public MessageListener2 callback;
  public final long offsetUs;

  public OffsetMediaPeriod(SelectableMediaPeriod period, long offsetUs) {
    this.period = period;
    this.offsetUs = offsetUs;
  }

  @Override
  public void prepare(MessageListener2 callback, long positionUs) {
    this.callback = callback;
    // Passing this as the callback routes the wrapped period's notifications through this wrapper;
    // with offsetUs 1000000, a prepare at 1500000 reaches the wrapped period as 500000.
    period.prepare(this, positionUs - offsetUs);
  }

  @Override
  public void maybeThrowPrepareError() {
    period.maybeThrowPrepareError();
  }

  @Override
  public TrackGroupArray getTrackGroups() {
    return period.getTrackGroups();
  }

  @Override
  public long seekToUs(long positionUs) {
    // The position is shifted in and back out; seeking to 2000000 with offset 1000000 asks for
    // 1000000, and a returned 990000 becomes 1990000.
    return period.seekToUs(positionUs - offsetUs) + offsetUs;
  }

  @Override
  public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
    // Each non-null entry must be an OffsetSampleStream, or the cast throws ClassCastException;
    // the wrapped period only ever sees the unwrapped streams.
    SampleStream[] underlyingStreams = new SampleStream[streams.length];
    for (int i = 0; i < streams.length; i++) {
      OffsetSampleStream stream = (OffsetSampleStream) streams[i];
      underlyingStreams[i] = stream != null ? stream.sampleStream : null;
    }
    long selectTracksResult =
        period.selectTracks(
            selections,
            mayRetainStreamFlags,
            underlyingStreams,
            streamResetFlags,
            positionUs - offsetUs);
    // The streams are wrapped again after selection: slots cleared by the wrapped period become
    // null, and an existing wrapper is kept only if it still holds the same underlying stream.
    for (int i = 0; i < streams.length; i++) {
      SampleStream stream = underlyingStreams[i];
      if (stream == null) {
        streams[i] = null;
      } else {
        SampleStream alreadyAssignedStream = streams[i];
        if (alreadyAssignedStream == null
            || ((OffsetSampleStream) alreadyAssignedStream).sampleStream != stream) {
          streams[i] = new OffsetSampleStream(stream, offsetUs);
        }
      }
    }
    return selectTracksResult + offsetUs;
  }

  @Override
  public void discardBuffer(long positionUs) {
    period.discardBuffer(positionUs - offsetUs);
  }

  @Override
  public long getBufferedPositionUs() {
    long bufferedPositionUs = period.getBufferedPositionUs();
    // Long.MIN_VALUE is returned unchanged, so adding the offset does not turn this marker into an
    // ordinary position.
    return bufferedPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : bufferedPositionUs + offsetUs;
  }

  @Override
  public long getNextLoadPositionUs() {
    long nextLoadPositionUs = period.getNextLoadPositionUs();
    return nextLoadPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : nextLoadPositionUs + offsetUs;
  }

  @Override
  public boolean continueLoading(PackedRange range) {
    // Copy the range with its start moved into the wrapped period's time base.
    PackedRangeBuilder builder = new PackedRangeBuilder(0);
    // Rate and timestamp carry over unchanged, and only start is moved into the wrapped period's
    // time base.
    long start = range.start;
    builder.rate = range.rate;
    builder.timestamp = range.timestamp;
    builder.start = start - offsetUs;
    PackedRange shiftedRange = new PackedRange(builder);
    return period.continueLoading(shiftedRange);
  }

  @Override
  public boolean isLoading() {
    return period.isLoading();
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    period.reevaluateBuffer(positionUs - offsetUs);
  }

  @Override
  public long getAdjustedPositionUs() {
    long adjustedSeekPositionUs = period.getAdjustedPositionUs();
    // This marker value passes through unshifted, just as Long.MIN_VALUE does in the
    // buffered-position getters.
    return adjustedSeekPositionUs == -9223372036854775807L
        ? -9223372036854775807L
        : adjustedSeekPositionUs + offsetUs;
  }

  @Override
  public List getStreamKeys(ArrayList trackSelections) {
    // Stream keys involve no time value, so the selections are forwarded unchanged.
    return period.getStreamKeys(/* trackSelections= */ trackSelections);
  }

  @Override
  public long seekWithParameters(long positionUs, SeekTolerance seekParameters) {
    return period.seekWithParameters(positionUs - offsetUs, seekParameters) + offsetUs;
  }

  @Override
  public void dispatch(SelectableMediaPeriod period) {
    // The period argument is ignored, and the outer callback always receives this wrapper.
    callback.dispatch(this);
  }

  @Override
  public void onContinueLoadingRequested(LoadableComponent source) {
    // The source is replaced with this wrapper, so the outer callback never sees the wrapped
    // period.
    callback.onContinueLoadingRequested(/* source= */ this);
  }
}
