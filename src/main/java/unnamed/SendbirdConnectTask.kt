/*
 * Connects the chat client for a user as a Callable. It first rebuilds the API host from the app
 * id, then branches on whether a connection already exists. With no connection, it clears stored
 * data when the cached user is missing or different, then creates and connects a new connection.
 * For the same user, it refreshes the websocket endpoint and reconnects. For a different user, it
 * submits a ConnectionTask to the connection's executor and blocks until that task ends. The
 * callback is passed to whichever path runs.
 */
package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

class SendbirdConnectTask(
    val manager: ConnectionRequestManager,
    val logTag: String,
    val userId: String,
    val cachedUser: UserInfo?,
    val clearCache: IndexedLambda,
    val accessToken: String,
    val callback: ActionLambda2,
) : Callable<Unit> {
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun call() {
        val tag = logTag
        val targetUserId = userId
        // The cached host entry is dropped on every call, before the host is set from appId.
        ReportWithTypeRepository.cache.remove("KEY_CURRENT_API_HOST")
        val requestManager = manager
        val apiClient = requestManager.apiClient
        val appConfig = requestManager.appConfig
        val appId = appConfig.appId
        apiClient.setApiHost("https://api-$appId.sendbird.com")
        val connection = requestManager.connection
        AppLogger.log("[$tag] SendbirdChatMain connect with $targetUserId")
        val token = accessToken
        val handler = callback
        if (connection == null) {
            AppLogger.log("[$tag] No connected user")
            val cached = cachedUser
            // A null cache counts as a different user, so data is cleared whenever no prior user
            // was cached.
            if (cached == null || cached.id != targetUserId) {
                AppLogger.log("[$tag] Had different user cache saved. clearing data")
                requestManager.clearData()
                clearCache.invoke()
            }
            val created = requestManager.createConnection(targetUserId, token)
            requestManager.connection = created
            created.connect(tag, OnConnectedCallback(handler, 0))
        } else {
            val currentUserId = connection.connectedUserId as String
            if (currentUserId == targetUserId) {
                AppLogger.log("[$tag] Connect with same user $targetUserId")
                val endpoint = ConnectionManagerData(token, "wss://ws-$appId.sendbird.com")
                // The endpoint is replaced only when it is not equal to one built from the current
                // token and app id.
                if ((connection.endpoint as ConnectionManagerData?) != endpoint) {
                    connection.endpoint = endpoint
                }
                connection.connect(tag, OnConnectedCallback(handler, 1))
            } else {
                AppLogger.log("[$tag] Connect with different user $currentUserId, $targetUserId")
                val task = ConnectionTask(connection, requestManager, targetUserId, token, tag, handler)
                val priority = TaskPriority.NORMAL
                // future.get() blocks this call until the task completes and rethrows a task
                // failure as ExecutionException. If submit returns null, nothing waits.
                var future: Future<*>? = FlowLifecycleUtils.submit(connection.executor as ExecutorService, BackgroundTask(connection, priority, task, 3))
                if (future != null) {
                    future.get() as Unit
                }
            }
        }
    }
}
