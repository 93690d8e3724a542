/*
 * Property reference that also offers a setter, built on the first getSetter call by an
 * IndexedThunk with index 2 and then served from the lazy holder, cast to LazyCallbackWrapper.
 */
package unnamed;

public final class ClassSource extends LazyPropertyReference implements PropertyWithSetter {
    public final Lazy setterDelegate = LazyFactory.lazy(InitMode.PUBLICATION, new IndexedThunk(this, 2));

    @Override
    public final PropertySetter getSetter() {
        return (LazyCallbackWrapper) this.setterDelegate.getValue();
    }

    public ClassSource(KClassHolder owner, String name, String signature, Object receiver) {
        super(owner, name, signature, receiver);
    }

    public ClassSource(KClassHolder owner, Descriptor2 descriptor2) {
        super(owner, descriptor2);
    }
}
