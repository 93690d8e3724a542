/*
 * Holds one popular keyword and an optional keyword list. toString, hashCode and equals use only
 * keyword, so two instances that differ only in keywords are equal. keyword is lateinit, so all
 * three throw if it was never set.
 */
package unnamed

class PopularKeywordResponse {
    @JsonField("keyword")
    lateinit var keyword: String
        private set

    @JsonField("keywords")
    var keywords: List<String>? = null
        private set

    override fun toString(): String {
        return "PopularKeywordResponse(keyword=$keyword)"
    }

    override fun hashCode(): Int {
        return keyword.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            !(other is PopularKeywordResponse) -> return false
            else -> {
                val ref = other as PopularKeywordResponse
                if (this.keyword != ref.keyword) {
                    return false
                }

                return true
            }
        }
    }
}
