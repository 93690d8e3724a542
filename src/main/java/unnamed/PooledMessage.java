package unnamed;

import android.os.Message;

/** A reusable holder of a handler message, kept in HandlerWrapper's pool. */
public final class PooledMessage {
    public Message message;
}
