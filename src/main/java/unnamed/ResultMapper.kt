package unnamed

/** Turns a loaded list into the value a click hands on (ActionRouter kind 16). */
fun interface ResultMapper {
    fun map(result: List<*>): Any?
}
