/*
 * Fills an inspector record for a padding modifier. It sets the title to "padding" and adds the
 * four edge values, each wrapped in DpValue.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaddingInspectorInfo implements Function1 {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingInspectorInfo(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public final Object invoke(Object o) {
        InspectorDetails info = (InspectorDetails) o;
        info.title = "padding";
        MultiIterable properties = info.queue;
        // Entries go in start, top, end, bottom order, so they appear in that order wherever the
        // record is listed.
        properties.addEntry("start", new DpValue(this.start));
        properties.addEntry("top", new DpValue(this.top));
        properties.addEntry("end", new DpValue(this.end));
        properties.addEntry("bottom", new DpValue(this.bottom));
        return Unit.INSTANCE;
    }
}
