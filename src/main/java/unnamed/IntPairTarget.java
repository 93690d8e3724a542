package unnamed;

/** What an IntPairHandler reports a pair of ints for. */
public interface IntPairTarget {
}
