/*
 * Annotation owner that looks up one target's annotation or lists all of them.
 */
package unnamed;

import java.util.Collection;

public interface AnnotatedElementResolver extends AnnotationOwner {
	AnnotationInstance findAnnotationFor(ConditionTarget target);

	Collection getAnnotations();
}
