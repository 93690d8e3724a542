/*
 * Forwards PreferenceStore calls to a wrapped store: reads pass straight through, and updates
 * reach the delegate only after the transform is wrapped.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class DelegatingDataSource implements PreferenceStore {
    public final PreferenceStore delegate;

    public DelegatingDataSource(PreferenceStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public final DataFlow getData() {
        return this.delegate.getData();
    }

    @Override
    public final Object updateData(Function2 function2, Continuation continuation2) {
        // The caller's transform is wrapped in a TransformLambda with kind 1, so the delegate runs
        // the wrapper, not the original function.
        return this.delegate.updateData(new TransformLambda(function2, null, 1), continuation2);
    }
}
