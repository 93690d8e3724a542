package unnamed;

/** Bound by ProviderFactory3 (case 194): holds what the binding passes in. */
public final class SeekBarState {

    public SeekBarState() {
    }
}
