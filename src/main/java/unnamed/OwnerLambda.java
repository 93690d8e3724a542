/*
 * Function0 over an OwnerHandle that may be null. Kind 0 disposes the owner when one is present
 * and returns Unit. Any other kind wraps the same handle, null included, in a new
 * OwnerHandleWrapper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OwnerLambda implements Function0 {
    public final int kind;
    public final OwnerHandle $ownerOrNull;

    public OwnerLambda(OwnerHandle owner, int i) {
        this.kind = i;
        this.$ownerOrNull = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OwnerHandle owner = this.$ownerOrNull;
                if (owner != null) {
                    owner.dispose();
                }
                return Unit.INSTANCE;
            default:
                return new OwnerHandleWrapper(this.$ownerOrNull);
        }
    }
}
