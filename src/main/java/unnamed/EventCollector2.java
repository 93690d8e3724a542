package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class EventCollector2 implements FlowCollector2 {
    public final int kind;
    public final FloatingWebFragment fragment;
    public final String text;

    public EventCollector2(FloatingWebFragment floatingWebFragment, String str, int i) {
        this.kind = i;
        this.fragment = floatingWebFragment;
        this.text = str;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object unit = Unit.a;
        switch (kind) {
            case 0:
                FloatingWebFragment.handleNavigationEvent(fragment, (ResourceState) obj, text);
                return unit;
            default:
                ResourceState resourceState = (ResourceState) obj;
                FloatingWebFragment.handleUiEvent(fragment, UiEvent.DEFAULT, resourceState, text);
                return unit;
        }
    }
}
