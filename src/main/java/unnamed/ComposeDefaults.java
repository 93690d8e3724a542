package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Gathers shared Compose defaults: a 24 dp icon size and several composable lambdas read from
 * ComposeDefaultsSource. defaultTypography is set in the static block rather than inline.
 */
public abstract class ComposeDefaults {
    /** The default icon size in dp (24, as material3 icons take it). */
    public static final float ICON_SIZE = 24.0f;
    public static final ComposableLambda defaultTextStyle = ComposeDefaultsSource.TEXT_STYLE;
    public static final ComposableLambda defaultShape = ComposeDefaultsSource.SHAPE;
    public static final ComposableLambda defaultColors = ComposeDefaultsSource.COLORS;
    public static final ComposableLambda defaultTypography;

    static {
        ComposableLambda placeholder = ComposeDefaultsSource.PLACEHOLDER_CONTENT;
        defaultTypography = ComposeDefaultsSource.TYPOGRAPHY;
        ComposableLambda emptyContent = ComposeDefaultsSource.EMPTY_CONTENT;
    }
}
