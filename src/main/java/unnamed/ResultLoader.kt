package unnamed

/** Loads a value for a state holder; ResumableTask case 0 stores what it returns while its flag is set. */
fun interface ResultLoader {
    suspend fun load(): Any?
}
