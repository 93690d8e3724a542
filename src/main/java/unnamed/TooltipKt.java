/*
 * Compose functions for tooltips. TooltipPopup drives a transition from the tooltip state,
 * remembers a mutable state and a TooltipContainer, and passes the tooltip body and anchor content
 * to TooltipPopupHost. TooltipSurface draws the tooltip body in a Surface and fills in a default
 * size, color and dimensions. Both use the Compose restart-group pattern: they compute change
 * flags from the incoming bits, skip when nothing changed, and store a lambda built from their
 * arguments in the restart scope.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

public abstract class TooltipKt {
    public static final Padding TooltipPadding = new Padding(8.0f, 4.0f, 8.0f, 4.0f);

    public static final void TooltipPopup(TooltipAnchor tooltipAnchor, ComposableLambda composableLambda, TooltipTransition tooltipTransition, Modifier combinableContext, boolean z, ComposableLambda composableLambda2, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-293753984);
        // Each parameter has a bit slot in i. Slots that are already set are kept; otherwise the
        // argument is compared and 4 (changed) or 2 (unchanged) is written into the slot. For
        // example, i of 0 with a changed anchor gives i2 of 4.
        if ((i & 6) == 0) {
            i2 = (composer.changed(tooltipAnchor) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(composableLambda) ? 32 : 16;
        }
        // Bit 512 picks how the transition is compared: changed when the bit is clear,
        // changedInstance when it is set. 0xdb6c00 sets constant bits in the slots of the
        // parameters that are never compared here.
        int i4 = ((i & 384) == 0 ? i2 | (((i & 512) == 0 ? composer.changed(tooltipTransition) : composer.changedInstance(tooltipTransition)) ? 256 : 128) : i2) | 0xdb6c00;
        if ((i & 0x6000000) == 0) {
            i4 |= composer.changedInstance(composableLambda2) ? 67108864 : 33554432;
        }
        Modifier combinableContext2 = combinableContext;
        // The mask tests one bit per slot plus bit 0. A result equal to 38347922 means every slot
        // reports unchanged, and the composer may skip the body.
        if (composer.shouldExecute((i4 & 0x2492493) != 38347922, i4 & 1)) {
            Presenter updateTransition = BackgroundKt.updateTransition(tooltipTransition.state, "tooltip transition", composer, 48, 0);
            Object rememberedValue = composer.rememberedValue();
            EmptyValue empty = ComposerEmpty.DEFAULT_SPEC;
            // A remembered value is created only when the slot holds the empty marker, which
            // happens on first composition; after that it is reused.
            if (rememberedValue == empty) {
                rememberedValue = androidx.compose.runtime.d.j(null);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                // this instance is created but never used
                new SpringMotionScheme(15, mutableState);
                rememberedValue2 = new TooltipContainer();
                composer.updateRememberedValue(rememberedValue2);
            }
            TooltipContainer tooltipContainer = (TooltipContainer) rememberedValue2;
            // The fixed keys passed to rememberCachedComposableLambda keep each lambda's identity
            // stable across recompositions.
            ComposableLambda anchorContent = ComposeUiUtils.rememberCachedComposableLambda(-23901870, new ComposeLambda14(6, mutableState, composableLambda2), composer);
            // The flag word forwards the anchor, content, transition and later slots from i4, and
            // adds the fixed bits 0x6000030 for the slots this call fills itself.
            ChatHelper.TooltipPopupHost(tooltipAnchor, ComposeUiUtils.rememberCachedComposableLambda(-527401546, new TooltipLambda(updateTransition, composableLambda, tooltipContainer), composer), tooltipTransition, anchorContent, composer, (i4 & 0xe) | 0x6000030 | (i4 & 0x380) | (i4 & 0x1c00) | (i4 & 0xe000) | (i4 & 0x70000) | (i4 & 0x380000) | (i4 & 0x1c00000));
            // After the body runs, the restart lambda receives Modifier.Companion and true in
            // place of the modifier and flag that were passed in.
            combinableContext2 = Modifier.Companion;
            z = true;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope stores a lambda built from these arguments and the original flags
            // i.
            endRestartGroup.pointerInputHandler = new TooltipPopupContentLambda(tooltipAnchor, composableLambda, tooltipTransition, combinableContext2, z, composableLambda2, i);
        }
    }

    public static final void TooltipSurface(TooltipContainer tooltipContainer, Modifier combinableContext, float f, MediaSourceFactory mediaSourceFactory, long j, long j2, ComposableLambda composableLambda, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-343758958);
        if ((i & 6) == 0) {
            // Bit 8 picks changedInstance over changed when the container is compared.
            i2 = (((i & 8) == 0 ? composer.changed(tooltipContainer) : composer.changedInstance(tooltipContainer)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The slots for the modifier, size, color factory and both longs are never compared;
        // constant bits fill them, so only the container and the content lambda decide whether the
        // body is skipped.
        int i3 = i2 | 0xdb0;
        if ((i & 0x6000) == 0) {
            i3 = i2 | 0x2db0;
        }
        if ((i & 0x30000) == 0) {
            i3 |= 0x10000;
        }
        int i4 = 0x6c00000 | ((i & 0x180000) == 0 ? i3 | 0x80000 : i3);
        if ((i & 0x30000000) == 0) {
            i4 |= composer.changedInstance(composableLambda) ? 536870912 : 268435456;
        }
        Modifier combinableContext2 = combinableContext;
        float f2 = f;
        MediaSourceFactory mediaSourceFactory2 = mediaSourceFactory;
        // The mask 0x12492493 tests one bit per slot plus bit 0; a result of 306783378 means every
        // slot reports unchanged.
        if (composer.shouldExecute((i4 & 0x12492493) != 306783378, i4 & 1)) {
            composer.startDefaults();
            // When bit 0 of i is clear or the composer is skipping, the size, color factory, both
            // dimensions and the modifier are replaced by defaults. Otherwise the defaults group
            // is skipped and the passed values are kept.
            if ((i & 1) == 0 || composer.getSkipping()) {
                f2 = SizeDefaults.DEFAULT_SIZE;
                mediaSourceFactory2 = PlayerColors.colorOf(TooltipTokens.colorRole, composer);
                j = TokenResolver.resolveDimension(TooltipTokens.textRole, composer);
                j2 = TokenResolver.resolveDimension(TooltipTokens.shapeRole, composer);
                combinableContext2 = Modifier.Companion;
            } else {
                composer.skipToGroupEnd();
            }
            // Clears the slot bits of the defaulted parameters, since their values were just
            // recomputed.
            int i5 = i4 & ~0x3fe000;
            composer.endDefaults();
            composer.startReplaceableGroup(-1719831991);
            composer.setSkipping(false);
            ComposableLambda content = ComposeUiUtils.rememberCachedComposableLambda(-1573998995, new TooltipSurfaceLambda(f2, j, composableLambda), composer);
            // Shifting right by 9 moves each slot three parameters lower to match Surface's
            // parameter positions; two of the shifted slots are kept, and 0xc00000 is added.
            int i6 = i5 >> 9;
            SurfaceKt.Surface(combinableContext2, mediaSourceFactory2, j2, 0L, 0.0f, 0.0f, content, composer, (i6 & 0xe000) | 0xc00000 | (i6 & 0x70000), 72);
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda receives the values after defaulting, not the values that were
            // passed in.
            endRestartGroup.pointerInputHandler = new ContentLambda13(tooltipContainer, combinableContext2, f2, mediaSourceFactory2, j, j2, composableLambda, i);
        }
    }
}
