package unnamed;

/** Bound by ProviderFactory3 (case 166): holds what the binding passes in. */
public final class QualityMenuState {

    public QualityMenuState() {
    }
}
