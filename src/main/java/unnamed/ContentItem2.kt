package unnamed

/** A band of the short-drama feed (a phrase band, a full-screen card band): its name parts and its type. */
interface ContentItem2 {
    val bandName: List<Any?>
    val bandType: String

    /** The key a band is found under: its type. */
    fun key(): Any? = bandType
}
