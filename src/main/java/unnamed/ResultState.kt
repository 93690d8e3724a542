package unnamed

/** Result shown by a screen; an error result carries its exception. */
interface ResultState {
    val exception: Throwable? get() = null
}
