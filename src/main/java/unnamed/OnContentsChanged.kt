/*
 * Event carrying the changed contents string; being a data class gives it value equality.
 */
package unnamed

data class OnContentsChanged(
    val value: String
) : ContentsEvent
