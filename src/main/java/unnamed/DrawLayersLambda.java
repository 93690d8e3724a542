/*
 * Places two lists of measured Placeable items inside a layout's placement scope. Each background
 * item is placed at the origin first. Each centered item is then shifted right by one shared
 * offset, so that an item of itemWidth sits in the middle of totalWidth.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawLayersLambda implements Function1 {
    public final ArrayList backgroundItems;
    public final ArrayList centeredItems;
    public final int totalWidth;
    public final int itemWidth;

    public DrawLayersLambda(ArrayList backgroundItems, ArrayList centeredItems, int totalWidth, int itemWidth) {
        this.backgroundItems = backgroundItems;
        this.centeredItems = centeredItems;
        this.totalWidth = totalWidth;
        this.itemWidth = itemWidth;
    }

    public final Object invoke(Object a1) {
        androidx.compose.ui.layout.Placeable.PlacementScope ap = (androidx.compose.ui.layout.Placeable.PlacementScope) a1;
        // Fails fast on a null scope before anything is placed.
        ap.getClass();
        for (androidx.compose.ui.layout.Placeable node : (ArrayList<androidx.compose.ui.layout.Placeable>) this.backgroundItems) {
            ap.placeRelative(node, 0, 0, 0.0f);
        }
        for (androidx.compose.ui.layout.Placeable node : (ArrayList<androidx.compose.ui.layout.Placeable>) this.centeredItems) {
            // The offset uses integer division: totalWidth 101 and itemWidth 40 give 30. An item
            // wider than totalWidth gets a negative offset, and every centered item uses this
            // offset whatever its own width.
            ap.placeRelative(node, (this.totalWidth - this.itemWidth) / 2, 0, 0.0f);
        }
        return Unit.INSTANCE;
    }
}
