/*
 * A connection state used while a connection attempt is in progress. connect reports the start,
 * opens the socket and starts a state timer, and onWebSocketOpened stops that timer. A successful
 * login result moves to SessionConnectionListener and notifies every queued handler with the user.
 * Every failure path (timeout, close, socket failure, login error, busy response, background)
 * reports the error and picks the next state, mostly through logoutOrLoadUser, which first tries
 * to restore the user from the local cache. Pause, suspend and reconnect requests set a
 * pending-reconnect flag that decides which reconnect events are dispatched and whether a
 * ReconnectingState follows a failure.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConnectingState implements BaseState {
	/**
	 * Callbacks waiting for the outcome; each one gets either a user or null, plus an exception or
	 * null.
	 */
	public final ArrayList handlers;
	/**
	 * Only ever set to true here, and only while allowReconnecting is true.
	 */
	public boolean shouldCallReconnectEvent;
	public final boolean allowReconnecting;

	public ConnectingState(Function2 doThis, boolean allowReconnecting) {
		this.allowReconnecting = allowReconnecting;
		// The list starts with the constructor's callback, and addHandler appends more.
		this.handlers = ListUtils2.toArrayList(ListFactory.of(doThis));
	}

	// Restores the user, app info and connection config from the local cache,
	// unless the error code requires a logout.
	public static boolean loadUserFromCache(
			ConnectionStateManager $this, ApiException2 exception) {
		int errorCode = exception.code;
		// A logout error code or 400302 skips the cache entirely and returns false.
		if (!ErrorCodes.isLogoutError(errorCode) && errorCode != 400302) {
			UserCacheManager cacheManager = (UserCacheManager) $this.searchInput;
			ConnectionInfoProvider session = cacheManager.session;
			AppLogger.logDevFormat("setUserInfoFromCache: useCaching: true");
			UserInfo user = cacheManager.loadCurrentUser();
			if (user != null) {
				session.authHandler = user;
				PreferenceStore preferences = AlignmentCompanion.preferences;
				String appInfo = preferences.getString("KEY_CURRENT_APP_INFO");
				if (appInfo != null && appInfo.length() != 0) {
					try {
						JsonObjectNode json = ChatHelper.parseJson(appInfo).asJsonObject();
						session.sessionStore = new AppInfo(json);
					} catch (Exception e) {
						return false;
					}
				}

				String connectionConfig = preferences.getString("KEY_CONNECTION_CONFIG");
				if (connectionConfig != null && connectionConfig.length() != 0) {
					// Unlike app info, this parse is not wrapped, so an exception here propagates
					// to the caller.
					session.retryPolicy = new ConnectionConfig(ChatHelper.parseJson(connectionConfig));
				}
				return true;
			}
			return false;
		}

		return false;
	}

	@Override
	public final void onConnectRequest(ConnectionStateManager $this, BusyCommand command) {
		BaseState.super.onConnectRequest($this, command);
		// The busy command becomes an exception carrying its retryAfter value.
		ApiException2 exception = command.toBusyResponse(command.retryAfter);
		((ApiCallRunner) $this.toolbar).onConnectionFailed2(exception);
		if (loadUserFromCache($this, exception)) {
			UserInfo user = ((ConnectionInfoProvider) $this.searchView).authHandler;
			CoroutineLauncher.notifyHandlers(handlers, $this, user, exception);
			AppLogger.logDebug("change to BusyState. fetched user from cache");
		} else {
			CoroutineLauncher.notifyHandlers(handlers, $this, null, exception);
		}
		// The move to a delayed reconnect happens whether or not the cache supplied a user.
		BaseState nextState = new DelayedDataDisconnectedState(new DelayedConnectionState(command), null);
		$this.changeState(nextState);
	}

	@Override
	public final void onConnectResult(ConnectionStateManager $this, LoginCommand result) {
		ConnectionInfoProvider provider = (ConnectionInfoProvider) $this.searchView;
		BaseState.super.onConnectResult($this, result);
		((ApiCallRunner) $this.toolbar).onLogiReceived(result);
		if (result instanceof LoginSuccessCommand) {
			LoginSuccessCommand success = (LoginSuccessCommand) result;
			// The state switches before the handlers are notified and before the connection event
			// is dispatched.
			BaseState state = new SessionConnectionListener(success);
			$this.changeState(state);
			UserInfo user = success.payload.user;
			CoroutineLauncher.notifyHandlers(handlers, $this, user, null);
			provider.networkMonitor.dispatch(new ConnectionEvent($this, 0));

			// The succeeded event goes out only when a pause, suspend or reconnect request arrived
			// during this attempt.
			if (shouldCallReconnectEvent) {
				provider.networkMonitor.dispatch(DispatchLambda7.reconnectSucceeded);
				return;
			}
		} else if (result instanceof LoginErrorCommand) {
			TaskPriority reason = TaskPriority.LOGI_EXCEPTION;
			logoutOrLoadUser($this, reason, ((LoginErrorCommand) result).error, false);
		}
	}

	@Override
	public final void onPause(ConnectionStateManager $this) {
		BaseState.super.onPause($this);
		// Unlike onReconnectNeeded and onSuspend, a pause also dispatches the reconnect-started
		// event.
		if (allowReconnecting) {
			shouldCallReconnectEvent = true;
			((ConnectionInfoProvider) $this.searchView).networkMonitor.dispatch(DispatchLambda7.reconnectStarted);
		}
	}

	@Override
	public final void onReconnectNeeded(ConnectionStateManager $this, boolean force) {
		BaseState.super.onReconnectNeeded($this, force);
		if (allowReconnecting) {
			shouldCallReconnectEvent = true;
		}
	}

	@Override
	public final void onSuspend(ConnectionStateManager $this) {
		BaseState.super.onSuspend($this);
		if (allowReconnecting) {
			shouldCallReconnectEvent = true;
		}
	}

	@Override
	public final void onWebSocketStatus(ConnectionStateManager $this, DnsStatus status) {
		BaseState.super.onWebSocketStatus($this, status);
		((ApiCallRunner) $this.toolbar).onWebSocketOpened2(status);
	}

	@Override
	public final void onWebSocketTimeout(ConnectionStateManager $this) {
		BaseState.super.onWebSocketTimeout($this);
		// Code 800190 marks the timeout. The failure is not kept disconnected, so a reconnect may
		// follow.
		ApiException2 exception = new ApiException2("WebSocket Connection failure [TIMEOUT]",
				800190);

		((ApiCallRunner) $this.toolbar).onConnectionFailed2(exception);
		TaskPriority reason = TaskPriority.LOGI_EXCEPTION;
		logoutOrLoadUser($this, reason, exception, false);
	}

	@Override
	public final void onWebSocketClosed(ConnectionStateManager $this, int code) {
		BaseState.super.onWebSocketClosed($this, code);
		ConnectionStateException error = new ConnectionStateException(
				"onWebSocketClosedUnexpectedly() called when in ConnectingState.",
				3);
		// Error code 3 here matches the non-DNS failure code used in onWebSocketFailed.
		logoutOrLoadUser($this, TaskPriority.WEB_SOCKET_NOT_CONNECTED, error, false);
	}

	@Override
	public final void disconnect8(ConnectionStateManager $this, TaskPriority reason, Function0 handler) {
		AppLogger.logVerbose(
				"[" + getStateName() + "] " + "disconnect(reason: " + reason + ", handler: " + handler
						+ ')');
		// The state becomes LogoutState before the handlers see the error with code 1.
		$this.changeState(new LogoutState(TaskPriority.NORMAL));
		ConnectionStateException error = new ConnectionStateException(
				"disconnect() called when in ConnectingState.",
				1);
		CoroutineLauncher.notifyHandlers(handlers, $this, null, error);
		if (shouldCallReconnectEvent) {
			((ConnectionInfoProvider) $this.searchView).networkMonitor.dispatch(DispatchLambda7.reconnectFailed);
		}

		// The caller's handler runs through the executor after the state change, wrapped in a
		// toZone.
		$this.runOnExecutor(new toZone(1, handler));
	}

	@Override
	public final void connect(ConnectionStateManager $this) {
		BaseState.super.connect($this);
		// If tryConnect throws, the failure path runs and the method returns without starting the
		// timer.
		try {
			String url = ((ConnectionManagerData) $this.config).wsHostUrl;
			((ApiCallRunner) $this.toolbar).onWebSocketConnectionStarted2(url, false);
			$this.tryConnect();
		} catch (ApiException2 error) {
			TaskPriority reason = TaskPriority.LOGI_EXCEPTION;
			logoutOrLoadUser($this, reason, error, false);
			return;
		}

		ArrayList loggers = AppLogger.loggers;
		LogTag tag = LogTag.CONNECTION;
		$this.resetState();
		String message = "connect timer start(delay: "
				+ ComposeHelpers.formatMilliseconds(40000L) + ')';
		AppLogger.logDevWithLogger(tag, message);
		$this.resetState();
		$this.startStateTimer2();
	}

	@Override
	public final void onWebSocketOpened(ConnectionStateManager $this) {
		BaseState.super.onWebSocketOpened($this);
		// Stops the timer that connect started.
		$this.stopStateTimer2();
	}

	@Override
	public final void onWebSocketFailed(ConnectionStateManager $this, DnsStatus dnsStatus,
								  ApiException2 error) {
		BaseState.super.onWebSocketFailed($this, dnsStatus, error);
		TaskPriority reason = TaskPriority.WEB_SOCKET_NOT_CONNECTED;
		// Code 2 when DNS failed even after the fallback, otherwise code 3.
		ConnectionStateException failure = dnsStatus == DnsStatus.FAILED_AFTER_FALLBACK_DNS
				? new ConnectionStateException("onWebSocketFailedUnexpectedly() called when in ConnectingState by '" + error + '\'', 2)
				: new ConnectionStateException("onWebSocketFailedUnexpectedly() called when in ConnectingState by '" + error + '\'', 3);
		logoutOrLoadUser($this, reason, failure, false);
	}

	@Override
	public final void addHandler(ConnectionStateManager $this, Function2 handler) {
		BaseState.super.addHandler($this, handler);
		handlers.add(handler);
	}

	@Override
	public final void onBackground(ConnectionStateManager $this) {
		BaseState.super.onBackground($this);
		((ApiCallRunner) $this.toolbar).onEnterBackground();
		TaskPriority reason = TaskPriority.NORMAL;
		ConnectionStateException error = new ConnectionStateException(
				"Moved to background when in ConnectingState.",
				1);
		// stayDisconnected is true, so no ReconnectingState is queued after a background move.
		logoutOrLoadUser($this, reason, error, true);
	}

	/**
	 * Reports the failure, then chooses the next state. On a cache hit, handlers get the cached
	 * user and a connection event is dispatched. The next state is DisconnectableSession for
	 * EXTERNAL_DISCONNECT, otherwise a delayed state that reconnects unless stayDisconnected is
	 * set. On a miss, a logout code, 400302 or a missing session key leads to LogoutState.
	 * Example: a timeout (800190, if not a logout code) with no cached user, a session key present
	 * and a reconnect pending gives DelayedDataDisconnectedState(ReconnectingState).
	 */
	public final void logoutOrLoadUser(ConnectionStateManager $this, TaskPriority logoutReason,
										ApiException2 exception,
										boolean stayDisconnected) {
		String message = "logoutOrGetUserFromCache. logoutReason: " + logoutReason + ", exception: "
				+ exception + ", stayDisconnected: " + stayDisconnected;
		AppLogger.logDebug(message);
		ApiCallRunner runner = (ApiCallRunner) $this.toolbar;
		ConnectionInfoProvider provider = (ConnectionInfoProvider) $this.searchView;
		AuthenticationInfo authInfo = (AuthenticationInfo) $this.rightToolbar;
		runner.onConnectionFailed2(exception);
		int errorCode = exception.code;

		if (loadUserFromCache($this, exception)) {
			UserInfo info = provider.authHandler;
			CoroutineLauncher.notifyHandlers(handlers, $this, info, exception);
			provider.networkMonitor.dispatch(new ConnectionEvent($this, 0));
			AppLogger.logDebug("logoutOrGetUserFromCache. fetched user from cache");
			BaseState state;
			if (logoutReason == TaskPriority.EXTERNAL_DISCONNECT) {
				state = new DisconnectableSession();
			} else {
				state = new DelayedDataDisconnectedState(
						stayDisconnected ? null : new ReconnectingState(true, false), null);
			}

			// On a cache hit the handlers are notified before the state change; on a miss, after
			// it.
			$this.changeState(state);
			return;
		}

		AppLogger.logDebug(FormatUtils.startWithInt(errorCode, "logoutOrGetUserFromCache. errorCode: ", ", hasSessionKey: ")
				.append(authInfo.hasSessionKey())
				.append(", shouldCallReconnectEvent: ").append(shouldCallReconnectEvent).toString());
		BaseState nextState;
		if (!ErrorCodes.isLogoutError(errorCode) && errorCode != 400302) {
			if (authInfo.hasSessionKey()) {
				switch (logoutReason) {
					case EXTERNAL_DISCONNECT:
						nextState = new DisconnectableSession();
						break;
					default:
						// Without a cache hit, a reconnect is queued only when one is already
						// pending and the caller allows it.
						nextState = new DelayedDataDisconnectedState(
								!stayDisconnected && shouldCallReconnectEvent ? new ReconnectingState(true, false) : null,
								null);
						break;
				}
			} else {
				nextState = new LogoutState(logoutReason);
			}
		} else {
			nextState = new LogoutState(logoutReason);
		}

		$this.changeState(nextState);
		CoroutineLauncher.notifyHandlers(handlers, $this, null, exception);
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		String name = getStateName();

		// The allowReconnecting value and the closing ')' are appended by appendBooleanChar.
		builder.append(name).append("(handlerSize=").append(handlers.size()).append(",allowReconnecting=");
		return FormatUtils.appendBooleanChar(builder, allowReconnecting, ')');
	}
}
