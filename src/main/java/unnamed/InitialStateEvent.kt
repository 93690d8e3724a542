package unnamed

/** The event a channel list's [ChannelListViewModel.initialState] sends when it starts over. */
object InitialStateEvent
