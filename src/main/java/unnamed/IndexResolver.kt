package unnamed

/** Looks up what belongs at an index (SwitchLambda6 kind 18). */
fun interface IndexResolver {
    fun resolve(index: Int): Any?
}
