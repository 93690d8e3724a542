package unnamed

/** A player bottom sheet's event: show the error dialog in [state] (UiEventHandler kind 21 sends it). */
data class SheetErrorDialogEvent(val state: ErrorDialogState)
