package unnamed;

import kotlin.Unit;

/**
 * Library code that R8 merged into CoroutineContextOps (the Compose runtime Updater's apply lambda
 * `{ node, _ -> block(node) }` with Compose ui's deactivated-node check, ReflectiveAction kind 3, as
 * its block), moved here verbatim; kept out of the build.
 */
final class CoroutineContextOpsLibraryCopy {
    public int mode;

    public final Object invoke(Object first, Object second) {
        switch (this.mode) {
            case 7: {
                ReflectiveAction action = TypeSystemBridge.tripleHolder;
                Unit unit = (Unit) second;
                action.invoke(first);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException();
        }
    }
}
