// The talk router's chat connection handler; the router's connection events run through it.
package unnamed

internal class ChatState(@JvmField val manager: EventRouter)
