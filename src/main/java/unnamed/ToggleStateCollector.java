/*
 * Handles enable/disable events for a text layout holder. When the event's flag differs from the
 * holder's active state, it writes the flag into the holder's state and then starts or stops
 * observation. On enable it launches a coroutine for the holder's payload, and on disable it
 * resets the logger field. An event that matches the current state changes nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleStateCollector implements Function1 {
    public final TextLayoutHolder tokenRecognizer;
    public final boolean autoDetect;
    public final TokenHolder handler;
    public final Item composer;
    public final ImeOptions network;

    public final FlowDataSource applowData;

    public final SelectionState logger;

    public final LaunchScope coroutineScope;

    public final StateCallback lifecycleOwner;

    public ToggleStateCollector(TextLayoutHolder tokenRecognizer, boolean autoDetect, TokenHolder handler, Item composer, ImeOptions network, FlowDataSource applowData, SelectionState logger, LaunchScope coroutineScope, StateCallback lifecycleOwner) {
        this.tokenRecognizer = tokenRecognizer;
        this.autoDetect = autoDetect;
        this.handler = handler;
        this.composer = composer;
        this.network = network;
        this.applowData = applowData;
        this.logger = logger;
        this.coroutineScope = coroutineScope;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        final StateChange event = (StateChange) obj;
        final TextLayoutHolder holder = this.tokenRecognizer;
        // A repeated event with the same flag returns at once, so observation is not restarted and
        // no second coroutine is launched.
        if (holder.isActive() == event.isEnabled()) {
            return Unit.INSTANCE;
        }
        ((AnimatedValue) holder.state).setValue(Boolean.valueOf(event.isEnabled()));
        final Item composer = this.composer;
        final FlowDataSource applowData = this.applowData;
        // isActive is read again after the state write. Observation starts only when autoDetect is
        // also true; every other case stops it.
        if (holder.isActive() && this.autoDetect) {
            ComposeEffects.startObserving(this.handler, holder, composer, this.network, applowData);
        } else {
            ComposeEffects.stopObserving(holder);
        }
        if (event.isEnabled()) {
            final ActionPayload payload = holder.getPayload();
            // With no payload, nothing is launched.
            if (payload != null) {
                StateCallback lifecycleOwner = this.lifecycleOwner;
                CoroutineBlockRunner coroutineBlockRunner = new CoroutineBlockRunner(lifecycleOwner, composer, holder, payload, applowData, null, 2);
                // The 3 is the Kotlin default mask for the two omitted arguments, the coroutine
                // context and the start mode.
                CoroutineLauncher.launch$default(this.coroutineScope, null, null, coroutineBlockRunner, 3);
            }
        }
        if (!event.isEnabled()) {
            this.logger.reset(null);
        }
        return Unit.INSTANCE;
    }
}
