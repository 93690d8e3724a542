package unnamed;

/** A primitive array builder that grows on demand. */
public abstract class GrowableArray {
    public abstract Object toArray();

    public abstract void ensureCapacity(int capacity);

    public abstract int size();
}
