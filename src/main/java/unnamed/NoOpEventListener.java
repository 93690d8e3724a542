/*
 * Implements the four event callbacks without acting on them; each one only checks that state is
 * not null and throws NullPointerException when it is.
 */
package unnamed;

public final class NoOpEventListener implements Clock {
    @Override
    public final void onEventStart(EventData data, EventState state, boolean flag, int value) {
        state.getClass();
    }

    @Override
    public final void onEventEnd(EventData data, EventState state, boolean flag) {
        state.getClass();
    }

    @Override
    public final void onEventUpdate(EventData data, EventState state, boolean flag) {
        state.getClass();
    }

    @Override
    public final void onEventCancel(EventData data, EventState state) {
        state.getClass();
    }
}
