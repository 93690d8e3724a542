/*
 * A composable lambda that draws a time label for a fixed timestamp, with its stored flags plus
 * bit 0 passed through updateChangedFlags. The static render helper boxes a long value and an int,
 * then calls a three-argument content function with them and the composer.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final long timestamp;

    public final int flags;

    public ContentRenderer(long timestamp, int flags) {
        this.timestamp = timestamp;
        this.flags = flags;
    }

    /** Runs the content composable with the value; the changed flags are passed on as they are. */
    public static void render(kotlin.jvm.functions.Function3 content, long value, Composer composer, int changed) {
        content.invoke(Long.valueOf(value), composer, Integer.valueOf(changed));
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object intArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) intArg).getClass();
        int updated = ComposeUtils2.updateChangedFlags(flags | 1);
        MergedLambdaComposables.TimeLabel(this.timestamp, composer, updated);
        return Unit.INSTANCE;
    }
}
