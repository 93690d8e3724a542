package unnamed

suspend fun ChannelListViewModel.emitIndex(index: Int) {
    eventsFlow.emit(index)
}

suspend fun ChannelListViewModel.updateIndexState(index: Int) {
    val requestIdState = requestId

    // IMPORTANT: we cannot select a channel index if we don't have any channels!
    if (channels.value.isEmpty()) return

    // A repeated index is not emitted again, so collectors see only changes.
    if (requestIdState.value == index) return
    requestIdState.emit(index)
}
