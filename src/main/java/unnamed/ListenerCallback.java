/*
 * Forwards a Connection and the stored item list to one of the owner's three listener groups,
 * chosen by kind: 0 for connect, 1 for release, and any other value for failure. Each branch
 * null-checks the connection and returns Unit. The cast to Connection happens before the switch,
 * so a wrong argument type fails for every kind.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerCallback implements Function1 {
    public final int kind;
    public final HttpDataSourceImpl owner;
    public final List items;

    public ListenerCallback(HttpDataSourceImpl dataSource, List list, int kind) {
        this.kind = kind;
        this.owner = dataSource;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        List items = this.items;
        HttpDataSourceImpl owner = this.owner;
        Connection connection = (Connection) obj;
        switch (kind) {
            case 0:
                connection.getClass();
                owner.connectListeners.dispatch(connection, items);
                return Unit.INSTANCE;
            case 1:
                connection.getClass();
                owner.releaseListeners.dispatch(connection, items);
                return Unit.INSTANCE;
            default:
                connection.getClass();
                owner.failureListeners.dispatch(connection, items);
                return Unit.INSTANCE;
        }
    }
}
