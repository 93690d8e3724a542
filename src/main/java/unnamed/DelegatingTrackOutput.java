package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import androidx.media3.common.Format;

/**
 * A sample sink that forwards format, sample data and sample metadata to a swappable delegate,
 * merging in a format override first. Once a stop time is set and a sample at or after it arrives,
 * the delegate becomes an internal DiscardingTrackOutput for all later calls. The constructor
 * leaves delegate null, so it must be assigned before any call.
 */
public final class DelegatingTrackOutput implements SampleSink {
   public Format currentFormat;
   public SampleSink delegate;
   /**
    * The switch to the discarding output is skipped only while this holds -9223372036854775807.
    * Its Java default is 0.
    */
   public long pendingTimeUs;
   public final int trackId;
   public final Format formatOverride;
   public final DiscardingTrackOutput buffer;
   public final ErrorReporter2 sampleQueue;

   /**
    * id is not stored.
    */
   public DelegatingTrackOutput(final int id, final int trackId, final Format formatOverride, final ErrorReporter2 sampleQueue) {
      this.trackId = trackId;
      this.formatOverride = formatOverride;
      this.buffer = new DiscardingTrackOutput();
      this.sampleQueue = sampleQueue;
   }

   @Override
   public final void sampleMetadata(final long timeUs, final int flags, final int size, final int offset, final SampleMetadata metadata) {
      // Example: with pendingTimeUs 5000000, a sample at 5000000 switches to the buffer and one at
      // 4999999 does not. Nothing here switches back.
      if (this.pendingTimeUs != -9223372036854775807L && timeUs >= this.pendingTimeUs) {
         this.delegate = this.buffer;
      }

      // Metadata for the sample that triggers the switch already goes to the discarding buffer.
      SampleSink target = this.delegate;
      String deviceInfo = MediaUtil.DEVICE_INFO;
      target.sampleMetadata(timeUs, flags, size, offset, metadata);
   }

   @Override
   public final void sampleData(final ParsableByteArray data, final int length, final int part) {
      SampleSink target = this.delegate;
      String deviceInfo = MediaUtil.DEVICE_INFO;
      // The argument order is swapped for writeData, and part is not passed on.
      target.writeData(length, data);
   }

   @Override
   public final int readFromSource(final InputReader input, final int length, final boolean allowEndOfInput) {
      SampleSink target = this.delegate;
      String deviceInfo = MediaUtil.DEVICE_INFO;
      return target.readData(input, length, allowEndOfInput);
   }

   @Override
   public final void format(final Format format) {
      // Throws NullPointerException if no sample queue was given.
      this.sampleQueue.getClass();
      Format merged;
      if (this.formatOverride != null) {
         // The override is merged into the incoming format. currentFormat records exactly what was
         // sent to the delegate.
         merged = format.withManifestFormatInfo(this.formatOverride);
      } else {
         merged = format;
      }

      this.currentFormat = merged;
      SampleSink target = this.delegate;
      String deviceInfo = MediaUtil.DEVICE_INFO;
      target.format(merged);
   }
}
