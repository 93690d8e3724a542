/*
 * Helpers that answer whether a declaration or type is an inline class, and that read the
 * underlying property name or type from the classifier's InlineClassDescriptor.
 */
package unnamed

@JvmField
val FLAGS: Int = 0

private val JVM_INLINE_CLASS_ID = ClassIdentifier.topLevel(QualifiedName("kotlin.jvm.JvmInline"))

fun isInlineClass(declaration: Labeled): Boolean {
    return declaration is Context2 && declaration.getClassifier() is InlineClassDescriptor
}

fun isInlineClassType(type: ContentType): Boolean {
    val descriptor = type.getConstructor().getDeclarationDescriptor()

    // A type whose constructor has no declaration is never inline.
    if (descriptor == null) {
        return false
    }

    return isInlineClass(descriptor)
}

fun isUnderlyingPropertyOf(property: PropertyDescriptor): Boolean {
    // Extension properties are never the underlying property. Otherwise, a container that isn't an
    // inline class leaves underlyingName null, so the result is false unless the name is null too.
    if (property.getExtensionReceiverParameter() == null) {
        val parent = property.getContainingDeclaration() as? Context2
        val descriptor = parent?.getClassifier() as? InlineClassDescriptor
        val underlyingName = descriptor?.underlyingPropertyName

        return underlyingName == property.getName()
    }

    return false
}

fun getInlineClassUnderlyingType(type: ContentType): KotlinType? {
    val inlineClassDescriptor = type.getConstructor().getDeclarationDescriptor() as? Context2
    val inlineClassType = inlineClassDescriptor?.getClassifier() as? InlineClassDescriptor

    if (inlineClassType != null) {
        return inlineClassType.underlyingType as KotlinType
    }

    return null
}
