/*
 * Exposes a media download's state as an Int property named status.
 */
package unnamed

import androidx.media3.exoplayer.offline.Download

val Download.status: Int get() = state
