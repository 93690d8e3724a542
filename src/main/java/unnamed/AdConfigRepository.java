package unnamed;

/** Bound by ProviderFactory3 (case 164): holds what the binding passes in. */
public final class AdConfigRepository {
    public final AdConfigApi adConfigApi;

    public AdConfigRepository(AdConfigApi adConfigApi) {
        this.adConfigApi = adConfigApi;
    }
}
