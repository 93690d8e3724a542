package unnamed;

/** Base of the content kinds (movie, ...). */
public abstract class ChannelFactory {

    /** modifier over a background of the colour that the hex string color names ("#RRGGBB" / "#AARRGGBB"); null leaves it bare. */
    public static androidx.compose.ui.Modifier withColor(androidx.compose.ui.Modifier modifier, String color) {
        if (color == null) {
            return modifier;
        }
        return BackgroundModifiers.background(modifier, ColorUtils.fromInt(android.graphics.Color.parseColor(color)), BackgroundModifiers.RECTANGLE);
    }

    /**
     * Compose's AndroidView, as the compiled composables host a view: the view that factory makes, laid out with
     * modifier; a defaults mask with 4 leaves update at Compose's no-op.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void hostView(kotlin.jvm.functions.Function1 factory, androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function1 update, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, defaults);
    }
}
