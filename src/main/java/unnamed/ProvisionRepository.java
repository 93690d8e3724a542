package unnamed;

/**
 * The provision repository of binding 218: the provision remote source (AppDataManager over the
 * provision API), the cached provision settings (preferences and Gson), the service context, the
 * preference store and the app version.
 */
public final class ProvisionRepository {
    public final AppDataManager provisionSource;
    public final CompositeSource cachedSettings;
    public final ServiceContext serviceContext;
    public final PreferenceStore preferenceStore;
    public final AppVersionInfo appVersionInfo;

    public ProvisionRepository(AppDataManager provisionSource, CompositeSource cachedSettings, ServiceContext serviceContext,
                               PreferenceStore preferenceStore, AppVersionInfo appVersionInfo) {
        this.provisionSource = provisionSource;
        this.cachedSettings = cachedSettings;
        this.serviceContext = serviceContext;
        this.preferenceStore = preferenceStore;
        this.appVersionInfo = appVersionInfo;
    }
}
