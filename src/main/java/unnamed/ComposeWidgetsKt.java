/*
 * Compose UI pieces written against the raw Composer API: a circular check indicator, a tappable
 * option row that opens a popup, a text input with a decoration lambda, a single text box, a
 * title-over-subtitle column, and a list of checkable rows with an optional footnote. Every
 * function opens a restart group, folds per-parameter change bits into an int, and may skip its
 * body only when those bits report nothing changed. When the body runs, each layout node is
 * created or reused, then given its measure policy, composition locals, key hash and modifier in
 * that order. checkList draws its rows with checkIndicator, and optionItem and titleText share
 * defaultShape.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.cj.cjhv.gs.tving.R;

public abstract class ComposeWidgetsKt {

    public static final float popupWidth;
    /**
     * Rounded shape with 12-unit corners; it clips the 52-high boxes built by optionItem and
     * titleText.
     */
    public static final androidx.compose.ui.graphics.Shape defaultShape;

    static {
        defaultShape = Shapes.roundedCorner(12f);
        popupWidth = 260f;
    }

    /**
     * Draws a 20-unit circle. When checked is true, the circle is filled with the accent color and
     * shows a check mark; otherwise it is an outlined empty circle. The body builds its modifier
     * from Modifier.Companion, so the modifier argument reaches only the restart lambda, and only
     * after a skipped run.
     */
    public static final void checkIndicator(
        final int changed,
        Composer composer,
        Modifier modifier,
        final boolean checked
    ) {
        composer.startRestartGroup(-1632663343);
        // checked adds 4 when the composer sees a new value and 2 when the value is the same. The
        // 48 puts the second slot in the static state, so that slot never counts as changed.
        int changed1 = changed | (composer.changed(checked) ? 4 : 2) | 48;
        Modifier modifier1;
        // Worked bits: an unchanged checked gives 2|48 = 50, and 50 & 19 = 18, so the body may be
        // skipped. A changed value gives 52 & 19 = 16, so the body runs. A caller that sets bit 0
        // also forces a run.
        if(composer.shouldExecute((changed1 & 19) != 18, 1 & changed1)) {
            Modifier.Companion box0 = Modifier.Companion;
            Modifier result = ClipModifiers.clip(
                SizeKt.size(box0, 20f),
                Shapes.CIRCLE
            );
            Modifier decoration;
            // Each branch sits in its own replaceable group with a distinct key, so flipping
            // checked swaps the group instead of reusing the other branch's slots.
            if(checked) {
                composer.startReplaceableGroup(1831202623);
                decoration = BackgroundKt.background(
                    box0,
                    composer.consume(SharedConfig.colors).accent,
                    BackgroundKt.rectangleShape
                );
                composer.endReplaceableGroup();
            }
            else {
                composer.startReplaceableGroup(1831290446);
                decoration = ClickModifiers.border(
                    box0,
                    2f,
                    composer.consume(SharedConfig.colors).outline,
                    Shapes.CIRCLE
                );
                composer.endReplaceableGroup();
            }
            // The clip comes before the decoration, so the rectangle-shaped accent fill is cut to
            // the 20-unit circle.
            Modifier result1 = result.then(decoration);
            MeasurePolicy measures = BoxKt.maybeCachedBoxMeasurePolicy(
                BoxAlignment.center,
                false
            );
            int hash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
            Modifier box1 = androidx.compose.ui.ComposedModifierKt.materializeModifier(
                composer,
                result1
            );
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // Node emission order: create a node on first composition or reuse the existing one,
            // set the policy, locals and key hash, call updateNode, then set the modifier.
            // Anything emitted before endNode becomes the box's content.
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(NodeFactories.nodeFactory);
            }
            else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, measures, NodeSetters.measurePolicy);
            ComposeLayoutKt.set(composer, scope, NodeSetters.setLocals);
            ComposeLayoutKt.set(composer, hash, NodeSetters.compositeKeyHash);
            ComposeLayoutKt.updateNode(composer);
            ComposeLayoutKt.set(composer, box1, NodeSetters.modifier);
            // The check mark is drawn only for a checked box, using mark typography and the
            // onAccent color. The change-flag argument 6 marks the constant text as static.
            if(checked) {
                composer.startReplaceableGroup(1686978663);
                androidx.compose.ui.text.TextStyle checkStyle = composer.consume(TypographyLocals.local).mark;
                Text.render(
                    "\u2713",
                    null,
                    composer.consume(SharedConfig.colors).onAccent,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    checkStyle,
                    composer,
                    6,
                    0,
                    0x1FFFA
                );
                composer.endReplaceableGroup();
            }
            else {
                // This empty group keeps the group structure at this position matching when the
                // box becomes unchecked.
                composer.startReplaceableGroup(1687126967);
                composer.endReplaceableGroup();
            }
            composer.endNode();
            modifier1 = box0;
        }
        else {
            composer.skipToGroupEnd();
            modifier1 = modifier;
        }
        // When a scope comes back, the lambda is stored to re-run checkIndicator with the caller's
        // original changed value rather than changed1.
        ScopeUpdateScope updater = composer.endRestartGroup();
        if(updater != null) {
            updater.updateScope(new ScopeUpdateLambda(checked, modifier1, changed, 0));
        }
    }

    /**
     * Selector row that shows the label for value, or placeholder when there is no label. Tapping
     * runs a remembered lambda over the expanded state. While expanded holds true, a popup built
     * from options, onSelect and labelFor is composed inside the outer box.
     */
    public static final void optionItem(
        Object value,
        List options,
        kotlin.jvm.functions.Function3 labelFor,
        String placeholder,
        Function1 onSelect,
        Modifier modifier,
        Composer composer,
        int changed
    ) {
        // getClass() throws NullPointerException for a null options, placeholder or onSelect
        // before any group is opened.
        options.getClass();
        placeholder.getClass();
        onSelect.getClass();
        composer.startRestartGroup(-486775998);
        // Change bits per slot: value 4/2, options 0x20/0x10, and labelFor 0x100/0x80 compared by
        // instance. placeholder and onSelect follow in the next two slots, and 0x30000 makes the
        // modifier slot static.
        int changed1 = changed
            | (composer.changed(value) ? 4 : 2)
            | (composer.changed(options) ? 0x20 : 16)
            | (composer.changedInstance(labelFor) ? 0x100 : 0x80);
        String fallbackLabel = placeholder;
        int changed3 = changed1
            | (composer.changed(placeholder) ? 0x800 : 0x400)
            | (composer.changedInstance(onSelect) ? 0x4000 : 0x2000)
            | 0x30000;
        Modifier modifier1;
        // 0x12492 is the pattern in which all five parameters report the same value and the
        // modifier slot is static. Only that pattern, with bit 0 clear, allows the body to be
        // skipped.
        if(composer.shouldExecute((0x12493 & changed3) != 0x12492, 1 & changed3)) {
            // Three remembered slots are read in fixed order: expanded (starting false), then
            // width and height in pixels (starting 0). Each is created only when its slot holds
            // the empty marker, so the values survive recomposition; reordering these reads would
            // mix them up.
            Object value0 = composer.rememberedValue();
            Object compositionLocal0 = Composer.Companion.getEmpty();
            if(value0 == compositionLocal0) {
                value0 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(value0);
            }

            MutableState expanded = (MutableState)value0;
            Object value1 = composer.rememberedValue();
            if(value1 == compositionLocal0) {
                value1 = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(value1);
            }

            androidx.compose.runtime.MutableIntState widthPx = (androidx.compose.runtime.MutableIntState)value1;
            Object value2 = composer.rememberedValue();
            if(value2 == compositionLocal0) {
                value2 = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(value2);
            }

            androidx.compose.runtime.MutableIntState heightPx = (androidx.compose.runtime.MutableIntState)value2;
            androidx.compose.ui.unit.Density density0 = composer.consume(
                androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()
            );
            String currentLabel;
            // A null value never calls labelFor. Both branches open groups with adjacent keys, so
            // switching between them does not misalign slots.
            if(value == null) {
                composer.startReplaceableGroup(-1733727060);
                composer.endReplaceableGroup();
                currentLabel = null;
            }
            else {
                composer.startReplaceableGroup(-1733727059);
                currentLabel = (String)labelFor.invoke(
                    value,
                    composer,
                    changed3 >> 3 & 0x70
                );
                composer.endReplaceableGroup();
            }
            // Falls back to placeholder when value is null or when labelFor returns null.
            if(currentLabel == null) {
                currentLabel = fallbackLabel;
            }

            Modifier.Companion box0 = Modifier.Companion;
            Modifier outer = SizeKt.fillMaxWidth(
                box0,
                1f
            );
            // Built once over widthPx and heightPx and attached with onSizeChanged to the
            // full-width outer box. heightPx later sets the popup offset, and widthPx is handed to
            // the popup content.
            Object value3 = composer.rememberedValue();
            if(value3 == compositionLocal0) {
                value3 = new SizeCallbackLambda(widthPx, heightPx, 0);
                composer.updateRememberedValue(value3);
            }

            Modifier sizedOuter = androidx.compose.ui.layout.OnRemeasuredModifierKt.onSizeChanged(
                outer,
                (Function1)value3
            );
            MeasurePolicy d0 = BoxKt.maybeCachedBoxMeasurePolicy(BoxAlignment.topStart, false);
            int hash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
            Modifier box1 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, sizedOuter);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            kotlin.jvm.functions.Function0 factory = NodeFactories.nodeFactory;
            if(inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            Function2 setPolicy = NodeSetters.measurePolicy;
            ComposeLayoutKt.set(composer, d0, setPolicy);
            Function2 setScope = NodeSetters.setLocals;
            ComposeLayoutKt.set(composer, scope, setScope);
            Integer hashValue = hash;
            Function2 setHash = NodeSetters.compositeKeyHash;
            ComposeLayoutKt.set(composer, hashValue, setHash);
            ComposeLayoutKt.updateNode(composer);
            Function2 setModifier = NodeSetters.modifier;
            ComposeLayoutKt.set(composer, box1, setModifier);
            // The visible row is full width, 52 high, clipped to defaultShape and filled with
            // fieldBackground. clickable is applied before the padding, so the padded area is
            // tappable too.
            Modifier Modifier0 = ClipModifiers.clip(
                SizeKt.height(SizeKt.fillMaxWidth(box0, 1f), 52f),
                ComposeWidgetsKt.defaultShape
            );
            androidx.compose.runtime.ProvidableCompositionLocal colorsKey = SharedConfig.colors;
            Modifier selectableOptionRow = BackgroundKt.background(
                Modifier0,
                ((ThemeColors)composer.consume(colorsKey)).fieldBackground,
                BackgroundKt.rectangleShape
            );
            // The row's click lambda is remembered once over the expanded state.
            Object value4 = composer.rememberedValue();
            if(value4 == compositionLocal0) {
                value4 = new ActionLambda5(6, expanded);
                composer.updateRememberedValue(value4);
            }

            Modifier rowModifier = ComposeWidgets.padding(
                16f,
                0f,
                2,
                ClickModifiers.clickable(
                    selectableOptionRow,
                    false,
                    null,
                    null,
                    (Function0)value4,
                    0xF
                )
            );
            // Places the label and the icon at opposite ends of the row and centers them
            // vertically. 0x36 marks both arguments as static.
            androidx.compose.ui.layout.MeasurePolicy d = RememberKt.rememberRowPolicy(
                Arrangements.spaceBetween,
                BoxAlignment.centerVertically,
                composer,
                0x36
            );
            int hash1 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap scope1 = composer.getCurrentCompositionLocalMap();
            Modifier row1 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, d, setPolicy);
            ComposeLayoutKt.set(composer, scope1, setScope);
            NodeUpdater.set(composer, hash1, setHash);
            ComposeLayoutKt.set(composer, row1, setModifier);
            // Weight 1 with fill lets the label take whatever width the icon leaves.
            androidx.compose.foundation.layout.LayoutWeightElement labelWeight = new androidx.compose.foundation.layout.LayoutWeightElement(1f, true);
            androidx.compose.ui.text.TextStyle labelStyle = composer.consume(TypographyLocals.local).field;
            long color1;
            // With no value, the placeholder text uses the outline color; a chosen value uses
            // content. Both branches open different group keys and share the single
            // endReplaceableGroup below.
            if(value == null) {
                composer.startReplaceableGroup(242254707);
                color1 = ((ThemeColors)composer.consume(colorsKey)).outline;
            }
            else {
                composer.startReplaceableGroup(242255635);
                color1 = ((ThemeColors)composer.consume(colorsKey)).content;
            }
            composer.endReplaceableGroup();
            Text.render(
                currentLabel,
                labelWeight,
                color1,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                labelStyle,
                composer,
                0,
                0,
                0x1FFF8
            );
            ImageComposables.image(
                androidx.compose.ui.res.PainterResources_androidKt.painterResource(
                    R.drawable.ic_my_query_category,
                    composer,
                    0
                ),
                null,
                null,
                null,
                null,
                0f,
                null,
                composer,
                56,
                0x7C
            );
            // Closes the row. The popup below is still emitted inside the outer box node, which
            // the second endNode closes.
            composer.endNode();
            if((Boolean)expanded.getValue()) {
                composer.startReplaceableGroup(-597542032);
                // Masking the height to the low 32 bits gives a long whose high half is zero; for
                // example, a 156-pixel height yields 156.
                long popupOffset = heightPx.getIntValue() & 0xFFFFFFFFL;
                // Popup settings: focusable, dismissed on back press and on an outside click,
                // secure flag inherited, excluded from system gestures, and clipping disabled.
                androidx.compose.ui.window.PopupProperties defaults = new androidx.compose.ui.window.PopupProperties(
                    true,
                    true,
                    true,
                    androidx.compose.ui.window.SecureFlagPolicy.Inherit,
                    true,
                    false
                );
                // The dismiss-request lambda is remembered once over the same expanded state used
                // by the row click.
                Object value5 = composer.rememberedValue();
                if(value5 == compositionLocal0) {
                    value5 = new ActionLambda5(7, expanded);
                    composer.updateRememberedValue(value5);
                }

                // The popup content receives density, the width state, options, onSelect,
                // expanded, labelFor and changed3. It is composed only while expanded is true.
                ComposeJavaBridge.popup(
                    null,
                    popupOffset,
                    (Function0)value5,
                    defaults,
                    (Function2) ComposeUiUtils.rememberCachedComposableLambda(
                        1440828192,
                        new ComposeContentLambda(
                            density0,
                            widthPx,
                            options,
                            onSelect,
                            expanded,
                            labelFor,
                            changed3,
                            2
                        ),
                        composer
                    ),
                    composer,
                    0x6D80
                );
                composer.endReplaceableGroup();
            }
            else {
                composer.startReplaceableGroup(-596107910);
                composer.endReplaceableGroup();
            }
            composer.endNode();
            modifier1 = box0;
        }
        else {
            composer.skipToGroupEnd();
            modifier1 = modifier;
        }

        // Re-runs optionItem with the caller's original changed value. The modifier passed on is
        // Modifier.Companion after a full run and the caller's modifier after a skip.
        ScopeUpdateScope groupUpdate = composer.endRestartGroup();
        if(groupUpdate != null) {
            groupUpdate.updateScope(new OptionItemRestartLambda(
                value,
                options,
                labelFor,
                placeholder,
                onSelect,
                modifier1,
                changed,
                2
            ));
        }
    }

    /**
     * Text input box. It applies defaults for the last four arguments when changed1 asks for them,
     * remembers focus state, and sizes the field. It then hands value and onValueChange to
     * BasicTextField with a decoration lambda that also receives trailingContent, focus state,
     * mask and placeholder.
     */
    public static final void labeledField(
        String value,
        Function1 onValueChange,
        String placeholder,
        Modifier modifier,
        int startPadding,
        boolean trailingContent,
        int heightDp,
        Function0 mask,
        Composer composer,
        int changed,
        int changed1
    ) {
        value.getClass();
        onValueChange.getClass();
        placeholder.getClass();
        composer.startRestartGroup(-51484070);
        int changed2 = (composer.changed(value) ? 4 : 2)
            | changed
            | (composer.changedInstance(onValueChange) ? 0x20 : 16)
            | (composer.changed(placeholder) ? 0x100 : 0x80);
        // 0xC00 puts the modifier slot in the static state before the optional arguments are
        // examined.
        int changed3 = changed2 | 0xC00;
        // Bits of changed1 mark the parameters that take their default values.
        int defaultPadding = changed1 & 0x10;
        // A defaulted startPadding is marked static with 0x6000 and never compared. Otherwise it
        // is compared only when the caller left its slot empty; for example, changed 0 with a
        // startPadding that differs from the stored one adds 0x4000.
        if(defaultPadding != 0) {
            changed3 = changed2 | 0x6C00;
        }
        else if((changed & 0x6000) == 0) {
            changed3 |= composer.changed(startPadding) ? 16384 : 8192;
        }
        int defaultTrailing = changed1 & 0x20;
        // The same rule applies to trailingContent, whose static state is 0x30000.
        if(defaultTrailing != 0) {
            changed3 |= 0x30000;
        }
        else if((0x30000 & changed) == 0) {
            changed3 |= composer.changed(trailingContent) ? 131072 : 65536;
        }
        int defaultHeight = changed1 & 0x40;
        if(defaultHeight != 0) {
            changed3 |= 0x180000;
        }
        else if((0x180000 & changed) == 0) {
            changed3 |= composer.changed(heightDp) ? 1048576 : 524288;
        }
        int defaultMask = changed1 & 0x80;
        int changed4;
        Function0 mask1;
        // Unlike the other optional arguments, a supplied mask is always compared by instance,
        // even when the caller already filled its bits.
        if(defaultMask != 0) {
            changed4 = changed3 | 0xC00000;
            mask1 = mask;
        }
        else {
            mask1 = mask;
            changed4 = changed3 | (composer.changedInstance(mask) ? 8388608 : 4194304);
        }
        Modifier modifier1;
        // 4793490 (0x492492) is the all-same-or-static pattern across the eight slots. Any changed
        // slot, or bit 0, makes the body run.
        if(composer.shouldExecute((0x492493 & changed4) != 4793490, changed4 & 1)) {
            // Defaults are applied only in the executing branch: startPadding 1, trailingContent
            // true, heightDp 0 and no mask. After a skip, the caller's raw values reach the
            // restart lambda together with changed1, so the defaults are reapplied on the next
            // run.
            if(defaultPadding != 0) {
                startPadding = 1;
            }
            if(defaultTrailing != 0) {
                trailingContent = true;
            }
            if(defaultHeight != 0) {
                heightDp = 0;
            }
            if(defaultMask != 0) {
                mask1 = null;
            }
            Object value0 = composer.rememberedValue();
            Object compositionLocal0 = Composer.Companion.getEmpty();
            if(value0 == compositionLocal0) {
                value0 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(value0);
            }
            MutableState focused = (MutableState)value0;
            // A heightDp of 0 or less falls back to 52: the default 0 gives 52, and 40 gives 40.
            float height = heightDp > 0 ? heightDp : 52f;
            androidx.compose.foundation.ScrollState scrollState = androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
            Modifier.Companion box0 = Modifier.Companion;
            // When trailingContent is false, the field is wrapped in a horizontal scroll driven by
            // the remembered scroll state; when it is true, nothing is added. The fixed height
            // comes first, so the scroll works inside it.
            Modifier field = SizeKt.height(SizeKt.fillMaxWidth(box0, 1f), height)
                .then(trailingContent ? box0 : androidx.compose.foundation.ScrollKt.horizontalScroll(box0, scrollState, true, null, false));
            // Remembered once over focused and attached with onFocusChanged; the decoration lambda
            // reads the same focused state.
            Object value1 = composer.rememberedValue();
            if(value1 == compositionLocal0) {
                value1 = new FocusChangeLambda(5, focused);
                composer.updateRememberedValue(value1);
            }
            Modifier fieldModifier = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(field, (Function1)value1);
            androidx.compose.ui.text.TextStyle fieldStyle = composer.consume(TypographyLocals.local).field;
            androidx.compose.runtime.ProvidableCompositionLocal colorsKey = SharedConfig.colors;
            // Copies the field typography, supplying only the content color.
            androidx.compose.ui.text.TextStyle textStyle = ComposeJavaBridge.copyStyle(
                fieldStyle,
                ((ThemeColors)composer.consume(colorsKey)).content,
                0L,
                null,
                null,
                0L,
                null,
                0,
                0L,
                null,
                null,
                0,
                16777214
            );
            // The cursor is painted with a solid brush in the accent color.
            androidx.compose.ui.graphics.SolidColor cursorBrush = ComposeJavaBridge.solidColor(((ThemeColors)composer.consume(colorsKey)).accent);
            // startPadding is handed to SharedComposables.keyboardOptions. changed4 & 0x7E
            // forwards the value and onValueChange bits as they are. changed4 << 9 & 0xE000000
            // moves the trailingContent bits (0x70000) into the slot the field reads; for example,
            // 0x20000 becomes 0x4000000.
            androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(
                value,
                onValueChange,
                fieldModifier,
                false,
                false,
                textStyle,
                SharedComposables.keyboardOptions(startPadding),
                null,
                trailingContent,
                0,
                0,
                null,
                null,
                null,
                cursorBrush,
                (kotlin.jvm.functions.Function3) ComposeUiUtils.rememberCachedComposableLambda(
                    997148605,
                    new FieldDecorationLambda(trailingContent, focused, value, mask1, placeholder),
                    composer
                ),
                composer,
                changed4 & 0x7E | changed4 << 9 & 0xE000000,
                0,
                16024
            );
            modifier1 = box0;
        }
        else {
            composer.skipToGroupEnd();
            modifier1 = modifier;
        }
        // The restart lambda gets the defaulted values after a full run, or the caller's values
        // after a skip, always with the original changed and changed1.
        ScopeUpdateScope updater = composer.endRestartGroup();
        if(updater != null) {
            updater.updateScope(new LabeledFieldRestartLambda(
                value,
                onValueChange,
                placeholder,
                modifier1,
                startPadding,
                trailingContent,
                heightDp,
                mask1,
                changed,
                changed1
            ));
        }
    }

    /**
     * Draws clickHandler as text in a full-width, 52-high box clipped to defaultShape, filled with
     * fieldBackground, and padded through ComposeWidgets.padding with 16 and 0. selected serves as
     * the caller's change bits.
     */
    public static final void titleText(
        int selected,
        Composer composer,
        Modifier Modifier,
        String clickHandler
    ) {
        clickHandler.getClass();
        composer.startRestartGroup(-829196762);
        // clickHandler fills the first slot (4 changed, 2 same) and 48 makes the modifier slot
        // static, giving the same skip test as checkIndicator.
        int changed1 = selected | (composer.changed(clickHandler) ? 4 : 2) | 48;
        Modifier Modifier0;
        if(composer.shouldExecute((changed1 & 19) != 18, 1 & changed1)) {
            Modifier.Companion box0 = Modifier.Companion;
            Modifier shaped = ClipModifiers.clip(
                SizeKt.height(
                    SizeKt.fillMaxWidth(box0, 1f),
                    52f
                ),
                ComposeWidgetsKt.defaultShape
            );
            androidx.compose.runtime.ProvidableCompositionLocal colorsKey = SharedConfig.colors;
            Modifier Modifier1 = ComposeWidgets.padding(
                16f,
                0f,
                2,
                BackgroundKt.background(
                    shaped,
                    ((ThemeColors)composer.consume(colorsKey)).fieldBackground,
                    BackgroundKt.rectangleShape
                )
            );
            // A center-start box policy keeps the text vertically centered at the start edge.
            MeasurePolicy f0 = BoxKt.maybeCachedBoxMeasurePolicy(
                BoxAlignment.centerStart,
                false
            );
            int hash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
            Modifier box1 = androidx.compose.ui.ComposedModifierKt.materializeModifier(
                composer,
                Modifier1
            );
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(NodeFactories.nodeFactory);
            }
            else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, f0, NodeSetters.measurePolicy);
            ComposeLayoutKt.set(composer, scope, NodeSetters.setLocals);
            ComposeLayoutKt.set(composer, hash, NodeSetters.compositeKeyHash);
            ComposeLayoutKt.updateNode(composer);
            ComposeLayoutKt.set(composer, box1, NodeSetters.modifier);
            androidx.compose.ui.text.TextStyle demoValue1 = composer.consume(TypographyLocals.local).field;
            // changed1 & 14 passes clickHandler's own change bits to the text, so the text can
            // skip when the string is unchanged.
            Text.render(
                clickHandler,
                null,
                ((ThemeColors)composer.consume(colorsKey)).content,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                demoValue1,
                composer,
                changed1 & 14,
                0,
                0x1FFFA
            );
            composer.endNode();
            Modifier0 = box0;
        }
        else {
            composer.skipToGroupEnd();
            Modifier0 = Modifier;
        }

        ScopeUpdateScope updater = composer.endRestartGroup();
        if(updater != null) {
            updater.updateScope(new TitleTextRestartLambda(clickHandler, Modifier0, selected, 1));
        }
    }

    /**
     * Stacks title over subtitle in a full-width column with 8 units between them. The title uses
     * title style and the accent color; the subtitle uses body style and secondaryContent.
     * changed1 is the caller's change bits.
     */
    public static final void titleSubtitle(
        int changed1,
        Composer composer,
        Modifier modifier,
        String title,
        String subtitle
    ) {
        title.getClass();
        subtitle.getClass();
        composer.startRestartGroup(2090165033);
        // title uses 4/2, subtitle 0x20/0x10, and 0x180 makes the modifier slot static. The skip
        // pattern 0x92 needs both strings reported unchanged.
        int changed2 = changed1
            | (composer.changed(title) ? 4 : 2)
            | (composer.changed(subtitle) ? 0x20 : 16)
            | 0x180;
        Modifier Modifier0;
        if(composer.shouldExecute((changed2 & 0x93) != 0x92, 1 & changed2)) {
            Modifier.Companion selected = Modifier.Companion;
            Modifier Modifier1 = SizeKt.fillMaxWidth(selected, 1f);
            androidx.compose.ui.layout.MeasurePolicy group0 = RememberKt.columnMeasurePolicy(
                Arrangements.top,
                BoxAlignment.start,
                composer,
                0
            );
            int hash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
            Modifier column = androidx.compose.ui.ComposedModifierKt.materializeModifier(
                composer,
                Modifier1
            );
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(NodeFactories.nodeFactory);
            }
            else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, group0, NodeSetters.measurePolicy);
            ComposeLayoutKt.set(composer, scope, NodeSetters.setLocals);
            ComposeLayoutKt.set(composer, hash, NodeSetters.compositeKeyHash);
            ComposeLayoutKt.updateNode(composer);
            ComposeLayoutKt.set(composer, column, NodeSetters.modifier);
            androidx.compose.runtime.ProvidableCompositionLocal typographyKey = TypographyLocals.local;
            androidx.compose.ui.text.TextStyle titleStyle = ((AppTypography)composer.consume(typographyKey)).title;
            androidx.compose.runtime.ProvidableCompositionLocal colorsKey = SharedConfig.colors;
            // changed2 & 14 forwards only the title's bits to the first text.
            Text.render(
                title,
                null,
                ((ThemeColors)composer.consume(colorsKey)).accent,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                composer,
                changed2 & 14,
                0,
                0x1FFFA
            );
            androidx.compose.foundation.layout.SpacerKt.Spacer(SizeKt.height(
                    selected,
                    8f
                ), composer, 0);
            androidx.compose.ui.text.TextStyle artistStyle = ((AppTypography)composer.consume(typographyKey)).body;
            // changed2 >> 3 & 14 shifts the subtitle's bits from the second slot to the first; for
            // example, 0x20 >> 3 = 4 marks it as changed for this text.
            Text.render(
                subtitle,
                null,
                ((ThemeColors)composer.consume(colorsKey)).secondaryContent,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                artistStyle,
                composer,
                changed2 >> 3 & 14,
                0,
                0x1FFFA
            );
            composer.endNode();
            Modifier0 = selected;
        }
        else {
            composer.skipToGroupEnd();
            Modifier0 = modifier;
        }

        ScopeUpdateScope updater = composer.endRestartGroup();
        if(updater != null) {
            updater.updateScope(new TitleSubtitleRestartLambda(title, subtitle, Modifier0, changed1, 0));
        }
    }

    /**
     * Column with one row per title. Each row is clickable and shows checkIndicator for the
     * matching checkedList entry, then the title. A non-empty footnote is added below the list.
     */
    public static final void checkList(
        ArrayList titles,
        List checkedList,
        Function1 onCheckedChange,
        Modifier modifier,
        String footnote,
        Composer composer,
        int changed
    ) {
        Function2 setModifier = NodeSetters.modifier;
        Function2 setHash = NodeSetters.compositeKeyHash;
        Function2 setScope = NodeSetters.setLocals;
        Function2 setPolicy = NodeSetters.measurePolicy;
        checkedList.getClass();
        onCheckedChange.getClass();
        composer.startRestartGroup(1289937378);
        // Slots: titles 4/2, checkedList 32/16, onCheckedChange 256/128 compared by instance,
        // modifier static via 0xC00, and footnote 16384/8192.
        int changed2 = changed
            | (composer.changed(titles) ? 4 : 2)
            | (composer.changed(checkedList) ? 32 : 16)
            | (composer.changedInstance(onCheckedChange) ? 256 : 128)
            | 0xC00
            | (composer.changed(footnote) ? 16384 : 8192);
        Modifier Modifier0;
        // 9362 (0x2492) means all four compared arguments report the same value. Only that
        // pattern, with bit 0 clear, allows a skip.
        if(composer.shouldExecute((changed2 & 0x2493) != 9362, 1 & changed2)) {
            Modifier.Companion Modifier1 = Modifier.Companion;
            Modifier Modifier = SizeKt.fillMaxWidth(Modifier1, 1f);
            androidx.compose.ui.layout.MeasurePolicy group0 = RememberKt.columnMeasurePolicy(
                Arrangements.top,
                BoxAlignment.start,
                composer,
                0
            );
            int hash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
            Modifier column = androidx.compose.ui.ComposedModifierKt.materializeModifier(
                composer,
                Modifier
            );
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            kotlin.jvm.functions.Function0 factory = NodeFactories.nodeFactory;
            if(inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, group0, setPolicy);
            ComposeLayoutKt.set(composer, scope, setScope);
            ComposeLayoutKt.set(composer, hash, setHash);
            ComposeLayoutKt.updateNode(composer);
            ComposeLayoutKt.set(composer, column, setModifier);
            // All rows sit in one replaceable group, so the number of titles can change without
            // disturbing the groups that follow.
            composer.startReplaceableGroup(358591435);
            int index = 0;
            for(Object item : titles) {
                int ind = index + 1;
                // index counts up from 0, so a negative value only comes from int overflow after
                // Integer.MAX_VALUE rows, and that case throws.
                if(index < 0) {
                    CollectionIndexUtils.throwIndexOverflow();
                    throw null;
                }

                String itemTitle = (String)item;
                Modifier demoValue1 = SizeKt.fillMaxWidth(
                    Modifier1,
                    1f
                );
                // The click lambda is rebuilt when onCheckedChange is a new instance ((changed2 &
                // 0x380) == 0x100) or when the index differs from the stored one. The
                // non-short-circuit | runs composer.changed(index) every time, so the slot it
                // reads stays in step across recompositions.
                boolean clickHandler = (changed2 & 0x380) == 0x100 | composer.changed(index);
                Object heightPx = composer.rememberedValue();
                if(clickHandler || heightPx == Composer.Companion.getEmpty()) {
                    heightPx = new ClickCallbackLambda(onCheckedChange, index, 1);
                    composer.updateRememberedValue(heightPx);
                }

                Modifier rowModifier = ComposeWidgets.padding(
                    0f,
                    7f,
                    1,
                    ClickModifiers.clickable(
                        demoValue1,
                        false,
                        null,
                        null,
                        (Function0)heightPx,
                        0xF
                    )
                );
                Alignment.Vertical rowAlignment = BoxAlignment.top;
                androidx.compose.ui.layout.MeasurePolicy d = RememberKt.rememberRowPolicy(
                    Arrangements.start,
                    rowAlignment,
                    composer,
                    48
                );
                int hash1 = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap scope1 = composer.getCurrentCompositionLocalMap();
                Modifier row = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                composer.startReusableNode();
                if(composer.getInserting()) {
                    composer.createNode(factory);
                }
                else {
                    composer.useNode();
                }

                ComposeLayoutKt.set(composer, d, setPolicy);
                ComposeLayoutKt.set(composer, scope1, setScope);
                ComposeLayoutKt.set(composer, hash1, setHash);
                ComposeLayoutKt.updateNode(composer);
                ComposeLayoutKt.set(composer, row, setModifier);
                // Reads the checked state with a bounds check: with three titles and a checkedList
                // of size 2, the third row shows unchecked instead of throwing. Passing 0 as
                // change bits makes the indicator compare checked itself.
                checkIndicator(
                    0,
                    composer,
                    null,
                    (Boolean)(index >= 0 && index < checkedList.size() ?
                        checkedList.get(index) :
                        Boolean.FALSE)
                );
                // An 8-unit gap follows, then the title with weight 1, so the title takes the rest
                // of the row width.
                androidx.compose.foundation.layout.SpacerKt.Spacer(SizeKt.width(
                        Modifier1,
                        8f
                    ), composer, 0);
                androidx.compose.foundation.layout.LayoutWeightElement itemStyle = new androidx.compose.foundation.layout.LayoutWeightElement(1f, true);
                androidx.compose.ui.text.TextStyle itemText = composer.consume(TypographyLocals.local).body;
                Text.render(
                    itemTitle,
                    itemStyle,
                    composer.consume(SharedConfig.colors).content,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    itemText,
                    composer,
                    0,
                    0,
                    0x1FFF8
                );
                composer.endNode();
                index = ind;
            }

            composer.endReplaceableGroup();
            // A null or empty footnote emits only an empty group, which keeps the group layout
            // stable when the footnote appears or disappears.
            if(footnote != null && footnote.length() != 0) {
                composer.startReplaceableGroup(-1767878054);
                androidx.compose.foundation.layout.SpacerKt.Spacer(SizeKt.height(
                        Modifier1,
                        12f
                    ), composer, 0);
                androidx.compose.ui.text.TextStyle footnoteStyle = composer.consume(TypographyLocals.local).note;
                // changed2 >> 12 & 14 moves the footnote's bits to the first slot; for example,
                // 0x4000 becomes 4.
                Text.render(
                    footnote,
                    null,
                    composer.consume(SharedConfig.colors).secondaryContent,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    footnoteStyle,
                    composer,
                    changed2 >> 12 & 14,
                    0,
                    0x1FFFA
                );
                composer.endReplaceableGroup();
            }
            else {
                composer.startReplaceableGroup(-1767666634);
                composer.endReplaceableGroup();
            }

            composer.endNode();
            Modifier0 = Modifier1;
        }
        else {
            composer.skipToGroupEnd();
            Modifier0 = modifier;
        }
        // Re-runs checkList with the original changed value and the same list, callback and
        // footnote arguments.
        ScopeUpdateScope updater = composer.endRestartGroup();
        if(updater != null) {
            updater.updateScope(new SwitchingFunction2(titles, checkedList, onCheckedChange, Modifier0, footnote, changed, 4));
        }
    }
}
