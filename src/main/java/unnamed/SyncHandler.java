/*
 * Contract to collect into a list with a Context2 and to dispatch a MutableItemList.
 */
package unnamed;

import java.util.ArrayList;

public interface SyncHandler {
    void collect(Context2 context, ArrayList output);

    void dispatch(MutableItemList items);

    static final AppLogger3 R = new AppLogger3(18);
}
