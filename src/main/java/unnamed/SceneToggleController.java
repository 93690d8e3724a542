/*
 * Keeps one boolean state flow per scene kind, seeded from stored preferences, and lets callers
 * turn a scene off so that the stored value and the flow both change. The constructor fills the
 * map and exposes read-only views of the time-shift flow and the score flow. It also starts
 * collecting an EmptyFlow through SuspendBlock2 in a scope made from the provider's coroutine
 * context.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.LinkedHashMap;

public final class SceneToggleController {

    public final PreferenceStore preferences;
    public final LinkedHashMap sceneStates;
    public final kotlinx.coroutines.flow.StateFlow timeShiftBinding;
    public final kotlinx.coroutines.flow.StateFlow scoreBinding;

    public SceneToggleController(PreferenceStore preferences,
                                 ScopeHolder scopeHolder,
                                 CoroutineContextProvider contextProvider) {
        this.preferences = preferences;

        java.util.List kindsAll = SceneKind.ENTRIES;
        int capacity = CollectionHelper.mapCapacity(CollectionUtils.sizeOrDefault(kindsAll, 10));
        // The capacity never drops below 16.
        if (capacity < 16) capacity = 16;
        LinkedHashMap map = new LinkedHashMap<>(capacity);
        java.util.Iterator iter = kindsAll.iterator();
        while (iter.hasNext()) {
            SceneKind kind = (SceneKind) iter.next();
            // A kind with no stored value starts enabled.
            boolean enabled = this.preferences.getBoolean(kind.key, true);
            MutableStateFlow state = AppComposeUtils.wrapNullable(enabled);
            map.put(kind, state);
        }
        this.sceneStates = map;

        MutableStateFlow audioStateRaw = (MutableStateFlow) MapBuilders.requireValue(SceneKind.AmbientAudio, this.sceneStates);
        kotlinx.coroutines.flow.FlowKt.asStateFlow(audioStateRaw);

        MutableStateFlow timeShiftStateRaw = (MutableStateFlow) MapBuilders.requireValue(SceneKind.TimeShiftSeekbar, this.sceneStates);
        this.timeShiftBinding = kotlinx.coroutines.flow.FlowKt.asStateFlow(timeShiftStateRaw);

        MutableStateFlow scoreStateRaw = (MutableStateFlow) MapBuilders.requireValue(SceneKind.ScoreScene, this.sceneStates);
        this.scoreBinding = kotlinx.coroutines.flow.FlowKt.asStateFlow(scoreStateRaw);

        EmptyFlow emptyEvent = new EmptyFlow(1);
        SuspendBlock2 eventAction = new SuspendBlock2(this, null, 20);
        // The launched job is not kept, so it runs for as long as that scope does.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(emptyEvent, eventAction), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(contextProvider.getCoroutineContext()));
    }

    public final void disableScene(SceneKind kind) {
        // The preference is written before the flow, and only false is ever set here; collectors
        // of timeShiftBinding or scoreBinding see false when kind matches theirs.
        preferences.putValue(kind.key, Boolean.FALSE);
        MutableStateFlow state =
                (MutableStateFlow) MapBuilders.requireValue(kind, sceneStates);
        state.setValue(Boolean.FALSE);
    }
}
