/*
 * Adapts a connect callback: onConnect packs the stored name, the user and the error into a
 * PendingMessage0 and passes it with executor to ChatHelper.dispatchCase.
 */
package unnamed;

public final class TaskDispatcher4 implements ConnectHandler {
    public final SendbirdConnectCallback executor;
    public final String name;

    public TaskDispatcher4(SendbirdConnectCallback executor, String name) {
        this.executor = executor;
        this.name = name;
    }

    @Override
    public final void onConnect(ConnectedUser user, ConnectError error) {
        ChatHelper.dispatchCase(this.executor, new PendingMessage0(this.name, user, error, 6));
    }
}
