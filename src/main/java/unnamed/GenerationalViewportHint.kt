/*
 * Pairs a viewport hint with a generation number and compares by both.
 */
package unnamed

class GenerationalViewportHint(
    val generationId: Int,
    val hint: ViewportHint
)  {

    override fun equals(reference: Any?): Boolean {
        if (this === reference)
            return true

        if (reference !is GenerationalViewportHint)
            return false

        if (this.generationId == reference.generationId) {
            if (this.hint == reference.hint) {
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int {
        // Combines the fields as 31 * generationId + the hint's hash. For example, generationId 2
        // with a hint hashing to 5 gives 67.
        val i = this.generationId.hashCode() * 31
        return i + this.hint.hashCode()
    }

    override fun toString(): String {
        return "GenerationalViewportHint(generationId=${this.generationId}, hint=${this.hint})"
    }
}
