/*
 * Deferred Function0 that holds a kind code and two objects. When invoked, it casts the objects
 * according to the kind, passes them to one of several Braze static a(...) helpers and returns
 * that helper's result.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class BrazeLazyFactory implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public BrazeLazyFactory(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 4 each pick their own storage helper. Any other kind, including negative
        // values, falls to the managers helper, with a List and an ArrayList.
        switch (this.kind) {
            case 0:
                return com.braze.storage.v2.a((Context) this.first, (com.braze.storage.v2) this.second);
            case 1:
                return com.braze.storage.v3.a((Context) this.first, (com.braze.storage.v3) this.second);
            case 2:
                return com.braze.storage.w2.a((String) this.first, (Set) this.second);
            case 3:
                return com.braze.storage.x1.a((com.braze.storage.x1) this.first, (com.braze.models.k) this.second);
            case 4:
                return com.braze.storage.x1.a((com.braze.storage.x1) this.first, (Set) this.second);
            default:
                return com.braze.managers.y0.a((List) this.first, (ArrayList) this.second);
        }
    }
}
