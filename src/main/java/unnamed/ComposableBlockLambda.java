package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda that invokes a captured Composable block; every mode runs the same block.
 */
public final class ComposableBlockLambda implements Function2 {
    public final int mode;
    public final ContentBlock block;

    public ComposableBlockLambda(ContentBlock block, int mode) {
        this.mode = mode;
        this.block = block;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        ComposeContext composer = (ComposeContext) a;
        int flags = (Integer) b;
        ContentBlock content = block;
        // Every mode behaves the same: the block runs only when the composer does not allow this
        // group to be skipped.
        if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
            // The block gets 0 as its changed flags rather than the incoming ones.
            content.Content(0, composer);
        } else {
            composer.skipToEnd();
        }
        return Unit.INSTANCE;
    }
}
