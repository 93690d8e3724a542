package unnamed

import com.ralromex.core.webkit.js.model.ImageShareResult

/** A save to the album that waits for the storage permission. */
class PendingSaveRequest(val image: ShareImage, val onAction: (ImageShareResult) -> Unit)
