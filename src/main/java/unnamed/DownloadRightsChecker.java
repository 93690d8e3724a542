package unnamed;

/** What ProviderFactory3 binds DefaultDownloadRightsChecker under (its users read it as this type). */
public interface DownloadRightsChecker {
}
