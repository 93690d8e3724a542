/*
 * Exposes Compose's layout-node constructor function under four field names, for callers that look
 * up any of these names.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** Compose's layout-node constructor (ComposeUiNode.Constructor) under the compiled layouts' names. */
public final class LayoutNodeFactory {
    public static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    /**
     * This field and the two below hold the same function instance as CONSTRUCTOR, read once when
     * the class loads.
     */
    public static final Function0 Constructor = CONSTRUCTOR;
    public static final Function0 INSTANCE = CONSTRUCTOR;
    public static final Function0 n0 = CONSTRUCTOR;

    private LayoutNodeFactory() {
    }
}
