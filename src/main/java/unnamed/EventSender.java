package unnamed;

/**
 * Sender that can apply a value with a continuation or map it.
 */
public interface EventSender {
    Object apply(Continuation2 continuation, Object value);

    Object map(Object value);
}
