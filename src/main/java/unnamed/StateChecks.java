package unnamed;

/** State checks that throw IllegalStateException. */
public final class StateChecks {
    private StateChecks() {}

    public static void fail() {
        throw new IllegalStateException();
    }
}
