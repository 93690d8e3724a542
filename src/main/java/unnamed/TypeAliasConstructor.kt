/*
 * Presents a type alias descriptor as a type constructor. The declaration and parameters come from
 * the descriptor and the supertypes from the underlying type's constructor, and it is always
 * denotable and never inner.
 */
package unnamed

class TypeAliasConstructor(val descriptor: TypeAliasDescriptorBase) : TypeConstructor {
    override fun getDeclaration(): ClassifierDescriptor = descriptor

    override fun getParameters(): List<*> = descriptor.typeConstructorParameters

    override fun getBuiltIns(): BuiltIns = DescriptorHelpers.builtIns(descriptor)

    override fun getSupertypes(): Collection<*> = descriptor.underlyingType().typeConstructor().getSupertypes()

    override fun isDenotable(): Boolean = true

    override fun isInner(): Boolean = false

    override fun toString(): String = "[typealias ${descriptor.getName().asString()}]"
}
