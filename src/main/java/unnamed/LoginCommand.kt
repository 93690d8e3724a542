package unnamed

/** The Sendbird SDK's login answer (its LOGI command), which the connection states get through BaseState.onConnectResult. */
abstract class LoginCommand : SocketCommand()
