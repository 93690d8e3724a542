/*
 * Serves timed event messages from an EventTimeline as a media3 sample stream. readData sends the
 * format once, then one sample per call, encoding the event at readIndex through sampleQueue and
 * stamping it with that event's time. setPlaylist swaps in a new timeline, keeping the read
 * position by time or applying a pending seek. skipData only ever moves readIndex forward.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

public final class SampleStream2 implements SampleStream {
  public final FloatingWebViewNavigator sampleQueue;
  public int readIndex;
  public long pendingSeekUs;
  public boolean isLastBlock;
  public EventTimeline playlist;
  public long[] sampleTimes;
  public final androidx.media3.common.Format format;
  public boolean formatSent;

  public SampleStream2(EventTimeline playlist, androidx.media3.common.Format format, boolean isLastBlock) {
    super();
    this.format = format;
    this.playlist = playlist;
    this.sampleQueue = new FloatingWebViewNavigator(5);
    // Long.MIN_VALUE + 1 is media3's unset-time value, here meaning no pending seek.
    this.pendingSeekUs = -9223372036854775807L;
    this.sampleTimes = playlist.timesUs;
    this.setPlaylist(playlist, isLastBlock);
  }

  public final void setPlaylist(EventTimeline playlist, boolean isLastBlock) {
    int readIndex = this.readIndex;
    long previousTimeUs;
    if (readIndex == 0) {
      previousTimeUs = -9223372036854775807L;
    } else {
      previousTimeUs = this.sampleTimes[readIndex - 1];
    }
    this.isLastBlock = isLastBlock;
    this.playlist = playlist;
    long[] times = playlist.timesUs;
    this.sampleTimes = times;
    long seekUs = this.pendingSeekUs;
    if (seekUs != -9223372036854775807L) {
      this.readIndex = AudioFormats.searchIndex(times, seekUs, true);
      // Keep the pending seek only while it points past the end of a block that may still grow
      this.pendingSeekUs = this.isLastBlock && this.readIndex == this.sampleTimes.length ? seekUs : -9223372036854775807L;
    } else if (previousTimeUs != -9223372036854775807L) {
      this.readIndex = AudioFormats.searchIndex(times, previousTimeUs, false);
    }
  }

  @Override
  public final void maybeThrowError() {}

  @Override
  public final boolean isReady() {
    return true;
  }

  @Override
  public final int skipData(long timeUs) {
    int idx = Math.max(this.readIndex, AudioFormats.searchIndex(this.sampleTimes, timeUs, true));
    int result = idx - this.readIndex;
    this.readIndex = idx;
    return result;
  }

  @Override
  public final int readData(FloatingWebViewNavigator formatHolder, DecoderInputBuffer buffer, int readFlags) {
    int index = this.readIndex;
    boolean atEnd = index == this.sampleTimes.length;
    // At the end of a block that is not the last, an end-of-stream buffer (flag 4) is returned as
    // a buffer read (-4).
    if (atEnd && !this.isLastBlock) {
      buffer.flags = 4;
      return -4;
    }
    // Flag 2 (require format) or a format not yet sent yields the format read result -5; at the
    // end otherwise, -3 means nothing was read.
    if ((readFlags & 2) == 0 && this.formatSent) {
      if (atEnd) {
        return -3;
      }
      // Flag 1 peeks without advancing, and flag 4 omits the sample bytes but still sets time and
      // flags.
      if ((readFlags & 1) == 0) {
        this.readIndex = index + 1;
      }
      if ((readFlags & 4) == 0) {
        EventMessageFrame frame = this.playlist.events[index];
        byte[] encoded = this.sampleQueue.encode(frame);
        buffer.ensureSpaceForWrite(encoded.length);
        buffer.data.put(encoded);
      }
      buffer.timeUs = this.sampleTimes[index];
      buffer.flags = 1;
      return -4;
    }
    formatHolder.format = this.format;
    this.formatSent = true;
    return -5;
  }
}
