/*
 * Callable whose invoke takes the LazyCallable held in the owner's lazy getter and runs its call,
 * so the getter is created at most when first needed.
 */
package unnamed;

public final class LazyCallable extends PropertyAccessorImpl implements NoArgFunction {
    public final LazyPropertyReference owner;

    public LazyCallable(LazyPropertyReference lazyPropertyReference) {
        this.owner = lazyPropertyReference;
    }

    @Override
    public final ReflectiveProperty getOwner() {
        return this.owner;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the lazy value is not a LazyCallable.
        return ((LazyCallable) owner.getterLazy.getValue()).call();
    }
}
