package unnamed;

/** Values that a StateCell starts with. */
public final class CellDefaults {
    public static final Object EMPTY = new Object();

    private CellDefaults() {
    }
}
