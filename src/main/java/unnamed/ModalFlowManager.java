package unnamed;

import com.ralromex.logger.TvingLog;

import java.util.UUID;

public final class ModalFlowManager {
    public final SessionStack stack = new SessionStack();

    public final ChromecastState events = ChipRowComposables.createFlow(0, 16, null, 5);

    /**
     * Removes every session of the top session's flow, not just the top one, then logs the count
     * removed and the new depth.
     */
    public final synchronized void dismissTop() {
        final ModalSession modalSession = (ModalSession)this.stack.peekLast();
        if (modalSession != null) {
            final String flowId = modalSession.flowId;
            final int size = this.stack.size;
            final SessionStack stack = this.stack;
            final FlowIdMatcher matcher = new FlowIdMatcher(flowId, 28);
            CollectionUtils2.removeAll(stack, matcher);
            final int size2 = this.stack.size;
            final int n = size - size2;
            final StringBuilder sb = new StringBuilder("[ModalFlow] × flow=");
            sb.append(flowId);
            sb.append(" -");
            sb.append(n);
            sb.append(" (depth=");
            sb.append(size2);
            sb.append(")");
            TvingLog.i(sb.toString());
            // tryEmit does not suspend; the dismissal event may be dropped if the flow cannot
            // accept it.
            this.events.tryEmit(new FlowDismissedEvent(flowId));
        }
        else {
            TvingLog.w("[ModalFlow] dismiss: empty stack");
        }
    }

    /**
     * Each session gets a random id; the push is not synchronized, unlike dismissTop.
     */
    public final ModalSession pushSession(final String s) {
        final String string = UUID.randomUUID().toString();
        final ModalSession modalSession = new ModalSession(string, s);
        this.stack.addLast(modalSession);
        final int size = this.stack.size;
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
