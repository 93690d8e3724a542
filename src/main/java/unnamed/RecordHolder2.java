/*
 * Holds a name, two lists and a summary taken from its constructor. The five String arguments are
 * checked with Objects.requireNonNull, so a null one throws NullPointerException before any field
 * is set. The two lists are not checked and may be null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class RecordHolder2 {
    public final ArrayList entries;
    public final String name;
    public final String summary;
    public final ArrayList tags;

    public RecordHolder2(String str, int typeCode, int statusCode, String str2, ArrayList arrayList, ArrayList arrayList2, String str3, String str4, String str5) {
        Objects.requireNonNull(str);
        Objects.requireNonNull(str2);
        Objects.requireNonNull(str3);
        Objects.requireNonNull(str4);
        Objects.requireNonNull(str5);
        this.name = str;
        this.entries = arrayList;
        this.tags = arrayList2;
        this.summary = str5;
    }
}
