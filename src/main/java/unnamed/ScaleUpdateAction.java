/*
 * Acts as a lambda that receives a GraphicsLayerScope on each call and reads the host controller's
 * value, which must be a Number. That value is set as a float on both axes. Both variant branches
 * run the same code, so the variant number does not change the result.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies the host's current scale to both axes of a graphics layer.
 */
public final class ScaleUpdateAction implements Function1 {
    public final int variant;
    public final CoroutineHost host;

    public ScaleUpdateAction(CoroutineHost coroutineHost, int variant) {
        this.variant = variant;
        this.host = coroutineHost;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        CoroutineHost coroutineHost = this.host;
        GraphicsLayerScope drawState = (GraphicsLayerScope) obj;
        // Calling getClass throws if the layer scope is null.
        drawState.getClass();
        switch (variant) {
            case 0:
                drawState.setScaleX(((Number) coroutineHost.controller.getValue()).floatValue());
                drawState.setScaleY(((Number) coroutineHost.controller.getValue()).floatValue());
                break;
            default:
                drawState.setScaleX(((Number) coroutineHost.controller.getValue()).floatValue());
                drawState.setScaleY(((Number) coroutineHost.controller.getValue()).floatValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
