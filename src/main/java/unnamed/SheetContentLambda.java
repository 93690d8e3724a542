package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetContentLambda implements Function2 {

    public final ItemListState state;
    public final float startOffset;
    public final androidx.compose.ui.geometry.Rect startColor;
    public final androidx.compose.ui.geometry.Rect endColor;
    public final float width;
    public final float height;

    public SheetContentLambda(ItemListState state, float startOffset, androidx.compose.ui.geometry.Rect startColor, androidx.compose.ui.geometry.Rect endColor,
                              float width, float height, int i) {
        this.state = state;
        this.startOffset = startOffset;
        this.startColor = startColor;
        this.endColor = endColor;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Casting the second argument to Integer throws for any other type. The flags passed on
        // come from interleaveBits(1), not from its value, and the modifier is always
        // Modifier.Companion.
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        int b = ComposeUtils2.interleaveBits(1);
        ComposeWidgets.PriceRangeLabel(state, startOffset, startColor, endColor, width, height, Modifier.Companion, composer, b);
        return Unit.INSTANCE;
    }
}
