/*
 * Holds a pop-up's URI and display end value, with value equality over both fields.
 */
package unnamed

class PopUp(
    val uri: String,
    val displayEnd: Long,
) {
    override fun equals(other: Any?): Boolean =
        this === other ||
                (
                        other is PopUp &&
                                this.uri == other.uri &&
                                this.displayEnd == other.displayEnd
                        )

    /**
     * Combines the two field hashes as uri hash times 31 plus displayEnd hash, so equal pop-ups
     * hash equally.
     */
    override fun hashCode(): Int = uri.hashCode() * 31 + displayEnd.hashCode()

    override fun toString(): String = "PopUp(uri=$uri, displayEnd=$displayEnd)"
}
