/*
 * Base for log buffers with an untyped item list, a size limit and an append-position flag, both
 * set from constructor flag bits; formatItems renders the items one per line.
 */
package unnamed;

import java.util.ArrayList;

public abstract class AbstractLogBuffer implements LogBuffer {

    public int maxSize;
    public final boolean appendAtEnd;
    public final ArrayList items = new ArrayList();

    public AbstractLogBuffer(int maxSize, int flags) {
        // Bit 1 of flags means no size limit was given; bit 2 clears appendAtEnd
        int limit = (flags & 1) != 0 ? Integer.MAX_VALUE : maxSize;
        this.maxSize = limit;
        this.appendAtEnd = (flags & 2) == 0;
    }

    public final String formatItems() {
        ArrayList list = items;
        // Joins the items with comma-newline separators, then prefixes every resulting line with
        // two spaces.
        return kotlin.text.StringsKt.prependIndent(ListUtils2.joinToString((Iterable) list, ",\n", null, null,  null, 62), "  ");
    }

}
