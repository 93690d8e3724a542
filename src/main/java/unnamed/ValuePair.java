package unnamed;

/**
 * Immutable pairing of a request with its request info.
 */
public final class ValuePair {
    public final Request first;
    public final RequestInfo second;

    public ValuePair(Request first, RequestInfo second) {
        this.first = first;
        this.second = second;
    }
}
