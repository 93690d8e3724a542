package unnamed;

/** Bound by ProviderFactory3 (case 189): holds what the binding passes in. */
public final class SeekPreviewState {

    public SeekPreviewState() {
    }
}
