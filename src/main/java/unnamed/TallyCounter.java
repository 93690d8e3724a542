/*
 * A CounterBase subclass that adds one mutable long total; the int is passed straight to the base
 * constructor.
 */
package unnamed;

public final class TallyCounter extends CounterBase {
    public long total;

    public TallyCounter(int i) {
        super(i);
    }
}
