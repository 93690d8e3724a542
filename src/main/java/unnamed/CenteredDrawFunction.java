/*
 * Placement callback that positions the element described by size on the ElementRenderer it
 * receives, interpreting x and y according to mode, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CenteredDrawFunction implements Function1 {
    /**
     * Modes 0 and 3 place the element at (x, y), and mode 1 centers it within an x by y area. Mode
     * 2 and any other value place it with its bottom edge at y.
     */
    public final int mode;
    public final ElementKey size;
    public final int x;
    public final int y;

    public CenteredDrawFunction(ElementKey elementKey, int i, int i2, int i3) {
        this.mode = i3;
        this.size = elementKey;
        this.x = i;
        this.y = i2;
    }

    public CenteredDrawFunction(int i, int i2, ElementKey elementKey) {
        // This constructor always selects centering mode 1, so x and y act as the available width
        // and height.
        this.mode = 1;
        this.x = i;
        this.size = elementKey;
        this.y = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ElementRenderer placeAt = (ElementRenderer) obj;
                ElementRenderer.placeAt(placeAt, this.size, this.x, this.y);
                return Unit.INSTANCE;
            case 1:
                ElementRenderer placeAt2 = (ElementRenderer) obj;
                // Each offset is half the leftover space, rounded by StatusResolver.round. For
                // example, x 100 with width 40 gives (100 - 40) / 2 = 30. An element larger than
                // the area gets a negative offset.
                ElementRenderer.placeAt(placeAt2, this.size, StatusResolver.round((this.x - this.size.width) / 2.0f), StatusResolver.round((this.y - this.size.height) / 2.0f));
                return Unit.INSTANCE;
            case 2:
                ElementRenderer placeAt3 = (ElementRenderer) obj;
                // Subtracting the element's height makes y the bottom edge rather than the top.
                placeAt3.placeInternal(this.size, this.x, this.y - this.size.height, 0.0f);
                return Unit.INSTANCE;
            case 3:
                ElementRenderer placeAt4 = (ElementRenderer) obj;
                ElementRenderer.placeAt(placeAt4, this.size, this.x, this.y);
                return Unit.INSTANCE;
            default:
                ElementRenderer placeAt5 = (ElementRenderer) obj;
                placeAt5.placeInternal(this.size, this.x, this.y - this.size.height, 0.0f);
                return Unit.INSTANCE;
        }
    }
}
