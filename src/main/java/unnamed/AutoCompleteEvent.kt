/*
 * Holds a search query, its suggestion items and search event info as a value. Equality, hash and
 * text form all use exactly these three fields.
 */
package unnamed

class AutoCompleteEvent(val query: String, val items: List<*>, val eventInfo: SearchEventInfo) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoCompleteEvent) return false
        val event = other
        return this.query == event.query &&
                this.items == event.items &&
                this.eventInfo == event.eventInfo
    }

    override fun hashCode(): Int {
        var result = this.query.hashCode()
        // Chained with multiplier 31, so events equal under equals also share a hash.
        result = result * 31 + this.items.hashCode()
        return result * 31 + this.eventInfo.hashCode()
    }

    override fun toString(): String {
        return "AutoCompleteEvent(query=" + this.query + ", items=" + this.items + ", eventInfo=" + this.eventInfo + ")"
    }
}
