/*
 * The connection state used while a session is reconnecting. It queues caller callbacks and
 * schedules reconnect attempts on a Timer, with a delay that grows with retryCount. It then moves
 * the manager to another state based on the outcome. A LoginCommand switches to a connected
 * listener state and hands the user info to the queued callbacks. Failures are counted against the
 * client's retry policy and either schedule another attempt or move to a disconnected or logout
 * state, completing the callbacks with the error. Events that begin a fresh cycle reset retryCount
 * to 0 before scheduling.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Timer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReconnectingState implements BaseState {
    /**
     * Callbacks waiting for the reconnect outcome. They are launched with the user info on login,
     * or with an error once retrying ends.
     */
    public final ArrayList pendingCallbacks;
    public final boolean lazyCallAllowed;
    public final boolean isDelayed;
    /**
     * Replaced on each schedule. The previous timer is cancelled first, so at most one attempt is
     * pending.
     */
    public Timer reconnectTimer;
    /**
     * Counts failed attempts since the last reset. It drives the delay in scheduleReconnect and is
     * compared with the policy's maxAttempts.
     */
    public int retryCount;

    public ReconnectingState(boolean lazyCallAllowed, boolean isDelayed) {
        this.lazyCallAllowed = lazyCallAllowed;
        this.isDelayed = isDelayed;
        this.pendingCallbacks = new ArrayList<>();
    }

    @Override
    public void onConnectionFailure(ConnectionStateManager manager, ConnectionFailure failure) {
        BaseState.super.onConnectionFailure(manager, failure);
        SessionError error = failure.toSessionError(failure.cause);
        ((ApiCallRunner) manager.toolbar).onConnectionFailed2(error);
        manager.changeState2(new DelayedDataDisconnectedState(new FailureDetail(failure), null));
    }

    @Override
    public void onBackground(ConnectionStateManager manager) {
        BaseState.super.onBackground(manager);
        SessionClient sessionClient = (SessionClient) manager.searchView;
        AppLogger.logDevFormat("useCache: true, currentUser: " + sessionClient.authHandler);
        ((ApiCallRunner) manager.toolbar).onEnterBackground();
        manager.changeState2(new DelayedDataDisconnectedState(null, null));
        notifyCallbacks(manager, new ApiFailure("Moved to background when in ReconnectingState.", 1), false);
    }

    @Override
    public void enqueue(ConnectionStateManager manager, Function2 handler) {
        BaseState.super.enqueue(manager, handler);
        this.pendingCallbacks.add(handler);
        this.retryCount = 0;
        scheduleReconnect(manager);
    }

    @Override
    public void onStart(ConnectionStateManager manager) {
        BaseState.super.onStart(manager);
        this.retryCount = 0;
        scheduleReconnect(manager);
    }

    @Override
    public void onNetworkConnected(ConnectionStateManager manager, boolean forced) {
        BaseState.super.onNetworkConnected(manager, forced);
        this.retryCount = 0;
        scheduleReconnect(manager);
    }

    @Override
    public void onCommandReceived(ConnectionStateManager manager, SocketCommand event) {
        BaseState.super.onCommandReceived(manager, event);
        ((ApiCallRunner) manager.toolbar).onLogiReceived(event);
        if (event instanceof LoginCommand) {
            SessionConnectionListener state = new SessionConnectionListener((LoginCommand) event);
            manager.changeState2(state);
            ((SessionClient) manager.searchView).networkMonitor.dispatch(DispatchLambda7.CONNECTED_STATE);
            LoginCommand login = (LoginCommand) event;
            CoroutineLauncher.launchCallbacks(this.pendingCallbacks, manager, login.loginData.userInfo, null);
        } else if (event instanceof SessionErrorCommand) {
            SessionError error = ((SessionErrorCommand) event).error;
            // Codes 400302, 400309 and retryable codes disconnect and pass the code to the
            // session's error handler without counting a retry. Any other session error counts as
            // a failed attempt.
            if (error.code == 400302 || error.code == 400309 || ErrorCodes.isRetryable(error.code)) {
                manager.tryDisconnect();
                manager.stopStateTimer2();
                ((Session2) manager.rightToolbar).handleError(error.code);
            } else {
                onConnectionFailed3(manager, error, null);
            }
        }
    }

    @Override
    public void reconnectAnchorButton(ConnectionStateManager manager) {
        BaseState.super.reconnectAnchorButton(manager);
        ((SessionClient) manager.searchView).networkMonitor.dispatch(DispatchLambda7.RECONNECT_STATE);
        scheduleReconnect(manager);
        SendbirdLogTag tag = SendbirdLogTag.CONNECTION;
        manager.resetState();
        AppLogger.logDevWithLogger(tag, "reconnect timer start(delay: " + DurationFormatter.formatMilliseconds(40000L) + ")");
        manager.resetState();
        manager.startStateTimer2();
    }

    @Override
    public void onStop(ConnectionStateManager manager) {
        BaseState.super.onStop(manager);
        Timer timer = this.reconnectTimer;
        if (timer != null) {
            timer.cancel();
        }
        manager.stopStateTimer2();
    }

    @Override
    public void onWebSocketFailedUnexpectedly(ConnectionStateManager manager, DnsStatus step, SessionError ex) {
        BaseState.super.onWebSocketFailedUnexpectedly(manager, step, ex);
        onConnectionFailed3(manager, step == DnsStatus.FAILED_AFTER_FALLBACK_DNS ? new ApiFailure("onWebSocketFailedUnexpectedly() called when in ReconnectingState by '" + ex + "'", 2) : new ApiFailure("onWebSocketFailedUnexpectedly() called when in ReconnectingState by '" + ex + "'", 3), null);
    }

    @Override
    public void onStartWorker(ConnectionStateManager manager, DnsStatus step) {
        BaseState.super.onStartWorker(manager, step);
        ((ApiCallRunner) manager.toolbar).onWebSocketOpened2(step);
    }

    @Override
    public void onTimeout(ConnectionStateManager manager) {
        BaseState.super.onTimeout(manager);
        onConnectionFailed3(manager, new SessionError("WebSocket Connection failure [TIMEOUT]", 800190), null);
    }

    @Override
    public void onClosedUnexpectedly(ConnectionStateManager manager, int code) {
        // An unexpected close counts as a failed attempt; the close code is not used.
        BaseState.super.onClosedUnexpectedly(manager, code);
        onConnectionFailed3(manager, new ApiFailure("onWebSocketClosedUnexpectedly() called when in ReconnectingState.", 3), null);
    }

    @Override
    public void onSessionError(ConnectionStateManager manager, SessionError error) {
        BaseState.super.onSessionError(manager, error);
        onConnectionFailed3(manager, error, RetryPolicy.STOP);
    }

    @Override
    public void reset(ConnectionStateManager manager) {
        BaseState.super.reset(manager);
        ((ApiCallRunner) manager.toolbar).onSessionRefreshed();
        this.retryCount = 0;
        scheduleReconnect(manager);
    }

    @Override
    public void disconnect7(ConnectionStateManager manager, TaskPriority reason, Function0 handler) {
        AppLogger.logVerbose("[" + onCreateActionMode() + "] disconnect(reason: " + reason + ", handler: " + handler + ")");
        manager.tryDisconnect();
        manager.stopStateTimer2();
        TaskPriority priority = TaskPriority.SESSION_TOKEN_REVOKED;
        if (reason == priority) {
            onConnectionFailed3(manager, new ApiFailure(400310, "Session had been revoked. Revoked when trying to reconnect.", null), new SessionRevokedMarker(priority));
        } else {
            LogoutState state = new LogoutState(reason);
            manager.changeState2(state);
            notifyCallbacks(manager, new ApiFailure("disconnect() called when in ReconnectingState.", 1), true);
        }
        manager.runOnExecutor(new SwitchingThunk(13, handler));
    }

    /**
     * The shared failure path. It disconnects, stops the state timer, increments retryCount and
     * compares it with maxAttempts. For example, with maxAttempts 3, the first two failures
     * reschedule with a longer delay and the third stops. A non-null stopRetry stops on the first
     * failure.
     */
    public final void onConnectionFailed3(ConnectionStateManager manager, SessionError error, StopRetryReason stopRetry) {
        AppLogger.logDevFormat("onConnectionFailed(stopRetry: " + stopRetry);
        ((ApiCallRunner) manager.toolbar).onConnectionFailed2(error);
        manager.tryDisconnect();
        manager.stopStateTimer2();
        SessionClient sessionClient = (SessionClient) manager.searchView;
        int maxAttempts = sessionClient.retryPolicy.maxAttempts;
        // A maxAttempts of -1 means unlimited and maps to Integer.MAX_VALUE.
        int maxAttempts2 = maxAttempts == -1 ? Integer.MAX_VALUE : maxAttempts;
        int retryCount = this.retryCount + 1;
        this.retryCount = retryCount;
        if (retryCount >= maxAttempts2 || stopRetry != null) {
            if (stopRetry instanceof SessionRevokedMarker) {
                LogoutState state = new LogoutState(((SessionRevokedMarker) stopRetry).reason);
                manager.changeState2(state);
            } else {
                DelayedDataDisconnectedState state2 = new DelayedDataDisconnectedState(null, null);
                manager.changeState2(state2);
            }
            sessionClient.networkMonitor.dispatch(DispatchLambda7.DISCONNECTED_STATE);
            notifyCallbacks(manager, error, stopRetry instanceof SessionRevokedMarker);
        } else {
            // Attempts remain, so the pending callbacks stay queued for the login's result.
            scheduleReconnect(manager);
        }
    }

    /**
     * Retryable codes, 400302 and logouts give callbacks a null user. Other errors pass the
     * client's authHandler along with the error.
     */
    public final void notifyCallbacks(ConnectionStateManager manager, SessionError error, boolean logout) {
        SessionClient sessionClient = (SessionClient) manager.searchView;
        AppLogger.logDevFormat("useCache: true, currentUser: " + sessionClient.authHandler + ", exception: " + error + ", logout: " + logout);
        if (ErrorCodes.isRetryable(error.code) || error.code == 400302 || logout) {
            CoroutineLauncher.launchCallbacks(this.pendingCallbacks, manager, null, error);
        } else {
            CoroutineLauncher.launchCallbacks(this.pendingCallbacks, manager, sessionClient.authHandler, error);
        }
    }

    /**
     * The delay in milliseconds is min(retryCount == 0 ? 0 : maxDelay, retryCount * stepDelay +
     * initialDelay) * 1000. For example, with initialDelay 1, stepDelay 2 and maxDelay 10: retry 0
     * gives 0 ms, retry 1 gives 3000 ms, and retry 5 gives min(10, 11) * 1000 = 10000 ms.
     */
    public final void scheduleReconnect(ConnectionStateManager manager) {
        SessionClient sessionClient = (SessionClient) manager.searchView;
        RetryConfig config = sessionClient.retryPolicy;
        float delay = config.maxDelay;
        float inc = config.stepDelay;
        float k1 = Math.min(this.retryCount == 0 ? 0.0f : delay, ((float) this.retryCount) * inc + config.initialDelay) * 1000;
        AppLogger.logDebug("tryReconnect delay: " + k1 + ", isDelayed: " + this.isDelayed);
        Timer timer = this.reconnectTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.reconnectTimer = new Timer();
        Timer timer2 = this.reconnectTimer;
        // Casting the float delay to long drops any fraction of a millisecond.
        timer2.schedule(new ReconnectTask(k1, manager, this), (long) k1);
    }

    @Override
    public String toString() {
        // Uses the same state-name prefix that the disconnect log uses.
        return onCreateActionMode() + "(lazyCallAllowed=" + this.lazyCallAllowed + ",isDelayed=" + this.isDelayed + ')';
    }
}
