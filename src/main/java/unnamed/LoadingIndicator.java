/*
 * Composable skeleton layouts sized from ShortcutItemDimens. LoadingIndicator reads the screen
 * configuration, derives a remembered scale factor and remembered scaled dimensions, and then
 * draws one of two layouts. For the large form it draws LoadingBar, a horizontal LazyRow, and for
 * the small form it draws LoadingDot, a two-column LazyVerticalGrid. Both use a remembered
 * ContentLambda as their list content. LoadingDots builds one icon-plus-text-lines skeleton by
 * emitting layout nodes directly. Every function follows the Compose restart-group protocol: it
 * derives dirty bits from changedFlags, skips when nothing changed, and registers a restart lambda
 * that carries the same arguments.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;

import android.content.res.Configuration;

import kotlin.jvm.functions.Function1;

public abstract class LoadingIndicator {
    public static final long SmallSize = DpSizes.pack(44.0F, 9.0F);
    public static final long LargeSize = DpSizes.pack(58.0F, 10.0F);

    /**
     * Draws a full-width LazyRow with padding 12 on its modifier and content padding from
     * defaultPadding(2, 16). Items are spaced by spacing and centered vertically, and
     * ContentLambda kind 1 supplies them.
     */
    public static final void LoadingBar(TvingSkeletonScopeImpl contentArgs, ShortcutItemDimens shortcutItemDimens, float spacing, Composer composer, int changedFlags) {
        composer.startRestartGroup(14443803);
        int dirty;
        // Each parameter owns a 3-bit slot in changedFlags: mask 6 for contentArgs, 0x30 for
        // shortcutItemDimens, 0x180 for spacing and 0xc00 for the modifier slot. A zero slot means
        // the caller could not tell, so the value is compared here and the slot receives 4 for
        // changed or 2 for same, shifted into position.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(contentArgs) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            // Bit 0x40 requests an identity comparison through changedInstance instead of the
            // equals-based changed; 32 records the dimensions as changed and 16 as the same.
            dirty |= ((changedFlags & 0x40) == 0 ? composer.changed(shortcutItemDimens) : composer.changedInstance(shortcutItemDimens)) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(spacing) ? 256 : 128;
        }
        // The modifier slot is always checked against Modifier.Companion, because no modifier parameter
        // exists.
        int modifierFlags = changedFlags & 0xc00;
        Modifier.Companion emptyModifier = Modifier.Companion;
        if (modifierFlags == 0) {
            dirty |= composer.changed(emptyModifier) ? 2048 : 1024;
        }
        // Mask 0x493 keeps bit 0 plus the lowest bit of each slot, and the result equals 1170
        // (0x492) only when every slot reads as same and bit 0 is clear; only then may the body be
        // skipped.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Modifier rowModifier = Paddings.padding(SizeKt.fillMaxWidth(emptyModifier, 1.0F), 0.0F, 12.0F, 0.0F, 0.0F, 13);
            Padding paddingFromDp = ComposeWidgets.defaultPadding(2, 16.0F);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical horizontalArrangement = Arrangements.spacedBy(spacing);
            Alignment.Vertical alignment = Alignments.CenterVertically;
            // Nonzero when contentArgs changed (slot value 4) or the dimensions changed (slot
            // value 32, or a differing identity check under 0x40); otherwise the remembered
            // content lambda is reused across recompositions.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(shortcutItemDimens) ? 1 : 0);
            Object rememberedValue = composer.rememberedValue();
            // getEmpty() marks a first composition, when nothing has been remembered in this slot
            // yet.
            if (invalid != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ContentLambda(contentArgs, shortcutItemDimens, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            androidx.compose.foundation.lazy.LazyDslKt.LazyRow(rowModifier, null, Paddings.values(paddingFromDp.start, paddingFromDp.top, paddingFromDp.end, paddingFromDp.bottom, 0), false, horizontalArrangement, alignment, null, false, null, (Function1) rememberedValue, composer, 196992, 458);
        } else {
            composer.skipToGroupEnd();
        }
        // When the composer returns a scope, it stores a lambda that calls this function again
        // with the same arguments and the original changedFlags.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DispatchingLambda(contentArgs, shortcutItemDimens, spacing, changedFlags, 1));
        }
    }

    /**
     * Draws a LazyVerticalGrid with two fixed columns and a height that fits two rows of items.
     * Columns are separated by spacing and rows by 4, and ContentLambda kind 0 supplies the items.
     */
    public static final void LoadingDot(TvingSkeletonScopeImpl contentArgs, ShortcutItemDimens shortcutItemDimens, float spacing, Composer composer, int changedFlags) {
        composer.startRestartGroup(-1800410281);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(contentArgs) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= ((changedFlags & 0x40) == 0 ? composer.changed(shortcutItemDimens) : composer.changedInstance(shortcutItemDimens)) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(spacing) ? 256 : 128;
        }
        int modifierFlags = changedFlags & 0xc00;
        Modifier.Companion emptyModifier = Modifier.Companion;
        if (modifierFlags == 0) {
            dirty |= composer.changed(emptyModifier) ? 2048 : 1024;
        }
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // A title takes twice the value that fontSizePx returns for the title style at the
            // current density.
            float titleHeight = ComposeJavaBridge.fontSizePx(composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()), shortcutItemDimens.titleTextStyle) * 2.0F;
            float height = shortcutItemDimens.getIconBoxSize() + shortcutItemDimens.getIconTitleSpacing() + titleHeight;
            // Worked example: an icon box of 60, icon-title spacing of 6 and fontSizePx of 14 give
            // titleHeight 28 and height 94, so the grid is 94 × 2 + 4 = 192 tall. The 4 matches
            // the row gap passed as the vertical arrangement.
            Modifier fillMaxWidth = SizeKt.height(SizeKt.fillMaxWidth(emptyModifier, 1.0F), height * 2.0F + 4.0F);
            androidx.compose.foundation.lazy.grid.GridCells columns = new androidx.compose.foundation.lazy.grid.GridCells.Fixed(2);
            Padding paddingFromDp = ComposeWidgets.defaultPadding(2, 12.0F);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical itemArrangement = Arrangements.spacedBy(spacing);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical lineArrangement = Arrangements.spacedBy(4.0F);
            // The same test as in LoadingBar with the branches inverted: nonzero when contentArgs
            // or the dimensions changed.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(shortcutItemDimens)) ? 0 : 1);
            Object rememberedValue = composer.rememberedValue();
            if (invalid != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ContentLambda(contentArgs, shortcutItemDimens, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            androidx.compose.foundation.lazy.grid.LazyGridDslKt.LazyVerticalGrid(columns, fillMaxWidth, null, Paddings.values(paddingFromDp.start, paddingFromDp.top, paddingFromDp.end, paddingFromDp.bottom, 0), false, lineArrangement, itemArrangement, null, false, null, (Function1) rememberedValue, composer, 1575936, 0, 916);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DispatchingLambda(contentArgs, shortcutItemDimens, spacing, changedFlags, 0));
        }
    }

    /**
     * Builds the skeleton node by node. The outer column is as wide as the normal title width,
     * with iconTitleSpacing between its children. It holds a box of icon-box size containing a
     * square ColoredBox of the icon diameter, then a column of lineCount rows, each one font line
     * tall.
     */
    public static final void LoadingDots(TvingSkeletonScopeImpl contentArgs, ShortcutItemDimens shortcutItemDimens, long color, int lineCount, Composer composer, int changedFlags) {
        Function2 setModifier = NodeSetters.SET_MODIFIER;
        Function2 setCompositeKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
        Function2 setCompositionLocals = NodeSetters.SET_RESOLVED_COMPOSITION_LOCALS;
        Function2 setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        androidx.compose.ui.Alignment topStart = Alignments.TopStart;
        composer.startRestartGroup(1324245983);
        // Unlike the other two functions, contentArgs and the dimensions are always compared,
        // whatever the caller put in their slots; color and lineCount reach dirty only through the
        // bits in changedFlags.
        int dirty = changedFlags | (composer.changed(contentArgs) ? 4 : 2) | (composer.changed(shortcutItemDimens) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            float lineHeight = ComposeJavaBridge.fontSizePx(composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()), shortcutItemDimens.titleTextStyle);
            float titleWidth = shortcutItemDimens.getNormalTitleWidth();
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier width = SizeKt.width(emptyModifier, titleWidth);
            float iconTitleSpacing = shortcutItemDimens.getIconTitleSpacing();
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = RememberKt.columnMeasurePolicy(Arrangements.spacedBy(iconTitleSpacing), Alignments.start, composer, 48);
            int hashCode = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap currentLocals = composer.getCurrentCompositionLocalMap();
            Modifier applyModifier = ComposableSection.applyModifier(composer, width);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // Every node here follows the same order: start a reusable node, create it on first
            // insertion or reuse the existing one, then set the measure policy, the composition
            // locals, the key hash and the modifier, and close it with endNode after its children.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            kotlin.jvm.functions.Function0 factory = LayoutNodeFactory.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.functionReference(composer, columnMeasurePolicy, setMeasurePolicy);
            ComposeLayoutKt.functionReference(composer, currentLocals, setCompositionLocals);
            NodeUpdater.set(composer, hashCode, setCompositeKeyHash);
            ComposeLayoutKt.functionReference(composer, applyModifier, setModifier);
            Modifier size = SizeKt.size(emptyModifier, shortcutItemDimens.getIconBoxSize());
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(topStart, false);
            int compoundKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposableSection.applyModifier(composer, size);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.functionReference(composer, measurePolicy, setMeasurePolicy);
            ComposeLayoutKt.functionReference(composer, currentCompositionLocalScope, setCompositionLocals);
            NodeUpdater.set(composer, compoundKeyHash, setCompositeKeyHash);
            ComposeLayoutKt.functionReference(composer, materialized, setModifier);
            float iconSize = shortcutItemDimens.getIconDiameter();
            long packedIconSize = DpSizes.pack(iconSize, iconSize);
            // Only the contentArgs slot (mask 0xe) is forwarded to the children that take
            // contentArgs as their first argument.
            int contentFlags = dirty & 0xe;
            ComposeRows.ColoredBox(contentArgs, packedIconSize, null, null, composer, contentFlags, 6);
            // Closes the icon box, so the lines column that follows becomes the outer column's
            // second child.
            composer.endNode();
            androidx.compose.ui.layout.MeasurePolicy linesMeasurePolicy = RememberKt.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 48);
            int linesKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap linesLocals = composer.getCurrentCompositionLocalMap();
            Modifier linesMaterialized = ComposableSection.applyModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.functionReference(composer, linesMeasurePolicy, setMeasurePolicy);
            ComposeLayoutKt.functionReference(composer, linesLocals, setCompositionLocals);
            NodeUpdater.set(composer, linesKeyHash, setCompositeKeyHash);
            ComposeLayoutKt.functionReference(composer, linesMaterialized, setModifier);
            // The replace group holds the variable number of rows as one group; with lineCount 0
            // the lines column is emitted with no rows.
            composer.startReplaceGroup(-1826621397);
            for (int index = 0; index < lineCount; index++) {
                Modifier dot = SizeKt.height(emptyModifier, lineHeight);
                MeasurePolicy lineMeasurePolicy = BoxKt.boxMeasurePolicy(topStart, false);
                int lineKeyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap lineLocals = composer.getCurrentCompositionLocalMap();
                Modifier lineMaterialized = ComposableSection.applyModifier(composer, dot);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeLayoutKt.functionReference(composer, lineMeasurePolicy, setMeasurePolicy);
                ComposeLayoutKt.functionReference(composer, lineLocals, setCompositionLocals);
                NodeUpdater.set(composer, lineKeyHash, setCompositeKeyHash);
                ComposeLayoutKt.functionReference(composer, lineMaterialized, setModifier);
                // only the first line shows a placeholder bar
                if (index == 0) {
                    // The two branches use different group keys, so the composer can tell a
                    // divider row from an empty row when the branch for an index changes.
                    composer.startReplaceGroup(696212337);
                    // 0xc30 marks the color slot and the 100.0F slot as static, and the default
                    // mask 2 marks the null third argument as defaulted.
                    ComposeRows.ColoredDivider(contentArgs, color, null, 100.0F, composer, contentFlags | 0xc30, 2);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(696312281);
                    composer.endReplaceGroup();
                }
                composer.endNode();
            }
            // Closes, in this order, the loop's replace group, the lines column and the outer
            // column.
            composer.endReplaceGroup(); composer.endNode(); composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda also carries color and lineCount, so a restart redraws the same
            // number of rows in the same color.
            endRestartGroup.updateScope(new ColorRowUpdate(contentArgs, shortcutItemDimens, color, lineCount, changedFlags));
        }
    }

    public static final void LoadingIndicator(TvingSkeletonScopeImpl contentArgs, boolean isLarge, Modifier combinableContext, Composer composer, int changedFlags) {
        // Throws NullPointerException for a null contentArgs before any group is started.
        contentArgs.getClass();
        composer.startRestartGroup(2080015637);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(contentArgs) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // 0x180 is ORed in unconditionally, so the modifier slot always reads as static and is
        // never compared. The skip test below masks 0x93, which is bit 0 plus the low bit of the
        // first three slots. Because bit 7 is always set, equality with 146 depends only on
        // contentArgs and isLarge both reading as same.
        int flags = ((changedFlags & 0x30) == 0 ? dirty | (composer.changed(isLarge) ? 32 : 16) : dirty) | 0x180;
        if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            Configuration configuration = composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration());
            int screenWidthDp = configuration.screenWidthDp;
            int screenHeightDp = configuration.screenHeightDp;
            int largeFlags = flags & 0x70;
            boolean largeChanged = largeFlags == 32;
            // Bitwise | makes both changed calls run every time, so each comparison takes its slot
            // even when an earlier operand is already true; the scale is recomputed when either
            // screen dimension or isLarge changes.
            boolean scaleInvalid = composer.changed(screenWidthDp) | largeChanged | composer.changed(screenHeightDp);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scaleInvalid || rememberedValue == empty) {
                // Example: a 412 by 915 screen gives 412 / 390 ≈ 1.056 for the small form. For the
                // large form, an 800 by 1280 portrait screen divides by 809 (≈ 0.989) and a 1280
                // by 800 landscape screen divides by 1133 (≈ 1.130).
                int width = configuration.screenWidthDp;
                int height = configuration.screenHeightDp;
                // scale relative to reference screen widths in dp
                rememberedValue = isLarge ? width / (height > width ? 809.0F : 1133.0F) : width / 390.0F;
                composer.updateRememberedValue(rememberedValue);
            }
            float scale = ((Number) rememberedValue).floatValue();
            boolean largeStillChanged = largeFlags == 32;
            // The scaled dimensions are rebuilt only when the scale or the form changes; otherwise
            // the remembered instance is reused.
            boolean dimensInvalid = composer.changed(scale) | largeStillChanged;
            Object rememberedValue2 = composer.rememberedValue();
            if (dimensInvalid || rememberedValue2 == empty) {
                ShortcutItemDimens small = ShortcutItemDimens.SMALL;
                rememberedValue2 = ColorSchemeScaler.scaleColorScheme(scale, isLarge);
                composer.updateRememberedValue(rememberedValue2);
            }
            ShortcutItemDimens shortcutItemDimens = (ShortcutItemDimens) rememberedValue2;
            if (isLarge) {
                composer.startReplaceGroup(-2041707139);
                // Example: with scale 1.056, the bar gap starts from 24 × 1.056 ≈ 25.34 and the
                // grid gap from 8 × 1.056 ≈ 8.45, before FloatMath.snap is applied.
                float barSpacing = FloatMath.snap(24.0f * scale);
                ShortcutItemDimens small = ShortcutItemDimens.SMALL;
                // (flags << 3) & 7168 moves this function's third slot into the child's fourth
                // slot, so the forced 0x180 becomes 0xc00 and the child treats its modifier slot
                // as known without comparing Modifier.Companion. flags & 14 forwards the
                // contentArgs slot. The dimension and spacing slots stay zero, so the child
                // compares them itself.
                LoadingBar(contentArgs, shortcutItemDimens, barSpacing, composer, ((flags << 3) & 7168) | (flags & 14));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2041526533);
                float dotSpacing = FloatMath.snap(8.0f * scale);
                ShortcutItemDimens small = ShortcutItemDimens.SMALL;
                LoadingDot(contentArgs, shortcutItemDimens, dotSpacing, composer, ((flags << 3) & 7168) | (flags & 14));
                composer.endReplaceGroup();
            }
            // After the body runs, the restart lambda receives Modifier.Companion. When the body is
            // skipped, it receives the caller's value.
            combinableContext = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
        }
        Modifier modifier = combinableContext;
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RestartLambda(contentArgs, isLarge, modifier, changedFlags, 15));
        }
    }
}
