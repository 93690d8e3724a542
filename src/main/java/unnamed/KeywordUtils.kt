package unnamed

/** A searched keyword's kind and check. */
object KeywordUtils {
    /** "HASHTAG" for a keyword that starts with '#', else "KEYWORD". */
    @JvmStatic
    fun typeOf(keyword: String): String = if (keyword.startsWith("#")) "HASHTAG" else "KEYWORD"

    /** Fails for a blank keyword. */
    @JvmStatic
    fun validate(keyword: String) {
        require(keyword.isNotBlank()) { "keyword is blank" }
    }
}
