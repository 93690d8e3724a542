package unnamed

/** A channel choice of the live detail's header. */
interface ChannelOption {
    val id: String?
    val selected: Boolean
}
