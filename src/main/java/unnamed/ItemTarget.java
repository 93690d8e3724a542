package unnamed;

/** The target of an ItemValue. */
public interface ItemTarget {
}
