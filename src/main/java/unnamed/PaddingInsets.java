package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * The four insets of a padding, in dp; left and right follow the layout direction.
 */
public interface PaddingInsets {
    float bottomPadding();

    float leftPadding(LayoutDirection layoutDirection);

    float rightPadding(LayoutDirection layoutDirection);

    float topPadding();
}
