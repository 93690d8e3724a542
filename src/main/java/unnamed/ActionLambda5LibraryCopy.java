package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Library code that R8 merged into ActionLambda5 (Compose foundation's lazy list and lazy grid
 * item-provider lambdas: interval content built from the latest content lambda), moved here
 * verbatim; kept out of the build.
 */
final class ActionLambda5LibraryCopy {
    public androidx.compose.runtime.MutableState object;

    public final Object invoke(int kind) {
        switch (kind) {
            case 15: {
                return new c17((Function1) object.getValue());
            }
            case 17:
                return new w57((Function1) object.getValue());
        }
        return null;
    }
}
