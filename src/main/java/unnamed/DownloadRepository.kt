/*
 * Maintains the signed-in account's download list by reading stored media rows from the cache and
 * deriving each row's DownloadState from its stored status plus the live task data in settings.
 * Lists returned by loadItems are kept current by feeding manager events into applyChange and
 * refreshItem, which patch items in place by id. observeDownload turns the manager's event stream
 * into fresh DownloadSummary snapshots for a single media code. groupByName folds items of the
 * same program into RecordedGroup rows for display.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class DownloadRepository(
    private val database: DownloadManagerListener,
    private val settings: DownloadManager,
    private val cache: HttpDataSourceImpl,
    private val session: AccountRepository,
    private val notifier: PlayerConfig2
) {

    /** Starts (or resumes) the download of [episodeCode] on the download manager. */
    suspend fun startDownload(content: VodContentInfo, episodeCode: String) {
        (database as DownloadManagerImpl).start(episodeCode).collect {}
    }

    /** The signed-in user's downloads, newest first. */
    fun loadItems(): ArrayList<Media3> = DownloadMediaDao(cache).findUserMedia(session.currentAccount().userNo).toItems()

    /** Checks on the server that a download may still be played (its download info). */
    suspend fun check(mediaCode: String) {
        (database as DownloadManagerImpl).check(mediaCode).collect {}
    }

    /** Renews an expired download's licence and files. */
    suspend fun renew(mediaCode: String) {
        (database as DownloadManagerImpl).renew(mediaCode).collect {}
    }

    /** Removes the downloads and their data. */
    suspend fun remove(mediaCodes: List<String>) {
        (database as DownloadManagerImpl).remove(*mediaCodes.toTypedArray()).collect {}
    }

    /**
     * Fails with NoSuchElementException when the current account has no matching row; otherwise
     * the row is read a second time by findSearchEntry to build the summary.
     */
    fun getDownloadItem(mediaCode: String): Result<DownloadSummary> =
        if (cache.findSearchMedia(session.currentAccount().userNo, mediaCode) == null) {
            Result.failure(NoSuchElementException("no download of $mediaCode"))
        } else {
            Result.success(findSearchEntry(mediaCode))
        }

    /**
     * onStart emits the current snapshot before any event, so a collector gets a value at once;
     * after that, only state or metadata events for this media code trigger a re-read.
     */
    fun observeDownload(mediaCode: String): Flow<DownloadSummary> =
        database.events
            .filter { event ->
                (event is StateChangedEvent && event.mediaCode == mediaCode) ||
                    (event is DownloadMetadataChanged && event.mediaCode == mediaCode)
            }
            .map { findSearchEntry(mediaCode) }
            .onStart { emit(findSearchEntry(mediaCode)) }

    /**
     * Byte size used by groupByName; states that carry no size count as 0.
     */
    private fun DownloadState.getSizeOrZero(): Long = when (this) {
        is DownloadProgress -> totalSize
        is CompletedState -> totalSize
        is ItemStatusTime -> size
        else -> 0L
    }

    /**
     * No-op when the id is not in the list or the cache no longer has the media.
     */
    fun refreshItem(items: MutableList<Media3>, target: DownloadMetadataChanged) {
        val position = items.indexOfFirst { it.id == target.id }
        if (position >= 0) {
            cache.findMedia(items[position].id)?.let { media ->
                items[position] = media.toItem()
            }
        }
    }

    /**
     * The when covers only the listed states; a change of any other state leaves the list
     * untouched.
     */
    fun applyChange(items: MutableList<Media3>, change: StateChangedEvent) {
        when (change.state) {
            is WaitingState, is DownloadStateNone -> {
                // An unknown id in a waiting or none state is a new download, so it is loaded and
                // put at index 0, keeping the newest first.
                if (updateItem(items, change) == null) {
                    cache.findMedia(change.id)?.let { media ->
                        items.add(0, media.toItem())
                    }
                }
            }

            is DownloadProgress, is CompletedState, is ItemStatusTime -> {
                // Progress and finished states only update items already present; an unknown id is
                // ignored.
                updateItem(items, change)
            }

            is RemovedState -> {
                items.removeIf { it.id == change.id }
            }
        }
    }

    /**
     * Scoped to the current account's userNo; returns null when the cache has no row.
     */
    fun findCachedItem(mediaCode: String): Media3? {
        val profileCode = session.currentAccount().userNo
        return cache.findCachedMedia(
            profileCode,
            mediaCode
        )?.toItem()
    }

    /**
     * Never returns null: when no row exists, a placeholder with id 0, RemovedState, empty text,
     * zero duration and expiresOn of Long.MAX_VALUE is returned, so observers see a missing
     * download as removed.
     */
    fun findSearchEntry(mediaCode: String): DownloadSummary {
        val profileCode = session.currentAccount().userNo
        return cache.findSearchMedia(
            profileCode,
            mediaCode
        )?.let { cached ->
            DownloadSummary(
                id = cached.mediaId,
                state = resolveStatus(
                    status = cached.state,
                    media = cached
                ),
                mediaCode = cached.mediaCode,
                title = cached.contentName,
                programCode = cached.programCode,
                programName = cached.programName,
                channelCode = cached.channelCode,
                channelName = cached.channelName,
                categoryCode = cached.categoryCode,
                categoryName = cached.categoryName,
                duration = cached.duration,
                expiresOn = cached.expiresOn
            )
        } ?: DownloadSummary(
            id = 0,
            state = RemovedState,
            mediaCode = mediaCode,
            title = "",
            programCode = "",
            programName = "",
            channelCode = "",
            channelName = "",
            categoryCode = "",
            categoryName = "",
            duration = 0,
            expiresOn = Long.MAX_VALUE
        )
    }

    fun resolveStatus(status: MediaState, media: Media2): DownloadState =
        when (status) {
            // A queued item with a live task already reports progress. Without a task it is
            // pending and carries the downloads-paused flag.
            MediaState.QUEUED -> if (settings.taskStore.findTask(media.downloadId) != null) {
                DownloadProgress(
                    DownloadUtils.percentDownloaded(settings, media.downloadId).toInt(),
                    DownloadUtils.bytesDownloaded(settings, media.downloadId),
                    true
                )
            } else {
                WaitingState(settings.downloadsPaused)
            }

            // A downloading item counts as paused if its task has status 1 (stopped), downloads
            // are paused, or activeCount (unmet requirements) is nonzero.
            MediaState.DOWNLOADING -> settings.taskStore.findTask(media.downloadId).let { task ->
                DownloadProgress(
                    DownloadUtils.percentDownloaded(settings, media.downloadId).toInt(),
                    DownloadUtils.bytesDownloaded(settings, media.downloadId),
                    task?.status == 1
                            || settings.downloadsPaused
                            || settings.activeCount != 0
                )
            }

            // Finished and stopped states take progressPercent rather than the byte and percent
            // pair used for active downloads.
            MediaState.COMPLETED -> CompletedState(
                DownloadUtils.progressPercent(settings, media.downloadId)
            )

            MediaState.STOPPED -> ItemStatusTime(DownloadUtils.progressPercent(settings, media.downloadId))
            else -> DownloadStateNone
        }

    /**
     * Maps a stored row to a list item, resolving its live state; thumbnail prefers the local
     * poster and falls back to the remote one when the local path is blank.
     */
    fun Media2.toItem(): Media3 = Media3(
        id = mediaId,
        state = resolveStatus(state, this),
        mediaCode = mediaCode,
        title = contentName,
        programCode = programCode,
        programName = programName,
        channelCode = channelCode,
        channelName = channelName,
        categoryCode = categoryCode,
        categoryName = categoryName,
        sequence = sequence,
        gradeCode = contentGradeCode,
        playingPosition = playingPosition,
        duration = duration,
        expiresOn = expiresOn,
        thumbnail = localContentPosterImage.let {
            if (it.isBlank()) contentPosterImage else it
        }
    )

    /**
     * Keeps the row order of the input list.
     */
    fun List<Media2>.toItems(): ArrayList<Media3> = mapTo(ArrayList()) { it.toItem() }

    /**
     * Groups by programCode, or by mediaCode when the program code is empty or equals the item's
     * own media code; the linked map keeps first-seen order. Example: A(program P, code a),
     * B(program P, code b), C(program empty, code c) give keys P and c, so the result is a
     * RecordedGroup for P with itemCount 2 and size A+B, followed by C itself. A program key
     * yields a group even for one item, and the whole group is dropped when the cache lacks its
     * first item.
     */
    fun groupByName(mediaList: List<Media3>): ArrayList<Any>? {
        val result = ArrayList<Any>()
        val grouped = linkedMapOf<String, MutableList<Media3>>()
        for (item in mediaList) {
            val key = item.programCode
                .takeIf { it.isNotEmpty() && item.mediaCode != it }
                ?: item.mediaCode
            grouped.getOrPut(key) { mutableListOf() }.add(item)
        }
        grouped.forEach { (key, items) ->
            if (key.isEmpty() || items.isEmpty()) {
                result.addAll(items)
            } else {
                // True only for groups keyed by a media code, whose items are then listed
                // individually.
                if (items.all { it.mediaCode == key }) {
                    result.addAll(items)
                } else {
                    val itemRef = items.first()
                    val add = cache.findMedia(itemRef.id)
                    add?.let { add ->
                        val size = items.fold(0L) { acc, item ->
                            acc + item.state.getSizeOrZero()
                        }
                        val thumbnail = add.localProgramPosterImage.takeIf { it.isNotBlank() }
                            ?: add.programPosterImage
                        result.add(
                            RecordedGroup(
                                programCode = add.programCode,
                                programName = add.programName,
                                channelCode = add.channelCode,
                                channelName = add.channelName,
                                categoryCode = add.categoryCode,
                                categoryName = add.categoryName,
                                gradeCode = add.programGradeCode,
                                itemCount = items.size,
                                downloadSize = size,
                                thumbnail = thumbnail
                            )
                        )
                    }
                }
            }
        }
        return result
    }
    companion object {
        @JvmStatic
        fun updateItem(items: MutableList<Media3>, update: StateChangedEvent): Media3? {
            val position = items.indexOfFirst { item ->
                item.id == update.id
            }
            if (position >= 0) {
                val source = items[position]
                return Media3.withState(source, update.state).also {
                    items[position] = it
                }
            }
            return null
        }

        @JvmStatic
        fun updateItems(items: MutableList<Media3>) {
            items.forEachIndexed { index, source ->
                val runtimeState = source.state
                if (runtimeState is DownloadProgress) {
                    val after = Media3.withState(source, runtimeState)
                    items[index] = after
                }
            }
        }
    }
}
