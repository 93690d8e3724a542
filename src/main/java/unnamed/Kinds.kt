package unnamed

/** Display labels of media kinds. */
object Kinds {
    @JvmStatic
    fun label(kind: MediaType): String = kind.toString()
}
