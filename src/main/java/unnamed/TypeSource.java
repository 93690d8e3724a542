/*
 * A mutable property reference whose setter is built lazily through IndexedThunk with
 * InitMode.PUBLICATION on the first getSetter call, and cast to PropertySetter on each call. Both
 * constructors throw NullPointerException for null arguments by dereferencing them.
 */
package unnamed;

public final class TypeSource extends ReflectiveMutableProperty implements Settable {
    public final LazyHolder lazySetter = LazyFactory.lazy(InitMode.PUBLICATION, new IndexedThunk(this, 4));

    public TypeSource(KClassHolder ownerClass, String name, String signature) {
        super(ownerClass, name, signature);
        name.getClass();
        signature.getClass();
    }

    @Override
    public final Setter getSetter() {
        return (PropertySetter) this.lazySetter.getValue();
    }

    public TypeSource(KClassHolder ownerClass, PropertyDescriptor descriptor) {
        super(ownerClass, descriptor);
        ownerClass.getClass();
        descriptor.getClass();
    }
}
