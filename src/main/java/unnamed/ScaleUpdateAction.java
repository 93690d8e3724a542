package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies the host's current scale to both axes of a DrawState.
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
        DrawState drawState = (DrawState) obj;
        drawState.getClass();
        // Every variant applies the same uniform scale. The value is read separately for X and for
        // Y.
        switch (variant) {
            case 0:
                drawState.setScaleX(((Number) coroutineHost.scale.value()).floatValue());
                drawState.setScaleY(((Number) coroutineHost.scale.value()).floatValue());
                break;
            default:
                drawState.setScaleX(((Number) coroutineHost.scale.value()).floatValue());
                drawState.setScaleY(((Number) coroutineHost.scale.value()).floatValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
