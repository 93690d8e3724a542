/*
 * Supplies a fragment lazily on each invoke: the given fragment's parent for kind 0, or its
 * grandparent for any other kind. requireParentFragment throws IllegalStateException when a level
 * has no parent fragment, so invoke must run only once the fragment is attached under enough
 * parents.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ParentFragmentProvider implements Function0 {

    public final int kind;
    public final HiltComposeFragment3 fragment;

    public ParentFragmentProvider(HiltComposeFragment3 fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                androidx.fragment.app.Fragment requireParentFragment = fragment.requireParentFragment();
                requireParentFragment.getClass();
                return requireParentFragment;
            default:
                androidx.fragment.app.Fragment requireParentFragment2 = fragment.requireParentFragment().requireParentFragment();
                requireParentFragment2.getClass();
                return requireParentFragment2;
        }
    }
}
