package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class EventCollector2 implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final FloatingWebFragment fragment;
    public final String text;
    /** Kind 14: the modal flow's session and the activity that shows it. */
    public final ModalSession session;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public EventCollector2(FloatingWebFragment floatingWebFragment, String str, int i) {
        this.kind = i;
        this.fragment = floatingWebFragment;
        this.text = str;
        this.session = null;
        this.activity = null;
    }

    public EventCollector2(int i, ModalSession session, androidx.appcompat.app.AppCompatActivity activity) {
        this.kind = i;
        this.fragment = null;
        this.text = null;
        this.session = session;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                FloatingWebFragment.handleNavigationEvent(fragment, (Resource) obj, text);
                return unit;
            case 14:
                // A dismissed modal flow closes the activity that shows it; other flows' dismissals pass by.
                if (((DismissFlow) obj).getFlowId().equals(session.flowId)) {
                    activity.finish();
                }
                return unit;
            default:
                Resource resourceState = (Resource) obj;
                // The observed download runs as a first download (the start action).
                FloatingWebFragment.handleUiEvent(fragment, DownloadStartAction.INSTANCE, resourceState, text);
                return unit;
        }
    }
}
