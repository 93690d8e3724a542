package unnamed;

/** Bound by ProviderFactory3 (case 147): holds what the binding passes in. */
public final class AbrController {
    public final AbrSettings abrSettings;
    public final DeviceInfo appEnvironment;
    public final PlayerEventLogger eventLogger;

    public AbrController(AbrSettings abrSettings, DeviceInfo appEnvironment, PlayerEventLogger eventLogger) {
        this.abrSettings = abrSettings;
        this.appEnvironment = appEnvironment;
        this.eventLogger = eventLogger;
    }
}
