/*
 * Holds the arguments of one composable call so that the call can be replayed with a fresh
 * composer; the target is a label button, an icon or painter surface, a text action, or a colored
 * box. The three constructors place the same seven values in different field slots, and each case
 * casts those slots back to the types its target expects, so a constructor and the kind it gets
 * must agree. invoke only null-checks the incoming changed value and always reuses the captured
 * flags.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// "kind" selects which composable call invoke forwards the captured arguments to.
public final class ComposableInvoker implements Function2 {
    public final int kind;
    /**
     * Label text in cases 0 to 3; in the default case it holds the TvingSkeletonScopeImpl passed
     * to ColoredBox.
     */
    public final Object opaqueA;
    public final long primitiveC;
    /**
     * Modifier in cases 0 and 3, ImageVector in case 1, Painter in case 2, modifier again in the
     * default case.
     */
    public final Object opaqueB;
    /**
     * onClick in cases 0 and 3, modifier in cases 1 and 2, untyped colors in the default case.
     */
    public final Object opaqueB2;
    /**
     * Changed flags of the original call; bit 0 is set on them before each replay.
     */
    public final int primitiveA;
    public final int primitiveB;

    /**
     * Always builds kind 3, storing the modifier in opaqueB and onClick in opaqueB2, the slots
     * case 3 reads.
     */
    public ComposableInvoker(String label, androidx.compose.ui.Modifier modifier, long value, Function0 onClick, int changed, int defaults) {
        this.kind = 3;
        this.opaqueA = label;
        this.opaqueB = modifier;
        this.primitiveC = value;
        this.opaqueB2 = onClick;
        this.primitiveA = changed;
        this.primitiveB = defaults;
    }

    /**
     * Puts the target in opaqueB and the modifier in opaqueB2, the layout that cases 1 and 2 read.
     */
    public ComposableInvoker(Object target, String label, androidx.compose.ui.Modifier modifier, long value, int changed, int defaults, int kind) {
        this.kind = kind;
        this.opaqueB = target;
        this.opaqueA = label;
        this.opaqueB2 = modifier;
        this.primitiveC = value;
        this.primitiveA = changed;
        this.primitiveB = defaults;
    }

    /**
     * The layout read by case 0 and the default case: first in opaqueA, second in opaqueB, third
     * in opaqueB2.
     */
    public ComposableInvoker(Object first, long value, Object second, Object third, int changed, int defaults, int kind) {
        this.kind = kind;
        this.opaqueA = first;
        this.primitiveC = value;
        this.opaqueB = second;
        this.opaqueB2 = third;
        this.primitiveA = changed;
        this.primitiveB = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                String label = (String) this.opaqueA;
                androidx.compose.ui.Modifier item = (androidx.compose.ui.Modifier) this.opaqueB;
                Function0 onClick = (Function0) this.opaqueB2;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // ORs in bit 0 before the flags pass through updateChangedFlags: captured 4
                // becomes 5, and captured 5 stays 5. Every case repeats this step.
                int flags = ComposeUtils2.updateChangedFlags(this.primitiveA | 1);
                // The long goes second here and to ColoredBox, but fourth to the surfaces and
                // third to textAction, so the argument order differs per target.
                SharedComposables.labelButton(label, this.primitiveC, item, onClick, composer, flags, this.primitiveB);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.ui.graphics.vector.ImageVector spec = (androidx.compose.ui.graphics.vector.ImageVector) this.opaqueB;
                String label = (String) this.opaqueA;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.opaqueB2;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int flags = ComposeUtils2.updateChangedFlags(this.primitiveA | 1);
                ComposeUtils.TextStyleSurface(spec, label, modifier, this.primitiveC, composer, flags, this.primitiveB);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.ui.graphics.painter.Painter painter = (androidx.compose.ui.graphics.painter.Painter) this.opaqueB;
                String label = (String) this.opaqueA;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.opaqueB2;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int flags = ComposeUtils2.updateChangedFlags(this.primitiveA | 1);
                ComposeUtils.PainterBackgroundSurface(painter, label, modifier, this.primitiveC, composer, flags, this.primitiveB);
                return Unit.INSTANCE;
            }
            case 3: {
                String label = (String) this.opaqueA;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.opaqueB;
                Function0 onClick = (Function0) this.opaqueB2;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int flags = ComposeUtils2.updateChangedFlags(this.primitiveA | 1);
                MergedLambdaComposables.textAction(label, modifier, this.primitiveC, onClick, composer, flags, this.primitiveB);
                return Unit.INSTANCE;
            }
            default: {
                TvingSkeletonScopeImpl args = (TvingSkeletonScopeImpl) this.opaqueA;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.opaqueB;
                Object colors = this.opaqueB2;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int flags = ComposeUtils2.updateChangedFlags(this.primitiveA | 1);
                ComposeRows.ColoredBox(args, this.primitiveC, modifier, colors, composer, flags, this.primitiveB);
                return Unit.INSTANCE;
            }
        }
    }
}
