/*
 * Maps a ShapeKey to a corner shape built from the Shapes value that the composition currently
 * provides through localShapes. Most keys return a Shapes field directly, two return the fixed
 * circle or rectangle shape, and the rest return a copy of a Shapes entry with some corners set to
 * zero through copyCorners.
 */
package unnamed;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

public abstract class PlayerColors {
    public static final ProvidableCompositionLocal localShapes;

    static {
        // The factory supplies the value that is read when no Shapes has been provided to the
        // composition.
        DefaultValueFactory factory = new DefaultValueFactory(9);
        localShapes = new ProvidableCompositionLocal(factory);
    }

    public static final MediaSourceFactory shapeFor(ShapeKey key, Composer composer) {
        Shapes shapes = (Shapes) composer.consume(localShapes);
        // The switch is on the ordinal, so reordering the ShapeKey constants changes which shape
        // each key returns.
        switch (key.ordinal()) {
            case 0:
                return shapes.extraExtraLarge;
            case 1:
                return shapes.extraLarge;
            case 2:
                return shapes.extraLargeIncreased;
            case 3:
                // Cases 3, 5 and 11 use styleOf to derive shapes from extraLarge, extraSmall and
                // large.
                return styleOf(shapes.extraLarge);
            case 4:
                return shapes.extraSmall;
            case 5:
                return styleOf(shapes.extraSmall);
            case 6:
                return CircleShapes.circle;
            case 7:
                return shapes.large;
            case 8: {
                // zero corners on the start side
                CornerValue zero = CornerValues.zero;
                return CornerShape.copyCorners(shapes.large, zero, null, null, zero, 6);
            }
            case 9:
                return shapes.largeIncreased;
            case 10: {
                // zero corners on the end side
                CornerValue zero = CornerValues.zero;
                return CornerShape.copyCorners(shapes.large, null, zero, zero, null, 9);
            }
            case 11:
                return styleOf(shapes.large);
            case 12:
                return shapes.medium;
            case 13:
                return RectangleShapes.rectangle;
            case 14:
                return shapes.small;
            default:
                // An ordinal outside 0 to 14 goes to ErrorReporter2.fail; null is returned only if
                // fail returns.
                ErrorReporter2.fail();
                return null;
        }
    }

    // Keeps the top corners and zeroes the bottom ones.
    public static ColorScheme styleOf(CornerShape style) {
        // Zero is passed in the third and fourth corner slots, and the first two slots are null.
        CornerValue zero = CornerValues.zero;
        return CornerShape.copyCorners(style, null, null, zero, zero, 3);
    }
}
