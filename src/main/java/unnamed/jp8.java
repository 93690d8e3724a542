/*
 * Owns one java.util.zip Inflater or Deflater in nowrap mode, which is raw deflate with no zlib
 * header or checksum. It also holds a gc1 instance and the wrapper object that links the two, and
 * close() closes that wrapper.
 */
package unnamed;

import java.io.Closeable;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class jp8 implements Closeable {
    public final int a;
    public final boolean b;
    public final gc1 c;
    public final Object d;
    public final Closeable e;

    // Mode 1 inflates raw deflate data; any other mode deflates.
    public jp8(int i, boolean b) {
        a = i;
        switch (i) {
            case 1:
                {
                    this.b = b;
                    gc1 gc = c = new gc1();
                    Inflater inflater = new Inflater(true);
                    d = inflater;
                    e = new s66(new bsb(gc), inflater);
                    return;
                }
            default:
                {
                    this.b = b;
                    gc1 gc = c = new gc1();
                    // Level -1 is Deflater.DEFAULT_COMPRESSION, and true drops the zlib header to
                    // match the raw inflating mode.
                    Deflater deflater = new Deflater(-1, true);
                    d = deflater;
                    e = new sa3(gc, deflater);
                    return;
                }
        }
    }

    @Override
    public final void close() {
        // Mode 0 closes the deflating wrapper and mode 1 the inflating one, so close must see the
        // same mode the constructor used.
        switch (a) {
            case 0:
                ((sa3) e).close();
                return;
            default:
                ((s66) e).close();
                return;
        }
    }
}
