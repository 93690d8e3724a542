/*
 * Tracks the open channel being shown and an optional event adapter. On creation, if the chat
 * initializer is ready, it builds a ChatState around itself and registers it under one fixed
 * identifier in both the initializer's connection cache and the session's handler set. Its static
 * helpers read a heart count from event data and test whether a channel is the current one.
 */
package unnamed


internal class EventRouter(
    val context: kotlinx.coroutines.CoroutineDispatcher
) {

	var eventHandler: ReceiverEventAdapter? = null

	var currentChannel: OpenChannel? = null

	init {
		if (SendbirdChatInitializer.isInitialized()) {
			val handler = ChatState(this)
			AppLogger2.dev("id: TVING_TALK_CONNECTION_HANDLER_IDENTIFIER, handler: $handler")
			SendbirdChatInitializer.connectionCache.put(
				"TVING_TALK_CONNECTION_HANDLER_IDENTIFIER",
				handler
			)
			// The cast is needed to reach the session handlers, and an executor of any other type
			// throws ClassCastException here.
			val connectionManager = SendbirdChatInitializer.getChatMain(true)
				.context.executor as ConnectionExecutor
			val taggedHandler = TaggedHolder(handler, 1)
			val handlerSet = connectionManager.session.handlers
			handlerSet.subscribe("TVING_TALK_CONNECTION_HANDLER_IDENTIFIER", taggedHandler, false)
		}
	}

	companion object {
		@JvmStatic
		fun getHeartCount(
			router: EventRouter,
			eventData: Map<String, Any?>?
		): Int {
			if (eventData != null) {
				// A null map or missing key yields -1, while a value that is not an Int throws
				// ClassCastException.
				val heartCount = eventData.get("HEART_COUNT") as Int?
				if (heartCount != null) {
					return heartCount
				}
			}
			return -1
		}

		@JvmStatic
		fun isCurrentChannel(
			router: EventRouter,
			channel: BaseChannel
		): Boolean {
			// With no current channel, or a null or blank URL, nothing counts as current;
			// otherwise the URLs must match exactly.
			val current = router.currentChannel
			val url = current?.url
			if (url == null) {
				return false
			}
			if (StringUtils2.isBlank(url)) {
				return false
			}
			return channel.url == url
		}
	}
}
