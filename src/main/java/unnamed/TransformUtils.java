/*
 * Holds one AdPlayerMapper, built when the class loads, and a helper that appends a Transform to a
 * Modifier chain only when a spec is given.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class TransformUtils {

    public static final AdPlayerMapper sharedTransformer;

    static {
        ComposeUiNodeFactory factory = new ComposeUiNodeFactory(1);
        sharedTransformer = new AdPlayerMapper(factory);
    }

    public static final Modifier maybeTransform(Modifier context, ActionDispatcher3 dispatcher, TransformSpec spec) {
        // A null spec returns the same modifier rather than appending an element.
        if (spec == null) {
            return context;
        }
        return context.then(new Transform(dispatcher, spec));
    }
}
