/*
 * Function2 that replays a single CoroutineLauncher.Content call. It captures every argument at
 * construction and takes a Composer as its first argument. The second argument, an Integer, is
 * only null-checked. The saved changed mask is adjusted before each replay, while the defaults
 * mask passes through as stored.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRecompositionLambda implements Function2 {
    public final Colors colors;
    public final boolean enabled;
    public final int maxValue;
    public final int minValue;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final int selectedIndex;
    public final Shape shape;
    public final TextStyle2 value;
    public final String title;
    public final int changedBits;
    public final int defaultBits;

    /**
     * The parameter order matches Content's argument order, not the field order. The last two ints
     * are the changed and defaults masks.
     */
    public ComposeRecompositionLambda(String str, Modifier combinableContext, TextStyle2 textStyle2, Function1 function1, int i, boolean z, int i2, int i3, Shape shape, Colors colors, int i4, int i5) {
        this.title = str;
        this.modifier = combinableContext;
        this.value = textStyle2;
        this.onValueChange = function1;
        this.selectedIndex = i;
        this.enabled = z;
        this.minValue = i2;
        this.maxValue = i3;
        this.shape = shape;
        this.colors = colors;
        this.changedBits = i4;
        this.defaultBits = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is ORed into the changed mask before updateChangedFlags runs. For example, a
        // stored mask of 6 becomes 7 before the update.
        int flags = ComposeUtils2.updateChangedFlags(this.changedBits | 1);
        // The Composer from the call is passed in place of any captured one, so each replay uses
        // the caller's composition.
        CoroutineLauncher.Content(this.title, this.modifier, this.value, this.onValueChange, this.selectedIndex, this.enabled, this.minValue, this.maxValue, this.shape, this.colors, composer, flags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
