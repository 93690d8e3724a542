package unnamed

/** The watch-history screen's contract: the one-off events its view model (LabelSyncViewModel) sends the screen. */
object LabelSyncController {
    /** An event for the screen: navigate (NavigateByScheme4, NavigateToPlayer), show an error, or report a synced label. */
    interface UIEvent

    /** A request failed; the screen shows its error message. */
    data object ShowError : UIEvent

    /** The label was synced and the list reloads. */
    data object LabelSynced : UIEvent
}
