/*
 * Exposes Compose's layout-node constructor function as static fields, and every alias points at
 * one shared instance.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode's node constructor, under each name the compiled layouts use. */
@SuppressWarnings("rawtypes")
public final class NodeFactories {
    /**
     * Private, so the class cannot be instantiated from outside.
     */
    private NodeFactories() {
    }

    /**
     * Read once when the class loads; each alias below refers to this same function object.
     */
    public static final Function0 LAYOUT_NODE = ComposeUiNode.Companion.getConstructor();
    public static final Function0 layoutNode = LAYOUT_NODE;
    public static final Function0 layoutNodeConstructor = LAYOUT_NODE;
    public static final Function0 constructor = LAYOUT_NODE;
    public static final Function0 CONSTRUCTOR = LAYOUT_NODE;
    public static final Function0 nodeConstructor = LAYOUT_NODE;
    public static final Function0 layoutNodeFactory = LAYOUT_NODE;
    public static final Function0 nodeFactory = LAYOUT_NODE;
    public static final Function0 factory = LAYOUT_NODE;
    public static final Function0 FACTORY = LAYOUT_NODE;
}
