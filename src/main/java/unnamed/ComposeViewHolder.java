/*
 * Holds a single AbstractComposeView reference, set once at construction.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;

public final class ComposeViewHolder {
    public final AbstractComposeView view;

    public ComposeViewHolder(AbstractComposeView abstractComposeView) {
        this.view = abstractComposeView;
    }
}
