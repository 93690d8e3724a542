/*
 * A deferred function with two modes, chosen by the constructor that built it and stored in kind.
 * Mode 0 reads several state providers at invoke time and returns a PlayerState4 snapshot combined
 * with the captured path, flags and error info. Mode 1 copies captured callbacks and flags onto a
 * Session3, pulls the current navigation event, items and history from a ContentViewState, and
 * notifies the session's listener. The fields are shared by both modes, so their meaning depends
 * on kind.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredStateUpdate implements Function0 {
    /**
     * 0 for the string constructor, 1 for the session constructor; invoke treats any value other
     * than 0 as the session mode.
     */
    public final int kind;
    public final Object subject;
    public final boolean enabled;
    public final boolean flag;
    public final Object onFirst;
    public final Object onSecond;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;

    public DeferredStateUpdate(Session3 session, boolean enabled, Function0 onFirst, Function0 onSecond, boolean flag, Function0 stateA, Function0 stateB, ContentViewState viewState) {
        this.kind = 1;
        this.subject = session;
        this.enabled = enabled;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flag = flag;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = viewState;
    }

    public DeferredStateUpdate(String str, boolean enabled, boolean flag, ErrorInfo errorInfo, MutableValueProvider onSecond, MutableValueProvider stateA, MutableValueProvider stateB, MutableValueProvider stateC) {
        this.kind = 0;
        this.subject = str;
        this.enabled = enabled;
        this.flag = flag;
        this.onFirst = errorInfo;
        this.onSecond = onSecond;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public final Object invoke() {
        // Provider values are read here rather than in the constructor, so each call sees the
        // state current at that moment.
        switch (this.kind) {
            case 0:
                String path = (String) this.subject;
                ErrorInfo errorInfo = (ErrorInfo) this.onFirst;
                ValueProvider2 mediaInfoState = (MutableValueProvider) this.onSecond;
                ValueProvider2 pageEventState = (MutableValueProvider) this.stateA;
                ValueProvider2 firstState = (MutableValueProvider) this.stateB;
                ValueProvider2 secondState = (MutableValueProvider) this.stateC;
                MediaInfo value = (MediaInfo) mediaInfoState.getValue();
                ButtonHelper mediaType;
                // Falls back to MediaInfoDefaults.defaultButton when there is no media info or it
                // has no button.
                if (value == null || (mediaType = value.button) == null) {
                    mediaType = MediaInfoDefaults.defaultButton;
                }
                ShortDramaPageEvent pageEvent = (ShortDramaPageEvent) pageEventState.getValue();
                boolean enabled = (Boolean) firstState.getValue();
                boolean enabled2 = (Boolean) secondState.getValue();
                // Media info is read a second time for its detail; with no media info the detail
                // passed on is null.
                MediaInfo value2 = (MediaInfo) mediaInfoState.getValue();
                return new PlayerState4(path, mediaType, pageEvent, enabled, enabled2, this.enabled, this.flag, errorInfo, value2 != null ? value2.detail : null);
            default:
                Session3 session = (Session3) this.subject;
                Function0 function0 = (Function0) this.onFirst;
                Function0 function02 = (Function0) this.onSecond;
                Function0 function03 = (Function0) this.stateA;
                Function0 function04 = (Function0) this.stateB;
                ContentViewState viewState = (ContentViewState) this.stateC;
                // notifyChanged fires only when enabled actually changes, so repeated invocations
                // with the same value send no notification here.
                if (session.enabled != this.enabled) {
                    session.enabled = this.enabled;
                    ChangeListenerHolder holder3 = session.listenerHolder;
                    if (holder3 != null) {
                        ChangeListener listener = holder3.listener;
                        if (listener != null) {
                            listener.notifyChanged();
                        }
                    }
                }
                session.onFirst = function0;
                session.onSecond = function02;
                session.setFlagged(this.flag);
                session.stateA = function03;
                session.stateB = function04;
                // These three values come from the view state's mutable states at invoke time and
                // are stored on the session before the final listener call.
                NavigationEvent3 value3 = (NavigationEvent3) ((MutableStateValue) viewState.owner).getValue();
                List list = (List) ((MutableStateValue) viewState.items).getValue();
                List list2 = (List) ((MutableStateValue) viewState.history).getValue();
                session.navigationEvent = value3;
                session.items = list;
                session.history = list2;
                // The listener is told of the full change only after every field is set; a null
                // holder or listener skips the notification.
                ChangeListenerHolder holder = session.listenerHolder;
                if (holder != null) {
                    ChangeListener listener2 = holder.listener;
                    if (listener2 != null) {
                        listener2.onStateChanged(session);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
