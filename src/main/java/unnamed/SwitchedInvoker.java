/*
 * Holds the arguments for one of two composable calls, chosen by which constructor ran: variant 0
 * calls ProgramItem.render and variant 1 calls CommandContext.display, each with the given
 * Composer and freshly computed flags.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchedInvoker implements Function2 {
    public final int variant;
    public final int value;
    public final int defaults;
    public final Function0 action;
    public final ku8 target;

    /**
     * Sets variant 0; its argument order is target then action, the reverse of the variant 1
     * constructor.
     */
    public SwitchedInvoker(int value, int defaults, ku8 target, Function0 action) {
        this.variant = 0;
        this.target = target;
        this.action = action;
        this.value = value;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0: {
                Composer composerArg = (Composer)composer;
                ((Integer)changed).getClass();
                // Variant 0 sets the low bit of value before c47.S, so value 4 becomes 5, and
                // passes defaults separately.
                int updatedFlags = c47.S(this.value | 1);
                ProgramItem.render(this.target, this.action, composerArg, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composerArg = (Composer)composer;
                ((Integer)changed).getClass();
                // Variant 1 passes value and defaults as ordinary arguments and builds the flags
                // from 1 alone.
                int updatedFlags = c47.S(1);
                CommandContext.display(this.value, this.defaults, this.action, this.target, composerArg, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public SwitchedInvoker(int value, int defaults, Function0 action, ku8 target, int marker) {
        this.variant = 1;
        this.value = value;
        this.defaults = defaults;
        this.action = action;
        this.target = target;
    }
}
