/*
 * Handles connection events for a session built from a LoginCommand. Most close and failure events
 * report a code and message through the controller's ApiCallRunner, then move the controller to a
 * DelayedDataDisconnectedState whose first argument varies. onLoggedIn copies the login's
 * connection info into the SDK client's state, saves it to preferences, reconciles the device
 * token cache and push info, and then calls proceed. disconnect instead switches to LogoutState
 * and posts the handler. Every callback override calls its super implementation first, except
 * disconnect.
 */
package unnamed

import kotlin.jvm.functions.Function2

class SessionConnectionListener(
    val params: LoginCommand
) : ConnectionListener {

    /**
     * The message joins reason and detail, so reason A with detail B gives "A(B)"; the command is
     * then carried into the next state through ConnectBypass.
     */
    override fun onConnect(controller: ControllerBinding, command: BusyCommand) {
        super.onConnect(controller, command)

        (controller.apiRunner as ApiCallRunner).report(
            code = command.code,
            message = "${command.reason}(${command.detail})"
        )

        controller.changeState(
            DelayedDataDisconnectedState(
                ConnectBypass(command),
                null,
            )
        )
    }

    override fun onError(controller: ControllerBinding, error: SessionError) {
        super.onError(controller, error)

        val api = controller.apiRunner as ApiCallRunner
        // Unlike the other failure paths, nothing is reported here; the dispatch holds the
        // runner's monitor, so it can't interleave with other blocks synchronized on the same
        // runner.
        synchronized(api) {
            AppLogger.logDebug("onSessionError")
            api.dispatch(AuthErrorResult(switchInfo = null))
        }

        controller.changeState(
            DelayedDataDisconnectedState(
                null,
                null,
            )
        )
    }

    /**
     * Socket is closed.
     */
    override fun onClosed(controller: ControllerBinding) {
        // Uses code 800_120, the same code onFailure reports for a ping-pong timeout.
        super.onClosed(controller)

        (controller.apiRunner as ApiCallRunner).report(
            code = 800_120,
            message = "network_closed"
        )

        controller.changeState(
            DelayedDataDisconnectedState(
                null,
                null,
            )
        )
    }

    override fun onReady(controller: ControllerBinding) {
        super.onReady(controller)

        // Sends no report, and passes ReconnectState(true, false), where onClosing and onFailure
        // pass (false, false).
        controller.changeState(
            DelayedDataDisconnectedState(
                ReconnectState(true, false),
                null,
            )
        )
    }

    override fun onHeartbeat(controller: ControllerBinding) {
        super.onHeartbeat(controller)
        // Changes no state; it only lets the controller proceed.
        controller.proceed()
    }

    override fun onReset(controller: ControllerBinding) {
        super.onReset(controller)

        (controller.apiRunner as ApiCallRunner).reset()
    }

    /**
     * The close code becomes the message as a decimal string, so 1000 gives "1000"; this uses the
     * same 800_200 code as onBackground.
     */
    override fun onClosing(controller: ControllerBinding, code: Int) {
        super.onClosing(controller, code)

        (controller.apiRunner as ApiCallRunner).report(
            code = 800_200,
            message = code.toString()
        )

        controller.changeState(
            DelayedDataDisconnectedState(
                ReconnectState(false, false),
                null,
            )
        )
    }

    /**
     * Explicitly disconnected.
     *
     * @param reason The reason for disconnection
     * @param handler Callback to handle disconnection
     */
    override fun disconnect(controller: ControllerBinding, reason: TaskPriority, handler: () -> Unit) {
        // Does not call super and reports code 0. The handler is not called here: it is wrapped in
        // SwitchingThunk and posted only after the switch to LogoutState.
        AppLogger.logVerbose("[${tag()}] disconnect(reason: $reason, handler: $handler)")

        (controller.apiRunner as ApiCallRunner).report(
            code = 0,
            message = "explicit_disconnect"
        )

        controller.changeState(LogoutState(failureReason = reason))
        controller.post(
            SwitchingThunk(0, handler)
        )
    }

    override fun onLoggedIn(controller: ControllerBinding) {
        super.onLoggedIn(controller)
        val client = controller.sdkContext as SdkClient
        val info = params.connectionInfo
        val state = client.state
        // The current user is replaced outright, while connectionConfig is merged in place from
        // the payload.
        state.currentUser = info.currentUser
        state.connectionConfig.update(info.payload)
        val appInfoState = client.state
        var appInfo = appInfoState.appInfo
        // An existing appInfo is updated in place from the payload; only when none exists is the
        // login's own appInfo stored.
        if (appInfo != null) {
            appInfo.update(info.payload)
        } else {
            appInfo = info.appInfo
            appInfoState.appInfo = appInfo
        }
        // A null sessionKey is stored as an empty string.
        client.state.sessionKey = info.sessionKey ?: ""
        val storage = SdkStorage.preferences
        // These three writes follow the state updates above, so they save the merged values and
        // not the raw login info.
        storage.putString("KEY_CURRENT_USER", info.currentUser.toJson().toString())
        storage.putString("KEY_CONNECTION_CONFIG", client.state.connectionConfig.toJson().toString())
        storage.putString("KEY_CURRENT_APP_INFO", appInfo.json.toString())
        val changelogState = client.state
        val changelogBaseTs = changelogState.connectionConfig.changelogBaseTs
        // The base timestamp only ever moves earlier. With 500 stored, a config value of 300 is
        // adopted and saved, while 0 or 700 is ignored.
        if (changelogBaseTs > 0L && changelogBaseTs < changelogState.changelogBaseTs) {
            changelogState.changelogBaseTs = changelogBaseTs
            storage.putLong("KEY_CHANGELOG_BASE_TS", changelogBaseTs)
        }

        val pushManager = client.pushManagerLazy.value
        // With the cache attribute, token keys are cleared only when the server's deletion time is
        // newer than the saved one. With 100 saved and 200 received, the keys are removed and 200
        // is recorded; receiving 100 does nothing. Without the attribute, all token prefs are
        // cleared.
        if (info.appInfo.attributes().contains("sdk_device_token_cache")) {
            val deletedAt = info.deviceTokenLastDeletedAt
            if (deletedAt > pushManager.tokenCacheLazy.value.prefsLazy.value.getLong("device_token_last_deleted_at", 0L)) {
                val tokenCache = pushManager.tokenCacheLazy.value
                synchronized(tokenCache) {
                    val editor = tokenCache.prefsLazy.value.edit()
                    for (key in DeviceTokenKey.values()) {
                        editor.remove(key.value)
                    }
                    editor.apply()
                }
                val updatedCache = pushManager.tokenCacheLazy.value
                updatedCache.prefsLazy.value.edit()
                    .putLong("device_token_last_deleted_at", info.deviceTokenLastDeletedAt)
                    .apply()
            }
        } else {
            val tokenCache = pushManager.tokenCacheLazy.value
            synchronized(tokenCache) {
                tokenCache.prefsLazy.value.edit().clear().apply()
            }
        }

        // The compared value is always DevicePushInfo(0). A request goes out only if the manager's
        // current info differs and the stored push data JSON deserializes to a non-null value.
        val pushInfo = DevicePushInfo(0)
        if (pushManager.pushInfo != pushInfo) {
            val pushState = pushManager.state
            val pushStorage = PushStorage.preferences
            AppLogger.logDebug(
                "updateDevicePushInfo. current: ${pushManager.pushInfo}, updated: $pushInfo, pushData: " +
                    pushStorage.getString("KEY_PUSH_DATA")
            )
            val pushDataJson = pushStorage.getString("KEY_PUSH_DATA")
            val pushData = if (pushDataJson != null) {
                JsonSerializer.instance.deserialize(PushData::class.java, pushDataJson)
            } else {
                null
            }
            if (pushData != null) {
                val request = UpdatePushInfoRequest(pushData, pushInfo, pushState.currentUser?.userId)
                RequestDispatcher.send(pushState.apiClient(), request, IndexedCallback(3, pushManager, pushInfo))
            }
        }
        // Called last, after every state and preference write above.
        controller.proceed()
    }

    /**
     * Socket connection failed.
     */
    override fun onFailure(
        controller: ControllerBinding,
        dnsStatus: DnsStatus,
        error: SessionError
    ) {
        super.onFailure(controller, dnsStatus, error)

        val api = (controller.apiRunner as ApiCallRunner)
        // A ping-pong timeout reports 800_120. Any other error reports 800_210, with a message
        // taken from the cause's message, else the error's own message, else
        // "socket_connection_failed".
        if (error is PingPongTimeoutError) {
            api.report(
                code = 800_120,
                message = "ping_pong_timedout"
            )
        } else {
            api.report(
                code = 800_210,
                message = error.cause?.message ?: error.message ?: "socket_connection_failed"
            )
        }

        controller.changeState(
            DelayedDataDisconnectedState(
                ReconnectState(false, false),
                null,
            )
        )
    }

    override fun onListen(controller: ControllerBinding, function: Function2<Any, Any, Any?>) {
        super.onListen(controller, function)
        // The function is not called here; it is posted to the controller together with the
        // controller itself.
        controller.post(SwitchLambda3(6, function, controller))
    }

    /**
     * App is background state.
     */
    override fun onBackground(controller: ControllerBinding) {
        super.onBackground(controller)

        (controller.apiRunner as ApiCallRunner).report(
            code = 800_200,
            message = "background"
        )

        controller.changeState(
            DelayedDataDisconnectedState(
                null,
                null,
            )
        )
    }

    override fun toString(): String {
        // Reads the user id from the login params, not from the client state.
        return "${tag()}(userId=${params.connectionInfo.currentUser.userId})"
    }
}
