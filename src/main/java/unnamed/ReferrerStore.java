package unnamed;

import net.cj.cjhv.gs.tving.CNApplication;

/**
 * Bound by ProviderFactory3 (case 130), no arguments. The start screen's boot step (StartupViewModel's
 * cleanup slot, SwitchingProvider case 20): the service brand it selects for the analytics, and the
 * installed version it stores.
 */
public final class ReferrerStore {
    public final BrandTracker serviceSelector = new BrandTracker();
    public final DeviceInfo versionProvider = new DeviceInfo(CNApplication.getAppContext());

    public ReferrerStore() {
    }
}
