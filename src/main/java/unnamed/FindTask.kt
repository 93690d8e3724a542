/*
 * Looks up a Media3 download by id; null when none is indexed.
 */
package unnamed

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadIndex

fun DownloadIndex.findTask(id: String): Download? = getDownload(id)
