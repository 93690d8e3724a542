package unnamed;

/** Bound by ProviderFactory3 (case 69): holds what the binding passes in. */
public final class StreamRequestFactory {
    public final RequestParameters requestParameters;

    public StreamRequestFactory(RequestParameters requestParameters) {
        this.requestParameters = requestParameters;
    }
}
