/*
 * Keeps a root JsonStructure and hands out the child object stored under a layout reference's id,
 * creating it on demand. Equality and hash code depend on root only.
 */
package unnamed

import java.util.ArrayList

abstract class JsonObjectHolder {
    init {
        ArrayList<Any>()
    }

    @JvmField
    var depth: Int = 0

    @JvmField
    val root: JsonStructure = JsonStructure(CharArray(0))

    @JvmField
    val initialBufferSize: Int = 1000

    @JvmField
    var maxSize: Int = 1000

    /**
     * When the key holds nothing or holds a non-object value, an empty JsonStructure is put under
     * it. The value is then read back, and ClParsingException is thrown if it is still not an
     * object.
     */
    fun getOrCreateObject(key: LayoutReference): JsonStructure {
        val k = key.id.toString()
        
        val existingChild = root.getOrNull(k)
        val objectChild = existingChild as? JsonStructure
        
        if (objectChild == null) {
            root.put(k, JsonStructure(CharArray(0)))
        }
        
        val actualChild = root.getElement(k)
        
        if (actualChild !is JsonStructure) {
            throw ClParsingException(
                "no object found for key <$k>, found [${actualChild.typeName()}] : $actualChild",
                root
            )
        }
        
        return actualChild
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is JsonObjectHolder) {
            root == other.root
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return root.hashCode()
    }
}
