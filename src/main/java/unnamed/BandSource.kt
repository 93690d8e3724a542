package unnamed

/**
 * Something that holds a loaded band list and hands it out.
 */
interface BandSource {
    fun bands(): MoreBands
}
