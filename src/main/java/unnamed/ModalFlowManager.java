/*
 * Tracks open modal sessions as a stack and announces flow dismissals on a shared flow.
 * pushSession adds a session under a fresh UUID. dismissTop removes every session belonging to the
 * topmost session's flow and emits a DismissFlow, while removeSession drops one session by id. The
 * three stack-changing methods synchronize on the manager; targetComposeView is a plain field set
 * separately.
 */
package unnamed;

import com.ralromex.logger.TvingLog;

import java.util.UUID;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ModalFlowManager {
    public final ArrayDeque<ModalSession> stack = new ArrayDeque<>();

    /**
     * With no replay, an event emitted while nothing collects is lost; once 16 events wait on slow
     * collectors, tryEmit returns false and drops the new one.
     */
    public final MutableSharedFlow<DismissFlow> events = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);

    /** The compose view that hosts the modal flow's content (TvingWebActivity hands it over). */
    public android.view.View targetComposeView;

    public final void setTargetComposeView(android.view.View view) {
        this.targetComposeView = view;
    }

    public final synchronized void dismissTop() {
        final ModalSession modalSession = this.stack.lastOrNull();
        if (modalSession != null) {
            final String flowId = modalSession.flowId;
            final int size = this.stack.size();
            final ArrayDeque<ModalSession> stack = this.stack;
            // Matches by flow id, not identity; e.g. a stack of A, B, A with flow A on top loses
            // both A sessions, logging -2 and depth 1.
            final Function1<ModalSession, Boolean> matcher = session -> flowId.equals(session.flowId);
            CollectionsKt.removeAll(stack, matcher);
            final int size2 = this.stack.size();
            final int n = size - size2;
            final StringBuilder sb = new StringBuilder("[ModalFlow] × flow=");
            sb.append(flowId);
            sb.append(" -");
            sb.append(n);
            sb.append(" (depth=");
            sb.append(size2);
            sb.append(")");
            TvingLog.i(sb.toString());
            this.events.tryEmit(new DismissFlow(flowId));
        }
        else {
            TvingLog.w("[ModalFlow] dismiss: empty stack");
        }
    }

    /** Takes [session] off the stack (matched by its session id), as when its activity is destroyed. */
    public final synchronized void removeSession(final ModalSession session) {
        final String sessionId = session.id;
        // Unlike dismissTop, no DismissFlow event is emitted.
        CollectionsKt.removeAll(this.stack, (Function1<ModalSession, Boolean>) entry -> sessionId.equals(entry.id));
    }

    /**
     * Each session gets a random id; the push is synchronized, like dismissTop.
     */
    public final synchronized ModalSession pushSession(final String s) {
        final String string = UUID.randomUUID().toString();
        final ModalSession modalSession = new ModalSession(string, s);
        this.stack.addLast(modalSession);
        final int size = this.stack.size();
        final StringBuilder sb = new StringBuilder("[ModalFlow] + session=");
        sb.append(string);
        sb.append(" flow=");
        sb.append(s);
        sb.append(" (depth=");
        sb.append(size);
        sb.append(")");
        TvingLog.i(sb.toString());
        return modalSession;
    }
}
