package unnamed;

import java.util.Collections;
import java.util.List;

public class ListFactory {
    public ListFactory() {}

    /**
     * Freezes the list and hands it back; a list of size 0 is replaced by the shared EMPTY
     * instance.
     */
    public static List makeImmutable(List list) {
        // Throws NullPointerException right away when the list is null.
        list.getClass();
        // Freezes the builder list; an empty one comes back as the shared empty list.
        return kotlin.collections.CollectionsKt.build(list);
    }

    public static List newEmptyList() {
        return kotlin.collections.CollectionsKt.createListBuilder();
    }

    public static List singletonList(Object obj) {
        List listSingletonList = Collections.singletonList(obj);
        listSingletonList.getClass();
        return listSingletonList;
    }

    public ListFactory(int ignored) {}
}
