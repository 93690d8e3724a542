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
    /** The provisioning once loaded (loadProvisioning): the main screen and the home read the same answer. */
    public com.ralromex.core.domain.intro.model.provision.Provisioning provisioning;
    /** Held while the provisioning loads, so that a second reader waits for the first load. */
    public final kotlinx.coroutines.sync.Mutex loadLock = kotlinx.coroutines.sync.MutexKt.Mutex(false);

    public ProvisionRepository(AppDataManager provisionSource, CompositeSource cachedSettings, ServiceContext serviceContext,
                               PreferenceStore preferenceStore, AppVersionInfo appVersionInfo) {
        this.provisionSource = provisionSource;
        this.cachedSettings = cachedSettings;
        this.serviceContext = serviceContext;
        this.preferenceStore = preferenceStore;
        this.appVersionInfo = appVersionInfo;
    }
}
