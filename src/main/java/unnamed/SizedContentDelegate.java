/*
 * Wraps a MeasuredContent and forwards child placement, alignment lines, rulers and the placement
 * and measure blocks to it. Width and height, however, come from the host's layoutNode rather than
 * from the wrapped content.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SizedContentDelegate implements MeasuredContent {
    public final int height;
    public final MeasuredContent result;
    public final int width;

    public SizedContentDelegate(MeasuredContent delegate, SizedContent host) {
        this.result = delegate;
        // The size is copied once here, so later size changes of host.layoutNode are not seen by
        // getWidth or getHeight.
        this.width = host.layoutNode.width;
        this.height = host.layoutNode.height;
    }

    @Override
    public void placeChildren() {
        this.result.placeChildren();
    }

    @Override
    public Map getAlignmentLines() {
        return this.result.getAlignmentLines();
    }

    @Override
    public Function1 getRulers() {
        return this.result.getRulers();
    }

    @Override
    public Function2 getPlacementBlock() {
        return this.result.getPlacementBlock();
    }

    @Override
    public Function1 getMeasureBlock() {
        return this.result.getMeasureBlock();
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }
}
