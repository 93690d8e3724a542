package unnamed;

/** Bound by ProviderFactory3 (case 94): holds what the binding passes in. */
public final class DrmRepository {
    public final DrmApi drmApi;
    public final ServerConfig serverConfig;

    public DrmRepository(DrmApi drmApi, ServerConfig serverConfig) {
        this.drmApi = drmApi;
        this.serverConfig = serverConfig;
    }
}
