/*
 * Singleton one-argument lambda that resolves the type used for annotation targets, given an
 * AnimationSpecs.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class AnnotationTargetTypeResolver(arity: Int) : Lambda<ContentType>(arity), Function1<AnimationSpecs, ContentType> {
    override fun invoke(p1: AnimationSpecs): ContentType {
        val animations = p1
        val firstOrNull = JavaAnnotationMapper.allowedTargetsName
        val style = animations.types().findClass(TypeNames.target)
        val parameter = AnnotationParameters.findByName(firstOrNull, style)
        // The target class comes from the specs' types() and the parameter is looked up by
        // JavaAnnotationMapper.allowedTargetsName; with no such parameter, an error type tagged
        // UNMAPPED_ANNOTATION_TARGET_TYPE is returned instead of null.
        return parameter?.getType()
            ?: ErrorFactory.createErrorType(ErrorMessage.UNMAPPED_ANNOTATION_TARGET_TYPE)
    }

    companion object {
        @JvmField
        val INSTANCE: AnnotationTargetTypeResolver = AnnotationTargetTypeResolver(1)
    }
}
