/*
 * Declares reset, flush, shutdown and start calls, plus methods that pass Bundle parameters and
 * queue plain or CryptoInfo-protected input buffers by index.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventSink {

  void reset();

  void flush();

  void shutdown();

  void start();

  void setParameters2(Bundle params);

  void queueInputBuffer2(int index, int offset, int size, long presentationTimeMs);

  void queueSecureInputBuffer2(int index, androidx.media3.decoder.CryptoInfo info, long presentationTimeMs, int flags);
}
