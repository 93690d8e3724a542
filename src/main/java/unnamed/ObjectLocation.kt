/*
 * Pairs a group with an optional data offset. Equality and hash use both values, with a null
 * offset hashing as 0, so two locations with the same group and null offsets are equal.
 */
package unnamed

class ObjectLocation(val dataOffset: Int?, val group: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectLocation) return false
        
        return group == other.group && dataOffset == other.dataOffset
    }
    
    override fun hashCode(): Int {
        var result = group.hashCode()
        result = 31 * result + (dataOffset?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "ObjectLocation(group=$group, dataOffset=$dataOffset)"
    }
}
