/*
 * Renders one Compose item of short drama episodes in one of two shapes, chosen by kind. Kind 0,
 * set by the (List, int, Function1) constructor, emits a nested lazy layout whose content builder
 * is remembered across recompositions. Kind 1, set by the (int, List, Function1) constructor,
 * emits a row of five cells for row index. Each cell looks up its episode by position in items and
 * draws a ShortDramaCard that reports choices through onSelect. Both shapes skip their body when
 * the composer's flags report the inputs unchanged.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposableLambdaWrapper22 implements ActionContent {
    /**
     * Picks the branch in invoke: 0 gives the nested lazy layout, any other value gives the
     * five-cell row. It is fixed by whichever constructor ran.
     */
    public final int kind;
    /**
     * For kind 1 this is the row number, from which the cell positions 5*index to 5*index+4 are
     * computed.
     */
    public final int index;
    /**
     * For kind 1 every element is cast to ShortDramaEpisodeModel during the position search, so
     * the list must hold only those.
     */
    public final List items;
    public final Function1 onSelect;

    /**
     * The int-first argument order selects kind 1, the row layout.
     */
    public ComposableLambdaWrapper22(int i, List list, Function1 function1) {
        kind = 1;
        this.index = i;
        this.items = list;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean selected;
        switch (kind) {
            case 0: {
                LazyItemScope $this$items = (LazyItemScope) obj;
                Composer $composer = (Composer) obj2;
                int $dirty = (Integer) obj3;
                $this$items.getClass();
                // The body runs unless the flags masked with 17 equal exactly 16. In that case the
                // composer skips to the end of the group and the earlier output stays.
                if ($composer.shouldExecute(($dirty & 17) != 16, $dirty & 1)) {
                    Modifier modifier = ComposeWidgets.withOptionalPaddingEdges(DefaultModifier.INSTANCE, 0.0F, 16.0F, 0.0F, 8.0F, 5);
                    ContentPadding contentPadding = ComposeWidgets.defaultPadding(2, 16.0F);
                    SpacedArrangement rowArrangement = new SpacedArrangement(6.0F, true, new ArrangementLambda(21));
                    // The non-short-circuit | makes every comparison call run on each pass, so
                    // items, index and onSelect are all compared even after one of them has
                    // already changed.
                    boolean changed = $composer.h(this.items) | $composer.changed(this.index);
                    Function1 onSelect = this.onSelect;
                    boolean changedAny = changed | $composer.changedInstance(onSelect);
                    Object rememberedValue = $composer.rememberedValue();
                    // The LayoutLambda is rebuilt and stored only when one of the three inputs
                    // changed or nothing is remembered yet, which DEFAULT_SPEC marks. Otherwise
                    // the stored builder is reused unchanged.
                    if (changedAny || rememberedValue == ComposerEmpty.DEFAULT_SPEC) {
                        rememberedValue = new LayoutLambda(this.items, this.index, onSelect, 4);
                        $composer.p0(rememberedValue);
                    }
                    LazyDslKt.e(modifier, null, contentPadding, false, rowArrangement, null, null, false, null, ((Function1) rememberedValue), $composer, 24966, 490);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 1: emits one row layout node that holds five box nodes, one per cell.
            default: {
                ComposeLambdaAdapter setModifier = TypeSystemBridge.setModifier;
                ComposeLambdaAdapter setCompositeKeyHash = TypeSystemBridge.setCompositeKeyHash;
                ComposeLambdaAdapter setCompositionLocals = TypeSystemBridge.setCompositionLocals;
                ComposeLambdaAdapter setMeasurePolicy = TypeSystemBridge.setMeasurePolicy;

                LazyItemScope $this$items = (LazyItemScope) obj;
                Composer $composer = (Composer) obj2;
                int $dirty = (Integer) obj3;
                $this$items.getClass();
                if ($composer.shouldExecute(($dirty & 17) != 16, $dirty & 1)) {
                    Modifier rowModifier = ComposeWidgets.withPadding(SizeKt.d(DefaultModifier.INSTANCE, 1.0F), 16.0F);
                    // Children of the row are spaced 16 apart and aligned by rowVerticalAlignment.
                    RowMeasurePolicy rowPolicy = RowPolicies.rememberPadding(new SpacedArrangement(16.0F, true, new ArrangementLambda(21)), AlignmentCompanion.rowVerticalAlignment, $composer, 6);

                    // The key hash, composition locals and materialized modifier are read before
                    // the node is started. They are then written into the node after it is created
                    // or reused.
                    int compositeKeyHash = Long.hashCode($composer.T);
                    CompositionLocalScope localScope = $composer.l();
                    Modifier composedModifier = ComposableSection.materializeModifier($composer, rowModifier);

                    LayoutNodeCompanion.Companion.getClass();
                    $composer.j0();

                    boolean inserting = $composer.S;
                    NodeFactory nodeFactory = LayoutNodeFactories.CONSTRUCTOR;
                    // When the inserting flag is set, a new node is built from nodeFactory;
                    // otherwise the existing node is reused.
                    if (inserting) {
                        $composer.k(nodeFactory);
                    } else {
                        $composer.s0();
                    }

                    // The setup order is measure policy, locals, key hash, then the side effect,
                    // then the modifier. Each cell repeats the same order below, and every node is
                    // closed by its own endNode.
                    ComposeLayoutKt.updateCompositionValue($composer, rowPolicy, setMeasurePolicy);
                    ComposeLayoutKt.updateCompositionValue($composer, localScope, setCompositionLocals);
                    ComposeLayoutKt.updateCompositionValue($composer, compositeKeyHash, setCompositeKeyHash);

                    ComposeLayoutKt.sideEffectUnit($composer);

                    ComposeLayoutKt.updateCompositionValue($composer, composedModifier, setModifier);
                    $composer.f0(-2030474767);

                    // Five cells per row; each cell shows the episode at its position, if any.
                    for (int i = 0; i < 5; i++) {
                        // For example, index 2 gives positions 10, 11, 12, 13 and 14 as i runs
                        // from 0 to 4.
                        int position = 5 * this.index + i;
                        // Linear search for the first item whose position matches. next ends as
                        // null when none matches, so a row past the last episode shows empty
                        // cells. Each cell makes its own pass over items.
                        Iterator iterator = this.items.iterator();
                        Object next;
                        do {
                            if (!iterator.hasNext()) {
                                next = null;
                                break;
                            }
                            next = iterator.next();
                        } while (((ShortDramaEpisodeModel) next).position != position);
                        ShortDramaEpisodeModel currentItem = (ShortDramaEpisodeModel) next;

                        // Every cell gets the same WeightModifier2 (1.0, true) and a box measure
                        // policy using boxContentAlignment.
                        WeightModifier2 weightModifier = new WeightModifier2(1.0F, true);
                        MeasurePolicy layoutPolicy = BoxKt.d(AlignmentCompanion.boxContentAlignment, false);

                        int compositeKeyHash2 = Long.hashCode($composer.T);
                        CompositionLocalScope localScope2 = $composer.l();
                        Modifier composedModifier2 = ComposableSection.materializeModifier($composer, weightModifier);

                        LayoutNodeCompanion.Companion.getClass();
                        $composer.j0();

                        if ($composer.S) {
                            $composer.k(nodeFactory);
                        } else {
                            $composer.s0();
                        }

                        ComposeLayoutKt.updateCompositionValue($composer, layoutPolicy, setMeasurePolicy);
                        ComposeLayoutKt.updateCompositionValue($composer, localScope2, setCompositionLocals);
                        ComposeLayoutKt.updateCompositionValue($composer, compositeKeyHash2, setCompositeKeyHash);

                        ComposeLayoutKt.sideEffectUnit($composer);

                        ComposeLayoutKt.updateCompositionValue($composer, composedModifier2, setModifier);

                        // An empty cell, where currentItem is null, is never shown as selected.
                        if (currentItem != null && currentItem.isSelected) {
                            selected = true;
                        } else {
                            selected = false;
                        }

                        // The card receives null for an empty cell, along with the shared onSelect
                        // callback.
                        ChannelUtils.ShortDramaCard(selected, currentItem, this.onSelect, null, $composer, 0);

                        $composer.endNode();
                    }

                    $composer.endReplaceGroup();
                    // Closes the row node started before the loop.
                    $composer.endNode();
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The list-first argument order selects kind 0, the nested lazy layout.
     */
    public ComposableLambdaWrapper22(List list, int i, Function1 function1) {
        kind = 0;
        this.items = list;
        this.index = i;
        this.onSelect = function1;
    }
}
