package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Lazy supplier for fragment-related values. Kind 0 returns the host activity's ViewModelStore, 1
 * its default creation extras, and 2 its default factory. Any other kind returns the fragment
 * itself.
 */
public final class FragmentStoreGetter implements Function0 {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    @Override
    public final Object invoke() {
        int i = this.kind;
        androidx.fragment.app.Fragment qVar = this.fragment;
        switch (i) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached.
                return qVar.requireActivity().getViewModelStore();
            case 1:
                return qVar.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return qVar.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return qVar;
        }
    }

    public FragmentStoreGetter(androidx.fragment.app.Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
