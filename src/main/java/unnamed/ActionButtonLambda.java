/*
 * Compose content lambda with two variants, fixed by which constructor was used. Variant 0 emits
 * one row node holding a 16-unit icon and a text label over a shaped background. When enabled is
 * false, the background, icon and text colors go through Color2.b with 0.3f. Variant 1 calls
 * ActionButtonRenderer.a again with the four stored arguments, enabled, textSize and flags
 * computed from 196609.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    /**
     * Either 0 or 1, set by the constructor. invoke casts arg0 to arg3 to different types in each
     * branch, so those fields only make sense together with this value.
     */
    public final int variant;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final boolean enabled;
    public final long textSize;

    /**
     * Variant 1 constructor: stores renderer, dispatcher, modifier and style in arg0 to arg3, the
     * order in which the default branch casts them back.
     */
    public ActionButtonLambda(ActionButtonRenderer renderer, ActionDispatcher3 actionDispatcher3,
            Modifier combinableContext, ActionButtonStyle style, boolean z, long j, int mask) {
        this.variant = 1;
        this.arg0 = renderer;
        this.arg1 = actionDispatcher3;
        this.arg2 = combinableContext;
        this.arg3 = style;
        this.enabled = z;
        this.textSize = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    v9c shape = (v9c) this.arg0;
                    Function0 function0 = (Function0) this.arg1;
                    cea icon = (cea) this.arg2;
                    String str = (String) this.arg3;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The value 2 in the low two flag bits lets the composer skip this body; any
                    // other value, e.g. 0 or 3, passes true and runs it.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Modifier.Companion emptyModifier = Modifier.Companion;
                        Modifier sized = tzd.t(emptyModifier, null, 3);
                        boolean z = this.enabled;
                        long j;
                        // The theme's w is used as is when enabled, otherwise Color2.b(0.3f, w);
                        // the icon and text tints below make the same choice with Color2.e.
                        if (z) {
                            composer.f0(1592676919);
                            j = ((ThemeColors) composer.j(SharedConfig.config)).w;
                        } else {
                            composer.f0(1592678177);
                            j = Color2.b(0.3f, ((ThemeColors) composer.j(SharedConfig.config)).w);
                        }
                        composer.endReplaceGroup();
                        // The modifier is built from the inside out: sized, then b7a.N with color
                        // j and the shape, then Paddings.W with 16 and 10, then the outermost call
                        // given z and function0.
                        Modifier clickable = androidx.compose.foundation.b.d(
                                Paddings.W(b7a.N(sized, j, shape), 16.0f, 10.0f), z, null, null, function0, 14);
                        Alignment.Vertical vertical = AlignmentCompanion.q;
                        // Children get a SpacedArrangement of 6 and the same vertical alignment
                        // that the icon's modifier uses below.
                        RowLayoutPolicy rowLayoutPolicy = ArrayContentPreconditions.a(
                                new SpacedArrangement(6.0f, true, new AlignmentRule(21)), vertical, composer, 54);
                        int hashCode = Long.hashCode(composer.T);
                        LocalValueMap localValueMap = composer.l();
                        Modifier materialized = ComposableSection.F(composer, clickable);
                        composer.j0();
                        // Create the layout node while inserting, otherwise reuse the existing one
                        if (composer.S) {
                            composer.k(LayoutNodeCompanion2.n0);
                        } else {
                            composer.s0();
                        }
                        // The setters run in a fixed order: policy, locals and key hash, then
                        // ComposeLayoutKt.F, then the materialized modifier.
                        ComposeLayoutKt.I(composer, rowLayoutPolicy, TypeSystemBridge.floatHolderC);
                        ComposeLayoutKt.I(composer, localValueMap, TypeSystemBridge.floatHolderB);
                        ComposeLayoutKt.I(composer, hashCode, TypeSystemBridge.floatHolderD);
                        ComposeLayoutKt.F(composer);
                        ComposeLayoutKt.I(composer, materialized, TypeSystemBridge.floatHolderA);
                        long iconTint = z ? Color2.e : Color2.b(0.3f, Color2.e);
                        ComposeUtils.c(icon, null, tzd.k(emptyModifier, 16.0f).d(new VerticalAlignModifier(vertical)),
                                iconTint, composer, 56, 0);
                        long textColor = z ? Color2.e : Color2.b(0.3f, Color2.e);
                        FontWeightSpec fontWeight = FontWeightSpec.f;
                        TextAlignSpec textAlign = new TextAlignSpec(3);
                        // The label uses the textSize given at construction, FontWeightSpec.f and
                        // TextAlignSpec(3).
                        pwe.b(str, null, textColor, this.textSize, fontWeight, null, 0L, null, textAlign, 0L, 0, false, 0,
                                0, null, null, composer, 1572864, 0, 261034);
                        // Closes the node opened by the insert-or-reuse branch above, so every
                        // pass that runs the body must reach it.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    // The flags passed to the renderer are computed from the constant 196609, not
                    // taken from obj2.
                    int flags = ComposeUtils2.S(196609);
                    ((ActionButtonRenderer) this.arg0).a((ActionDispatcher3) this.arg1, (Modifier) this.arg2,
                            (ActionButtonStyle) this.arg3, this.enabled, this.textSize, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Variant 0 constructor: arg0 to arg3 hold the shape, click callback, icon and label, in the
     * order variant 0 casts them.
     */
    public ActionButtonLambda(boolean z, v9c shape, Function0 function0, cea icon, String str, long j) {
        this.variant = 0;
        this.enabled = z;
        this.arg0 = shape;
        this.arg1 = function0;
        this.arg2 = icon;
        this.arg3 = str;
        this.textSize = j;
    }
}
