/*
 * Gathers what a view-model scope needs: the owner's store, an id, arguments, extras and a
 * factory. The scope state is built through a lazy value the first time getState asks for it.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

public final class ViewModelArgs {
    public final Bundle args;
    public final ViewModelProvider.Factory callbacks;
    public final Long id;
    public final LazyValue3 lazyState;
    public final ViewModelExtras saver;
    public final StoreOwner viewModelStore;


    public ViewModelArgs(final ViewModelStoreOwnerHolder viewModelStoreOwnerHolder, final Long id, final Bundle args, final ViewModelExtras saver, final ViewModelProvider.Factory callbacks) {
        super();
        // Extras and factory must not be null, because getClass throws during construction
        // otherwise.
        saver.getClass();
        callbacks.getClass();
        final StoreOwner viewModelStore = viewModelStoreOwnerHolder.getViewModelStore();
        this.viewModelStore = viewModelStore;
        this.id = id;
        this.args = args;
        this.saver = saver;
        this.callbacks = callbacks;
        this.lazyState = LazyFactory.of(new DispatchFunction02(this, 11));
    }

    public final ViewModelScopeState getState() {
        return (ViewModelScopeState) this.lazyState.getValue();
    }
}
