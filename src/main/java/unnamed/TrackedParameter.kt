/*
 * Record of one parameter comparison: its name and type, its old and new values, and whether it
 * changed and is stable. Equality compares all six fields, and oldValue and newValue may be null.
 */
package unnamed

class TrackedParameter(
    val name: String,
    val type: String,
    val oldValue: Any?,
    val newValue: Any?,
    val changed: Boolean,
    val stable: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackedParameter) return false

        if (this.name != other.name) return false
        if (this.type != other.type) return false
        if (this.oldValue != other.oldValue) return false
        if (this.newValue != other.newValue) return false
        if (this.changed != other.changed) return false
        return this.stable == other.stable
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field, and a null value adds 0. For
        // name hash 1 and type hash 2 this gives (1*31+2)*31 = 1023 before oldValue is added.
        val h1 = this.name.hashCode() * 31
        val h2 = (h1 + this.type.hashCode()) * 31
        val h3 = (h2 + (this.oldValue?.hashCode() ?: 0)) * 31
        val h4 = (h3 + (this.newValue?.hashCode() ?: 0)) * 31
        val h5 = (h4 + this.changed.hashCode()) * 31
        return h5 + this.stable.hashCode()
    }

    override fun toString(): String {
        return "TrackedParameter(name=$name, type=$type, oldValue=$oldValue, newValue=$newValue, changed=$changed, stable=$stable)"
    }
}
