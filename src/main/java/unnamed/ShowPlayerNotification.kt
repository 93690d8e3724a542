package unnamed

import com.ralromex.core.webkit.js.model.WebGameStatusViewInfo

/**
 * Result that carries the cover view info for a player notification.
 */
data class ShowPlayerNotification(
    private val playerCoverViewInfo: WebGameStatusViewInfo
) : ShareResult
