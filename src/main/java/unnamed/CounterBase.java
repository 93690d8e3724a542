package unnamed;

/** Base of the counters; keeps the counter's kind. */
public abstract class CounterBase {
    public final int kind;

    public CounterBase(int kind) {
        this.kind = kind;
    }
}
