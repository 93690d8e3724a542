package unnamed;

/** A pair of values (see IntPair). */
public interface PairValue {
}
