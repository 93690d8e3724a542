package unnamed

/** Receives text updates. */
fun interface TextHolder {
    fun onUpdate(update: TextUpdate)
}
