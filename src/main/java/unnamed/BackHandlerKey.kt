/*
 * A key made of a Long compositeKey and an owner object; two keys are equal only when both owner
 * and compositeKey are equal, and the hash mixes both.
 */
package unnamed

data class BackHandlerKey(val compositeKey: Long, val owner: Any) : BackHandlerBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackHandlerKey) return false
        return owner == other.owner && compositeKey == other.compositeKey
    }

    override fun hashCode(): Int {
        return owner.hashCode() * 31 + compositeKey.hashCode()
    }

    override fun toString(): String {
        return "BackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
    }
}
