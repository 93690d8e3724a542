/*
 * Adapts a ConnectionState to Session2 and Controller. The properties and getFuture read from the
 * Connected2 target. dispatchCommand applies authentication, connecting, logout and expression
 * commands to that target as a SessionManagerImpl. Commands that arrive in any other state are
 * dropped.
 */
package unnamed

import java.util.Objects
import java.util.concurrent.Future

class SessionDelegate(val delegate: ConnectionState) : Session2, Controller {

    override val sessionId: String?
        get() = getTarget()?.sessionId

    override val sessionState: SessionConfig?
        get() = getTarget()?.sessionState

    override fun getFuture(index: Int): Future<*>? = getTarget()?.getFuture(index)

    override fun dispatchCommand(command: ReceivedCommand) {
        val binding = delegate
        if (binding is Connected2) {
            // Assumes every connected value is a SessionManagerImpl; any other type throws
            // ClassCastException.
            val currentTarget = binding.value as SessionManagerImpl
            AppLogger.logDevFormat("onCommand(command: $command)")
            when (command) {
                is AuthenticationCommand -> {
                    AppLogger.logDevFormat("AuthenticationCommand ${command::class.java}")
                    AppLogger.logDebug("_____ connected session=${currentTarget.session != null}")
                    // A null token ends handling without updating the session.
                    val sessionInfo = SessionInfo(command.token() ?: return, 1, command.details())
                    currentTarget.session?.update(sessionInfo)
                }

                is ConnectingCommand -> {
                    // Locked on the manager so that clearing the old session and installing the
                    // new session and view model happen together for threads using the same lock.
                    synchronized(currentTarget) {
                        AppLogger.logDebug("createNewSession: ${command.userId}")
                        currentTarget.clearSession(true)
                        currentTarget.session = AuthenticationHelper.createSession(
                            command.userId,
                            currentTarget.prefs.value as PrefsProvider
                        )
                        // This local shadows the class's delegate property.
                        val delegate = currentTarget.host
                        currentTarget.viewModel = LazyViewModel(
                            Objects.requireNonNull(delegate), command
                                .authToken, currentTarget
                        )
                    }
                }

                is LogoutCommand -> {
                    val logoutType = command.reason
                    AppLogger.logDebug(">> SessionManagerImpl::logoutSession($logoutType)")
                    // Passes false only when the token was revoked; the stored preferences are
                    // wiped for every logout reason.
                    currentTarget.clearSession(logoutType != TaskPriority.SESSION_TOKEN_REVOKED)
                    (currentTarget.prefs.value as PrefsProvider).preferences().edit().clear().apply()
                }

                is ReconnectingCommand, Placeholder -> {}
                is TransientCommand -> {}
                is ExpressionCommand -> {
                    currentTarget.dispatch(command.payload)
                }
            }
        }
    }

    /**
     * False when getTarget yields null.
     */
    override val isConnected: Boolean
        get() = getTarget()?.isConnected ?: false

    override val isActive: Boolean
        get() = getTarget()?.isActive ?: false

    /**
     * Returns the connected target. A Disconnected state throws NullPointerException, so every
     * property above propagates it, and any other state yields null.
     */
    fun getTarget(): Session2? {
        val binding = delegate
        return when (binding) {
            is Connected2 -> binding.value
            is Disconnected -> {
                binding.value as DisconnectInfo
                DisconnectCodes
                throw NullPointerException()
            }

            else -> {
                ExhaustiveChecks.noWhenBranchMatched()
                null
            }
        }
    }
}
