/*
 * Describes a function declaration that is never suspend, inline, operator or external, and keeps
 * its annotations, visibility, kind, container source and original source in final fields. Both
 * createCopy and substitute go through copyInternal, which builds a fresh instance under a new
 * owner and original while reusing this instance's stored fields and copyIndex. When no copy
 * options are given, CopyOptions.DEFAULT is used.
 */
package unnamed;

public final class DescriptorCopy extends FunctionDescriptorBase implements MessageListener {
    public final MessageType originalSource;
    public final AnnotationsHolder annotationsHolder;
    public final Visibility visibility;
    public final Kind kind;
    public final ContainerSource containerSource;

    /**
     * Arguments are stored by position, not by parameter name: source becomes originalSource,
     * visibility becomes annotationsHolder, sourceElement becomes visibility, containerSource
     * becomes kind and forDelegate becomes containerSource.
     */
    public DescriptorCopy(Context2 declarationDescriptor,
                          SourceDescriptor original, Condition annotations, boolean isExpect,
                          int kind, MessageType source, AnnotationsHolder visibility,
                          Visibility sourceElement, Kind containerSource,
                          ContainerSource forDelegate, CopyOptions options) {
        super(declarationDescriptor, original, annotations, isExpect, kind,
                options != null ? options : CopyOptions.DEFAULT);
        this.originalSource = source;
        this.annotationsHolder = visibility;
        this.visibility = sourceElement;
        this.kind = containerSource;
        this.containerSource = forDelegate;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isOperator() {
        return false;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final Visibility getVisibility() {
        return this.visibility;
    }

    @Override
    public final ContainerSource getContainerSource() {
        return this.containerSource;
    }

    @Override
    public final AnnotationsHolder getAnnotations() {
        return this.annotationsHolder;
    }

    /**
     * The annotations argument is not passed on; only owner, original, kind, conditions and
     * options reach the copy.
     */
    @Override
    public final FunctionDescriptorBase createCopy(int kind, Condition conditions, ContainingDeclaration newOwner, Descriptor original, Handler2 annotations, CopyOptions name) {
        return copyInternal(newOwner, original, kind, conditions, name);
    }

    @Override
    public final Handle getOriginal() {
        return originalSource;
    }

    @Override
    public final FunctionDescriptor substitute(int kind, Condition conditions, ContainingDeclaration newOwner,
                                               Descriptor original, Handler2 annotations, CopyOptions name) {
        return copyInternal(newOwner, original, kind, conditions, name);
    }

    public final DescriptorCopy copyInternal(ContainingDeclaration newOwner, Descriptor original, int kind, Condition conditions, CopyOptions name) {
        newOwner.getClass();
        // A kind of 0 is rejected by throwing a NullPointerException, and the getClass calls do
        // the same for a null owner or null conditions.
        if (kind == 0) {
            throw null;
        }
        conditions.getClass();
        DescriptorCopy copied = new DescriptorCopy(
                (Context2) newOwner, (SourceDescriptor) original, conditions, isExpect, kind, originalSource, annotationsHolder,
                this.visibility, this.kind, containerSource, name);
        // copyIndex is carried over, so the copy keeps the same index as the instance it came
        // from.
        copied.copyIndex = copyIndex;
        return copied;
    }
}
