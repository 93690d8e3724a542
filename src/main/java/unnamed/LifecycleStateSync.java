/*
 * Applied to a map entry of observer and ObserverState, moves that observer's recorded lifecycle
 * state toward the registry's current state, one event at a time. kind 0 walks down while the
 * observer is ahead of the registry, and any other kind walks up while it is behind. Each step
 * pushes a state onto registry.parentStates, dispatches the event to the observer with the owner,
 * and pops the state again. Both loops stop early when registry.newEventOccurred is set or the
 * observer has left registry.observerMap.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LifecycleStateSync implements Function1 {
    public final int kind;
    public final LifecycleStateMachine holder;
    public final LifecycleOwner owner;

    public LifecycleStateSync(LifecycleStateMachine registry, LifecycleOwner lifecycleOwner, int i) {
        this.kind = i;
        this.holder = registry;
        this.owner = lifecycleOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        LifecycleStateMachine registry = holder;
        LifecycleOwner lifecycleOwner = owner;
        Map.Entry entry = (Map.Entry) obj;
        Unit unit = null;
        switch (i) {
            case 0:
                entry.getClass();
                LifecycleObserver observer = (LifecycleObserver) entry.getKey();
                ObserverState observerState = (ObserverState) entry.getValue();
                // The loop re-reads observerState.state each round. It ends only if dispatchEvent
                // moves that state toward registry.state or one of the stop conditions holds.
                while (observerState.state.compareTo(registry.state) > 0 && !registry.newEventOccurred) {
                    ApiClient observerMap = registry.observerMap;
                    observerMap.getClass();
                    observer.getClass();
                    // An observer removed during an earlier dispatch gets no further events.
                    if (!((KeyedStore) observerMap.first).contains(observer)) {
                        break;
                    }
                    LifecycleState state = observerState.state;
                    CompanionHolder companion = LifecycleEvent.Companion;
                    companion.getClass();
                    LifecycleEvent event = CompanionHolder.downFrom(state);
                    if (event == null) {
                        // A state with no downward event is reported through failWithValue, and
                        // the function returns null instead of Unit.
                        DiagnosticLog.failWithValue(observerState.state, "no event down from ");
                        return unit;
                    }
                    // The down pass pushes the event's target state, whereas the up pass below
                    // pushes the observer's current state.
                    registry.parentStates.add(event.getTargetState());
                    observerState.dispatchEvent(lifecycleOwner, event);
                    CollectionUtils2.removeLastOrNull(registry.parentStates);
                }
                unit = Unit.INSTANCE;
                break;
            default:
                entry.getClass();
                LifecycleObserver observer2 = (LifecycleObserver) entry.getKey();
                ObserverState observerState2 = (ObserverState) entry.getValue();
                while (observerState2.state.compareTo(registry.state) < 0 && !registry.newEventOccurred) {
                    ApiClient observerMap2 = registry.observerMap;
                    observerMap2.getClass();
                    observer2.getClass();
                    if (!((KeyedStore) observerMap2.first).contains(observer2)) {
                        break;
                    }
                    registry.parentStates.add(observerState2.state);
                    LifecycleState state2 = observerState2.state;
                    CompanionHolder companion2 = LifecycleEvent.Companion;
                    companion2.getClass();
                    state2.getClass();
                    LifecycleEvent ON_RESUME = null;
                    // State ordinals 1, 2 and 3 map to ON_CREATE, ON_START and ON_RESUME. An
                    // observer at ordinal 1 behind a registry at 3 is sent ON_CREATE, then
                    // ON_START if dispatch advanced it to 2. Any other ordinal has no upward
                    // event.
                    int ordinal = state2.ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                ON_RESUME = LifecycleEvent.ON_RESUME;
                            }
                        } else {
                            ON_RESUME = LifecycleEvent.ON_START;
                        }
                    } else {
                        ON_RESUME = LifecycleEvent.ON_CREATE;
                    }
                    if (ON_RESUME != null) {
                        observerState2.dispatchEvent(lifecycleOwner, ON_RESUME);
                        CollectionUtils2.removeLastOrNull(registry.parentStates);
                    } else {
                        // As in the down pass, a missing event is reported and the function
                        // returns null.
                        DiagnosticLog.failWithValue(observerState2.state, "no event up from ");
                        return unit;
                    }
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
