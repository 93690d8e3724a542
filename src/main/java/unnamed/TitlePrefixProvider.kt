package unnamed

/** The title prefix of exclusive and free contents. */
fun interface TitlePrefixProvider {
    fun prefix(isExclusive: Boolean, isFree: Boolean): String
}
