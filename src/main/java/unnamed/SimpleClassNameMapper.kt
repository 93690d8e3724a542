/*
 * Maps a Class to its converted simple name, or null when the name is not mappable.
 */
package unnamed

object SimpleClassNameMapper : Function1<Any?, Any?> {

    override fun invoke(simpleName: Any?): Any? {
        val name = simpleName as Class<*>
        return name.simpleName.takeIf { it.isMappableName() }?.toMappedName()
    }
}
