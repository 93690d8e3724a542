package unnamed;

/** A Retrofit service that ProviderFactory3 creates (Retrofit.create); its calls are declared where they are used. */
public interface DrmApi {
}
