/*
 * Restart and content lambda shared by several composables: kind selects which composable invoke
 * calls, and the four Object fields plus index and flags carry its captured arguments, cast back
 * to the expected types in each branch. For kinds 0, 1 and 3, index holds the caller's changed
 * mask and flags the default mask; for kinds 2 and 4, index is an item position and flags the
 * changed mask. The meaning of these two fields therefore depends on kind. The default branch,
 * reached through the kind-5 constructor, renders one selectable tab text with remembered click
 * and layout callbacks.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableBlock implements Function2 {
    public final Object first;
    public final int flags;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int index;
    public final int kind;

    /** The companion singleton (ChannelCards.primaryKeyedLambda), built with its kind only. */
    public ComposableBlock(int kind) {
        this.kind = kind;
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = null;
        this.index = 0;
        this.flags = 0;
    }

    public ComposableBlock(Object first, Object second, Object third, ContentLambda fourth, int index, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.index = index;
        this.flags = flags;
    }

    /**
     * Stores the same fields as the previous constructor with index in second position; the two
     * differ only in parameter order and the declared type of fourth.
     */
    public ComposableBlock(Object first, int index, Object second, Object third, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.index = index;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Builds a tab-item block with kind fixed at 5, so invoke takes the default branch; flags
     * holds the selected position that is compared with index.
     */
    public ComposableBlock(Function1 first, int index, int flags, String second, androidx.compose.ui.unit.Density third, SnapshotStateList fourth) {
        this.kind = 5;
        this.first = first;
        this.index = index;
        this.flags = flags;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }



    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        int flags = this.flags;
        int index = this.index;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    androidx.compose.ui.graphics.Shape shape = (androidx.compose.ui.graphics.Shape) first;
                    Function0 function = (Function0) second;
                    androidx.compose.material3.ButtonColors style = (androidx.compose.material3.ButtonColors) third;
                    kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) fourth;
                    Composer uiComposer = (Composer) composer;
                    // Here index carries the changed mask: bit 1 is set and the result passes
                    // through updateChangedFlags, while flags goes through unchanged as the
                    // default mask.
                    Buttons.button(shape, function, style, content, uiComposer, ComposeUtils2.updateChangedFlags(index | 1), this.flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function1 function = (Function1) first;
                    Modifier modifier = (Modifier) second;
                    Function1 function1 = (Function1) third;
                    Function1 function2 = (Function1) fourth;
                    Composer uiComposer = (Composer) composer;
                    FilterRows.filterRow(function, modifier, function1, function2, uiComposer, ComposeUtils2.updateChangedFlags(index | 1), this.flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ScrollItemModel model = (ScrollItemModel) first;
                    ScrollItemState state = (ScrollItemState) second;
                    ScrollItemStyle style = (ScrollItemStyle) third;
                    Function1 function = (Function1) fourth;
                    Composer uiComposer = (Composer) composer;
                    int updated = ComposeUtils2.updateChangedFlags(flags | 1);
                    // Here flags is the changed mask and index is a real item position, passed as
                    // its own argument.
                    ScrollComposables.scrollItem(model, this.index, state, style, function, uiComposer, updated);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String text = (String) first;
                    androidx.compose.ui.text.TextStyle style = (androidx.compose.ui.text.TextStyle) second;
                    Modifier modifier = (Modifier) third;
                    kotlin.jvm.functions.Function3 action = (kotlin.jvm.functions.Function3) fourth;
                    Composer uiComposer = (Composer) composer;
                    SettingsComposables.settingsRow(text, style, modifier, action, uiComposer, ComposeUtils2.updateChangedFlags(index | 1), this.flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    String text = (String) first;
                    SizeSpec sizeSpec = (SizeSpec) second;
                    Function1 function = (Function1) third;
                    Modifier modifier = (Modifier) fourth;
                    Composer uiComposer = (Composer) composer;
                    int updated = ComposeUtils2.updateChangedFlags(flags | 1);
                    SizeOptions.sizeOption(text, this.index, sizeSpec, function, modifier, uiComposer, updated);
                    return Unit.INSTANCE;
                }
            case 22:
                // The companion singleton (ChannelCards.primaryKeyedLambda) carries no content.
                return Unit.INSTANCE;
            default:
                {
                    Function1 onSelect = (Function1) first;
                    String text = (String) second;
                    androidx.compose.ui.unit.Density layoutState = (androidx.compose.ui.unit.Density) third;
                    SnapshotStateList list = (SnapshotStateList) fourth;
                    Composer uiComposer = (Composer) composer;
                    int changedFlags = (Integer) changed;
                    // Runs the body unless the low two bits of the incoming mask are exactly 2, in
                    // which case the composer may skip it and skipToGroupEnd keeps the previous
                    // output. Example: a mask of 2 can skip, while 0 or 3 runs.
                    if (uiComposer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                        // The click callback is rebuilt only when onSelect's instance or index
                        // changed, or when the slot still holds the empty marker on first
                        // composition; otherwise the remembered one is reused, so clicks keep a
                        // stable lambda.
                        boolean invalid = uiComposer.changedInstance(onSelect) | uiComposer.changed(index);
                        Object remembered = uiComposer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (invalid || remembered == empty) {
                            remembered = new ClickCallbackLambda(onSelect, index, 2);
                            uiComposer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        Modifier clickable = ClickModifiers.clickable(androidx.compose.ui.Modifier.Companion, false, null, null, onClick, 15);
                        // selected tab uses its own text style and color
                        androidx.compose.ui.text.TextStyle style;
                        // Each branch opens a replace group with its own key, so the composer can
                        // tell which styling branch ran and replace its slots when selection
                        // flips.
                        if (flags == index) {
                            uiComposer.startReplaceGroup(278366304);
                            style = uiComposer.consume(TypographyLocals.CURRENT).tabSelected;
                        } else {
                            uiComposer.startReplaceGroup(278367264);
                            style = uiComposer.consume(TypographyLocals.CURRENT).tabUnselected;
                        }
                        uiComposer.endReplaceGroup();
                        long color;
                        // Selection is flags == index: with flags 2, the item at index 2 gets the
                        // selected color and every other index gets the unselected one.
                        if (flags == index) {
                            uiComposer.startReplaceGroup(278369985);
                            color = uiComposer.consume(ColorLocals.CURRENT).selectedText;
                        } else {
                            uiComposer.startReplaceGroup(278370851);
                            color = uiComposer.consume(ColorLocals.CURRENT).unselectedText;
                        }
                        uiComposer.endReplaceGroup();
                        // This remembered slot follows the click-callback slot, so the two
                        // rememberedValue reads must stay in this order; the callback is rebuilt
                        // when index or layoutState changes.
                        boolean layoutChanged = uiComposer.changed(index) | uiComposer.changedInstance(layoutState);
                        Object callback = uiComposer.rememberedValue();
                        if (layoutChanged || callback == empty) {
                            callback = new TabLayoutCallback(list, index, layoutState, 8);
                            uiComposer.updateRememberedValue(callback);
                        }
                        // The remembered TabLayoutCallback is passed to text together with the
                        // clickable modifier, the chosen color and the chosen style.
                        TextComposables.text(text, clickable, color, 0L, 0L, null, 0L, 0, false, 0, 0, (Function1) callback, style, uiComposer, 0, 0, 32760);
                    } else {
                        uiComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
