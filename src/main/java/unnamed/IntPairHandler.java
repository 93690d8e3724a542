package unnamed;

/** Handles a pair of ints reported for a target. */
public interface IntPairHandler {
    void handle(IntPairTarget target, int first, int second);
}
