package unnamed;

public abstract class ObjectPools {
    /**
     * Shared pool built with argument 0; createPool returns a new pool every call.
     */
    public static final ObjectPool pool = new ObjectPool(0);

    public static final ObjectPool createPool() {
        return new ObjectPool();
    }
}
