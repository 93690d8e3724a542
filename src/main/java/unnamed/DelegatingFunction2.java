/*
 * Packs the arguments of one of two composable calls so they can be run later as a Function2
 * taking a Composer and an Integer. The String constructor sets $idx to 0 and stores arguments for
 * InputFieldKt.InputField, and the Item constructor sets it to 1 and stores arguments for
 * ComposeEffects.ItemContent. invoke switches on $idx, casts the shared Object fields back to that
 * branch's types, and calls the matching function with the given Composer, a value derived from
 * $$changed, and $$default.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingFunction2 implements Function2 {
    /**
     * Only the constructors set this: 0 selects the InputField branch and 1 selects the
     * ItemContent branch in invoke; any other value also reaches the default branch.
     */
    public final int $idx;
    /**
     * Holds a String in branch 0 and an Item in branch 1; invoke casts it by $idx.
     */
    public final Object $input;
    public final Function1 $modifier;
    public final Function1 $onClick;
    public final Modifier $interactionSource;
    public final boolean $enabled;
    public final TextStyle2 $colors;
    /**
     * Holds a ClickableDefaults in branch 0 and an ImeOptions in branch 1, cast back to that type
     * in invoke.
     */
    public final Object $textStyle;
    public final InputHandler $keyboardActions;
    public final boolean $isError;
    public final int $minLines;
    public final int $maxLines;
    public final CoroutineErrors $label;
    public final TextColorSpec $trailingIcon;
    /**
     * Stored as received; invoke sets bit 0 of it before forwarding.
     */
    public final int $$changed;
    public final ComposableLambda $supportingText;
    public final int $$default;

    /**
     * Fields are filled by type, and invoke passes them to InputField in the same order as this
     * constructor's parameters.
     */
    public DelegatingFunction2(String str, Function1 function1, Modifier combinableContext, boolean z, TextStyle2 textStyle2, ClickableDefaults clickableDefaults, InputHandler inputHandler, boolean z2, int i, int i2, CoroutineErrors coroutineErrors, Function1 function12, TextColorSpec textColorSpec, ComposableLambda composableLambda, int i3, int i4) {
        this.$idx = 0;
        this.$input = str;
        this.$onClick = function1;
        this.$interactionSource = combinableContext;
        this.$enabled = z;
        this.$colors = textStyle2;
        this.$textStyle = clickableDefaults;
        this.$keyboardActions = inputHandler;
        this.$isError = z2;
        this.$minLines = i;
        this.$maxLines = i2;
        this.$label = coroutineErrors;
        this.$modifier = function12;
        this.$trailingIcon = textColorSpec;
        this.$supportingText = composableLambda;
        this.$$changed = i3;
        this.$$default = i4;
    }

    /**
     * The boolean, the two ints and the ImeOptions come after the TextColorSpec here, and invoke
     * passes them to ItemContent in this order.
     */
    public DelegatingFunction2(Item item, Function1 function1, Modifier combinableContext, TextStyle2 textStyle2, CoroutineErrors coroutineErrors, Function1 function12, TextColorSpec textColorSpec, boolean z, int i, int i2, ImeOptions imeOptions, InputHandler inputHandler, boolean z2, ComposableLambda composableLambda, int i3, int i4) {
        this.$idx = 1;
        this.$input = item;
        this.$onClick = function1;
        this.$interactionSource = combinableContext;
        this.$colors = textStyle2;
        this.$label = coroutineErrors;
        this.$modifier = function12;
        this.$trailingIcon = textColorSpec;
        this.$enabled = z;
        this.$minLines = i;
        this.$maxLines = i2;
        this.$textStyle = imeOptions;
        this.$keyboardActions = inputHandler;
        this.$isError = z2;
        this.$supportingText = composableLambda;
        this.$$changed = i3;
        this.$$default = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$idx) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on the stored value before ComposeUtils2.interleaveBits is applied;
                // for example, a stored 6 goes in as 7.
                int updateChangedFlags = ComposeUtils2.interleaveBits(this.$$changed | 1);
                Function1 modifier = this.$modifier;
                InputHandler inputHandler = this.$keyboardActions;
                TextColorSpec textColorSpec = this.$trailingIcon;
                InputFieldKt.InputField((String) this.$input, this.$onClick, this.$interactionSource, this.$enabled, this.$colors, (ClickableDefaults) this.$textStyle, inputHandler, this.$isError, this.$minLines, this.$maxLines, this.$label, modifier, textColorSpec, this.$supportingText, composer, updateChangedFlags, this.$$default);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposeUtils2.interleaveBits(this.$$changed | 1);
                Function1 modifier2 = this.$modifier;
                TextColorSpec textColorSpec2 = this.$trailingIcon;
                // As in branch 0, the $$default mask is passed unchanged.
                ComposeEffects.ItemContent((Item) this.$input, this.$onClick, this.$interactionSource, this.$colors, this.$label, modifier2, textColorSpec2, this.$enabled, this.$minLines, this.$maxLines, (ImeOptions) this.$textStyle, this.$keyboardActions, this.$isError, this.$supportingText, composer2, updateChangedFlags2, this.$$default);
                break;
        }
        // Both branches return Unit.INSTANCE; the composable's own result is not forwarded.
        return Unit.INSTANCE;
    }
}
