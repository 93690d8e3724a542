package unnamed


internal class EventRouter(
    val context: CacheFactory
) {

	var eventHandler: ReceiverEventAdapter? = null

	var currentChannel: OpenChannel? = null

	/**
	 * Registers a connection handler only when the chat SDK is already initialized; otherwise no
	 * events reach this router.
	 */
	init {
		if (SendbirdChatInitializer.isInitialized()) {
			val handler = ChatState(this)
			AppLogger2.dev("id: TVING_TALK_CONNECTION_HANDLER_IDENTIFIER, handler: $handler")
			// The same identifier keys both the cache entry and the subscription, so a second
			// router replaces the first.
			SendbirdChatInitializer.connectionCache.put(
				"TVING_TALK_CONNECTION_HANDLER_IDENTIFIER",
				handler
			)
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
			// Returns -1 when the map is null, the key is absent or its value is null; a non-Int
			// value throws on the cast.
			if (eventData != null) {
				val heartCount = eventData.get("HEART_COUNT") as Int?
				if (heartCount != null) {
					return heartCount
				}
			}
			return -1
		}

		@JvmStatic
		fun fetchOpenChannel(
			channelUrl: String,
			continuation: CancellableContinuation,
			router: EventRouter
		) {
			val cache = ChannelManager.cache
			val callback = ChannelCallback(continuation, router)
			val openChannelManager = SendbirdChatInitializer.getChatMain(true).openChannelManager()
			val channelType = ChannelType.OPEN
			AppLogger2.dev("getChannel(channelType: $channelType, isInternal: false, channelUrl: $channelUrl, allowCache: true)")
			// An empty url fails immediately with error code 5 without touching the worker.
			val result = if (channelUrl.isEmpty()) {
				val error = InvalidChannelUrlException("channelUrl shouldn't be empty.", 5)
				AppLogger2.warn(error.message.orEmpty())
				DispatchLambda8(21, null, error)
			} else {
				val loader = AsyncLoader(openChannelManager, channelType, channelUrl, callback)
				// A successful submit means the loader reports through the callback, so return
				// here to avoid a second dispatch.
				if (openChannelManager.worker.submitOrNull(loader) != null) {
					return
				}
				// A rejected submit is reported as error 800220 through the same callback path.
				val error = SessionError("Couldn't handle getChannel() in worker.", 800220)
				DispatchLambda8(21, null, error)
			}
			ChatHelper.dispatchResult(callback, result)
		}

		@JvmStatic
		fun isCurrentChannel(
			router: EventRouter,
			channel: BaseChannel
		): Boolean {
			val current = router.currentChannel
			val url = current?.url
			// With no current channel, or a blank url, nothing counts as current.
			if (url == null) {
				return false
			}
			if (StringUtils2.isBlank(url)) {
				return false
			}
			return channel.channelUrl() == url
		}
	}
}
