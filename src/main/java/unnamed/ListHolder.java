/*
 * Analytics event whose payload is wrapped as a list. toWrapper throws ClassCastException when the
 * payload is not a List.
 */
package unnamed;

import java.util.List;

public final class ListHolder extends AnalyticsEvent {
    @Override // unnamed.AnalyticsEvent
    public final ListWrapper toWrapper() {
        return new ListWrapper((List) this.payload);
    }

    public ListHolder(Object obj, int i) {
        super(obj, i);
    }
}
