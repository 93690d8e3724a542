package unnamed;

/** A callback that takes and returns nothing. */
public interface VoidCallback {
    void call();
}
