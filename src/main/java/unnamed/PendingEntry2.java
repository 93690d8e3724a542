/*
 * A plain mutable record pairing a RecomposeScopeImpl with an int index and a payload, with no
 * behavior of its own.
 */
package unnamed;

public final class PendingEntry2 {

    public final androidx.compose.runtime.RecomposeScopeImpl request;

    public Object payload;

    public int index;


    public PendingEntry2(androidx.compose.runtime.RecomposeScopeImpl scopeUpdate, int i, Object obj) {

        this.request = scopeUpdate;

        this.index = i;

        this.payload = obj;

    }

}
