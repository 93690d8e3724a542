/*
 * A single Function2 class stands in for many restartable composable lambdas, selected by kind.
 * Each instance captures three objects in first, second and extra, plus an int in changed. invoke
 * receives a Composer and boxed Integer flags and, in each case, casts the captures to one
 * composable's parameter types and calls it. The dedicated constructors each fix one kind (15, 7,
 * 8, 1 or 3), while the general constructor takes kind as its last argument. Each constructor must
 * place captures in the slots that its case reads.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.ScrollState;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 28 each call one composable; any other value
     * throws.
     */
    public final int kind;
    /**
     * These fields hold the captured arguments. Their types, and the parameter each one feeds,
     * depend on kind.
     */
    public final Object extra;
    public final Object first;
    public final Object second;
    /**
     * This is usually the caller's changed flags, which are re-sent with bit 0 set. In kinds 1, 8
     * and 15 it is instead a plain int argument; in kind 1 it is a height.
     */
    public final int changed;

    /**
     * Used for kind 15 only. The trailing int is not stored.
     */
    public ComposableLambdaWrapper(SlotTable slotTable, Object obj, int i, Object obj2, int i2) {
        this.kind = 15;
        this.first = slotTable;
        this.second = obj;
        this.changed = i;
        this.extra = obj2;
    }

    /**
     * General form: i2 picks the kind and i becomes changed, while obj, obj2 and obj3 fill first,
     * second and extra in that order. For example, kind 10 expects the Function1 as obj and the
     * List as obj2.
     */
    public ComposableLambdaWrapper(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.extra = obj3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts obj to the Composer and returns Unit.INSTANCE. Only case 1 reads the
        // incoming flags; the other cases build flags from the stored changed value.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of changed is set before updateChangedFlags. For example, a changed value
                // of 6 is passed as updateChangedFlags(7).
                int flags = ComposeDimens.updateChangedFlags(this.changed | 1);
                ChatItemViews.chatItem((androidx.compose.ui.Alignment) this.first, (ChatItem) this.second, (ComposableLambda) this.extra, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 draws a full-width column whose height is changed converted to dp with
                // the captured Density. The column holds two equal-weight boxes painted with the
                // two colors, and a null color leaves its box unpainted.
                androidx.compose.ui.graphics.Shape shape = BackgroundKt.defaultShape;
                androidx.compose.ui.unit.Density imageSource = (androidx.compose.ui.unit.Density) this.first;
                Color2 color = (Color2) this.second;
                Color2 color2 = (Color2) this.extra;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is false only when the low two bits of the flags equal 2. For
                // example, flags of 6 give 2 (false) and flags of 7 give 3 (true). When
                // shouldExecute returns false, the whole group is skipped.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier companion = Modifier.Companion;
                    Modifier modifier = SizeKt.withHeight(SizeKt.fillWidth(companion, 1.0f), ComposeJavaBridge.toDp(imageSource, this.changed));
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = RememberKt.columnMeasurePolicy(Arrangements.top, BoxAlignment.start, composer2, 0);
                    int hashCode = composer2.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposableSection.materializeModifier(composer2, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    // Node emission follows a fixed order. First the reusable node is started,
                    // then it is created when inserting or reused otherwise. Next its measure
                    // policy, locals, key hash and modifier are set, then the children are
                    // emitted, and finally endNode closes it.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(NodeFactories.LAYOUT_NODE);
                    } else {
                        composer2.useNode();
                    }
                    ComposeLayoutKt.set(composer2, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
                    ComposeLayoutKt.set(composer2, locals, NodeSetters.SET_LOCALS);
                    ComposeLayoutKt.set(composer2, hashCode, NodeSetters.SET_KEY_HASH);
                    ComposeLayoutKt.updateKeyHash(composer2);
                    ComposeLayoutKt.set(composer2, materialized, NodeSetters.SET_MODIFIER);
                    // Both boxes carry weight 1 with fill true, so they share the column's space
                    // evenly and each fills the full height. The background is applied only when
                    // the color is non-null.
                    BoxKt.Box(SizeKt.fillHeight(companion.then(new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true)), 1.0f).then(color != null ? BackgroundKt.background(companion, color.value, shape) : companion), composer2, 0);
                    BoxKt.Box(SizeKt.fillHeight(companion.then(new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true)), 1.0f).then(color2 != null ? BackgroundKt.background(companion, color2.value, shape) : companion), composer2, 0);
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ScrollContents.scrollableContent((Modifier) this.first, (ScrollState) this.second, (ComposableLambda) this.extra, composer3, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                MergedLambdaComposables.chatScrollContent((ScrollState) this.first, (MutableState) this.second, (Function2) this.extra, composer4, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                RowItems.rowItem((RowState) this.first, (Function1) this.second, (Modifier) this.extra, composer5, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                ShortsButtons.shortsButton((ShortsButton) this.first, (Function1) this.second, (Modifier) this.extra, composer6, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                ControllerCards.controllerCard((ControllerUiState) this.first, (Function0) this.second, (Modifier) this.extra, composer7, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                ((ComposableLambda) this.extra).invoke(this.first, this.second, composer8, ComposeDimens.updateChangedFlags(this.changed) | 1);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags come from updateChangedFlags(1), and changed is passed as a separate
                // trailing int. This matches the kind 8 constructor, which stores i2 in changed.
                ContentPanelUtil.contentPanel((Modifier) this.first, (PanelState) this.second, (Function1) this.extra, composer9, ComposeDimens.updateChangedFlags(1), this.changed);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                ContentPanelUtil.panelContainer((PanelState) this.first, (Modifier) this.second, (ComposableLambda) this.extra, composer10, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The argument order differs from the slot order: the flags and composer come
                // first, then extra, second and first.
                CommonViews.itemList(ComposeDimens.updateChangedFlags(this.changed | 1), composer11, (Modifier) this.extra, (List) this.second, (Function1) this.first);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = ComposeDimens.updateChangedFlags(this.changed | 1);
                ResourceItem.resourceRow((Service2) this.first, (ResourceEntry) this.second, (Function0) this.extra, composer12, flags2);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                DownloadSummaryViews.downloadSummary((DownloadSummary) this.first, (String) this.second, (Long) this.extra, composer13, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).getClass();
                ((LastsWidgetContent) this.first).drawTitle((String) this.second, (String) this.extra, composer14, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                ToolbarButtons.toolbarButton((Toolbar) this.first, (Function0) this.second, (Modifier) this.extra, composer15, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                SlotTable slotTable = (SlotTable) this.first;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags are built from 1 alone, and changed goes in as a plain int between
                // second and extra.
                int flags3 = ComposeDimens.updateChangedFlags(1);
                SpinnerRows.DrawSpinnerRow(slotTable, this.second, this.changed, this.extra, composer16, flags3);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).getClass();
                ((androidx.compose.runtime.saveable.SaveableStateHolder) this.first).SaveableStateProvider(this.second, (kotlin.jvm.functions.Function2) this.extra, composer17, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags4 = ComposeDimens.updateChangedFlags(this.changed | 1);
                LifecycleEffects.observerEffect((LifecycleOwner) this.first, (LifecycleRequest) this.second, (Function1) this.extra, composer18, flags4);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).getClass();
                LifecycleEffects.eventEffect((androidx.lifecycle.Lifecycle.Event) this.first, (LifecycleOwner) this.second, (Function0) this.extra, composer19, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags5 = ComposeDimens.updateChangedFlags(this.changed | 1);
                LifecycleEffects.optionEffect((LifecycleOwner) this.first, (LifecycleOption) this.second, (Function1) this.extra, composer20, flags5);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags6 = ComposeDimens.updateChangedFlags(this.changed | 1);
                PlayerControlViews.playerControls((PlayerState) this.first, (Function1) this.second, (Modifier) this.extra, composer21, flags6);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).getClass();
                MergedLambdaComposables.choiceList((String) this.first, (List) this.second, (Function1) this.extra, composer22, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).getClass();
                SearchStateFields.searchField((SearchState) this.first, (Modifier) this.second, (Function1) this.extra, composer23, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).getClass();
                MergedLambdaComposables.listItem((MyBaseListItem) this.first, (Function1) this.second, (Modifier) this.extra, composer24, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).getClass();
                FetchLists.fetchList((List) this.first, (FetchState) this.second, (Function1) this.extra, composer25, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags7 = ComposeDimens.updateChangedFlags(this.changed | 1);
                // second is passed without a cast, so any object type can fill that slot.
                MergedLambdaComposables.ListSection((List) this.first, this.second, (Function1) this.extra, composer26, flags7);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).getClass();
                MergedLambdaComposables.messageInput((Function1) this.first, (String) this.second, (Modifier) this.extra, composer27, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).getClass();
                ((androidx.compose.runtime.saveable.SaveableStateHolder) this.first).SaveableStateProvider(this.second, (kotlin.jvm.functions.Function2) this.extra, composer28, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).getClass();
                FetchLists.groupSection((kotlinx.collections.immutable.ImmutableList) this.first, (FetchState) this.second, (Function2) this.extra, composer29, ComposeDimens.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default:
                // Any kind outside 0 to 28 ends here.
                throw new IllegalStateException("ComposableLambdaWrapper default case (aboutlibraries-compose library card restart) is a library lambda: see ComposableLambdaWrapperLibraryCopy.java");
        }
    }

    /**
     * For kind 7, the lambda goes in extra and its two arguments go in first and second.
     */
    public ComposableLambdaWrapper(ComposableLambda lambda, Object obj, Object obj2, int i) {
        this.kind = 7;
        this.extra = lambda;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    /**
     * For kind 8, i is not stored; i2 becomes changed and is passed as the trailing int of the
     * call.
     */
    public ComposableLambdaWrapper(Modifier modifier, PanelState panelState, Function1 function1, int i, int i2) {
        this.kind = 8;
        this.first = modifier;
        this.second = panelState;
        this.extra = function1;
        this.changed = i2;
    }

    /**
     * For kind 1, i is the height that is later converted with toDp. Either color may be null.
     */
    public ComposableLambdaWrapper(androidx.compose.ui.unit.Density imageSource, int i, Color2 color, Color2 color2) {
        this.kind = 1;
        this.first = imageSource;
        this.changed = i;
        this.second = color;
        this.extra = color2;
    }

    /**
     * For kind 3, i becomes changed and is re-sent with bit 0 set.
     */
    public ComposableLambdaWrapper(ScrollState scrollState, MutableState mutableState, ComposableLambda lambda, int i) {
        this.kind = 3;
        this.first = scrollState;
        this.second = mutableState;
        this.extra = lambda;
        this.changed = i;
    }
}
