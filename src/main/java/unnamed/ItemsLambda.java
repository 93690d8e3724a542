/*
 * Builds the body of a lazy list. Given the list scope, it registers one item per entry of $items
 * and gives each item a SlotItemContent carrying the modifier, content function, colors, shapes,
 * fonts and the six click callbacks captured at construction. The captured values are only
 * forwarded; the list is read here only for its size.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemsLambda implements Function1 {
    public final List $items;
    public final Modifier $modifier;
    public final Function1 content;
    public final Callback4 colors;
    public final TextFieldState shapes;
    public final kotlin.jvm.functions.Function3 fonts;
    public final ComposeFunction4 onClickA;
    public final ComposeFunction4 onClickB;
    public final ComposeFunction4 onClickC;
    public final ComposeFunction4 onClickD;
    public final ComposeFunction4 onClickE;
    public final ComposeFunction4 onClickF;

    public ItemsLambda(List $items, Modifier $modifier, Function1 content, Callback4 colors, TextFieldState shapes, kotlin.jvm.functions.Function3 fonts,ComposeFunction4 onClickA, ComposeFunction4 onClickB, ComposeFunction4 onClickC, ComposeFunction4 onClickD, ComposeFunction4 onClickE, ComposeFunction4 onClickF) {
        this.$items = $items;
        this.$modifier = $modifier;
        this.content = content;
        this.colors = colors;
        this.shapes = shapes;
        this.fonts = fonts;
        this.onClickA = onClickA;
        this.onClickB = onClickB;
        this.onClickC = onClickC;
        this.onClickD = onClickD;
        this.onClickE = onClickE;
        this.onClickF = onClickF;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be the list scope object; any other type throws ClassCastException.
        CallbackLibraryImpl scope = (CallbackLibraryImpl) obj;
        List list = this.$items;
        // Size is read once per invocation, so the item count reflects the list at that moment.
        int size = list.size();
        IndexedListAction action = new IndexedListAction(8, list);
        // $items is passed twice to SlotItemContent, in the first and seventh positions.
        SlotItemContent slotItemContent = new SlotItemContent(this.$items, this.$modifier, this.content, this.colors, this.shapes, this.fonts, this.$items, this.onClickA, this.onClickB, this.onClickC, this.onClickD, this.onClickE, this.onClickF);
        // The action and the item content both read the same list whose size was just taken, so
        // the count and the per-item data stay in step; the content is wrapped in a
        // ComposableLambda with a fixed key.
        scope.items(size, null, action, new ComposableLambda(2039820996, slotItemContent, true));
        return Unit.INSTANCE;
    }
}
