/*
 * Serializes values polymorphically under one base class, exposing that class and a descriptor
 * that is built only when first requested. The descriptor comes from a lazy holder created in the
 * constructor, and toString reports the base class.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
public final class BasePolymorphicSerializer extends AbstractPolymorphicSerializer {

    public final ReflectClass baseClass;
    public final EmptyList serializersModule;
    public final LazyValue lazyDescriptor;

    @Override
    public final ReflectClass getBaseClass() {
        return this.baseClass;
    }

    public BasePolymorphicSerializer(ReflectClass baseClass) {
        super();

        this.baseClass = baseClass;

        this.serializersModule = EmptyList.INSTANCE;

        // The action receives this instance, so it can read baseClass; the first getDescriptor
        // call triggers the computation.
        this.lazyDescriptor = LazyFactory.lazy(InitMode.PUBLICATION, new DispatchingAction(this, 24));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.lazyDescriptor.getValue();
    }

    @Override
    public final String toString() {
        // For a base class printed as Foo, the result is
        // kotlinx.serialization.PolymorphicSerializer(baseClass: Foo).
        StringBuilder sb = new StringBuilder();
        sb.append("kotlinx.serialization.PolymorphicSerializer");
        sb.append("(baseClass: ");
        sb.append(this.baseClass);
        sb.append(')');

        return sb.toString();
    }
}
