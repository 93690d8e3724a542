/*
 * Describes one positional value parameter of a callable: its index, type, flags and a link to an
 * original descriptor. Instances render themselves through the visitor's printer, copy themselves
 * under a new owner, and find overridden counterparts by taking the parameter at the same index
 * from each callable the container overrides. The original chain ends at a descriptor whose
 * original field points to itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import kotlin.Unit;

public class DeserializedConstructorDescriptor extends VariableDescriptorBase implements SerializableMarker {
    public final int index;

    public final boolean hasAnnotations;

    public final boolean isPrimary;

    public final boolean isInline;

    public final ContentType substitutedType;

    public final DeserializedConstructorDescriptor original;

    public DeserializedConstructorDescriptor(CallableDescriptor callableDescriptor, DeserializedConstructorDescriptor deserializedConstructorDescriptor, int index, Condition condition, DescriptorName name, ContentType contentType, boolean z, boolean primary, boolean z2, ContentType contentType2, SourceElement source) {
        super(callableDescriptor, condition, name, contentType, source);

        this.index = index;
        this.hasAnnotations = z;
        this.isPrimary = primary;
        this.isInline = z2;
        this.substitutedType = contentType2;

        // Passing null makes this instance its own original, which is the stop condition for
        // getOriginalDescriptor.
        if (deserializedConstructorDescriptor == null) {
            deserializedConstructorDescriptor = this;
        }

        this.original = deserializedConstructorDescriptor;
    }

    @Override
    public final ValueWrapper getInitializer() {
        return null;
    }

    @Override
    public final Object accept(NodeVisitor visitor, Object data) {
        // accept expects a RenderingVisitor whose renderer is a DescriptorPrinter, and a
        // StringBuilder as data; other types fail the casts.
        StringBuilder stringBuilder = (StringBuilder) data;
        ((DescriptorPrinter) ((RenderingVisitor) visitor).renderer).appendParameter(this, true, stringBuilder, true);
        return Unit.INSTANCE;
    }

    public DeserializedConstructorDescriptor copyWithSubstitution(OwnerDescriptor newOwner, DescriptorName name, int index) {
        Condition annotations = Objects.requireNonNull(this.getAnnotations());
        ContentType type = Objects.requireNonNull(this.getType());
        // The copy's hasAnnotations becomes this computed result, so a container of kind 2 turns
        // it false in the copy even when it is true here.
        boolean stableParameters = this.hasStableParameters();
        EmptySourceElement source = SourceElement.EMPTY;

        // The copy takes an empty source and a null original, so it starts its own original chain
        // instead of pointing back here.
        return new DeserializedConstructorDescriptor(newOwner,
                null,
                index,
                annotations,
                name,
                type, stableParameters,
                this.isPrimary,
                this.isInline,
                this.substitutedType, source);
    }

    public final boolean hasStableParameters() {
        // True only when hasAnnotations is set and the containing callable's kind is not 2.
        return this.hasAnnotations && ((CallableMemberBase) getContainingDeclaration()).getKind() != 2;
    }

    @Override
    public final CallableDescriptor getContainingDeclaration() {
        return (CallableDescriptor) super.getContainingDeclaration();
    }

    @Override
    public final DeserializedConstructorDescriptor getOriginalDescriptor() {
        // Follows original links recursively; for a chain A to B where B points to itself, both A
        // and B return B.
        if (this.original == this) return this;
        return this.original.getOriginalDescriptor();
    }

    @Override
    public final CallableDescriptor getOriginal() {
        return this.getOriginalDescriptor();
    }

    @Override
    public final SubstitutableDescriptor substitute(TypeWrapper typeWrapper) {
        // An empty substitution leaves the descriptor unchanged and returns this.
        if (typeWrapper.substitution.isEmpty()) {
            return this;
        }
        com.appsflyer.internal.k.a();
        return null;
    }

    @Override
    public final boolean isMutable() {
        return false;
    }

    @Override
    public final Visibility getVisibility() {
        Visibility visibility = Visibilities.DEFAULT;
        return visibility;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        Collection overridden = getContainingDeclaration().getOverriddenDescriptors();

        Iterable iterable = (Iterable) overridden;

        // Presized from the overridden count when it is known, otherwise from 10.
        ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));

        for (CallableDescriptor descriptor : (Iterable<CallableDescriptor>) iterable) {
            // Picks the parameter at the same position, so overriding and overridden callables are
            // matched by index, not by name.
            arrayList.add((DeserializedConstructorDescriptor) descriptor.getValueParameters().get(this.index));
        }

        return arrayList;
    }
}
