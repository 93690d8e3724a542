/*
 * Filters nodes during a walk while collecting values from them. For each node other than root
 * whose descriptor is an ExtendedMember, the extractor's collection is added to the shared set and
 * the node is rejected with false. Every other node, root included, passes with true.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectingPredicate extends BackgroundKt {
    public final Context2 root;
    public final Set collected;
    public final Function1 extractor;

    public CollectingPredicate(Context2 root, Set collected, Function1 extractor) {
        this.root = root;
        this.collected = collected;
        this.extractor = extractor;
    }

    @Override
    public final boolean test(Object obj) {
        Context2 node = (Context2) obj;
        if (node != root) {
            MemberDescriptor payload = node.getDescriptor();
            if (payload instanceof ExtendedMember) {
                // The extractor's result is cast to Collection, so any other return type throws
                // here. Values already in the set are not added twice.
                Collection collection = (Collection) extractor.invoke(payload);
                collected.addAll(collection);
                return false;
            }
        }

        return true;
    }

    @Override
    public final Object getResult() {
        return Unit.INSTANCE;
    }
}
