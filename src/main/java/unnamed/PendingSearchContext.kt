/*
 * Value object pairing a more URL with a search context, with equality and hashing over both
 * fields.
 */
package unnamed

class PendingSearchContext(val moreUrl: String, val context: SearchContext) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingSearchContext) return false

        if (this.moreUrl != other.moreUrl) return false
        return this.context == other.context
    }

    override fun hashCode(): Int {
        // The hash is moreUrl.hashCode()*31 + context.hashCode(); for hashes 2 and 5 that gives
        // 2*31+5 = 67.
        val h1 = this.moreUrl.hashCode() * 31
        return h1 + this.context.hashCode()
    }

    override fun toString(): String {
        return "PendingSearchContext(moreUrl=$moreUrl, context=$context)"
    }
}
