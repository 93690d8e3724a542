/*
 * A holder of six final fields, each set once by the constructor: the Android context, preference
 * store, player settings and three CastCallback instances. It does no work of its own.
 */
package unnamed;

/** Bound by ProviderFactory3 (case 169): holds what the binding passes in. */
public final class CastMediaLoader {
    public final android.content.Context context;
    public final PreferenceStore preferenceStore;
    public final PlayerSettings playerSettings;
    /**
     * The three callbacks share one type, so which one is which depends only on the constructor's
     * argument order.
     */
    public final CastCallback errorCallback;
    public final CastCallback tokenCallback;
    public final CastCallback detailCallback;

    public CastMediaLoader(android.content.Context context, PreferenceStore preferenceStore, PlayerSettings playerSettings, CastCallback errorCallback, CastCallback tokenCallback, CastCallback detailCallback) {
        this.context = context;
        this.preferenceStore = preferenceStore;
        this.playerSettings = playerSettings;
        this.errorCallback = errorCallback;
        this.tokenCallback = tokenCallback;
        this.detailCallback = detailCallback;
    }
}
