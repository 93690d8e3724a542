/*
 * Marker type combining the message callback and subscriber interfaces.
 */
package unnamed;

public interface MessageListener extends MessageCallback, Subscriber {
}
