package unnamed

/** A save to the album that waits for the storage permission. */
class PendingSaveRequest(val image: ShareImage, val onAction: (ImageShareStatus) -> Unit)
