package unnamed;

/** Bound by ProviderFactory3 (case 152): holds what the binding passes in. */
public final class PlayerSettingsTracker {
    public final PlayerEventLogger eventLogger;
    public final SettingsDependency settingsDefaults;

    public PlayerSettingsTracker(PlayerEventLogger eventLogger, SettingsDependency settingsDefaults) {
        this.eventLogger = eventLogger;
        this.settingsDefaults = settingsDefaults;
    }
}
