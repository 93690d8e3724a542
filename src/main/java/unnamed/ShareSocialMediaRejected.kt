/*
 * A FloatingAction carrying the ImageShareResult of a rejected social share.
 */
package unnamed

import com.ralromex.core.webkit.js.model.ImageShareResult

data class ShareSocialMediaRejected(
    val result: ImageShareResult
): FloatingAction
