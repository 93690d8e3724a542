/*
 * Holds one Selection value in an immutable field, set at construction.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;

public final class SelectionHolder {
    public final Selection selected;

    public SelectionHolder(Selection selected) {
        this.selected = selected;
    }
}
