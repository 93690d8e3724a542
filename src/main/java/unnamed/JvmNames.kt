/*
 * Builds JVM getter and setter names from Kotlin property names and holds annotation class ids. A
 * name counts as "is"-prefixed only when the "is" is followed by a character that is not a
 * lower-case letter.
 */
package unnamed

object JvmNames {
    val jvmFieldFqName = AnnotationClassKey("kotlin.jvm.JvmField")
    /**
     * Only this id is kept, so it is the only class id reachable from outside.
     */
    val REPEATABLE_CONTAINER_CLASS_ID: ClassIdHolder

    init {
        ClassIdHolder.topLevel(jvmFieldFqName)
        ClassIdHolder.topLevel(AnnotationClassKey("kotlin.reflect.jvm.internal.ReflectionFactoryImpl"))
        REPEATABLE_CONTAINER_CLASS_ID =
            ClassIdHolder.topLevel(AnnotationClassKey("kotlin.jvm.internal.RepeatableContainer"))
    }

    fun getGetterName(propertyName: String): String {
        return if (startsWithIsPrefix(propertyName)) propertyName else "get" + with(ClipModifiers) { propertyName.capitalizeFirst() }
    }

    /**
     * For an "is" name the prefix is dropped, so "isOpen" gives "setOpen".
     */
    fun getSetterName(propertyName: String): String {
        val kt: String =
            if (startsWithIsPrefix(propertyName)) propertyName.substring(2) else with(ClipModifiers) { propertyName.capitalizeFirst() }

        return "set$kt"
    }

    fun startsWithIsPrefix(name: String): Boolean {
        // "is" alone gives false, and "island" gives false because 'l' is lower-case, while
        // "isOpen" and "is1" give true.
        if (!name.startsWith("is") || name.length == 2) {
            return false
        }
        val c = name[2]
        // "is" must not be followed by a lower-case letter
        return 'a' > c || c > 'z'
    }
}
