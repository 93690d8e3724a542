// Library copy (not served: com.sendbird.android chat SDK internals): members R8 merged into EventRouter; kept out of the build.
// EventRouter's companion member (getChannel of the chat SDK's OpenChannel, as R8 inlined it), as written.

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
