package unnamed

/** An event that the error dialog collector shows. */
interface ErrorDialogEvent
