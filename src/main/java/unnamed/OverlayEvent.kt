package unnamed

/** An event of an overlay that holds a two-part selection (ContentLambda16 case 6): back, reset, or a new selection. */
sealed interface OverlayEvent {
    /** Back: clears the selection, or leaves when nothing is selected. */
    object Back : OverlayEvent
    /** Clears both parts of the selection. */
    object Reset : OverlayEvent
    /** Selects [primary] and [secondary] together. */
    data class Select(val primary: String?, val secondary: Any?) : OverlayEvent
}
