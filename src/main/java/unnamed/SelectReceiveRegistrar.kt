/*
 * Callback that registers a select waiter for receiving on the given channel.
 */
package unnamed

private object SelectReceiveRegistrar : Function3<ChannelReceiver<Any>, SelectWaiter, Any?, Unit> {
  override fun invoke(channel: ChannelReceiver<Any>, select: SelectWaiter, element: Any?) {
    channel.registerSelectForReceive(select)
  }
}
