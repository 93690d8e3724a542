/*
 * Wraps a Key in a ValueHolder; getKey returns the held value and clone delegates to duplicate.
 */
package unnamed;

public final class CloneableWrapper extends ValueHolder implements CloneableSource {
    @Override
    public final Key getKey() {
        return this.value;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public CloneableWrapper(Key key) {
        super(key);
    }
}
