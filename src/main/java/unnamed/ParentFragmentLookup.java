/*
 * Lazy provider tied to a ShortsChainItemFragment. Kind 0 returns its parent fragment and kind 1
 * its grandparent; any other kind launches a ShortsTask in the player view model's scope and
 * returns Unit.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ParentFragmentLookup implements Function0 {
    public final int kind;
    public final ShortsChainItemFragment fragment;

    public ParentFragmentLookup(ShortsChainItemFragment shortsChainItemFragment, int i) {
        this.kind = i;
        this.fragment = shortsChainItemFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ShortsChainItemFragment shortsChainItemFragment = this.fragment;
        switch (i) {
            case 0:
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent, so kind 0 needs the fragment nested once and kind 1 twice.
                Fragment parentFragment = shortsChainItemFragment.requireParentFragment();
                parentFragment.getClass();
                return parentFragment;
            case 1:
                Fragment grandParentFragment = shortsChainItemFragment.requireParentFragment().requireParentFragment();
                grandParentFragment.getClass();
                return grandParentFragment;
            default:
                ShortsViewModel playerViewModel = shortsChainItemFragment.getPlayerViewModel();
                CoroutineLauncher.launch(ColorUtils.scopeOf(playerViewModel), null, null, new ShortsTask(7, null, playerViewModel), 3);
                return Unit.INSTANCE;
        }
    }
}
