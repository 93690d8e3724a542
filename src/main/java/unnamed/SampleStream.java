/*
 * Contract for a media sample source: readiness, error reporting, reading into buffers, and
 * skipping ahead.
 */
package unnamed;

public interface SampleStream {

  boolean isReady();

  void maybeThrowError();

  int readData(androidx.media3.exoplayer.FormatHolder formatHolder, androidx.media3.decoder.DecoderInputBuffer buffer, int readFlags);

  int skipData(long positionUs);
}
