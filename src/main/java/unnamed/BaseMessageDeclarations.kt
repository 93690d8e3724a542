// Stand-ins for the unserved Sendbird chat SDK's internals, whose decompiled copies stay out of the build
// (excluded-sources.txt): only the members that the app's code and the R8-merged lambdas call. The SDK and
// its server can't be had, so the SDK is never initialized: no ChatMain is ever made, and getChatMain
// raises the SDK's own "not initialized" error, which its callers report through their callbacks.

package unnamed

import com.google.gson.JsonObject

/** The SDK's message model: messages come only from the SDK, which never runs here. */
abstract class BaseMessage {
    abstract val requestId: String
    abstract val messageId: Long
    abstract val channelUrl: String
    abstract val createdAt: Long
    abstract val updatedAt: Long
    abstract val message: String
    abstract val customType: String
    abstract val parentMessageId: Long
    abstract val sendingStatus: SendStatus
    abstract val sender: Any?
    abstract var threadInfo: ThreadInfo?
    abstract val reactions: MutableList<Any?>
    abstract fun addReaction(reaction: Any?)
    abstract fun replaceReaction(newReaction: Any?)
    abstract fun toJson(): JsonObject
    abstract fun supportsThreadInfo(): Boolean
    abstract fun sessionContext(): ClientState
}
