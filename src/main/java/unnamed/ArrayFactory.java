/*
 * Function0 that returns a new all-null array with one slot per flow: Boolean[] for kind 0, and
 * ResultCallbackParam[] for any other kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ArrayFactory implements Function0 {
    public final int kind;
    public final kotlinx.coroutines.flow.Flow[] items;

    public ArrayFactory(kotlinx.coroutines.flow.Flow[] flows, int i) {
        this.kind = i;
        this.items = flows;
    }

	@Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
					return new Boolean[items.length];
            	}
            default: {
					return new ResultCallbackParam[items.length];
                }
        }
    }
}
