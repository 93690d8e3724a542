package unnamed

/** A loaded screen state that carries its item list (ComposeHelpers.stickyHeaderEffect reads the ChannelOption items). */
interface LoadedState {
    val items: Any?
}
