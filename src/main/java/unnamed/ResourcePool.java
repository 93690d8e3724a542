package unnamed;

/** A pool whose resources are given back through its releaser. */
public interface ResourcePool {
    Releaser getReleaser();

    /** Gives a resource back by its key. */
    interface Releaser {
        void release(Object key);
    }
}
