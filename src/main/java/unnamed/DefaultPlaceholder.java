package unnamed;

/**
 * Carries no state or behaviour beyond androidx.compose.ui.Modifier.Node.
 */
public final class DefaultPlaceholder extends androidx.compose.ui.Modifier.Node {
}
