/*
 * Holds three cover image URIs, and its toString labels them as CoverImages.
 */
package unnamed

import android.net.Uri

data class PlaybackCoverImages(val miniController: Uri, val horizontal: Uri, val vertical: Uri) {
    override fun toString(): String = "CoverImages(miniController=$miniController, horizontal=$horizontal, vertical=$vertical)"
}
