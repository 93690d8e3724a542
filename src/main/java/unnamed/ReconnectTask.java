/*
 * Timer job that makes one reconnect attempt. It connects the socket client to the stored host URL
 * and then reports the reconnect to the connection state. A SessionError goes to the reconnector's
 * failure handling with the default action.
 */
package unnamed;

import java.util.TimerTask;

public final class ReconnectTask extends TimerTask {
    public final float backoffSeconds;
    public final ConnectionStateManager connectionState;
    public final Reconnector reconnector;

    public ReconnectTask(float backoffSeconds, ConnectionStateManager connectionState, Reconnector reconnector) {
        this.backoffSeconds = backoffSeconds;
        this.connectionState = connectionState;
        this.reconnector = reconnector;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        // Read when the task runs, not when it is scheduled, so a change made in between is
        // honoured.
        boolean userInitiated = this.reconnector.forceReconnect;
        try {
            AppLogger.logDebug("scheduled tryReconnect after " + this.backoffSeconds + "");
            String wsHostUrl = ((ConnectionManagerData) this.connectionState.data).wsHostUrl;
            ((SocketClient) this.connectionState.client).connect(wsHostUrl, userInitiated);
            this.connectionState.onReconnect(userInitiated);
        } catch (SessionError e) {
            // Only SessionError is caught here; any other uncaught exception in a java.util.Timer
            // task ends that timer's thread and cancels its later tasks.
            this.reconnector.handleFailure(this.connectionState, e, ErrorAction.DEFAULT);
        }
    }
}
