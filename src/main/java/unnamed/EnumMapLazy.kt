/*
 * Builds one of two enum lookup maps when invoked. A nonzero `field` maps each constant to the
 * value of its EnumName annotation, read by reflection. Zero inverts the holder's constant-to-name
 * map into a name-to-constant map.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class EnumMapLazy(
    @JvmField val field: Int,
    @JvmField val holder: EnumHolder
) : Lambda<Map<*, *>>(0), Function0<Map<*, *>> {
    override fun invoke(): Map<*, *> {
        if (this.field != 0) {
            val linkedHashMap = LinkedHashMap<Enum<*>, String>(EnumHolder.constants(this.holder).size)

            for (obj in EnumHolder.constants(this.holder)) {
                val enumName = (obj as Enum<*>).name
                val annotation = EnumHolder.enumClass(this.holder)
                    .getDeclaredField(enumName)
                    .getAnnotation(EnumName::class.java)
                val value = annotation?.value

                // Constants with no annotation or with an empty value are left out, so the map can
                // be smaller than its presized capacity.
                if (value != null && value.length != 0) {
                    linkedHashMap[obj] = value
                }
            }

            return linkedHashMap
        } else {
            val linkedHashMap2 = LinkedHashMap<String, Enum<*>>(this.holder.namesByConstant().size)

            for (entry in this.holder.namesByConstant().entries) {
                // If two constants share a name, the one iterated later replaces the earlier
                // entry.
                linkedHashMap2[entry.value as String] = entry.key as Enum<*>
            }

            return linkedHashMap2
        }
    }
}
