/*
 * Keeps seven ContentScale values in static fields, each read once when the class loads. Every
 * caller that reads a field gets the same object.
 */
package unnamed;

/**
 * Shared converter instances, created once when the class loads.
 * (ContentScale.Companion's Crop, Fit, FillHeight, FillWidth, Inside, None, FillBounds, in that order.)
 */
public final class ConverterHolder {
    public static final androidx.compose.ui.layout.ContentScale intConverter = androidx.compose.ui.layout.ContentScale.Companion.getCrop();
    public static final androidx.compose.ui.layout.ContentScale longConverter = androidx.compose.ui.layout.ContentScale.Companion.getFit();
    public static final androidx.compose.ui.layout.ContentScale booleanConverter = androidx.compose.ui.layout.ContentScale.Companion.getFillHeight();
    public static final androidx.compose.ui.layout.ContentScale floatConverter = androidx.compose.ui.layout.ContentScale.Companion.getFillWidth();
    public static final androidx.compose.ui.layout.ContentScale doubleConverter = androidx.compose.ui.layout.ContentScale.Companion.getInside();
    /**
     * byteConverter is built directly as a FixedScale with factor 1.0, so content keeps its own
     * size. It is the only field typed FixedScale rather than ContentScale.
     */
    public static final androidx.compose.ui.layout.FixedScale byteConverter = new androidx.compose.ui.layout.FixedScale(1.0f);
    public static final androidx.compose.ui.layout.ContentScale shortConverter = androidx.compose.ui.layout.ContentScale.Companion.getFillBounds();
}
