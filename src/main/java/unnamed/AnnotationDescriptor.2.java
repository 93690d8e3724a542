/*
 * Contract for a classifier that holds declarations and annotations, exposing its names, type
 * parameters and an instance check.
 */
package unnamed;

import java.util.List;

public interface AnnotationDescriptor extends DeclarationContainer, AnnotatedElement, Classifier {
    String getQualifiedName();

    String getSimpleName();

    List getTypeParameters();

    @Override
    int hashCode();

    boolean isInstance(Object obj);
}
