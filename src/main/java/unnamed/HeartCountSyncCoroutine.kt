package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// 새로 받은 항목을 기존 목록 앞에 합치고 id 기준으로 중복을 제거한다.
internal suspend fun PlaylistStore.mergeItems() {
    // New items come first, so on a duplicate id the new entry wins over the one already in the
    // sorted list; a null sorted list counts as empty.
    val t0 = (this.itemsFlow.value + (this.sortedFlow.value ?: emptyList()))
        .distinctBy { it.id }
    this.sortedFlow.emit(t0)
    this.itemsFlow.emit(emptyList())
}

internal suspend fun PlaylistStore.reset() {
    this.sortedFlow.emit(null)
    this.titleFlow.emit("")
    this.itemsFlow.emit(emptyList())
    this.selectedFlow.emit(null)
    // -1 is what reset leaves as the count.
    this.countFlow.emit(-1)
    this.serverResultFlow.emit(ServerResult.NONE)
    this.uiEffectFlow.emit(null)
    this.errorFlow.emit(null)
    this.isActionFlow.emit(false)
}

internal suspend fun PlaylistStore.increaseHeartCount() {
    // Only the count update is launched separately; the heartbeat below is still awaited here. The
    // count is read and incremented atomically inside the launched update.
    this.viewModelScope.launch {
        this@increaseHeartCount.countFlow.update { it + 1 }
    }
    this.repositoryHolder.sendHeartBeat(1)
}

internal suspend fun PlaylistStore.loadMessages() {
    val messages = this.repositoryHolder.fetchMessages().toList()
    this.sortedFlow.emit(messages)
}

internal suspend fun PlaylistStore.refreshCurrentMessage() {
    val displayMessage = this.repositoryHolder.getLatestMessage()
    this.setCurrentMessage(displayMessage)
}

internal suspend fun PlaylistStore.deleteCurrentMessage() {
    // With nothing selected, id 0 is passed to the delete call.
    val messageId = this.selectedFlow.value?.id ?: 0L
    this.repositoryHolder.deleteMessage(messageId)
    this.setCurrentMessage(null)
}
