package unnamed;

/** The view whose offset a BaseOffsetHelper gives. */
public interface OffsetHost {
}
