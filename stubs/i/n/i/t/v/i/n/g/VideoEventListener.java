// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public interface VideoEventListener {
  void onRendererReset();

  void onDroppedFrames(int count, long elapsedMs);

  void onVideoInputFormatChanged(TrackFormat format, DecoderReuseResult result);

  void onVideoEnabled(DecoderCounters counters);

  void onVideoSizeChanged(VideoDimensions videoSize);

  void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

  void onRenderedFirstFrame(Object output, long renderedTimestampMs);

  void onVideoDisabled(DecoderCounters counters);

  void onVideoDecoderReleased();

  void onVideoOutputModeChanged(int mode);
}
