package unnamed;

import net.cj.cjhv.gs.tving.CNApplication;

/**
 * Bound by ProviderFactory3 (case 130), no arguments. The start screen's boot step (StartupViewModel's
 * cleanup slot, SwitchingProvider case 20): the service brand it selects for the analytics, and the
 * installed version it stores.
 */
public final class ReferrerStore {
    public final BrandTracker serviceSelector = new BrandTracker();
    private DeviceInfo versionProvider;

    public ReferrerStore() {
    }

    /** The installed app's info, over the application context (read on first use, once the application is up). */
    public DeviceInfo getVersionProvider() {
        if (versionProvider == null) {
            versionProvider = new DeviceInfo(CNApplication.getAppContext());
        }
        return versionProvider;
    }
}
