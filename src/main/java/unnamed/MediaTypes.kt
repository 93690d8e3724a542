package unnamed

/** The media types a playback info names; an EXCLUDED one is left out of the write sheet's reset. */
object MediaTypes {
    const val EXCLUDED: String = "EXCLUDED"
}
