package unnamed;

/** Bound by ProviderFactory3 (case 158): holds what the binding passes in. */
public final class PreviewClock {

    public PreviewClock() {
    }
}
