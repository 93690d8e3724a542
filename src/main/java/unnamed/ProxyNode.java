/*
 * Controller that only keeps the ConnectionExecutor it was given.
 */
package unnamed;

public final class ProxyNode implements Controller {
    public final ConnectionExecutor executor;

    public ProxyNode(ConnectionExecutor executor) {
        this.executor = executor;
    }
}
