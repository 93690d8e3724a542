package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R

class DownloadListViewModel(
    private val analyticsLogger: AnalyticsLogger,
    private val taggedWrapper: TaggedWrapper,
    private val downloadManagerListener: DownloadManagerListener,
    private val downloadRepo: DownloadRepository,
    private val networkStateProvider: NetworkStateProvider,
    private val preferenceStore: PreferenceStore,
    private val downloadSettings: DownloadSettings,
    private val analyticsEventCollector: AnalyticsEventCollector,
) : BaseViewModel() {
    private var forceOffline = false
    /**
     * Buffered so senders rarely suspend; events are consumed once by a single collector, since
     * consumeAsFlow fails on a second collection.
     */
    private val eventChannel = Channel<Action>(Channel.BUFFERED)
    val events: Flow<Action> = eventChannel.consumeAsFlow()
    val uiState = MutableStateFlow<DownloadListUiState>(DownloadListUiState.Empty)
    private var selectedProgram: Selection = Selection.None
    private val selectedItems = mutableListOf<MediaBase>()
    private var mediaBasesList: List<MediaBase>? = null
    private var isEditingMode: ContentType3 = ContentType3.ALL
    private var isDeleting = false
    var eventLogTrackerScope: LoggingScope? = null
    var sidebar1Scope: LoggingScope? = null
    var sidebar2Scope: LoggingScope? = null
    var sidebar3Scope: LoggingScope? = null

    // Offline when the region is unavailable or there is no network.
    private val isOfflineMode: Boolean
        get() = forceOffline || !networkStateProvider.isNetworkAvailable()

    init {
        viewModelScope.launch {
            handleDownloadStateChanges(downloadManagerListener.downloadStateChanges)
        }
    }

    private suspend fun processDownloadFlow(
        resource: ContentResource,
        eventLogKey: String?,
        eventContent: EventContent?,
    ) {
        when (resource) {
            is Success<*> -> eventChannel.send(PlayDownload(mediaCode = resource.data as String))
            is ErrorResult -> eventChannel.send(ShowErrorDialog(resource.throwable, eventLogKey, eventContent))
            is Loading -> Unit
        }
    }

    private suspend fun handleFirstDownload(
        action: DownloadAction,
        resource: ContentResource,
        eventLogKey: String?,
        eventContent: EventContent?,
    ) {
        // An error always ends here with a dialog, so the first-download alert is only considered
        // for a successful result.
        if (resource is ErrorResult) {
            eventChannel.send(ShowErrorDialog(resource.throwable, eventLogKey, eventContent))
            return
        }
        // The flag defaults to true, so the alert shows once and is then suppressed by storing
        // false.
        if (resource is Success<*> && action == DownloadAction.First
            && preferenceStore.getBoolean("PREF_FIRST_DOWNLOAD_START", true)
        ) {
            // The quality the settings hold now.
            eventChannel.send(ShowFirstDownloadAlert(downloadSettings.downloadQualityState.value))
            preferenceStore.put("PREF_FIRST_DOWNLOAD_START", false)
        }
    }

    /**
     * Offline, only the offline message is sent and the refresh is never marked finished; online,
     * the message always goes out before RefreshFinished.
     */
    private suspend fun refreshDownloads() {
        // Offline only the message is shown; the refresh is not finished.
        if (!networkStateProvider.isNetworkAvailable()) {
            eventChannel.send(RefreshMessage(R.string.download_list_refresh_offline))
            return
        }

        eventChannel.send(RefreshMessage(R.string.download_list_refresh_online))
        eventChannel.send(RefreshFinished)
    }

    fun setFilter(filter: ContentType3)    {
        // Switching back to All drops the whole selection; other filters keep it.
        if (filter == ContentType3.ALL){ selectedItems.clear() }
        isEditingMode = filter
        publishState()
    }

    fun submitAction(action: Action) {
        viewModelScope.launch {
            processAction(action)
        }
    }

    private suspend fun showInitialEvents() {
        if (isOfflineMode) {
            this.eventChannel.send(ShowOfflineBanner)
        } else {
            this.eventChannel.send(ShowPopup())
        }
        analyticsEventCollector.track(EnterScreenEvent(DownloadScreen))
    }

    private suspend fun sendWatchLog(item: RecordedGroup) {
        // forceOffline is passed so the request knows the region is unavailable even when the
        // network is up.
        eventChannel.send(OpenRecordedGroup(item.programCode, item.programName, forceOffline))
        val contentItem3 = EventContent(
            mediaType = ViewUtils2.mapContentType(item.programCode),
            channelCode = item.channelCode,
            channelName = item.channelName,
            programCode = item.programCode,
            programName = item.programName,
            mediaCode = null,
            categoryCode = item.categoryCode,
            categoryName = item.categoryName,
        )
        analyticsEventCollector.track(DownloadListContentsClick(contentItem3))
    }

    /**
     * Empty stands for a list not yet loaded (null), distinct from EmptyState for a loaded list
     * with no items.
     */
    private fun publishState() {
        val programs = mediaBasesList
        if (programs == null) {
            uiState.value = DownloadListUiState.Empty
            return
        }
        val offline = isOfflineMode
        val mode = selectedProgram
        val title: String? = when (mode) {
            Selection.None -> null
            is ProgramDetail -> mode.programTitle
        }
        if (programs.isEmpty()) {
            uiState.value = Empty(mode, title, offline, forceOffline, isDeleting)
            return
        }
        val editState = isEditingMode
        // Only finished, queued or failed downloads add to the total; idle, active and paused
        // items count as 0 bytes.
        val selectionTotalSize = selectedItems.sumOf { item ->
            when (item) {
                is Media3 -> when (val state = item.state) {
                    is CompletedState -> state.totalSize
                    is Queued -> state.totalSize
                    is Failed -> state.size
                    else -> 0L
                }

                is RecordedGroup -> item.downloadSize
            }
        }
        // Select-all is offered until the selection matches the list in size, so it relies on
        // selection holding no duplicates.
        val isSelectAllEnabled = selectedItems.size != programs.size
        // The bottom edit bar is disabled while offline and under any filter other than All.
        val isBottomEditBarEnabled = editState == ContentType3.ALL && !offline
        uiState.value = EditableListSuccess(
            mode = mode,
            title = title,
            items = programs,
            editState = editState,
            selectedItems = selectedItems.toList(),
            selectedTotalSize = selectionTotalSize,
            isSelectAllEnabled = isSelectAllEnabled,
            isFooterVisible = isBottomEditBarEnabled,
            isOfflineMode = offline,
            isUnavailableRegion = forceOffline,
            isDeleting = isDeleting,
        )
    }

    /**
     * The download manager's changes, applied to the listed downloads as the repository applies them
     * (a state change updates, inserts or removes its item; a metadata change re-reads it), then published.
     */
    private suspend fun handleDownloadStateChanges(changes: Flow<DownloadEvent>) {
        changes.collect { event ->
            val listed = mediaBasesList ?: return@collect
            val items = listed.filterIsInstance<Media3>().toMutableList()
            when (event) {
                is StateChangedEvent -> downloadRepo.applyChange(items, event)
                is DownloadMetadataChanged -> downloadRepo.refreshItem(items, event)
                else -> return@collect
            }
            mediaBasesList = items + listed.filterIsInstance<RecordedGroup>()
            publishState()
        }
    }

    /** The screen's actions: on resume the list is shown afresh with its first events; any other action goes to the screen. */
    private suspend fun processAction(action: Action) {
        when (action) {
            DownloadListAction.resumeAction -> {
                showInitialEvents()
                loadDownloads()
                publishState()
            }
            RestartAction -> refreshDownloads()
            else -> eventChannel.send(action)
        }
    }

    /** The signed-in user's downloads, read afresh: a row per program (and per single content), or a program's episodes. */
    private fun loadDownloads() {
        val items = downloadRepo.loadItems()
        mediaBasesList = when (val mode = selectedProgram) {
            Selection.None -> downloadRepo.groupByName(items)?.filterIsInstance<MediaBase>()
            is ProgramDetail -> items.filter { it.programCode == mode.programCode }
        }
    }

    /** A program's row was opened: its episodes are listed. */
    fun openProgram(programCode: String, programName: String) {
        selectedProgram = ProgramDetail(programCode, programName)
        selectedItems.clear()
        loadDownloads()
        publishState()
    }

    /** Back from a program's episodes to the whole list; false when the whole list shows already. */
    fun closeProgram(): Boolean {
        if (selectedProgram == Selection.None) return false
        selectedProgram = Selection.None
        selectedItems.clear()
        loadDownloads()
        publishState()
        return true
    }

    /**
     * A row was tapped: a program opens its episodes; a finished download plays once its period and
     * (online) its download info are checked; one still in the queue shows its menu.
     */
    fun selectItem(item: MediaBase) {
        viewModelScope.launch {
            when (item) {
                is RecordedGroup -> sendWatchLog(item)
                is Media3 -> if (item.state !is CompletedState) {
                    eventChannel.send(ShowDownloadMenuAction(item.mediaCode, !isOfflineMode))
                } else if (item.expiresOn in 1 until System.currentTimeMillis()) {
                    // An expired download is renewed online; offline it can only be deleted.
                    eventChannel.send(if (isOfflineMode) ShowExpiredDeleteDialog(item) else ShowRenewDialog(item))
                } else if (isOfflineMode) {
                    eventChannel.send(PlayDownload(item.mediaCode))
                } else {
                    val resource: ContentResource = runCatching { downloadRepo.check(item.mediaCode) }
                        .fold({ Success(item.mediaCode) }, { ErrorResult(it) })
                    processDownloadFlow(resource, item.mediaCode, null)
                }
            }
        }
    }

    /** The expired download's dialogs answered: delete it, or renew its licence. */
    fun onExpiredDeleteEvent(event: ExpiredDeleteEvent) {
        when (event) {
            is OnExpiredDeleteConfirm -> remove(listOf(event.item.mediaCode))
            is OnRenewConfirm -> viewModelScope.launch {
                runCatching { downloadRepo.renew(event.item.mediaCode) }
                    .onFailure { eventChannel.send(ShowErrorDialog(it, event.item.mediaCode, null)) }
                loadDownloads()
                publishState()
            }
        }
    }

    /** Deletes the selected downloads (a program's row stands for all its episodes). */
    fun deleteSelected() {
        val listed = downloadRepo.loadItems()
        val codes = selectedItems.flatMap { item ->
            when (item) {
                is Media3 -> listOf(item.mediaCode)
                is RecordedGroup -> listed.filter { it.programCode == item.programCode }.map { it.mediaCode }
            }
        }
        remove(codes)
    }

    private fun remove(mediaCodes: List<String>) {
        viewModelScope.launch {
            isDeleting = true
            publishState()
            runCatching { downloadRepo.remove(mediaCodes) }
                .onFailure { eventChannel.send(ShowErrorDialog(it, mediaCodes.firstOrNull(), null)) }
            isDeleting = false
            selectedItems.clear()
            loadDownloads()
            publishState()
        }
    }

    /** How a download was started: the first start of a download, or a start again. */
    enum class DownloadAction { First, Retry }

    fun toggleItem(item: MediaBase) {
        // Media3 items match on mediaCode and RecordedGroup items on programCode, so toggling a
        // copy of a selected item deselects it.
        val index = selectedItems.indexOfFirst { selected ->
            when (selected) {
                is Media3 -> item is Media3 && selected.mediaCode == item.mediaCode
                is RecordedGroup -> item is RecordedGroup && selected.programCode == item.programCode
            }
        }
        if (index >= 0) {
            selectedItems.removeAt(index)
        } else {
            selectedItems.add(item)
        }
        publishState()
    }
}

/** The download list's own actions that its screen's lifecycle sends (LifecycleObserver kind 1). */
object DownloadListAction {
    /** The screen came back to the foreground. */
    @JvmField val resumeAction: Action = ResumeListAction
}

/** The download list screen was resumed. */
object ResumeListAction : Action
