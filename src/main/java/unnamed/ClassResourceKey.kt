package unnamed

class ClassResourceKey(
    val type: Class<*>,
    val resolver: ResourceResolver,
) {

    /**
     * Path of the class file for [type], with the package dots turned into slashes.
     */
    fun resourcePath(): String = type.name.replace('.', '/') + ".class"

    /**
     * Equality and hash depend only on type, so two keys with different resolvers count as the
     * same key.
     */
    override fun equals(other: Any?): Boolean =
        when (other) {
            is ClassResourceKey -> (type == other.type)
            else -> false
        }

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = ClassResourceKey::class.java.name + ": " + type
}
