/*
 * Composable body that takes a composer and its changed flags and emits one of five pieces of UI
 * chosen by kind, each driven by the stored flag and action. Kind 0 draws a full-size scrim box
 * and wraps it with androidx.compose.foundation.b.b, passing an interaction source and
 * this.action. Kinds 1 and 2 forward to the interest retry and interest toggle buttons. Kind 3
 * hands a remembered handler to ScopeFactory.launchOnce only when flag is set, and any other kind
 * shows a player toggle. Every branch returns Unit.INSTANCE.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 3 pick their own cases, and any other value, negative
     * ones included, falls to the default branch.
     */
    public final int kind;
    public final boolean flag;
    public final Function0 action;

    public ComposeActionLambda(final int kind, final Function0 action, final boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.action = action;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        int n = this.kind;
        // Sentinel that rememberedValue returns for a slot never written; the branches compare
        // against it by identity to decide whether to build and store a new value.
        final EmptyMarker empty = Composer.Companion.getEmpty();
        final boolean flag = this.flag;
        final Function0 action = this.action;
        switch (n) {
            case 0: {
                final AppComposer composer = (AppComposer) o;
                final int intValue = (Integer) o2;
                // The first argument carries bit 0 of the flags, and the second is false only when
                // bits 0 and 1 equal 0b10; when shouldExecute returns false, the else branch skips
                // the group and the earlier output stays.
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final androidx.compose.ui.Modifier fill = SizeModifiers.FILL_MAX_SIZE;
                    PaintBrush brush;
                    if (flag) {
                        // Each brush branch opens its own replace group with a distinct key, so
                        // the composer can tell the gradient and solid layouts apart; each group
                        // is closed by end(false) before the brush is used.
                        composer.startReplaceGroup(346785794);
                        final Color2[] colors = new Color2[2];
                        final ThemeLocal colorsLocal = AppColorsLocal.LOCAL;
                        // The gradient starts at the theme background colour with alpha 0 and ends
                        // at scrimEndColor, both read from the same composition local.
                        final long transparent = Color2.copyAlpha(0.0F, ((ThemeColors) composer.consume(colorsLocal)).backgroundColor);
                        colors[0] = new Color2(transparent);
                        final long end = ((ThemeColors) composer.consume(colorsLocal)).scrimEndColor;
                        colors[1] = new Color2(end);
                        brush = ReportWithTypeRepository.verticalGradient(CollectionUtils.listOf(colors), 0.0F, 0.0F, 14);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(347111697);
                        brush = new TextColorSpec(((ThemeColors) composer.consume(AppColorsLocal.LOCAL)).scrimColor);
                        composer.end(false);
                    }
                    final Modifier modifier = UiComponents.backgroundBrush(fill, brush, null, 6);
                    // The interaction source comes from the current slot; while that slot is still
                    // the empty sentinel, StringBuilderHelper.rememberSource supplies it instead.
                    final Object source = composer.rememberedValue();
                    BoxLayout.box(androidx.compose.foundation.b.b(modifier,
                            (androidx.compose.foundation.interaction.MutableInteractionSource) (source == empty ? StringBuilderHelper.rememberSource(composer) : source),
                            null, false, null, null, this.action, 28), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final AppComposer composer = (AppComposer) o;
                ((Integer) o2).getClass();
                // The incoming flags are only unboxed, so a null throws; the button gets
                // updateChangedFlags(1) in their place, with flag and action passed unchanged.
                // Kind 2 below follows the same pattern.
                ComposeWidgets.InterestRetryButton(flag, action, composer, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                final AppComposer composer = (AppComposer) o;
                ((Integer) o2).getClass();
                ComposeWidgets.InterestToggleButton(flag, action, composer, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                final AppComposer composer = (AppComposer) o;
                final int intValue2 = (Integer) o2;
                if (composer.shouldExecute(intValue2 & 0x1, (intValue2 & 0x3) != 0x2)) {
                    // When flag is false, an empty replace group with its own key is still
                    // emitted, so the group structure stays matched as flag flips between
                    // recompositions.
                    if (flag) {
                        composer.startReplaceGroup(-960851464);
                        final boolean changed = composer.changed(action);
                        Object handler = composer.rememberedValue();
                        // The handler is rebuilt when action differs from the last composition or
                        // the slot is new, so launchOnce always gets a ClickHandler that wraps the
                        // current action.
                        if (changed || handler == empty) {
                            handler = new ClickHandler(15, action);
                            composer.updateRememberedValue(handler);
                        }
                        ScopeFactory.launchOnce((Function0) handler, composer, 0);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-960684250);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final AppComposer composer = (AppComposer) o;
                final int intValue3 = (Integer) o2;
                if (composer.shouldExecute(intValue3 & 0x1, (intValue3 & 0x3) != 0x2)) {
                    // This uses the same remember pattern as kind 3: the ActionLambda7 that wraps
                    // action is recreated only when action changes, and this.flag gives the toggle
                    // its state.
                    final boolean changed = composer.changed(action);
                    Object handler = composer.rememberedValue();
                    if (changed || handler == empty) {
                        handler = new ActionLambda7(29, action);
                        composer.updateRememberedValue(handler);
                    }
                    final Function1 function1 = (Function1) handler;
                    PlayerComposables2.toggle(this.flag, function1, true, null, true, composer, 24960, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor takes a different parameter order and stores kind, flag and action the same
     * way as the first one.
     */
    public ComposeActionLambda(final boolean flag, final Function0 action, final int changed, final int kind) {
        this.kind = kind;
        this.flag = flag;
        this.action = action;
    }
}
