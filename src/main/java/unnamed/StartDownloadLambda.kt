/*
 * Runs one download-manager action for a media id: mode 0 resolves a code to play, and any other
 * mode starts or resumes a download. Starting checks that the manager is idle, connected and
 * allowed to download, then fetches download info. After that suspending fetch it checks the same
 * three conditions again, then verifies quality. It either creates a new database row, within
 * storage and item-count limits, or acts on the existing row's state. Every refusal is a thrown
 * DownloadError, and success returns the fetched program code. The play path returns the given id
 * or a stored media code.
 */
package unnamed

import android.os.Environment
import android.os.StatFs
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.domain.model.download.DownloadError

internal class StartDownloadLambda(
    private val manager: DownloadManagerImpl,
    private val mediaId: String,
    private val mode: Int,
) {
    /**
     * Any mode other than 0, negative values included, starts a download.
     */
    suspend operator fun invoke(): Any =
        when (mode) {
            0 -> getPlayableMediaCode()
            else -> startDownload()
        }

    private suspend fun startDownload(): Any {
        val mediaRepo = manager.mediaRepository
        val networkMonitor = manager.networkMonitor
        val requirements = DownloadManagerImpl.NETWORK_REQUIREMENTS

        // Check if idle first
        if (!manager.isIdle) {
            throw DownloadError.UnknownError
        }

        // Check network
        if (!networkMonitor.isConnected) {
            throw DownloadError.NetworkNotConnected
        }

        // Check wifi-only setting
        if (!manager.canDownload()) {
            throw DownloadError.OnlyWifiAllowed
        }

        // Check if media already exists in DB
        val existingMedia = mediaRepo.findMedia(manager.startTime, mediaId)
        // An existing row for this id turns on useCache for the info fetch.
        val useCache = existingMedia != null

        // Fetch download info
        val result = manager.mediaInfoRepository.getDownloadInfo2(mediaId, useCache).awaitFirst()

        // A ResourceError rethrows its own exception; any result that is neither success nor error
        // becomes UnknownError.
        val downloadInfo =
            when (result) {
                is ResourceSuccess -> result.data
                is ResourceError -> throw result.exception
                else -> throw DownloadError.UnknownError
            }

        if (LogConfig.logger != null) {
            TvingLog.d("TvingDownloadManager", "start() called with: downloadInfo = " + downloadInfo, 3)
        }

        // Re-check idle state
        if (!manager.isIdle) {
            throw DownloadError.UnknownError
        }

        // Re-check network
        if (!networkMonitor.isConnected) {
            throw DownloadError.NetworkNotConnected
        }

        // Re-check wifi-only
        if (!manager.canDownload()) {
            throw DownloadError.OnlyWifiAllowed
        }

        val programCode = downloadInfo.mediaCode
        // For example, startTime "A" and programCode "P1" give downloadId "A:P1". This id, not
        // mediaId, looks up the existing row below.
        val downloadId = manager.startTime + ":" + programCode
        val database = mediaRepo.repository

        val existingItem = mediaRepo.findByDownloadId(downloadId)
        // A stored resolution of 0 counts as unset: a row with 720 keeps 720, while a row with 0,
        // or no row, uses the quality from settings.
        val preferredResolution =
            if (existingItem != null && existingItem.downloadResolution != 0) {
                existingItem.downloadResolution
            } else {
                manager.settingsProvider.downloadQualityState.value.quality
            }

        // Checked for both new and existing rows, before any state-based handling.
        if (!DownloadManagerImpl.hasQualityPermission(downloadInfo, preferredResolution)) {
            throw DownloadError.TooHighQualityToDownload
        }

        if (existingItem == null) {
            // New download - check storage
            val totalSize = downloadInfo.totalSize
            val dataDir = Environment.getDataDirectory()
            val statFs = StatFs(dataDir.path)
            // Free bytes on the data partition: block size times available blocks.
            val availableStorage = statFs.blockSizeLong * statFs.availableBlocksLong

            if (LogConfig.logger != null) {
                TvingLog.d(
                    "TvingDownloadManager",
                    "Media: " +
                        totalSize +
                        " / Free: " +
                        availableStorage,
                    3,
                )
            }

            // Require 1GB+ free space after download
            if (availableStorage < 1073741824L + totalSize) {
                throw DownloadError.LowStorage
            }

            if (LogConfig.logger != null) {
                TvingLog.d(
                    "TvingDownloadManager",
                    "createDownload() called with: downloadId = " +
                        downloadId + ", downloadInfo = " + downloadInfo,
                    3,
                )
            }

            // Check max download items limit
            val currentCount =
                database.runInTransaction(
                    true,
                    false,
                ) { mediaRepo.availableDownloadItemCount }

            // The limit is inclusive: with maxItemCount 25 and 25 items already counted, the new
            // one is refused.
            if ((currentCount as Number).toInt() >= manager.settingsProvider.maxItemCount.value.toInt()) {
                throw DownloadError.TooManyDownloadedItems
            }

            val now = System.currentTimeMillis()
            val newItem =
                AppUtils.convertToDtoModel(
                    downloadInfo,
                    manager.startTime,
                    downloadId,
                )
            // A new row starts in KindCounted, with created, updated and queued time and queue
            // order all set to the same millisecond.
            newItem.state = KindCounted
            newItem.createdAt = now
            newItem.updatedAt = now
            newItem.queuedAt = now
            newItem.queuedOrder = now
            newItem.useExternalSubtitles = false

            val insertedId =
                (
                    database.runInTransaction(
                        false,
                        true,
                    ) { mediaRepo.insertOrUpdate(newItem) } as Number
                ).toLong()

            if (LogConfig.logger != null) {
                TvingLog.i("TvingDownloadManager", "Inserted media ID: $insertedId", 3)
            }

            // A negative id from insertOrUpdate is read as the item already being downloaded;
            // images are stored only after this check passes.
            if (insertedId < 0L) {
                throw DownloadError.DownloadAlreadyProgressing
            }

            manager.storeImages(
                insertedId,
                downloadInfo,
            )

            // The database id is copied onto the item so the enqueued item carries it.
            newItem.mediaId = insertedId
            manager.enqueueDownload(newItem)
            return programCode
        }

        // Existing item found - handle based on state
        val existingState = existingItem.state

        // KindCounted and KindTime rows are queued unchanged, and KindRefreshable rows first get
        // the fresh download URL. KindEmpty rows are rebuilt from the fetched info, and every
        // other state is refused.
        if (existingState == KindCounted || existingState == KindTime) {
            // Re-enqueue as is
            manager.enqueueDownload(existingItem)
            return programCode
        } else if (existingState == KindRefreshable) {
            // Update URL and re-enqueue
            existingItem.setContentUrl(downloadInfo.downloadUrl)
            manager.enqueueDownload(existingItem)
            return programCode
        } else if (existingState == KindEmpty) {
            // Migration case - update existing item
            if (LogConfig.logger != null) {
                TvingLog.d(
                    "TvingDownloadManager",
                    "migrateDownload() called with: legacy = " + existingItem +
                        ", downloadInfo = " + downloadInfo,
                    3,
                )
            }

            val now = System.currentTimeMillis()
            val updated =
                AppUtils.convertToDtoModel(
                    downloadInfo,
                    manager.startTime,
                    existingItem.downloadId,
                )
            // The rebuilt item keeps the old row's mediaId, downloadId and isMigrated flag, and
            // its state stays KindEmpty.
            updated.mediaId = existingItem.mediaId
            updated.state = KindEmpty
            updated.updatedAt = now
            updated.isMigrated = existingItem.isMigrated

            mediaRepo.insertOrUpdate(updated)
            // The event pairs the fetched program code with the rebuilt item's program code and
            // id.
            manager.emitEvent(DownloadMetadataChanged(programCode, updated.programCode, updated.mediaId))
            manager.storeImages(updated.mediaId, downloadInfo)
            manager.enqueueDownload(updated)
            return programCode
        } else {
            // Active download or other state - error
            if (LogConfig.logger != null) {
                TvingLog.w("TvingDownloadManager", "Media already added for download ID: $downloadId", 3)
            }
            throw DownloadError.DownloadAlreadyProgressing
        }
    }

    /**
     * Needs an idle manager; otherwise, and whenever no media code can be found, it throws
     * UnknownError.
     */
    private suspend fun getPlayableMediaCode(): Any {
        val mediaRepo = manager.mediaRepository
        val requirements = DownloadManagerImpl.NETWORK_REQUIREMENTS
        val existingMedia = manager.isIdle
        if (existingMedia) {
            val queuedDownloads = manager.downloadManager.queuedDownloads
            if (!queuedDownloads.isEmpty()) {
                val iterator = queuedDownloads.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next() as Download2
                    if (next.state == 5) {
                        // Item is being removed
                        val mediaCode = next.info.mediaCode
                        // For example, startTime "A" and mediaId "M1" give prefix "A:M1", matched
                        // case-sensitively against the queued download's mediaCode.
                        val prefix = manager.startTime + ":" + mediaId
                        if (mediaCode.startsWith(prefix, false)) {
                            throw DownloadError.CannotPlayWhileRemoving
                        }
                    }
                }
            }
            val existingMedia2 = mediaRepo.findMedia(manager.startTime, mediaId)
            if (existingMedia2 != null) {
                val expiresOn = existingMedia2.expiresOn
                // Long.MAX_VALUE marks media with no expiry: the given mediaId is returned at
                // once, with no refresh.
                if (expiresOn == Long.MAX_VALUE) {
                    return mediaId
                }
                if (ChannelHelper.isInPast(expiresOn)) {
                    throw DownloadError.DownloadExpired
                }
            }
            // When offline, the refresh is skipped and the stored row is used as it stands.
            if (manager.networkMonitor.isConnected) {
                manager.checkDownloadInfo2(mediaId)
            }
            // Re-read after the possible refresh; a missing row or a null mediaCode falls through
            // to UnknownError.
            val existingMedia3 = mediaRepo.findMedia(manager.startTime, mediaId)
            if (existingMedia3 != null) {
                val mediaCode2 = existingMedia3.mediaCode
                if (mediaCode2 != null) {
                    return mediaCode2
                }
            }
            throw DownloadError.UnknownError
        } else {
            throw DownloadError.UnknownError
        }
    }
}
