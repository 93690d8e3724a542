/*
 * Bundles a Media3 bandwidth meter, an event logger, the network status and the quality
 * preferences in public final fields, each set once.
 */
package unnamed;

/** Bound by ProviderFactory3 (case 144): holds what the binding passes in. */
public final class PlaybackQualityController {
    public final androidx.media3.exoplayer.upstream.BandwidthMeter bandwidthMeter;
    public final PlayerEventLogger eventLogger;
    public final NetworkStatus networkStatus;
    public final QualityPreferences qualityPreferences;

    /**
     * Stores each argument unchanged, with no null checks, so a null argument stays null in its
     * field.
     */
    public PlaybackQualityController(androidx.media3.exoplayer.upstream.BandwidthMeter bandwidthMeter, PlayerEventLogger eventLogger, NetworkStatus networkStatus, QualityPreferences qualityPreferences) {
        this.bandwidthMeter = bandwidthMeter;
        this.eventLogger = eventLogger;
        this.networkStatus = networkStatus;
        this.qualityPreferences = qualityPreferences;
    }
}
