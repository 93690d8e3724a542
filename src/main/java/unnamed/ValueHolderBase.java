package unnamed;

/** Holds a value that getValue reads. */
public abstract class ValueHolderBase {
    public abstract Object getValue();
}
