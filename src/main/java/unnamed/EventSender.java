package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Sender that can apply a value with a continuation or map it.
 */
public interface EventSender {
    Object apply(Continuation continuation, Object value);

    Object map(Object value);
}
