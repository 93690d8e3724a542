package unnamed

/** The leave's answer for [channel], handed to [handler]. */
class LeaveChannelCallback(
    @JvmField val channel: BaseChannel,
    @JvmField val handler: LeaveResultHandler,
    @JvmField val kind: Int,
) {
    fun onResult(e: SessionError?) = handler.onResult(e)
}
