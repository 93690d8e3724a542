/*
 * Exposes ComposeUiNode's four node-setter functions as static fields, read once when the class
 * loads, so that compiled layout code can pass them to node updates for modifier, measure policy,
 * density and composite key hash.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/** ComposeUiNode's node setters under the names some compiled layouts use. */
@SuppressWarnings("rawtypes")
public final class ComposeSetters {
    private ComposeSetters() {
    }

    public static final Function2 modifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 measure = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 density = ComposeUiNode.Companion.getSetDensity();
    public static final Function2 compositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
