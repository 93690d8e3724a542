/*
 * Share event that carries a title. Equality and hashing come from the title alone, so repeated
 * sends of the same title compare equal.
 */
package unnamed

/** What the catalogue screen hands AnalyticsViewModel.handleIntent. */
interface ShareEvent

class SendShareEvent(
    val title: String
) : ShareEvent {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other is SendShareEvent &&
                    title == other.title
        }

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "SendShareEvent(title=$title)"
    }
}
