package unnamed;

/** Bound by ProviderFactory3 (case 70): holds what the binding passes in. */
public final class StreamUrlSigner {

    public StreamUrlSigner() {
    }
}
