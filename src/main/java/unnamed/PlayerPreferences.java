package unnamed;

/** What ProviderFactory3 binds DefaultPlayerPreferences under (its users read it as this type). */
public interface PlayerPreferences {
}
