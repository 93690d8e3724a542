package unnamed

/** The ad client's registration, as the display ad request sends it (its screen code). */
fun interface AdClientInfo {
    fun clientValue(): String
}
