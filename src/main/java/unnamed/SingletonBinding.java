/*
 * Binds one PooledResource at a fixed index: get returns that same instance, getType reports
 * PooledResource.class, and release forwards to the instance's own release.
 */
package unnamed;

public final class SingletonBinding implements ResourceBinding {
    public final PooledResource instance;
    public final int index;

    public SingletonBinding(PooledResource instance, int index) {
        this.instance = instance;
        this.index = index;
    }

    @Override
    public final void release() {
        this.instance.release();
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final Class getType() {
        return PooledResource.class;
    }

    @Override
    public final Object get() {
        return this.instance;
    }
}
