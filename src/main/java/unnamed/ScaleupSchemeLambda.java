/*
 * Implements a two-argument composable callback with two bodies, selected by kind, which each
 * constructor fixes. The two kinds share the same fields but store different types in them, and
 * invoke casts each field back. Kind 0 emits a box holding a loading overlay and a row with the
 * title and a lazy list of items. Kind 1 forwards its fields to SchemeScreens.screen.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaleupSchemeLambda implements Function2 {
    /**
     * Set to 1 by the first constructor and to 0 by the second.
     */
    public final int kind;
    public final Object state;
    public final Object items;
    public final Object config;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Object fragmentManager;
    public final Object title;
    public final Object expanded;
    public final Object modifier;
    public final Object selected;

    /**
     * Stores the resource, selection and route holders in the generic slots that kind 1 reads
     * back.
     */
    public ScaleupSchemeLambda(NavigatorState state, Function1 onSelect, ResourceHolder expanded, SelectionState selected, TopRouteHolder items, ScreenConfig config, Function1 onDismiss, Function1 fragmentManager, Function1 title, Modifier modifier, int i) {
        this.kind = 1;
        this.state = state;
        this.onSelect = onSelect;
        this.expanded = expanded;
        this.selected = selected;
        this.items = items;
        this.config = config;
        this.onDismiss = onDismiss;
        this.fragmentManager = fragmentManager;
        this.title = title;
        this.modifier = modifier;
    }

    /**
     * Kind 0 constructor: the three mutable states hold the loading flag, the expanded item and
     * the selected item used by the list.
     */
    public ScaleupSchemeLambda(MutableState mutableState, List list, ActionHandler2 actionHandler2, Function1 function1, Function1 function12, androidx.fragment.app.a0 a0Var, String str, MutableState mutableState2, Measurable measurable, MutableState mutableState3) {
        this.kind = 0;
        this.state = mutableState;
        this.items = list;
        this.config = actionHandler2;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.fragmentManager = a0Var;
        this.title = str;
        this.expanded = mutableState2;
        this.modifier = measurable;
        this.selected = mutableState3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                // The loading flag is read twice, once for the centered overlay and once for the
                // title in the row.
                androidx.compose.runtime.State loadingState = (MutableState) state;
                List itemList = (List) items;
                ActionHandler2 handler = (ActionHandler2) config;
                androidx.fragment.app.a0 host = (androidx.fragment.app.a0) fragmentManager;
                String titleText = (String) title;
                MutableState expandedState = (MutableState) expanded;
                Measurable measurable = (Measurable) modifier;
                MutableState selectedState = (MutableState) selected;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Only the value 2 in the two low bits of changed lets the composer skip this
                // body.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(AlignmentCompanion.topStart, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier.Companion base = Modifier.Companion;
                    Modifier boxModifier = ComposableSection.materializeModifier(composer, base);
                    ComposerEmptyKey.companion.getClass();
                    composer.startReusableNode();
                    boolean inserting = composer.inserting;
                    // The node constructor and the setters below are captured once and reused for
                    // the inner row node.
                    NodeConstructor nodeConstructor = NodeFactories.nodeConstructor;
                    if (inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = TypeSystemBridge.setMeasurePolicy;
                    ComposeLayoutKt.set(composer, boxPolicy, setPolicy);
                    NodeSetter setLocals = TypeSystemBridge.setLocalMap;
                    ComposeLayoutKt.set(composer, localMap, setLocals);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = TypeSystemBridge.setKeyHash;
                    ComposeLayoutKt.set(composer, keyHashValue, setKeyHash);
                    ComposeLayoutKt.finishNode(composer);
                    NodeSetter setModifier = TypeSystemBridge.setModifier;
                    ComposeLayoutKt.set(composer, boxModifier, setModifier);
                    // The overlay is centered in the box and is visible while loading is true.
                    Modifier alignedModifier = BoxScopes.INSTANCE.align(base, AlignmentCompanion.center);
                    boolean loading = (Boolean) loadingState.getValue();
                    VisibilityEffects.animatedVisibility(384, 0, SchemeContents.overlay, composer, alignedModifier, loading);
                    // The row fills the full width of the box.
                    Modifier rowModifier = Paddings.padding(20.0F, 0.0F, 2, SizeModifiers.fillMaxWidth(base, 1.0F));
                    Alignment.Vertical centerVertically = AlignmentCompanion.centerVertically;
                    // Children are arranged from the start and centered vertically.
                    RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposableSection.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeLayoutKt.set(composer, rowPolicy, setPolicy);
                    ComposeLayoutKt.set(composer, rowLocalMap, setLocals);
                    NodeUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                    ComposeLayoutKt.set(composer, rowMaterialized, setModifier);
                    boolean rowLoading = (Boolean) loadingState.getValue();
                    // Title text is shown in the row only while loading, like the overlay above.
                    VisibilityEffects.animatedVisibility(384, 2, ComposableLambdas.remember(-1167905452, new StringContentLambda(titleText, 20), composer), composer, null, rowLoading);
                    // The lazy list becomes the row's second child, after the title.
                    Modifier listModifier = Paddings.padding(0.0F, 24.0F, 1, base);
                    // Items are spaced 10 apart.
                    SpacedArrangement spacing = new SpacedArrangement(10.0F, true, new ArrangementAlignment(21));
                    // The item builder is rebuilt when the items list, handler, callbacks or host
                    // change. The expanded, measurable and selected values are captured but are
                    // not keys, so replacing only those instances keeps the old builder.
                    boolean itemsChanged = composer.changedInstance(itemList) | composer.changedInstance(handler);
                    Function1 onSelect = this.onSelect;
                    boolean selectChanged = itemsChanged | composer.changed(onSelect);
                    Function1 onDismiss = this.onDismiss;
                    boolean invalid = composer.changed(onDismiss) | selectChanged | composer.changedInstance(host);
                    Object content = composer.rememberedValue();
                    if (invalid || content == ComposerEmpty.EMPTY) {
                        SchemeItemsBuilder builder = new SchemeItemsBuilder(itemList, expandedState, handler, onSelect, onDismiss, host, measurable, selectedState);
                        composer.updateRememberedValue(builder);
                        content = builder;
                    }
                    // The remembered builder supplies the list content.
                    ScopeFactory.lazyColumn(listModifier, null, null, false, spacing, null, null, false, null, (Function1) content, composer, 24582, 494);
                    // The first endNode closes the row and the second closes the outer box,
                    // matching the two startReusableNode calls.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Kind 1 casts each field back to the type the first constructor stored in it.
                NavigatorState navigator = (NavigatorState) state;
                ResourceHolder resources = (ResourceHolder) expanded;
                SelectionState selection = (SelectionState) selected;
                TopRouteHolder routes = (TopRouteHolder) items;
                ScreenConfig screenConfig = (ScreenConfig) config;
                Function1 onAction = (Function1) fragmentManager;
                Function1 onBack = (Function1) title;
                Modifier screenModifier = (Modifier) modifier;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The flags come from a fixed constant via ChangedFlags.update; changedArg is only
                // null-checked.
                int flags = ChangedFlags.update(37377);
                SchemeScreens.screen(navigator, this.onSelect, resources, selection, routes, screenConfig, this.onDismiss, onAction, onBack, screenModifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
