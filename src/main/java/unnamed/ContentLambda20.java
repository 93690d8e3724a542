/*
 * A one-argument function that takes a ListScope and adds one item to it. The item's content is a
 * ContentLambda11 over the same ContentArgs: variant 0 when kind is 0, variant 1 for any other
 * kind. Each variant is wrapped in a ComposableLambda with its own fixed key, and the function
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentLambda20 implements Function1 {
    public final int kind;
    public final ContentArgs state;

    public ContentLambda20(ContentArgs state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object receiver) {
        int kind = this.kind;
        ContentArgs state = this.state;
        ListScope scope = (ListScope) receiver;
        scope.getClass();
        switch (kind) {
            case 0: {
                ContentLambda11 content = new ContentLambda11(state, 0);
                ListScope.addItem(scope, 6, null, new ComposableLambda(-1532782049, content, true), 6);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 takes this branch.
            default: {
                ContentLambda11 content = new ContentLambda11(state, 1);
                ListScope.addItem(scope, 6, null, new ComposableLambda(-2054943384, content, true), 6);
                return Unit.INSTANCE;
            }
        }
    }
}
