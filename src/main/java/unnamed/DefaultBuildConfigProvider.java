package unnamed;

/** Bound by ProviderFactory3 (case 19): holds what the binding passes in. */
public final class DefaultBuildConfigProvider implements BuildConfigProvider {

    public DefaultBuildConfigProvider() {
    }
}
