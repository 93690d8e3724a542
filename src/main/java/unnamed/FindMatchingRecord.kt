package unnamed

import androidx.media3.exoplayer.offline.Download

/** The stored media of the first of [downloadHistory] that has one. */
fun DownloadMediaRepository.findMatchingRecord(downloadHistory: List<Download>): DownloadMedia? =
    DownloadUtils.findFirstMedia(this, downloadHistory)
