package unnamed;

/** What ProviderFactory3 binds DefaultBuildConfigProvider under (its users read it as this type). */
public interface BuildConfigProvider {
}
