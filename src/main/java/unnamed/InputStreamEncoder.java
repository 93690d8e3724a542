/*
 * Wraps an InputStream in a DispatcherHolder that shares the one ByteBufferPool given at
 * construction. build casts its argument, so it accepts only InputStream input.
 */
package unnamed;

import java.io.InputStream;

public final class InputStreamEncoder implements DataWrapperFactory {
    public final ByteBufferPool encoder;

    public InputStreamEncoder(ByteBufferPool resolver) {
        this.encoder = resolver;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final DataWrapper build(Object obj) {
        return new DispatcherHolder((InputStream) obj, this.encoder);
    }
}
