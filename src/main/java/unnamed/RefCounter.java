package unnamed;

/** Counts the references taken on a pooled resource, and whether a release waits for them. */
public final class RefCounter {
    public int count;
    public boolean releasePending;
}
