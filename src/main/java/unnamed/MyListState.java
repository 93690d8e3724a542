package unnamed;

/** Bound by ProviderFactory3 (case 171): holds what the binding passes in. */
public final class MyListState {

    public MyListState() {
    }
}
