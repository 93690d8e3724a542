package unnamed;

/** A receiver of messages. */
public interface MessageCallback {
}
