/*
 * Pairs a Handler2, passed on to the DescriptorBase constructor, with an Annotation fixed at
 * construction.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationDescriptor extends DescriptorBase {
    public final Annotation annotation;

    public AnnotationDescriptor(Handler2 handler, Annotation annotation) {
        super(handler);
        this.annotation = annotation;
    }
}
