/*
 * Builds a new ProviderImpl for the stored owner on every call: id 0 gives variant 0, and any
 * other id, including negative ones, gives variant 1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ProviderFunction implements Function1 {
    public final int id;
    public final ProviderOwner owner;

    public ProviderFunction(ProviderOwner providerOwner, int i) {
        this.id = i;
        this.owner = providerOwner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        // The argument must be an EventResult or null, and it has no effect on which provider is
        // built.
        EventResult it = (EventResult) obj;
        switch (i) {
            case 0:
                return new ProviderImpl(this.owner, 0);
            default:
                return new ProviderImpl(this.owner, 1);
        }
    }
}
