/*
 * A fixed key-value pair in which either part may be null. The getters return exactly what the
 * constructor received.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableEntry extends AbstractEntry implements Serializable {
    public final Object key;
    public final Object value;

    public ImmutableEntry(Object nullableKey, Object nullableValue) {
        super(0);
        this.key = nullableKey;
        this.value = nullableValue;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object value) {
        // Any attempt to change the value throws, whatever the argument.
        throw new UnsupportedOperationException();
    }
}
