/*
 * Gson-mapped response listing event winner posts, each with a title, contents, a private sequence
 * number and a nested history that holds an insert timestamp. Every property has a private setter,
 * so outside code can only read values and they arrive through Gson's reflective filling.
 * Equality, hashing and toString are written out by hand at each nesting level. Two responses are
 * therefore equal when their result lists match element by element, down to the history
 * timestamps.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class EventWinnersResponse {

    @SerializedName("result")
    var result: List<ResultResponse>? = null
        private set

    override fun toString(): String {
        return "EventWinnersResponse(result=$result)"
    }

    class ResultResponse {

        /**
         * Has no public getter, yet it still takes part in equals, hashCode and toString, so two
         * posts with the same text but different sequence numbers are not equal.
         */
        @SerializedName("post_seq")
        private var postSeq: Int? = null

        @SerializedName("title")
        var title: String? = null
            private set

        @SerializedName("contents")
        var contents: String? = null
            private set

        @SerializedName("history")
        var history: HistoryResult? = null
            private set

        class HistoryResult {

            @SerializedName("insert_date")
            var insertDate: Long? = null
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is HistoryResult) return false

                // Only the timestamp decides equality, and two null timestamps count as equal,
                // which matches hashCode returning 0 for null.
                if (insertDate != other.insertDate) return false

                return true
            }

            override fun hashCode(): Int {
                return insertDate?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "HistoryResult(insertDate=$insertDate)"
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResultResponse) return false

            if (postSeq != other.postSeq) return false
            if (title != other.title) return false
            if (contents != other.contents) return false
            if (history != other.history) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the same four fields that equals compares, multiplying by 31 at each step,
            // with each null contributing 0; for example, all-null fields give a hash of 0.
            var result = postSeq?.hashCode() ?: 0
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (contents?.hashCode() ?: 0)
            result = 31 * result + (history?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ResultResponse(postSeq=$postSeq, title=$title, contents=$contents, history=$history)"
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventWinnersResponse) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result?.hashCode() ?: 0
    }

}
