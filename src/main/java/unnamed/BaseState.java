/*
 * Gives each state of the connection state machine one method per event, plus the naming and
 * logging that the defaults share; each event method takes the ConnectionStateManager as its first
 * argument. Every default ends in logEvent, so an event that a state leaves alone shows only in
 * AppLogger.debug output. onWebSocketStatus is the one default that also forwards the event, to
 * onStartWorker.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** A state of the chat socket's connection state machine: each event's default only logs it; states override the events they handle. */
public interface BaseState {
    /**
     * Identifies the state by its runtime class, so each implementing class logs under its own
     * simple name without overriding anything.
     */
    default String getName() { return getClass().getSimpleName(); }
    /**
     * Unless it is overridden, the id equals the name, so two instances of one class share an id.
     */
    default String stateId() { return getName(); }
    /**
     * Prints "[name] event" followed by the arguments in Arrays.toString form: under a class Idle,
     * logEvent("connect") gives "[Idle] connect[]" and logEvent("onWebSocketClosed", 4000) gives
     * "[Idle] onWebSocketClosed[4000]".
     */
    default void logEvent(String event, Object... args) { AppLogger.debug("[" + getName() + "] " + event + java.util.Arrays.toString(args)); }
    /**
     * No default ever calls the handler given here, to connect, to enqueue or to the disconnect
     * methods, so a state that accepts such a call must override the method to answer it.
     */
    default void addHandler(ConnectionStateManager m, Function2 handler) { logEvent("addHandler", handler); }
    default void cancelRetryTimer(ConnectionStateManager m) { logEvent("cancelRetryTimer"); }
    default void connect(ConnectionStateManager m) { logEvent("connect"); }
    default void connect(ConnectionStateManager m, Function2 handler) { logEvent("connect", handler); }
    /**
     * The three disconnect defaults take the same arguments and differ only in the name they log.
     */
    default void disconnect(ConnectionStateManager m, TaskPriority reason, Function0 handler) { logEvent("disconnect", reason, handler); }
    default void disconnect7(ConnectionStateManager m, TaskPriority reason, Function0 handler) { logEvent("disconnect7", reason, handler); }
    default void disconnect8(ConnectionStateManager m, TaskPriority reason, Function0 handler) { logEvent("disconnect8", reason, handler); }
    default void enqueue(ConnectionStateManager m, Function2 handler) { logEvent("enqueue", handler); }
    default void enterBackground(ConnectionStateManager m) { logEvent("enterBackground"); }
    default void onBackground(ConnectionStateManager m) { logEvent("onBackground"); }
    default void onClosedUnexpectedly(ConnectionStateManager m, int code) { logEvent("onClosedUnexpectedly", code); }
    default void onCommandReceived(ConnectionStateManager m, SocketCommand command) { logEvent("onCommandReceived", command); }
    default void onConnectionFailure(ConnectionStateManager m, ConnectionFailure failure) { logEvent("onConnectionFailure", failure); }
    default void onConnectRequest(ConnectionStateManager m, BusyCommand command) { logEvent("onConnectRequest", command); }
    default void onConnectResult(ConnectionStateManager m, LoginCommand result) { logEvent("onConnectResult", result); }
    /**
     * The entering, leaving and afterEnter defaults only log, so a state needs no setup or
     * teardown unless it overrides them.
     */
    default void onEnter(ConnectionStateManager m) { logEvent("onEnter"); }
    default void onExit(ConnectionStateManager m) { logEvent("onExit"); }
    default void afterEnter(ConnectionStateManager m) { logEvent("afterEnter"); }
    default void onNetworkConnected(ConnectionStateManager m, boolean forced) { logEvent("onNetworkConnected", forced); }
    default void onPause(ConnectionStateManager m) { logEvent("onPause"); }
    default void onReconnectNeeded(ConnectionStateManager m, boolean force) { logEvent("onReconnectNeeded", force); }
    default void onSessionError(ConnectionStateManager m, SessionError error) { logEvent("onSessionError", error); }
    default void onStart(ConnectionStateManager m) { logEvent("onStart"); }
    /**
     * This is reached directly or through onWebSocketStatus's default, so overriding it handles
     * both, unless a state overrides onWebSocketStatus without calling it.
     */
    default void onStartWorker(ConnectionStateManager m, DnsStatus status) { logEvent("onStartWorker", status); }
    default void onStop(ConnectionStateManager m) { logEvent("onStop"); }
    default void onSuspend(ConnectionStateManager m) { logEvent("onSuspend"); }
    default void onTimeout(ConnectionStateManager m) { logEvent("onTimeout"); }
    default void onWebSocketClosed(ConnectionStateManager m, int code) { logEvent("onWebSocketClosed", code); }
    default void onWebSocketFailed(ConnectionStateManager m, DnsStatus status, ApiException2 error) { logEvent("onWebSocketFailed", status, error); }
    default void onWebSocketFailedUnexpectedly(ConnectionStateManager m, DnsStatus status, SessionError error) { logEvent("onWebSocketFailedUnexpectedly", status, error); }
    default void onWebSocketOpened(ConnectionStateManager m) { logEvent("onWebSocketOpened"); }
    /** The socket opened (with its DNS stats); states that handle it under its other name, onStartWorker, get it there. */
    default void onWebSocketStatus(ConnectionStateManager m, DnsStatus status) { logEvent("onWebSocketStatus", status); onStartWorker(m, status); }
    default void onWebSocketTimeout(ConnectionStateManager m) { logEvent("onWebSocketTimeout"); }
    default void reconnect(ConnectionStateManager m) { logEvent("reconnect"); }
    default void reconnectAnchorButton(ConnectionStateManager m) { logEvent("reconnectAnchorButton"); }
    default void refreshDelayedData(ConnectionStateManager m) { logEvent("refreshDelayedData"); }
    default void reset(ConnectionStateManager m) { logEvent("reset"); }
}
