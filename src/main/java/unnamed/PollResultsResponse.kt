/*
 * Models a poll results payload that Gson fills from a "results" array of option ids with their
 * percentages. Both classes compare by value, and their setters are private, so values are set
 * only by deserialization.
 */
package unnamed

class PollResultsResponse {
    @field:JsonKey("results")
    var results: List<Entry>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollResultsResponse) return false

        if (results != other.results) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, which matches equals treating two null lists as equal.
        return results?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PollResultsResponse(results=$results)"
    }

    /**
     * One poll option. The id defaults to 0 and the percentage stays a nullable string exactly as
     * received.
     */
    class Entry {
        @field:JsonKey("option_id")
        var optionId: Long = 0L
            private set

        @field:JsonKey("percentage")
        var percentage: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entry) return false

            if (optionId != other.optionId) return false
            if (percentage != other.percentage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = optionId.hashCode()
            // Combines the id hash and the percentage hash with the usual multiplier of 31; a null
            // percentage contributes 0.
            result = 31 * result + (percentage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Entry(optionId=$optionId, percentage=$percentage)"
        }
    }
}
