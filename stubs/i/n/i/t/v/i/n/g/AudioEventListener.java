// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public interface AudioEventListener {
  void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

  void onAudioEnabled(DecoderCounters counters);

  void onAudioDisabled(DecoderCounters counters);

  void onAudioInputFormatChanged(TrackFormat format, DecoderReuseResult result);

  void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);
}
