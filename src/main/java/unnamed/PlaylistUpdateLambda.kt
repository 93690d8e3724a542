/*
 * Runs one of four playlist changes on a shared PlaylistStore, chosen by switchIndex in run().
 * Each branch reads the store's item list, may call its apiRunner, then updates the store's flows
 * or local list. itemId is mutable because refreshSelection replaces it with the first item's id
 * before fetching.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Coroutine body shared by several playlist actions; switchIndex selects which one runs.
class PlaylistUpdateLambda(
    private val owner: PlaylistStore,
    private var itemId: Long,
    private val switchIndex: Int,
) {
    /**
     * These defaults select refreshSelection, which overwrites the 0L id before using it.
     */
    constructor(owner: PlaylistStore) : this(owner, 0L, 1)

    private suspend fun removeItemById(): Any? {
        val all = owner.items.value ?: return Unit
        // A null list or an unknown id ends with Unit and makes no remote call.
        val target = all.firstOrNull { it.id == itemId } ?: return Unit
        val removed = owner.apiRunner.completeRemove(target)
        owner.removeLocal(removed.id)
        return Unit
    }

    private suspend fun refreshSelection(): Any? {
        val all = owner.items.value ?: return Unit
        val firstId = all.firstOrNull()?.id ?: return Unit
        itemId = firstId
        // Skips the fetch when the first item is already the selected one.
        if (owner.selectedId.value == itemId) return Unit
        val remote = owner.apiRunner.fetchItems(itemId).toList()
        // Append the fetched items to the current list, keeping the first item per id.
        val refreshed = ((owner.items.value ?: emptyList<PlaylistItem>()) + remote).distinctBy { it.id }
        owner.items.emit(refreshed)
        owner.selectedId.emit(itemId)
        return Unit
    }

    private suspend fun removeAndNotify(): Any? {
        val all = owner.items.value ?: return Unit
        val target = all.firstOrNull { it.id == itemId } ?: return Unit
        val deleted = owner.apiRunner.deleteItem(target)
        // Only a non-null delete result changes local state; the notice runs in a separately
        // launched coroutine, so run() does not wait for it.
        if (deleted != null) {
            owner.removeLocal(deleted.id)
            owner.viewModelScope.launch { owner.showNotice(true) }
        }
        return Unit
    }

    private suspend fun removeFromAll(): Any? {
        // A null items list stays null through the safe call.
        owner.items.emit(owner.items.value?.filter { it.id != itemId })
        owner.removedItems.emit(owner.removedItems.value.filter { it.id != itemId })
        return Unit
    }

    suspend fun run(): Any? {
        // 0 removes, 1 refreshes, 2 removes with a notice; any other value, negatives included,
        // falls through to removeFromAll.
        when (switchIndex) {
            0 -> return removeItemById()
            1 -> return refreshSelection()
            2 -> return removeAndNotify()
            else -> return removeFromAll()
        }
    }
}
