package unnamed;

/** Bound by ProviderFactory3 (case 77): holds what the binding passes in. */
public final class ApiEnvironment {

    public ApiEnvironment() {
    }
}
