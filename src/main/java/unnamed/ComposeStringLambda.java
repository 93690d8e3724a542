/*
 * Composable lambda that renders one captured string in a style picked by mode, with 29 branches
 * in two patterns. Gated branches ask the composer whether to run, based on the incoming changed
 * flags, and call skipToGroupEnd otherwise. When they run, they draw the text through a label
 * helper or TextKt.Text, using theme values read from composition locals. Delegating branches hand
 * the text straight to another composable with fresh changed flags from
 * ComposeDimens.changedFlags. Several modes share identical bodies, and every branch returns Unit.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapping a single String field, with different behaviors.
 */
public final class ComposeStringLambda implements Function2 {
    /**
     * Set at construction and never changed. Values 0 to 27 have their own case, and any other
     * value takes the default, which renders like the other MultilineText modes.
     */
    public final int mode;
    /**
     * Only mode 0 maps null to an empty string; mode 19 calls replace on it, so there it must be
     * non-null.
     */
    public final String text;

    /**
     * Defaults to mode 1, the button-label style.
     */
    public ComposeStringLambda(String text) {
        this(text, 1);
    }

    /**
     * Stores mode unchecked, so out-of-range values reach the default branch.
     */
    public ComposeStringLambda(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    // Only the last argument selects the mode.
    public ComposeStringLambda(String text, int tag, int mode) {
        this.mode = mode;
        this.text = text;
    }

    /**
     * a is the Composer and b the boxed changed-flags int. Unboxing b throws if it is null, before
     * any branch runs.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
        int flags = (Integer) b;
        switch (mode) {
            case 0:
                // A value of 2 in the low two bits means nothing changed and lets the composer
                // skip; the same gate recurs in every gated mode.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    String t = text;
                    // Null text becomes an empty string, and 48 is forwarded as the changed flags
                    // for the label call.
                    ComposeRows.label(48, composer, SizeModifiers.base, t == null ? "" : t);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Combines the shared base size modifier with FlowUtils.defaults before
                    // drawing the button label.
                    ButtonLabels.buttonLabel(0, composer, FlowUtils.combine(SizeModifiers.base, FlowUtils.defaults), text);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Modes 2, 3, 4 and 7 make the same call: a plain text label with no modifier.
                    TextLabels.textLabel(0, composer, null, text);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    TextLabels.textLabel(0, composer, null, text);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    TextLabels.textLabel(0, composer, null, text);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                ((Integer) b).getClass();
                // Runs without the skip gate. The callee gets changedFlags(1) instead of the
                // incoming flags, and modes 14, 15, 17, 18, 21, 23, 24, 27 and the default make
                // the same call.
                VodDetailUiKt.MultilineText(text, composer, ComposeDimens.changedFlags(1));
                return Unit.INSTANCE;
            case 6:
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Uses the tertiary text color, a 12 sp size and no font option; the style
                    // objects are built anew on each composition.
                    long mainColor = composer.consume(ColorLocals.LOCAL).textTertiary;
                    ColorOption colorOption = new ColorOption(mainColor);
                    long size = ComposeUtils2.sp(12);
                    ContentTextStyle style = new ContentTextStyle(colorOption, new TextSize(size), null, 124);
                    ScreenTexts.contentText(text, null, style, 0, composer, 0, 10);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    TextLabels.textLabel(0, composer, null, text);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                ((Integer) b).getClass();
                // The only PreReleaseParts case that passes 7 to changedFlags; modes 22 and 26
                // pass 1.
                PreReleaseParts.titleLabel(text, composer, ComposeDimens.changedFlags(7));
                return Unit.INSTANCE;
            case 9:
                ((Integer) b).getClass();
                DividerComposable.dividerLabel(text, composer, ComposeDimens.changedFlags(1));
                return Unit.INSTANCE;
            case 10:
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Modes 10, 11 and 12 are identical: body typography with the secondary text
                    // color, and the remaining Text arguments passed as null or zero.
                    androidx.compose.ui.text.TextStyle textStyle = composer.consume(TypographyLocals.LOCAL).body;
                    long textColor = composer.consume(ColorLocals.LOCAL).textSecondary;
                    TextKt.Text(text, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    androidx.compose.ui.text.TextStyle textStyle = composer.consume(TypographyLocals.LOCAL).body;
                    long textColor = composer.consume(ColorLocals.LOCAL).textSecondary;
                    TextKt.Text(text, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    androidx.compose.ui.text.TextStyle textStyle = composer.consume(TypographyLocals.LOCAL).body;
                    long textColor = composer.consume(ColorLocals.LOCAL).textSecondary;
                    TextKt.Text(text, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                ((Integer) b).getClass();
                ComposeUtils4.subtitleText(text, composer, ComposeDimens.changedFlags(1));
                return Unit.INSTANCE;
            case 14:
                ((Integer) b).getClass();
                VodDetailUiKt.MultilineText(text, composer, ComposeDimens.changedFlags(1));
                return Unit.INSTANCE;
            case 15:
                ((Integer) b).getClass();
                VodDetailUiKt.MultilineText(text, composer, ComposeDimens.changedFlags(1));
                return Unit.INSTANCE;
            case 16:
                ((Integer) b).getClass();
                ButtonComposables.buttonCaption(text, composer, ComposeDimens.changedFlags(1));
                return Unit.INSTANCE;
            case 17:
                ((Integer) b).getClass();
                VodDetailUiKt.MultilineText(text, composer, ComposeDimens.changedFlags(1));
                return Unit.INSTANCE;
            case 18:
                ((Integer) b).getClass();
                VodDetailUiKt.MultilineText(text, composer, ComposeDimens.changedFlags(1));
                return Unit.INSTANCE;
            case 19:
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The only gated mode that passes a modifier to Text; it also passes changed
                    // flags 48.
                    Modifier mod = ComposeWidgets.withPaddingXY(ComposeAlignment.INSTANCE, 16.0F, 12.0F);
                    // Non-breaking spaces keep the text on one line.
                    String cleaned = text.replace(" ", "\u00A0");
                    // Uses label typography and the primary color, unlike the secondary color of
                    // modes 10 to 12.
                    androidx.compose.ui.text.TextStyle textStyle = composer.consume(TypographyLocals.LOCAL).label;
                    long textColor = composer.consume(ColorLocals.LOCAL).textPrimary;
                    TextKt.Text(cleaned, mod, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    androidx.compose.ui.text.TextStyle textStyle = composer.consume(TypographyLocals.LOCAL).title;
                    long textColor = composer.consume(ColorLocals.LOCAL).textPrimary;
                    // The value from DarkPatternPopUpParts.textAlign(3) goes into Text along with
                    // title typography and the primary color.
                    Object opt = DarkPatternPopUpParts.textAlign(3);
                    TextKt.Text(text, null, textColor, 0L, null, null, 0L, null, opt, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 130042);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                ((Integer) b).getClass();
                VodDetailUiKt.MultilineText(text, composer, ComposeDimens.changedFlags(1));
                return Unit.INSTANCE;
            case 22:
                ((Integer) b).getClass();
                PreReleaseParts.titleLabel(text, composer, ComposeDimens.changedFlags(1));
                return Unit.INSTANCE;
            case 23:
                ((Integer) b).getClass();
                VodDetailUiKt.MultilineText(text, composer, ComposeDimens.changedFlags(1));
                return Unit.INSTANCE;
            case 24:
                ((Integer) b).getClass();
                VodDetailUiKt.MultilineText(text, composer, ComposeDimens.changedFlags(1));
                return Unit.INSTANCE;
            case 25:
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    long mainColor = composer.consume(ColorLocals.LOCAL).textTertiary;
                    ColorOption colorOption = new ColorOption(mainColor);
                    // Like mode 6 but at 13 sp with a FontOption, and contentText gets 6, 3072 and
                    // 2 instead of 0, 0 and 10.
                    long size = ComposeUtils2.sp(13);
                    TextSize textSize = new TextSize(size);
                    FontOption fontOption = new FontOption();
                    ContentTextStyle style = new ContentTextStyle(colorOption, textSize, fontOption, 108);
                    ScreenTexts.contentText(text, null, style, 6, composer, 3072, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                ((Integer) b).getClass();
                PreReleaseParts.titleLabel(text, composer, ComposeDimens.changedFlags(1));
                return Unit.INSTANCE;
            case 27:
                ((Integer) b).getClass();
                VodDetailUiKt.MultilineText(text, composer, ComposeDimens.changedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) b).getClass();
                VodDetailUiKt.MultilineText(text, composer, ComposeDimens.changedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
