package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposeDefaults {
    public static final ComposableLambda defaultTextStyle = ComposeDefaultsSource.TEXT_STYLE;
    public static final ComposableLambda defaultShape = ComposeDefaultsSource.SHAPE;
    public static final ComposableLambda defaultColors = ComposeDefaultsSource.COLORS;
    public static final ComposableLambda defaultTypography;

    static {
        // Both locals are discarded; only their field reads take effect.
        ComposableLambda placeholder = ComposeDefaultsSource.PLACEHOLDER_CONTENT;
        defaultTypography = ComposeDefaultsSource.TYPOGRAPHY;
        ComposableLambda emptyContent = ComposeDefaultsSource.EMPTY_CONTENT;
    }
}
