/*
 * A disconnected state in a connection state machine that moves on through
 * StateContext.transitionTo. On entry it jumps straight to bypassState when one is set. When the
 * link returns or drops, it resumes with the stored delayed data if that data has not expired, and
 * otherwise moves to ReconnectState. Every handler except lifecycle runs the interface default
 * first.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelayedDataDisconnectedState implements ConnectionState {
    public final ConnectionState bypassState;
    public final DelayedConnectionData delayedData;

    @Override
    public final void connect(StateContext context) {
        ConnectionState.super.connect(context);
        context.transitionTo(new ReconnectState(true, false));
    }

    @Override
    public final void data(StateContext context, boolean connected) {
        ConnectionState.super.data(context, connected);
        // data acts only when connected is true and the config, cast to HttpClientConfig, is
        // enabled. In any other case the machine stays in this state. A config of another type
        // throws ClassCastException.
        if (connected && ((HttpClientConfig) context.config).enabled) {
            StringBuilder sb = new StringBuilder();
            sb.append("delayedData: ");
            sb.append(this.delayedData);
            sb.append(", expired: ");
            DelayedConnectionData delayedConnectionData = this.delayedData;
            sb.append(delayedConnectionData != null ? Boolean.valueOf(delayedConnectionData.isExpired()) : null);
            StateLog.debug(sb.toString());
            DelayedConnectionData currentData = this.delayedData;
            // Worked cases: unexpired data goes to DelayedDataState with its rate-limit response.
            // Expired data goes to ReconnectState(false, true). Null data goes to
            // ReconnectState(false, false).
            if (currentData != null && !currentData.isExpired()) {
                context.transitionTo(new DelayedDataState(currentData.toRateLimitResponse()));
            } else {
                context.transitionTo(new ReconnectState(false, this.delayedData != null));
            }
        }
    }

    @Override
    public final void disconnected(StateContext context) {
        ConnectionState.super.disconnected(context);
        StringBuilder sb = new StringBuilder();
        sb.append("delayedData: ");
        sb.append(this.delayedData);
        sb.append(", expired: ");
        DelayedConnectionData delayedConnectionData = this.delayedData;
        sb.append(delayedConnectionData != null ? Boolean.valueOf(delayedConnectionData.isExpired()) : null);
        StateLog.debug(sb.toString());
        DelayedConnectionData currentData = this.delayedData;
        if (currentData != null && !currentData.isExpired()) {
            context.transitionTo(new DelayedDataState(currentData.toRateLimitResponse()));
        } else {
            // Same choice as in data, except the first ReconnectState argument is true here rather
            // than false.
            context.transitionTo(new ReconnectState(true, this.delayedData != null));
        }
    }

    @Override
    public final void enter(StateContext context) {
        ConnectionState.super.enter(context);
        ConnectionState bypass = this.bypassState;
        // With bypassState set, the machine leaves this state as soon as it is entered. With it
        // null, the state stays and waits for the events below.
        if (bypass != null) {
            StateLog.debug("Bypassing InternalDisconnectedState to " + bypass);
            context.transitionTo(bypass);
        }
    }

    @Override
    public final void flush(StateContext context) {
        // Besides the default, this drains the context's queue, which must be an OutgoingQueue.
        ConnectionState.super.flush(context);
        ((OutgoingQueue) context.queue).flush();
    }

    @Override
    public final void lifecycle(StateContext context, TaskPriority taskPriority, Function0 handler) {
        // This handler skips the interface default. It logs, switches to LogoutState for the given
        // priority, and only then posts the handler wrapped in a SwitchingThunk with code 9.
        StateLog.info("[" + stateName() + "] disconnect(reason: " + taskPriority + ", handler: " + handler + ")");
        context.transitionTo(new LogoutState(taskPriority));
        context.post(new SwitchingThunk(9, handler));
    }

    @Override
    public final void send(StateContext context, Function2 function) {
        ConnectionState.super.send(context, function);
        // The pending function is handed to SendPendingState with true, so the send waits there
        // instead of being dropped.
        context.transitionTo(new SendPendingState(function, true));
    }

    @Override
    public final void timedOut(StateContext context) {
        ConnectionState.super.timedOut(context);
        // A timeout leaves the transition to context.retry rather than choosing a state here.
        context.retry();
    }

    @Override
    public final String toString() {
        // Only bypassState appears in this text. delayedData and its expiry are logged separately
        // by data and disconnected.
        return "InternalDisconnectedState(bypass=" + this.bypassState + ")";
    }

    public DelayedDataDisconnectedState(ConnectionState bypassState, DelayedConnectionData delayedData) {
        this.bypassState = bypassState;
        this.delayedData = delayedData;
    }
}
