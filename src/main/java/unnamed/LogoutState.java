/*
 * Connection state that holds a reason value and compares by it. On entry it registers a
 * BindingTask with the session's listeners and emits an EmptyEvent. On exit it resets the manager.
 * A disconnect request in this state only logs and posts the given handler through the manager.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LogoutState implements ConnectionState {
    public final TaskPriority reason;

    public LogoutState(TaskPriority reason) {
        reason.getClass();
        this.reason = reason;
    }

    @Override
    public final void onEnter(ConnectionStateManager controllerBinding) {
        ConnectionState.super.onEnter(controllerBinding);
        ((SessionClient) controllerBinding.session).listeners.register(new BindingTask(controllerBinding, 1));
        controllerBinding.emit(EmptyEvent.INSTANCE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogoutState)) {
            return false;
        }
        LogoutState logoutState = (LogoutState) obj;
        // The reasons are compared by reference, matching hashCode, which hashes only the reason.
        return this.reason == logoutState.reason;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final void disconnect(ConnectionStateManager controllerBinding, TaskPriority taskPriority, Function0 function0) {
        taskPriority.getClass();
        function0.getClass();
        AppLogger.logVerbose("[" + tag() + "] disconnect(reason: " + taskPriority + ", handler: " + function0 + ")");
        // The handler is posted through the manager rather than invoked inline.
        controllerBinding.post(new SwitchingThunk(11, function0));
    }

    @Override
    public final void onExit(ConnectionStateManager controllerBinding) {
        ConnectionState.super.onExit(controllerBinding);
        controllerBinding.reset();
    }

    public final String toString() {
        return "LogoutState(reason=" + this.reason + ")";
    }
}
