package unnamed;

/** Combines two long values into one. */
public interface LongCombiner {
    long combine(long first, long second);
}
