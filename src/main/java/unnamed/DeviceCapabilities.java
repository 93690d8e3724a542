package unnamed;

/** Bound by ProviderFactory3 (case 51): holds what the binding passes in. */
public final class DeviceCapabilities {
    public final android.content.Context context;

    public DeviceCapabilities(android.content.Context context) {
        this.context = context;
    }
}
