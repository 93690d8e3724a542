/*
 * Three-argument content callback that casts its arguments and hands the stored pipeline, listener
 * and asynchronous flag to IndicationHelper.applyIndication together with the composer from the
 * call. It always returns Unit, and a wrongly typed argument fails with ClassCastException.
 */
package unnamed;

import kotlin.Unit;

public final class TripleArgCallbackAdapter implements ActionContent {
    public final ActionDispatcher3 pipeline;
    public final ClickListener listener;
    public final boolean asynchronous;

    public TripleArgCallbackAdapter(ActionDispatcher3 pipeline, ClickListener listener, boolean asynchronous) {
        this.pipeline = pipeline;
        this.listener = listener;
        this.asynchronous = asynchronous;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        DeferredCallback callback = (DeferredCallback) scopeArg;
        ComposeContext composer = (ComposeContext) composerArg;
        ((Number) flagsArg).intValue();
        IndicationHelper.INSTANCE.applyIndication(this.pipeline, null, this.listener, this.asynchronous, 0L, composer, 196608);
        return Unit.INSTANCE;
    }
}
