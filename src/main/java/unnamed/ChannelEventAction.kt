package unnamed

import kotlin.jvm.internal.Lambda

/** A channel event queued for the channel listeners: kind says which event, channel and users are what it carries. */
internal class ChannelEventAction(val channel: Any?, val user: Any?, val users: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    constructor(channel: Any?, kind: Int) : this(channel, null, null, kind)
    constructor(channel: Any?, user: Any?, kind: Int) : this(channel, user, null, kind)
    constructor(channel: Any?, user: Any?) : this(channel, user, null, 0)
    constructor(channel: Any?, user: Any?, users: Any?) : this(channel, user, users, 0)
    constructor(channel: GroupChannel, inviter: Any?, invitees: List<*>) : this(channel, inviter, invitees, 3)

    /** Hands this event to a listener that takes channel events; other listeners ignore it. */
    override fun invoke(listener: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (listener as? (ChannelEventAction) -> Any?)?.invoke(this)
        return Unit
    }

    override fun toString(): String = "ChannelEventAction(kind=$kind, channel=$channel, user=$user, users=$users)"
}
