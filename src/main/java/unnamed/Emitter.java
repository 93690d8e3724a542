/*
 * A Releasable whose emit takes a layout node wrapper, an action runner and a continuation.
 */
package unnamed;

public interface Emitter extends Releasable {
    Object emit(LayoutNodeWrapper node, ActionRunner2 action, Continuation3 continuation);
}
