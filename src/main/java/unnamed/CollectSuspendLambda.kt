/*
 * Runs the step chosen by kind: 0 and 1 collect invites or forwards into a collector, 2 emits the
 * initial-state event, 3 sets refreshing, and any other kind clears it.
 */
package unnamed

internal suspend inline fun collectSuspend(
    kind: Int,
    viewModel: ChannelListViewModel,
) {
    when (kind) {
        0 -> ChannelListInvitesUseCase.invites.collect(ChannelListCollector(viewModel, 0))
        1 -> ChannelListInvitesUseCase.forwards.collect(ChannelListCollector(viewModel, 1))
        2 -> viewModel.initialState.emit(InitialStateEvent)
        3 -> viewModel._isRefreshing.value = true
        else -> viewModel._isRefreshing.value = false
    }
}
