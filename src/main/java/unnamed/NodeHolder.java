/*
 * Keeps the annotated text it was created with alongside a mutable current text; both start
 * identical.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public final class NodeHolder {
    public final AnnotatedString original;
    public AnnotatedString current;

    public NodeHolder(AnnotatedString synchronizedText) {
        this.original = synchronizedText;
        this.current = synchronizedText;
    }
}
