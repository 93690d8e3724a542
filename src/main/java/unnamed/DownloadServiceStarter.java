package unnamed;

/** Bound by ProviderFactory3 (case 161): holds what the binding passes in. */
public final class DownloadServiceStarter {
    public final android.content.Context context;

    public DownloadServiceStarter(android.content.Context context) {
        this.context = context;
    }
}
