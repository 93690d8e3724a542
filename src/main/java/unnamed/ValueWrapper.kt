/*
 * Wraps a value and delegates equality, hash and text to it, so wrappers of different subclasses
 * holding equal values compare equal. A null value hashes to 0.
 */
package unnamed

abstract class ValueWrapper(open val value: Any?) {
    public abstract fun resolve(context: ContentContext): ContentType

    public final override fun equals(other: Any?): Boolean {
        return this === other || (other is ValueWrapper && this.value == other.value)
    }

    public final override fun hashCode(): Int {
        var i: Int
        val obj = this.value
        if (obj == null) {
            i = 0
        } else {
            i = obj.hashCode()
        }
        return i
    }

    public override fun toString(): String {
        return this.value.toString()
    }
}
