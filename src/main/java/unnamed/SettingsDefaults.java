package unnamed;

/** Bound by ProviderFactory3 (case 22): the defaults the player settings store depends on (PlayerSettings' SettingsDependency). */
public final class SettingsDefaults implements SettingsDependency {
}
