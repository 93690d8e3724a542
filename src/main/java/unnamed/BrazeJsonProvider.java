/*
 * Defers turning a JSON array of events into a result until invoked, using one of two Braze
 * helpers chosen by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

public final class BrazeJsonProvider implements Function0 {
    public final JSONArray events;
    public final int kind;

    public BrazeJsonProvider(final int kind, final JSONArray events) {
        this.kind = kind;
        this.events = events;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects the triggers helper, and every other value, including negatives, falls to
        // the support helper.
        switch (kind) {
            case 0:
                return com.braze.triggers.utils.c.b(events);
            default:
                return com.braze.support.d.a(events);
        }
    }
}
