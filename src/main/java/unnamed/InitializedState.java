/*
 * Singleton state for an initialized connection. connect runs the shared BaseState default, then
 * moves the manager to a new ConnectingState that carries the handler. disconnect only logs and
 * schedules a SwitchingThunk holding the handler on the manager's executor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InitializedState implements BaseState {
    public static final InitializedState instance = new InitializedState();

    @Override
    public final String toString() {
        return "InitializedState";
    }

    @Override
    public final void connect(ConnectionStateManager connectionStateManager,
            Function2 function2) {
        BaseState.super.connect(connectionStateManager, function2);
        connectionStateManager.changeState(new ConnectingState(function2, false));
    }

    @Override
    public final void disconnect(ConnectionStateManager connectionStateManager, TaskPriority taskPriority, Function0 function0) {
        AppLogger.i("[" + getName() + "] disconnect(handler: " + function0 + ')');
        connectionStateManager.runOnExecutor(new SwitchingThunk(8, function0));
    }
}
