/*
 * Places three groups of Placeables as stacked rows. leftItems sit at y 0, centerItems at
 * topOffset, and rightItems one title height plus spacing below topOffset. Each group is centred
 * in containerWidth using its own width and then shifted right by leftMargin, and every item in a
 * group shares the same position.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutPlacer implements Function1 {

    public final int leftMargin;
    public final int containerWidth;
    public final int iconWidth;
    public final ArrayList leftItems;
    public final int topOffset;
    public final int titleWidth;
    public final ArrayList centerItems;
    public final int titleHeight;
    public final int spacing;
    public final int subtitleWidth;
    public final ArrayList rightItems;

    public LayoutPlacer(int leftMargin, int containerWidth, int iconWidth, ArrayList leftItems, int topOffset, int titleWidth,
                        ArrayList centerItems, int titleHeight, int spacing, int subtitleWidth, ArrayList rightItems) {
        this.leftMargin = leftMargin;
        this.containerWidth = containerWidth;
        this.iconWidth = iconWidth;
        this.leftItems = leftItems;
        this.topOffset = topOffset;
        this.titleWidth = titleWidth;
        this.centerItems = centerItems;
        this.titleHeight = titleHeight;
        this.spacing = spacing;
        this.subtitleWidth = subtitleWidth;
        this.rightItems = rightItems;
    }

    @Override
    public final Object invoke(Object p1) {

        Placeable.PlacementScope placeable = (Placeable.PlacementScope) p1;
        placeable.getClass();

        // each row is centered horizontally, clamped to the left margin
        int width = this.containerWidth;
        // Integer division centres the row: containerWidth 301 and iconWidth 100 give an offset of
        // 100. An iconWidth of 400 gives -150, which is clamped to 0.
        int iconOffset = (width - this.iconWidth) / 2;
        if (iconOffset < 0) {
            iconOffset = 0;
        }

        int margin = this.leftMargin;
        int itemX = margin + iconOffset;

        ArrayList<Placeable> leftItems = this.leftItems;

        for (Placeable node : leftItems) {
            placeable.place(node, itemX, 0, 0.0F);
        }

        // Same centring for the second row, using titleWidth, with the clamp done inline.
        int titleOffset = (width - this.titleWidth) / 2;

        int centerX = margin + ((titleOffset < 0) ? 0 : titleOffset);

        ArrayList list = this.centerItems;

        for (Object node : list) {
            placeable.place((Placeable) node, centerX, this.topOffset, 0.0F);
        }

        // Example: topOffset 20, titleHeight 40 and spacing 8 put the third row at y 68.
        int rowY = this.titleHeight + this.spacing + this.topOffset;

        int subtitleOffset = (width - this.subtitleWidth) / 2;
        if (subtitleOffset < 0) {
            subtitleOffset = 0;
        }

        int rightX = margin + subtitleOffset;

        ArrayList rightList = this.rightItems;

        for (Object node : rightList) {
            placeable.place((Placeable) node, rightX, rowY, 0.0F);
        }

        return Unit.INSTANCE;
    }
}
