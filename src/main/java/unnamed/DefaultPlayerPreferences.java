package unnamed;

/** Bound by ProviderFactory3 (case 119): holds what the binding passes in. */
public final class DefaultPlayerPreferences extends PlayerPreferences {
    public final android.content.Context context;

    public DefaultPlayerPreferences(android.content.Context context) {
        this.context = context;
    }
}
