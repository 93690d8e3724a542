/*
 * Gathers the request parameters, download rights checker and player preferences into one object
 * whose public final fields are set once.
 */
package unnamed;

/** Bound by ProviderFactory3 (case 197): holds what the binding passes in. */
public final class VodPlayerFactory {
    public final RequestParameters requestParameters;
    public final DownloadRightsChecker rightsChecker;
    public final PlayerPreferences playerPreferences;

    /**
     * Stores each argument as passed, without checking for null.
     */
    public VodPlayerFactory(RequestParameters requestParameters, DownloadRightsChecker rightsChecker, PlayerPreferences playerPreferences) {
        this.requestParameters = requestParameters;
        this.rightsChecker = rightsChecker;
        this.playerPreferences = playerPreferences;
    }
}
