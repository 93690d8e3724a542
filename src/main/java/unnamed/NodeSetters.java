/*
 * Holds Compose's four node setter functions as static fields under many alias names: modifier,
 * measure policy, resolved composition locals and composite key hash. Each alias is a plain
 * reference to its group's first field, so all names in one group share one function object, read
 * once when the class loads.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/** ComposeUiNode's node setters, under each name the compiled layouts use. */
@SuppressWarnings("rawtypes")
public final class NodeSetters {
    /**
     * Private constructor keeps the holder from being instantiated outside the class.
     */
    private NodeSetters() {
    }

    /**
     * Each setter is a two-argument function taking the node and the value to apply;
     * NodeUpdater.set hands it to the composer's apply.
     */
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 SET_MODIFIER = setModifier;
    public static final Function2 modifier = setModifier;
    public static final Function2 SetModifier = setModifier;
    /**
     * setLayoutPolicy is also just the measure policy setter.
     */
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SET_MEASURE_POLICY = setMeasurePolicy;
    public static final Function2 measurePolicy = setMeasurePolicy;
    public static final Function2 setLayoutPolicy = setMeasurePolicy;
    public static final Function2 SetMeasurePolicy = setMeasurePolicy;
    public static final Function2 SET_POLICY = setMeasurePolicy;
    /**
     * These locals-named aliases all set the node's resolved composition locals.
     */
    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SET_LOCAL_MAP = setLocalMap;
    public static final Function2 SET_LOCALS = setLocalMap;
    public static final Function2 setLocals = setLocalMap;
    public static final Function2 setResolvedLocals = setLocalMap;
    public static final Function2 SET_COMPOSITION_LOCALS = setLocalMap;
    public static final Function2 locals = setLocalMap;
    public static final Function2 localMap = setLocalMap;
    public static final Function2 compositionLocals = setLocalMap;
    public static final Function2 SetResolvedCompositionLocals = setLocalMap;
    public static final Function2 SET_RESOLVED_COMPOSITION_LOCALS = setLocalMap;
    /**
     * NodeInitializer calls this setter with 0, resetting a new node's key hash.
     */
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setKeyHash = setCompositeKeyHash;
    public static final Function2 SET_KEY_HASH = setCompositeKeyHash;
    public static final Function2 SET_HASH = setCompositeKeyHash;
    public static final Function2 SET_COMPOSITE_KEY_HASH = setCompositeKeyHash;
    public static final Function2 keyHash = setCompositeKeyHash;
    public static final Function2 compositeKeyHash = setCompositeKeyHash;
    public static final Function2 SetCompositeKeyHash = setCompositeKeyHash;
}
