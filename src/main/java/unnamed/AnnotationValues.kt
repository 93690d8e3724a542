/*
 * Exposes an annotation's value arguments as a map, computed lazily through the registry's storage
 * by a dispatch callback with code 24.
 */
package unnamed

class AnnotationValues(annotation: AnnotationInstance, components: ComponentHolder) :
    AnnotationDescriptorBase(components, annotation, AnnotationFqNames.metaAnnotation) {
    override val allValueArguments: Map<*, *> by
        (components.registry as ResolverRegistry).storage.lazyValue(DispatchLambda9(this, 24))
}
