package unnamed;

/** Bound by ProviderFactory3 (case 168): holds what the binding passes in. */
public final class AdRequestParams {
    public final DeviceInfo appEnvironment;

    public AdRequestParams(DeviceInfo appEnvironment) {
        this.appEnvironment = appEnvironment;
    }
}
