package unnamed;

/** Bound by ProviderFactory3 (case 125): holds what the binding passes in. */
public final class DeviceCapabilityChecker {
    public final android.content.Context context;
    public final DeveloperConfiguration developerConfiguration;

    public DeviceCapabilityChecker(android.content.Context context, DeveloperConfiguration developerConfiguration) {
        this.context = context;
        this.developerConfiguration = developerConfiguration;
    }
}
