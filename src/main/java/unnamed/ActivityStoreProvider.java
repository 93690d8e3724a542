/*
 * Supplies one of three ViewModel ingredients from the activity that hosts the fragment, chosen by
 * index on each call: 0 gives its ViewModelStore, 1 its default CreationExtras, and any other
 * value its default ViewModelProvider.Factory. The activity is looked up again on every call, so
 * invoke must run while the fragment is attached.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class ActivityStoreProvider implements Function0 {

    public final int index;
    public final HiltHostFragment fragment;

    public ActivityStoreProvider(HiltHostFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        switch (index) {

            case 0: {

                ViewModelStore store = fragment.requireActivity().getViewModelStore();
                // The getClass call works as a null check, so a null store throws
                // NullPointerException here and not later in the caller.
                store.getClass();

                return store;
            }
            case 1: {

                CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                extras.getClass();
                return extras;
            }
            default: {

                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();

                factory.getClass();

                return factory;
            }
        }
    }
}
