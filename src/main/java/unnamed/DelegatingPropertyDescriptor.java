/*
 * Presents one fixed placeholder property, named "<Error property>" and typed with the error type,
 * through the Descriptor2 interface. The constructor builds and initializes a single
 * PropertyDescriptorImpl, and almost every method forwards to that instance's fields or methods,
 * so the wrapper holds no state beyond it. A few answers are fixed in the wrapper instead:
 * isSuspend and isActual return false, and getContextReceivers returns an empty list whatever the
 * inner descriptor holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class DelegatingPropertyDescriptor implements Descriptor2 {
    /**
     * Built once in the constructor and never replaced; every forwarded read comes from it.
     */
    public final PropertyDescriptorImpl descriptor;

    @Override
    public final boolean isSuspend() {
        // Only null-checks the inner descriptor; the answer is always false.
        this.descriptor.getClass();
        return false;
    }

    @Override
    public final void setOverriddenDescriptors(Collection overriddenDescriptors) {
        // Stores the given collection itself on the inner descriptor, so later changes to that
        // collection show through.
        this.descriptor.overriddenDescriptors = overriddenDescriptors;
    }

    @Override
    public final boolean isDelegated() {
        return this.descriptor.isDelegated;
    }

    @Override
    public final boolean isExpect() {
        return this.descriptor.isExpect;
    }

    @Override
    public final boolean isActual() {
        this.descriptor.getClass();
        return false;
    }

    @Override
    public final ValueWrapper getCompileTimeInitializer() {
        return this.descriptor.getCompileTimeInitializer();
    }

    @Override
    public final Object accept(NodeVisitor nodeVisitor, Object data) {
        PropertyDescriptorImpl descriptor = this.descriptor;
        descriptor.getClass();
        // Hands the visitor the inner descriptor rather than this wrapper, so visitProperty
        // receives the implementation object.
        return nodeVisitor.visitProperty(descriptor, data);
    }

    @Override
    public final List getContextReceivers() {
        // Calls the inner getter but discards its result; callers always get an empty list.
        this.descriptor.getContextReceivers();
        return Collections.EMPTY_LIST;
    }

    @Override
    public final Descriptor2 substitute(TypeWrapper typeWrapper) {
        // Substitution returns the inner descriptor's result directly, not a new wrapper.
        return this.descriptor.substitute(typeWrapper);
    }

    @Override
    public final SourceElement getSource() {
        return this.descriptor.getSource();
    }

    @Override
    public final Labeled getContainingDeclaration() {
        return this.descriptor.getContainingDeclaration();
    }

    @Override
    public final ReceiverParameter getBackingField() {
        return this.descriptor.backingField;
    }

    @Override
    public final Annotations getAnnotations() {
        Annotations annotations = this.descriptor.getAnnotations();
        // Fails with NullPointerException instead of ever returning null annotations.
        annotations.getClass();
        return annotations;
    }

    @Override
    public final PropertyGetter getGetter() {
        return this.descriptor.getter;
    }

    @Override
    public final Handler2 getName() {
        return this.descriptor.getName();
    }

    @Override
    public final TypeRef getReturnType() {
        return this.descriptor.getReturnType();
    }

    @Override
    public final PropertySetter getSetter() {
        return this.descriptor.setter;
    }

    @Override
    public final TypeRef getType() {
        return this.descriptor.getType();
    }

    @Override
    public final List getTypeParameters() {
        return this.descriptor.getTypeParameters();
    }

    @Override
    public final DescriptorVisibility getVisibility() {
        return this.descriptor.getVisibility();
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        return this.descriptor.getOverriddenDescriptors();
    }

    @Override
    public final boolean isConst() {
        return this.descriptor.isConst;
    }

    @Override
    public final boolean isExternal() {
        return this.descriptor.isExternal();
    }

    @Override
    public final int getIndex() {
        return this.descriptor.getIndex();
    }

    @Override
    public final boolean isFinal() {
        return this.descriptor.isFinal;
    }

    @Override
    public final ReceiverParameter getDelegateField() {
        return this.descriptor.delegateField;
    }

    @Override
    public final ArrayList getValueParameters() {
        return this.descriptor.getValueParameters();
    }

    @Override
    public final MutableItemList copy(Context2 containingDeclaration, int modality, DescriptorVisibility visibility) {
        // Copies through createCopy on the inner descriptor, using the caller's container,
        // modality and visibility.
        return this.descriptor.createCopy(containingDeclaration, modality, visibility);
    }

    @Override
    public final AccessorDescriptor getGetterAccessor() {
        return this.descriptor.getterAccessor;
    }

    @Override
    public final AccessorDescriptor getSetterAccessor() {
        return this.descriptor.setterAccessor;
    }

    @Override
    public final List getParameters() {
        return this.descriptor.getParameters();
    }

    @Override
    public final int getParameterCount() {
        return this.descriptor.getParameterCount();
    }

    @Override
    public final boolean isVarargs() {
        return this.descriptor.isVarargs;
    }

    @Override
    public final Descriptor2 getOriginal() {
        return this.descriptor.getOriginal();
    }

    @Override
    public final Object acceptVisitor(DescriptorVisitor visitor) {
        throw null;
    }

    public DelegatingPropertyDescriptor() {
        final ErrorFactory instance = ErrorFactory.INSTANCE;
        // Creates the placeholder under the error class with the default visibility, the fixed
        // error name and no source element.
        final PropertyDescriptorImpl created = PropertyDescriptorImpl.create(ErrorFactory.errorClass, 3, DescriptorVisibilities.DEFAULT, true, Handler2.of("<Error property>"), 1, SourceElement.NO_SOURCE);
        final EmptyList emptyList = EmptyList.INSTANCE;
        // Gives the placeholder the error type, with empty lists in the second and last positions.
        created.initialize(ErrorFactory.errorType, emptyList, null, null, emptyList);
        this.descriptor = created;
    }
}
