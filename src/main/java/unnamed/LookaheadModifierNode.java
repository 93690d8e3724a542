/*
 * Compose modifier node that answers bounds requests. computeLookahead maps the bounds of the
 * given coordinates into this node's coordinates and passes them through the supplied bounds
 * provider. requestBounds runs a BringIntoViewTask inside a coroutine scope. onSession sets the
 * attached flag that computeLookahead needs before it returns anything.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class LookaheadModifierNode extends androidx.compose.ui.Modifier.Node implements BoundsRequester, PlaybackListener {
    public ViewResponder responder;
    public boolean attached;

    // Bounds from the supplier, mapped into this node's coordinates; null while either side is inactive.
    public static final BoundsProvider computeLookahead(LookaheadModifierNode node, LayoutNodeCoordinates coordinates, BoundsSupplier boundsSource) {
        // Nothing is computed until the node is active and onSession has set attached; the given
        // coordinates must also be active at their tail, or the result is null.
        if (node.isActive && node.attached) {
            LayoutNodeCoordinates ownCoordinates = NodeUtils.requireCoordinates(node);
            if (!coordinates.getTail().isActive) {
                coordinates = null;
            }
            if (coordinates != null) {
                BoundsProvider boundsProvider = (BoundsProvider) boundsSource.invoke();
                if (boundsProvider != null) {
                    return boundsProvider.translate(ownCoordinates.localBoundsOf(coordinates, false).toRect());
                }
            }
        }
        return null;
    }

    @Override
    public final Object requestBounds(LayoutNodeCoordinates coordinates, BoundsSupplier boundsSource, Continuation3 continuation) {
        BoundsLambda localBounds = new BoundsLambda(this, coordinates, boundsSource, 5);
        Object result = ClipModifiers.coroutineScope(new BringIntoViewTask(this, coordinates, boundsSource, localBounds, null), continuation);
        // When the scope suspends, the suspension marker goes back to the caller so it can resume
        // later; otherwise the request has finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onSession(UiStateValue uiStateValue) {
        this.attached = true;
    }
}
