package unnamed

/** Where a parse stands; [describe] names it for an error message. */
interface ParseContext {
    fun describe(): String
}
