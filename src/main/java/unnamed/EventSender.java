package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Sender that can apply a value with a continuation or map it.
 */
public interface EventSender {
    Object apply(Continuation continuation, Object value);

    Object map(Object value);

    /** Sends one event (the detail screens' and the short-drama player's analytics events). */
    void send(EventBase event);
}
