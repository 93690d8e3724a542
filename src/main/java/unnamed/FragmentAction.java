/*
 * Packs four no-argument actions on one HiltComposeFragment into a single Function0, chosen by the
 * kind code: the fragment's arguments, its parent fragment, or one of two events sent to the
 * fragment's view model.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentAction implements Function0 {
    public final int kind;
    public final HiltComposeFragment fragment;

    public FragmentAction(HiltComposeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 throw when the arguments or parent fragment are absent; any kind other
        // than 0, 1 or 2, such as 3 or -1, sends the secondary event.
        switch (this.kind) {
            case 0:
                return this.fragment.requireArguments();
            case 1:
                Fragment parentFragment = this.fragment.requireParentFragment();
                return parentFragment;
            case 2:
                this.fragment.getViewModel().onEvent(PrimaryActionEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.fragment.getViewModel().onEvent(SecondaryActionEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
