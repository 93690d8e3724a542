/*
 * A context menu entry with a text label, an int leading icon and a click callback, plus an object
 * handed to the ContextMenuComponent constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContextMenuItem extends ContextMenuComponent {
    public final String label;
    public final int leadingIcon;
    public final Function1 onClick;

    public ContextMenuItem(Object obj, String str, int i, Function1 function1) {
        super(obj);
        this.label = str;
        this.leadingIcon = i;
        this.onClick = function1;
    }

    @Override
    public final String toString() {
        // The text shows key, the quoted label and leadingIcon; onClick is not included.
        return StringBuilders.appendAndBuild(new StringBuilder("TextContextMenuItem(key=").append(this.key).append(", label=\"").append(this.label).append("\", leadingIcon="), this.leadingIcon, ")");
    }
}
