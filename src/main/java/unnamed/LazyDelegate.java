/*
 * Accessor that exposes its holder as the delegate and forwards invoke to the holder's lazily
 * created LazyDelegate.
 */
package unnamed;

public final class LazyDelegate extends PropertyAccessorImpl implements LazyCallable {
    public final LazyHolder holder;

    public LazyDelegate(LazyHolder lazyHolder) {
        this.holder = lazyHolder;
    }

    @Override
    public final ReflectiveProperty getDelegate() {
        return this.holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The lazy value is cast, so any other type throws ClassCastException.
        return ((LazyDelegate) this.holder.lazyDelegate.getValue()).call(obj, obj2);
    }
}
