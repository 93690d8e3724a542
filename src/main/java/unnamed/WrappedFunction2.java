/*
 * Composable-lambda closure that captures the arguments of either a dropdown (kind 0) or a sheet
 * (kind 1) and replays the call when Compose invokes it with a Composer and an int. The same
 * fields carry different types per kind, so each constructor stores them and invoke casts them
 * back in the matching branch. The int argument is only unboxed, and inflatedId with bit 1 forced
 * on becomes the changed flags, while timestamp is passed last.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WrappedFunction2 implements Function2 {
    public final int kind;
    public final Object args;
    public final Object body;
    public final Function2 footer;
    public final int inflatedId;
    public final kotlin.Function jsonArray;
    public final Modifier modifier;
    public final Object range;
    public final boolean showProgress;
    public final int timestamp;

    /**
     * Kind 0: range carries the dropdown's String label, body its option List and jsonArray its
     * selection callback, while args goes to the dropdown untyped.
     */
    public WrappedFunction2(Object args, String range, List body, Function1 jsonArray, Modifier modifier,
            boolean showProgress, Function2 footer, int inflatedId, int timestamp) {
        this.kind = 0;
        this.args = args;
        this.range = range;
        this.body = body;
        this.jsonArray = (kotlin.Function) jsonArray;
        this.modifier = modifier;
        this.showProgress = showProgress;
        this.footer = footer;
        this.inflatedId = inflatedId;
        this.timestamp = timestamp;
    }

    /**
     * Kind 1: args is the dismiss callback, range the SheetState, body the SheetStyle, jsonArray
     * the SheetSlot and footer the sheet content.
     */
    public WrappedFunction2(boolean showProgress, Function0 args, Modifier modifier, SheetState range,
            SheetStyle body, SheetSlot jsonArray, ComposableLambda footer, int inflatedId, int timestamp) {
        this.kind = 1;
        this.showProgress = showProgress;
        this.args = args;
        this.modifier = modifier;
        this.range = range;
        this.body = body;
        this.jsonArray = jsonArray;
        this.footer = footer;
        this.inflatedId = inflatedId;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        int inflatedId = this.inflatedId;
        kotlin.Function jsonArray = this.jsonArray;
        Object body = this.body;
        Object range = this.range;
        switch (kind) {
            case 0:
                {
                    String label = (String) range;
                    List options = (List) body;
                    Function1 onSelect = (Function1) jsonArray;
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int changed = ComposeUtils2.updateChangedFlags(inflatedId | 1);
                    DropdownComposables.dropdown(this.args, label, options, onSelect, this.modifier, showProgress,
                            this.footer, composer, changed, this.timestamp);
                    return Unit.INSTANCE;
                }
            // Reached for kind 1, the only other value the constructors set.
            default:
                {
                    Function0 onDismiss = (Function0) this.args;
                    SheetState state = (SheetState) range;
                    SheetStyle style = (SheetStyle) body;
                    SheetSlot slot = (SheetSlot) jsonArray;
                    ComposableLambda content = (ComposableLambda) this.footer;
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int changed = ComposeUtils2.updateChangedFlags(inflatedId | 1);
                    SheetComposables.sheet(showProgress, onDismiss, this.modifier, state, style, slot, content,
                            composer, changed, this.timestamp);
                    return Unit.INSTANCE;
                }
        }
    }
}
