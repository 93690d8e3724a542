package unnamed

/** The chat SDK's core as PlaylistStore reaches its handler registry. */
class ChatSdkCore private constructor() {
    private val registry = ChatHandlerRegistry()

    fun handlers(): ChatHandlerRegistry = registry

    companion object {
        private val INSTANCE = ChatSdkCore()

        @JvmStatic fun instance(create: Boolean): ChatSdkCore = INSTANCE
    }
}
