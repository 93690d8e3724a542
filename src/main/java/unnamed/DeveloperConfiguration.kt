// The developer settings held by the singleton component: the API server phase (production until changed) and the debug switch.
package unnamed

class DeveloperConfiguration {
    @Volatile var selectedServerMode: ServerMode = ServerMode.PROD
    @Volatile var debugEnabled: Boolean = false

    fun serverMode(): ServerMode = selectedServerMode
    fun isDebugEnabled(): Boolean = debugEnabled
}
