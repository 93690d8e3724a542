/*
 * MappedList over a list whose per-index mapping is an IndexedThunk built from the given
 * ContentType, which is also kept as converter.
 */
package unnamed;

import java.util.List;

public final class MappedList2
extends MappedList {
    public final ContentType converter;

    public MappedList2(List list, ContentType contentType) {
        super(list, new IndexedThunk(contentType, 24));
        this.converter = contentType;
    }
}
