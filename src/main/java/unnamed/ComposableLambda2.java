/*
 * Packs the arguments of one of two composable calls into a two-argument function object, and runs
 * that call when invoked with a Composer and an Integer of change flags. The constructor used
 * fixes switchId, and switchId picks the branch. Branch 0 reads three r59 holders and passes their
 * Boolean values to ActionLookup.ContentSwitchRow. Branch 1 forwards the stored strings, action
 * and callback to ComposeHelpers.ItemLayout. Fields are final, so every invocation reuses the same
 * captured values.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    /**
     * Branch selector for invoke: 0 from the first constructor, 1 from the second; any value other
     * than 0 takes the second branch.
     */
    public final int switchId;
    public final String label;
    /**
     * Holds an r59 in branch 0 and a String title in branch 1, and invoke casts it back according
     * to switchId.
     */
    public final Object arg0;
    public final Object arg1;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    /**
     * Holds an r59 in branch 0 and the click callback in branch 1.
     */
    public final Object arg2;
    public final int bits1;
    public final int bits2;

    // case 0 (ContentSwitchRow) constructor
    public ComposableLambda2(r59 arg0, r59 arg1, r59 arg2, String label,
                             boolean flag1, boolean flag2, boolean flag3, int bits1, int bits2) {
        this.switchId = 0;
        this.arg0 = arg0; this.arg1 = arg1; this.arg2 = arg2;
        this.label = label;
        this.flag1 = flag1; this.flag2 = flag2; this.flag3 = flag3;
        this.bits1 = bits1; this.bits2 = bits2;
    }

    // case 1 (ItemLayout) constructor
    public ComposableLambda2(String label, String arg0, ItemAction arg1,
                             boolean flag1, boolean flag2, boolean flag3,
                             Function0 arg2, int bits1, int bits2) {
        this.switchId = 1;
        this.label = label; this.arg0 = arg0; this.arg1 = arg1;
        this.flag1 = flag1; this.flag2 = flag2; this.flag3 = flag3;
        this.arg2 = arg2;
        this.bits1 = bits1; this.bits2 = bits2;
    }

    public final Object invoke(Object arg0, Object arg1) {
        switch (this.switchId) {
            case 0: {
                r59 state0 = (r59) this.arg0;
                r59 state1 = (r59) this.arg1;
                r59 state2 = (r59) this.arg2;
                Composer composer = (Composer) arg0;
                int flags = ((Integer) arg1).intValue();
                // The low two bits of the flags decide whether the composer may skip this call:
                // flags 2 passes false and flags 3 passes true, and the low bit is passed along
                // separately.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    an4 modifier = tzd.c;
                    // Holder values are read on each invocation, so the row gets their current
                    // state; a value that is not a Boolean fails the cast.
                    boolean enabled = ((Boolean) state0.getValue()).booleanValue();
                    boolean checked = ((Boolean) state1.getValue()).booleanValue();
                    boolean value = ((Boolean) state2.getValue()).booleanValue();
                    ActionLookup.ContentSwitchRow(this.label, enabled, checked, value, this.flag1, this.flag2, this.flag3,
                            this.bits1, this.bits2, modifier, composer, 805306368);
                } else {
                    // Skipping still closes the current group, so the composer's group structure
                    // stays balanced.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: { // case 1
                String title = (String) this.arg0;
                ItemAction action = (ItemAction) this.arg1;
                Function0 onClick = (Function0) this.arg2;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                // The low bit is forced on before normalizing, so bits1 4 becomes 5; bits2 passes
                // through unchanged.
                int flags = ComposeUtils2.updateChangedFlags(this.bits1 | 1);
                ComposeHelpers.ItemLayout(this.label, title, action, this.flag1, this.flag2, this.flag3,
                        onClick, composer, flags, this.bits2);
                return Unit.INSTANCE;
            }
        }
    }
}
