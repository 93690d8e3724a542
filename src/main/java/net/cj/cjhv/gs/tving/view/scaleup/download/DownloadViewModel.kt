/*
 * Backs a downloads screen: it loads either every downloaded item or one program's episodes into a
 * shared list state, keeps a selection for edit mode, and deletes that selection through the
 * Downloader. Both loaders write the same `items` field and list state, so the last emission from
 * either one decides what selection works on. Deletion first turns each selected program into its
 * episodes. It then watches downloader events to signal `events`, while each delete result is
 * mirrored to `deleteStateFlow`. A list must load before select-all or the all-selected check does
 * anything.
 */
package net.cj.cjhv.gs.tving.view.scaleup.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lantalia.media.download.Downloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.DownloadEvent
import model.DownloadItem
import unnamed.DownloadState
import unnamed.Resource
import state.EditState
import state.ListState
import usecase.GetDownloadAllItemsUseCase
import usecase.GetEpisodesUseCase

@HiltViewModel
class DownloadViewModel @Inject constructor(
    private val getDownloadAllItemsUseCase: GetDownloadAllItemsUseCase,
    private val getEpisodesUseCase: GetEpisodesUseCase,
    private val downloader: Downloader,
) : ViewModel() {

    private var downloadAllItemsJob: Job? = null
    private var episodesJob: Job? = null

    private val selectAllStateMutable = MutableStateFlow<ListState>(ListState.Loading)
    /**
     * Holds the last list emitted by either loader and stays null until the first emission;
     * select-all and the all-selected check read it.
     */
    private var items: List<DownloadItem>? = null
    val selectAllStateFlow: StateFlow<ListState> = selectAllStateMutable.asStateFlow()

    private val editStateMutable = MutableStateFlow<EditState>(EditState.Normal)
    val editStateFlow: StateFlow<EditState> = editStateMutable.asStateFlow()

    /**
     * Each change copies the current list, edits the copy and assigns it, rather than mutating the
     * held list.
     */
    private val selectedItemsMutable = MutableStateFlow<List<DownloadItem>>(mutableListOf())
    private var deleteJob: Job? = null
    val selectedItemsFlow: StateFlow<List<DownloadItem>> = selectedItemsMutable.asStateFlow()

    private val deleteStateMutable = MutableStateFlow<Resource<Unit>>(Resource.Idle)
    val deleteStateFlow: StateFlow<Resource<Unit>> = deleteStateMutable.asStateFlow()

    /**
     * Has no replay, so a collector that subscribes after a Deleted event has been seen does not
     * receive it.
     */
    private val eventsMutable = MutableSharedFlow<Unit>()
    val events: Flow<Unit> = eventsMutable

    private val downloadingFlow = downloader.isDownloading
    val isDownloading: StateFlow<Boolean> get() = downloadingFlow

    /**
     * The sum counts partial bytes for downloading episodes and full size for programs. For
     * example, a Downloading episode with 300 downloadedBytes plus a Program with totalSize 1000
     * gives 1300; Idle, Paused and Waiting episodes add 0.
     */
    val selectedBytes: Long
        get() = selectedItemsMutable.value.sumOf { item ->
            when (item) {
                is DownloadItem.Episode -> when (val state = item.state) {
                    is DownloadState.Downloading -> state.downloadedBytes
                    is DownloadState.Completed -> state.bytes
                    is DownloadState.Failed -> state.bytes
                    is DownloadState.Idle, is DownloadState.Paused, is DownloadState.Waiting -> 0L
                }

                is DownloadItem.Program -> item.totalSize
                else -> 0L
            }
        }

    fun deleteSelectedItems() {
        viewModelScope.launch(Dispatchers.IO) {
            val episodes = mutableListOf<DownloadItem.Episode>()
            episodes.addAll(selectedItemsFlow.value.filterIsInstance<DownloadItem.Episode>())
            // Each program takes only the first emission of its episode flow; a null result adds
            // nothing.
            selectedItemsFlow.value
                .filterIsInstance<DownloadItem.Program>()
                .forEach { program ->
                    getEpisodesUseCase.invoke(program.code).first()?.let { episodes.addAll(it) }
                }

            // Watches for the deletion event while the delete request is running
            deleteJob?.cancel()
            // The listener starts before the delete call so a Deleted event raised during deletion
            // is caught. It stops itself after the first Deleted event, or stops when the delete
            // flow reports Success.
            deleteJob = viewModelScope.launch(Dispatchers.Default) {
                downloader.events().collect { event ->
                    if (event is DownloadEvent.Deleted) {
                        eventsMutable.emit(Unit)
                        deleteJob?.cancel()
                        deleteJob = null
                    }
                }
            }

            // Episode ids are passed as varargs, and every Resource the delete emits is copied to
            // the delete state.
            downloader.delete(*episodes.map { it.id }.toTypedArray())
                .collect { result ->
                    deleteStateMutable.emit(result)

                    // If Success arrives before any Deleted event, the listener is cancelled and
                    // `events` gets nothing for this delete.
                    if (result is Resource.Success) {
                        deleteJob?.cancel()
                        deleteJob = null
                    }
                }
        }
    }

    fun getDownloadAllItems() {
        // Cancels only the previous all-items collection; an episodes collection started by
        // getEpisodes keeps running and can still overwrite `items`.
        downloadAllItemsJob?.cancel()
        downloadAllItemsJob = viewModelScope.launch {
            getDownloadAllItemsUseCase().collect { downloadAllItems ->
                items = downloadAllItems

                // A null list and an empty list both give Empty.
                if (downloadAllItems.isNullOrEmpty()) {
                    selectAllStateMutable.emit(ListState.Empty)
                } else {
                    selectAllStateMutable.emit(ListState.Content(downloadAllItems))
                }
            }
        }
    }

    fun getEpisodes(programCode: String) {
        // Restarting with another program code drops the previous program's collection.
        episodesJob?.cancel()
        episodesJob = viewModelScope.launch {
            getEpisodesUseCase(programCode).collect { episodes ->
                items = episodes

                if (episodes.isNullOrEmpty()) {
                    selectAllStateMutable.emit(ListState.Empty)
                } else {
                    selectAllStateMutable.emit(ListState.Content(episodes))
                }
            }
        }
    }

    fun resetAllSelectedItems() {
        viewModelScope.launch {
            // Also returns the delete state to Idle, so a finished delete result is cleared along
            // with the selection.
            val items = selectedItemsMutable.value.toMutableList()
            items.clear()

            selectedItemsMutable.value = items
            deleteStateMutable.emit(Resource.Idle)
        }
    }

    fun setAllItemsSelected() {
        viewModelScope.launch {
            // Does nothing if no list has loaded yet.
            val items = this@DownloadViewModel.items ?: return@launch

            this@DownloadViewModel.selectedItemsMutable.value = items.toMutableList()
        }
    }

    fun toggleItem(item: DownloadItem) {
        viewModelScope.launch {
            val items = selectedItemsMutable.value.toMutableList()

            // Episodes match on id and programs on code. For example, with [E1] selected, toggling
            // E1 gives [] and toggling P5 then gives [P5].
            when (item) {
                is DownloadItem.Episode -> {
                    val foundItem =
                        items.find { (it as? DownloadItem.Episode)?.id == item.id }
                    if (foundItem != null) {
                        items.remove(foundItem)
                    } else {
                        items.add(item)
                    }
                }

                is DownloadItem.Program -> {
                    val foundItem =
                        items.find { (it as? DownloadItem.Program)?.code == item.code }
                    if (foundItem != null) {
                        items.remove(foundItem)
                    } else {
                        items.add(item)
                    }
                }
            }

            selectedItemsMutable.value = items
        }
    }

    fun changeEditState(state: EditState) {
        viewModelScope.launch {
            // Leaving edit mode clears the selection and the delete state.
            if (state == EditState.Normal) {
                resetAllSelectedItems()
            }
            editStateMutable.emit(state)
        }
    }

    /**
     * Compares counts only, so 3 selected of 3 loaded gives true; before any list loads it gives
     * false.
     */
    fun isAllSelected(): Boolean {
        val items = this.items ?: return false

        return selectedItemsMutable.value.size == items.size
    }
}
