/*
 * Supplies, on each invoke, one ViewModel piece taken from the fragment's host activity, chosen by
 * the kind fixed at construction. Kind 0 returns the activity's ViewModelStore, kind 1 its default
 * CreationExtras, and any other value its default ViewModelProvider.Factory. Instances built with
 * different kinds can therefore feed the store, extras and factory arguments of one
 * activity-scoped ViewModel lookup.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelProvider implements Function0 {
    public final int kind;
    public final Fragment owner;
    public ActivityViewModelProvider(Fragment hostFragment, int i) {
        this.kind = i;
        this.owner = hostFragment;
    }
    @Override
    public final Object invoke() {
        int i = this.kind;
        androidx.fragment.app.Fragment fragment = this.owner;
        // requireActivity throws when the fragment is not attached at the moment invoke runs, so
        // these providers must only be called after attachment.
        switch (i) {
            case 0:
                ViewModelStore storeOwner = fragment.requireActivity().getViewModelStore();
                // getClass() acts as a null check, throwing NullPointerException if the activity
                // handed back null.
                storeOwner.getClass();
                return storeOwner;
            case 1:
                CreationExtras creationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                creationExtras.getClass();
                return creationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                defaultViewModelProviderFactory.getClass();
                return defaultViewModelProviderFactory;
        }
    }
}
