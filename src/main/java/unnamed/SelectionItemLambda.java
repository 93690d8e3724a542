/*
 * Function with two behaviours chosen by kind. Kind 0 reads a position from a TimestampSource and
 * sets selection handle info on an ActionHost. Any other kind registers one composable list item
 * per element of the captured list on a ListScope.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionItemLambda implements Function1 {
    public final int kind;
    public final Object target;
    public final boolean isStartHandle;
    public final boolean isLeftAnchor;

    public SelectionItemLambda(Object target, boolean isStartHandle, boolean isLeftAnchor, int kind) {
        this.kind = kind;
        this.target = target;
        this.isStartHandle = isStartHandle;
        this.isLeftAnchor = isLeftAnchor;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays true; the comparison below alone decides whether false is passed instead.
        boolean specified = true;
        switch (this.kind) {
            case 0:
                TimestampSource timestampSource = (TimestampSource) this.target;
                // The argument must be an ActionHost when kind is 0, and target must be a
                // TimestampSource.
                ActionHost actionHost = (ActionHost) obj;
                long position = timestampSource.currentTimeNanos();
                // The last argument is false when the packed position holds the unspecified marker.
                actionHost.set(SelectionProperties.HANDLE_INFO, new SelectionHandleInfo(this.isStartHandle ? SelectionHandle.SelectionStart : SelectionHandle.SelectionEnd, position, this.isLeftAnchor ? MouseButton.Left : MouseButton.Right, (position & 0x7fffffff7fffffffL) == 9205357640488583168L ? false : specified));
                return Unit.INSTANCE;
            default:
                List list = (List) this.target;
                ListScope listScope = (ListScope) obj;
                // getClass() throws NullPointerException for a null scope before the list is read.
                listScope.getClass();
                int size = list.size();
                IndexedListAction indexedListAction = new IndexedListAction(7, list);
                ListItemLambda listItemLambda = new ListItemLambda(list, this.isStartHandle, this.isLeftAnchor);
                // Registers exactly list.size() items with no keys. Each item is built by a
                // ListItemLambda that sees the same list and both flags.
                listScope.items(size, null, indexedListAction, new ComposableLambda(802480018, listItemLambda, true));
                return Unit.INSTANCE;
        }
    }
}
