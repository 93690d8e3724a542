/*
 * Exposes a DownloadManager's DownloadIndex through the taskStore extension property.
 */
package unnamed

import androidx.media3.exoplayer.offline.DownloadIndex

val DownloadManager.taskStore: DownloadIndex get() = downloadIndex
