/*
 * Supplies one of the host fragment's activity view-model pieces on demand, chosen by kind: 0
 * gives the ViewModelStore, 1 the default creation extras, and any other value the default
 * ViewModelProvider factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSupplier implements Function0 {
    public final int kind;
    public final HostFragment fragment;

    public ActivityViewModelSupplier(HostFragment ym, int kind) {
        this.kind = kind;
        this.fragment = ym;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // requireActivity throws if the fragment is not attached, so invoke only while
                // attached.
                return fragment.requireActivity().getViewModelStore();
            }
            case 1: {
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            default: {
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
    }
}
