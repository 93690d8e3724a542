/*
 * Compose content lambda that renders one block. invoke takes the Composer and a changed mask,
 * then draws through FileLocator.render with the stored text, three flags, callback and modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentBlockRenderer implements Function2 {
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function1 callback;
    public final Modifier modifier;

    public ContentBlockRenderer(String str, boolean z, boolean z2, boolean z3, Function1 function1, Modifier contentModifier, int i) {
        this.text = str;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.callback = function1;
        this.modifier = contentModifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming mask is only null-checked; the render call gets its mask from
        // ComposeUtils2.changedBits(1) instead.
        int changed = ComposeUtils2.changedBits(1);
        FileLocator.render(text, firstFlag, secondFlag, thirdFlag, callback, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
