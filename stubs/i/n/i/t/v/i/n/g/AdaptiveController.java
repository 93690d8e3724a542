// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import com.lantalia.media.filter.BitrateFilter;
import com.lantalia.media.filter.LoadFilter;

/** The adaptive bitrate controller: its settings only, as the stand-in engine loads nothing. */
public class AdaptiveController implements LoadFilter, BitrateFilter {
  public static final class Config {
    public final boolean enabled;

    public Config(boolean enabled) {
      this.enabled = enabled;
    }
  }

  public final Config config;
  public final ThroughputConfig throughput;
  public final int bufferMs;
  public final int minBufferMs;
  public final int minBitrate;
  public final int maxBitrate;
  public final int initialBitrate;
  public final boolean abrEnabled;

  public AdaptiveController(Config config, ThroughputConfig throughput, boolean useBuffer, boolean boost,
      int bufferMs, int minBufferMs, int minBitrate, int maxBitrate, long switchIntervalMs,
      int initialBitrate, boolean abrEnabled, int segmentCount) {
    this.config = config;
    this.throughput = throughput;
    this.bufferMs = bufferMs;
    this.minBufferMs = minBufferMs;
    this.minBitrate = minBitrate;
    this.maxBitrate = maxBitrate;
    this.initialBitrate = initialBitrate;
    this.abrEnabled = abrEnabled;
  }
}
