/*
 * Always-enabled drawing wrapper that draws its delegate shifted up by a fixed offset.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawContext;

public final class InsetsScrollable extends EmptyMarker3 {

    public final ScrollDelegate delegate;
    public final float offset;

    public InsetsScrollable(ScrollDelegate delegate, float offset) {
        super(0);
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void draw(float x, float y, float alpha, DrawContext context) {
        // Subtracting offset from y moves the drawing up; with offset 8, y 100 becomes 92, while
        // x, alpha and the context pass through unchanged.
        delegate.draw(x, y - offset, alpha, context);
    }
}
