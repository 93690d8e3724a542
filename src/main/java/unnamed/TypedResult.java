package unnamed;

/** A result that tells its kind. */
public abstract class TypedResult {
    public abstract int kind();
}
