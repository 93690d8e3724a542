/*
 * Packs six captured values, an int of flags and a selector into one two-argument function whose
 * invoke forwards them to one of several composable calls. Each typed constructor fixes the
 * selector (0, 1, 5 or 7) and fills matching slots, while the last constructor takes the selector
 * directly. invoke casts the slots back to the types its chosen branch needs. Every branch uses
 * the first invoke argument as the Composer, and only selector 2 reads the second argument as an
 * Integer changed mask; the others derive their mask from the stored flags.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Slots are untyped, so callers of the general constructor must place each value to match the
 * casts of the chosen branch; for example selector 4 expects a PagerHost in first and a Modifier
 * in third.
 */
public final class ComposeContentLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Most branches turn flags into the changed mask. Selector 5 passes it as the first render
     * argument, and selector 2 masks it with 8 for the label function.
     */
    public final int flags;
    public final int switchId; // selects which call invoke makes

    /**
     * Builds the selector-5 form; invoke hands flags, second, the host, third, fourth, the theme
     * and sixth to SlotLayout.render in that order.
     */
    public ComposeContentLambda(int flags, Function2 second, ContentSlotHost first, Function2 third, Function2 fourth, SlotTheme fifth, Function2 sixth, int unusedFlags) {
        this.switchId = 5;
        this.flags = flags;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Selector-7 form for the choice row: the two strings go in first and second, the Boolean in
     * sixth, and the list, callback and modifier in third to fifth. invoke reaches it through the
     * default branch.
     */
    public ComposeContentLambda(String first, String second, Boolean sixth, List third, Function1 fourth, Modifier fifth, int flags) {
        this.switchId = 7;
        this.first = first;
        this.second = second;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Selector-1 form: the icon sits in fifth and the label string in sixth, and both are passed
     * ahead of the three loose objects to contentWithLabel.
     */
    public ComposeContentLambda(ContentSlotHost first, SlotIcon fifth, String sixth, Object second, Object third, Object fourth, int flags) {
        this.switchId = 1;
        this.first = first;
        this.fifth = fifth;
        this.sixth = sixth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Selector-0 form: the Boolean kept in sixth is passed right after second to contentWithFlag.
     */
    public ComposeContentLambda(ContentSlotHost first, Object second, Boolean sixth, Object third, Object fourth, Object fifth, int flags) {
        this.switchId = 0;
        this.first = first;
        this.second = second;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Stores every slot as given. Selectors 2, 3, 4 and 6 have no typed constructor here, so this
     * is the only way to reach them.
     */
    public ComposeContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int flags, int switchId) {
        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Selector 7, and any value with no matching case, runs the default branch.
        switch (this.switchId) {
            case 0: {
                ContentSlotHost host = (ContentSlotHost) this.first;
                Boolean flag = (Boolean) this.sixth;
                // The changed mask passed on is ChangedFlags.update of the stored flags with bit 1
                // then set; the second invoke argument is not read here.
                host.contentWithFlag(this.second, flag, this.third, this.fourth, this.fifth, (Composer) obj, ChangedFlags.update(this.flags) | 1);
                return Unit.INSTANCE;
            }
            case 1:
                ((ContentSlotHost) this.first).contentWithLabel((SlotIcon) this.fifth, (String) this.sixth, this.second, this.third, this.fourth, (Composer) obj, ChangedFlags.update(this.flags) | 1);
                return Unit.INSTANCE;
            case 2: {
                Function2 modifierKey = NodeSetters.setModifier;
                Function2 hashKey = NodeSetters.setCompositeKeyHash;
                Function2 localsKey = NodeSetters.setLocals;
                Function2 policyKey = NodeSetters.setMeasurePolicy;
                androidx.compose.ui.unit.Density converter = (androidx.compose.ui.unit.Density) this.first;
                androidx.compose.runtime.MutableIntState sizeProvider = (androidx.compose.runtime.MutableIntState) this.second;
                List list = (List) this.third;
                Function1 onSelect = (Function1) this.fourth;
                androidx.compose.runtime.MutableState selectionHost = (androidx.compose.runtime.MutableState) this.fifth;
                kotlin.jvm.functions.Function3 labelFunction = (kotlin.jvm.functions.Function3) this.sixth;
                Composer composer = (Composer) obj;
                // Only this branch reads the second invoke argument, so it must be a boxed Integer
                // or the cast fails.
                int changedBits = ((Integer) obj2).intValue();
                // When the low two bits of the mask are exactly 2 (a mask of 6, binary 110, gives
                // 6 & 3 = 2), shouldRun is false. If shouldExecute then returns false,
                // skipToGroupEnd jumps past this group's stored content.
                boolean shouldRun = (changedBits & 3) != 2;
                if (!composer.shouldExecute(shouldRun, changedBits & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Minimum height is the integer in sizeProvider converted to Dp through the
                    // density, width is capped at Dimens.maxContentWidth, and padding is added
                    // last in the chain.
                    Modifier columnModifier = Paddings.withPadding(SizeModifiers.widthInDefault(0.0f, Dimens.maxContentWidth, 1, SizeModifiers.withMinHeight(ComposeAlignment.INSTANCE, ComposeJavaBridge.toDp(converter, sizeProvider.getIntValue()))), Dimens.edgePadding);
                    // The background uses the current color scheme's background and the default
                    // shape. The scroll state is remembered, so the scroll position survives
                    // recomposition.
                    Modifier scrollModifier = androidx.compose.foundation.ScrollKt.verticalScroll(BackgroundModifiers.withBackground(columnModifier, composer.consume(ColorLocals.current).background, BackgroundModifiers.defaultShape), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnLayouts.policy(Arrangements.top, Alignments.start, composer, 0);
                    // Key hash and composition locals are read before startNode and then stored on
                    // the node through the setters below.
                    int keyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, scrollModifier);
                    // Every node opened with startNode must be closed by endNode after its
                    // children. On first composition a node is created from the factory; otherwise
                    // the existing one is reused.
                    composer.startNode();
                    kotlin.jvm.functions.Function0 nodeConstructor = NodeFactories.layoutNode;
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // Each NodeUpdates.set pairs a value with one node setter, and the column and
                    // every row use the same four setters.
                    NodeUpdates.set(composer, columnPolicy, policyKey);
                    NodeUpdates.set(composer, locals, localsKey);
                    NodeUpdates.set(composer, Integer.valueOf(keyHash), hashKey);
                    NodeUpdater.updateKeyHash(composer);
                    NodeUpdates.set(composer, materialized, modifierKey);
                    // A replace group with a fixed key wraps the loop so that a varying number of
                    // rows lives in one group. It is closed by endReplaceGroup before the column's
                    // endNode.
                    composer.startReplaceGroup(434858151);
                    // Each item becomes one clickable box row, 52 tall and filling the width,
                    // stacked top to bottom. An empty list leaves the column with no children.
                    for (Object item : list) {
                        Modifier rowBase = SizeModifiers.height(SizeModifiers.fillWidth(ComposeAlignment.INSTANCE, 1.0f), 52.0f);
                        // The non-short-circuit | makes both change checks run on every pass,
                        // because each one reads its own stored slot.
                        boolean changed = composer.changed(onSelect) | composer.changedInstance(item);
                        Object remembered = composer.rememberedValue();
                        // The click action is rebuilt when onSelect or the item changed, or when
                        // nothing is stored yet (the Empty sentinel); otherwise the stored
                        // OptionSelectAction is reused. Each iteration consumes exactly one
                        // remembered slot, in order.
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new OptionSelectAction(onSelect, item, selectionHost);
                            composer.updateRememberedValue(remembered);
                        }
                        // The clickable wraps the fixed-size base and uses the remembered action
                        // as its click handler, with padding of 16 applied around it.
                        Modifier rowModifier = ComposeWidgets.withOptionalPadding(16.0f, 0.0f, 2, ClickModifiers.clickable(rowBase, false, null, null, (Function0) remembered, 15));
                        // Each row is a box node that centers its label.
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = BoxLayouts.policy(Alignments.center, false);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, boxPolicy, policyKey);
                        NodeUpdates.set(composer, rowLocals, localsKey);
                        NodeUpdates.set(composer, Integer.valueOf(rowKeyHash), hashKey);
                        NodeUpdater.updateKeyHash(composer);
                        NodeUpdates.set(composer, rowMaterialized, modifierKey);
                        // The label text comes from labelFunction, given the item, the composer
                        // and the stored flags masked with 8.
                        String label = (String) labelFunction.invoke(item, composer, this.flags & 8);
                        androidx.compose.ui.text.TextStyle style = composer.consume(TypographyLocals.local).body;
                        // The text is drawn in the body style and the current content color.
                        TextKt.Text(label, null, composer.consume(ColorLocals.current).content, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066);
                        // Closes the row node before the next item, so the rows become siblings
                        // inside the column.
                        composer.endNode();
                    }
                    // The group and the column node close in the reverse of the order they were
                    // opened.
                    composer.endReplaceGroup();
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Cases 3, 4 and 6 forward the six slots in order and set bit 1 on flags before
                // ChangedFlags.update.
                ModifierExtras.contentBlock((androidx.compose.foundation.lazy.LazyListState) this.first, (androidx.compose.foundation.layout.Arrangement.Vertical) this.second, (androidx.compose.foundation.layout.PaddingValues) this.third, (androidx.compose.foundation.gestures.FlingBehavior) this.fourth, (Function1) this.fifth, (Modifier) this.sixth, (Composer) obj, ChangedFlags.update(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                PagerScreen.render((PagerHost) this.first, (Function0) this.second, (Modifier) this.third, (Function0) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Composer) obj, ChangedFlags.update(this.flags | 1));
                return Unit.INSTANCE;
            case 5: {
                Function2 secondSlot = (Function2) this.second;
                ContentSlotHost host = (ContentSlotHost) this.first;
                Function2 thirdSlot = (Function2) this.third;
                Function2 fourthSlot = (Function2) this.fourth;
                SlotTheme theme = (SlotTheme) this.fifth;
                Function2 sixthSlot = (Function2) this.sixth;
                Composer composer = (Composer) obj;
                int changed = ChangedFlags.update(1);
                // Here the stored flags go in as the first argument, and the changed mask is
                // computed from 1 alone.
                SlotLayout.render(this.flags, secondSlot, host, thirdSlot, fourthSlot, theme, sixthSlot, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                EntryModel model = (EntryModel) this.first;
                int changed = ChangedFlags.update(this.flags | 1);
                EntryViews.render(model, (EntryColors) this.second, (EntryStyle) this.third, (String) this.fourth, (EntryCallback) this.fifth, (Function0) this.sixth, (Composer) obj, changed);
                return Unit.INSTANCE;
            }
            default:
                // The Boolean stored in sixth is passed before the list from third, matching
                // choiceRow's parameter order.
                MergedLambdaComposables.choiceRow((String) this.first, (String) this.second, (Boolean) this.sixth, (List) this.third, (Function1) this.fourth, (Modifier) this.fifth, (Composer) obj, ChangedFlags.update(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
