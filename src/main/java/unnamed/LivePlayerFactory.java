/*
 * Keeps a context, request parameters, a download rights checker and player preferences as public
 * final fields, set once by the constructor.
 */
package unnamed;

/** Bound by ProviderFactory3 (case 188): holds what the binding passes in. */
public final class LivePlayerFactory {
    public final android.content.Context context;
    public final RequestParameters requestParameters;
    public final DownloadRightsChecker rightsChecker;
    public final PlayerPreferences playerPreferences;

    /**
     * Each argument is stored as given, with no null checks.
     */
    public LivePlayerFactory(android.content.Context context, RequestParameters requestParameters, DownloadRightsChecker rightsChecker, PlayerPreferences playerPreferences) {
        this.context = context;
        this.requestParameters = requestParameters;
        this.rightsChecker = rightsChecker;
        this.playerPreferences = playerPreferences;
    }
}
