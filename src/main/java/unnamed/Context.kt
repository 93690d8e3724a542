/*
 * Each read builds a new request context around a new RequestDispatcher.
 */
package unnamed

val BaseChannel.context: ChannelRequestContext get() = ChannelRequestContext(RequestDispatcher())
