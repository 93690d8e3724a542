package unnamed;

/** Bound by ProviderFactory3 (case 235): holds what the binding passes in. */
public final class ProgramState {

    public ProgramState() {
    }
}
