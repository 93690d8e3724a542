package unnamed;

import java.util.Collections;
import java.util.List;

public class ListFactory {
    public ListFactory() {}

    /**
     * Freezes the list and hands it back; a list of size 0 is replaced by the shared EMPTY
     * instance.
     */
    public static QueryParams makeImmutable(List list) {
        // Throws NullPointerException right away when the list is null.
        list.getClass();
        // The cast fails for any List that is not a QueryParams.
        QueryParams queryParams = (QueryParams) list;
        queryParams.checkMutable();
        queryParams.frozen = true;
        int size = queryParams.size;
        return size > 0 ? queryParams : QueryParams.EMPTY;
    }

    public static QueryParams newEmptyList() {
        return new QueryParams(null);
    }

    public static List singletonList(Object obj) {
        List listSingletonList = Collections.singletonList(obj);
        listSingletonList.getClass();
        return listSingletonList;
    }

    public ListFactory(int ignored) {}
}
