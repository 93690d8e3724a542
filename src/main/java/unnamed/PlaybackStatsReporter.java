/*
 * Holds six collaborators handed to its constructor, each in a public final field that is set once
 * and never replaced. No method here reads or calls them, so the code that gets this object uses
 * the fields directly.
 */
package unnamed;

/** Bound by ProviderFactory3 (case 106): holds what the binding passes in. */
public final class PlaybackStatsReporter {
    public final DeviceInfo appEnvironment;
    public final PlayerSettings playerSettings;
    public final NetworkStatus networkStatus;
    /**
     * The coroutine scope is stored as given, and nothing here starts or cancels work in it.
     */
    public final kotlinx.coroutines.CoroutineScope applicationScope;
    public final ThumbnailLoader thumbnailLoader;
    public final PlayerEventLogger eventLogger;

    public PlaybackStatsReporter(DeviceInfo appEnvironment, PlayerSettings playerSettings, NetworkStatus networkStatus, kotlinx.coroutines.CoroutineScope applicationScope, ThumbnailLoader thumbnailLoader, PlayerEventLogger eventLogger) {
        this.appEnvironment = appEnvironment;
        this.playerSettings = playerSettings;
        this.networkStatus = networkStatus;
        this.applicationScope = applicationScope;
        this.thumbnailLoader = thumbnailLoader;
        this.eventLogger = eventLogger;
    }
}
