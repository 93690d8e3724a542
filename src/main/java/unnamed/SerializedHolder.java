/*
 * On deserialization, readResolve replaces this holder with whatever its delegate's resolve
 * returns.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedHolder implements Serializable {
    public final ResolvableValue delegate;

    public SerializedHolder(ResolvableValue delegate) {
        this.delegate = delegate;
    }

    public Object readResolve() {
        return this.delegate.resolve();
    }
}
