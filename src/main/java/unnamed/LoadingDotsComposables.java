/*
 * Compose skeleton placeholders. LoadingDots emits a column holding a full-width box with a fixed
 * aspect ratio filled by a shimmer box, then a row with a 36x36 shimmer icon and a column of two
 * shimmer bars. LoadingIndicator places cached content inside BoxWithConstraints.
 * LoadingPlaceholder passes cached content to a shimmer column. Each function uses the
 * restart-group pattern: it merges the caller's change flags with its own parameter comparisons,
 * skips the body when nothing differs, and registers a lambda holding the same arguments so the
 * group can be recomposed on its own.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

public abstract class LoadingDotsComposables {
    /**
     * Holds the integers 0 to 3, built once when the class loads.
     */
    public static final ArrayList DOT_INDICES;

    static {
        ArrayList indices = new ArrayList<>(4);
        for (int index = 0; index < 4; index++) {
            indices.add(Integer.valueOf(index));
        }
        DOT_INDICES = indices;
    }

    public static final void LoadingDots(TvingSkeletonScopeImpl modifier, boolean noTopPadding, boolean rounded, Composer composer, int changed) {
        composer.startRestartGroup(937568751);
        // Each parameter gets a flag slot: 4, 32 and 256 mean the value differs from the last
        // composition, and 2, 16 and 128 mean it is the same. Example: with changed 0 and nothing
        // different, dirty is 2|16|128 = 146.
        int dirty = changed | (composer.changedInstance(modifier) ? 4 : 2) | (composer.changed(noTopPadding) ? 32 : 16) | (composer.changed(rounded) ? 256 : 128);
        // With all three parameters the same and no forcing bit, dirty & 147 is exactly 146 and
        // the body is skipped. If only noTopPadding differs, dirty is 162, dirty & 147 is 130, and
        // the body runs.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // Top padding is 16 unless noTopPadding is set, in which case it is 0.
            Modifier columnModifier = Paddings.padding(SizeModifiers.fillMaxWidth(BaseModifier.INSTANCE, 1.0f), 0.0f, noTopPadding ? 0.0f : 16.0f, 0.0f, 0.0f, 13);
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, BoxAlignment.start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = NodeFactories.CONSTRUCTOR;
            // Every node here follows the same steps: create the node while inserting or reuse the
            // existing one, then set its measure policy, local map, key hash and modifier. Each
            // node is closed by a matching endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY);
            ComposeLayoutKt.set(composer, localMap, NodeSetters.SET_LOCAL_MAP);
            ComposeLayoutKt.set(composer, Integer.valueOf(keyHash), NodeSetters.SET_KEY_HASH);
            ComposeLayoutKt.prepareUpdate(composer);
            ComposeLayoutKt.set(composer, columnMaterialized, NodeSetters.SET_MODIFIER);
            // The clip shape matches the rounded flag: 12 dp rounded corners when set, a plain
            // rectangle otherwise.
            Modifier imageModifier = ClipModifiers.clip(androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(SizeModifiers.fillMaxWidth(BaseModifier.INSTANCE, 1.0f), 1.7808219f, false), rounded ? Shapes.roundedCorner(12.0f) : androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(BoxAlignment.topStart, false);
            int boxKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, imageModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, boxPolicy, NodeSetters.SET_MEASURE_POLICY);
            ComposeLayoutKt.set(composer, boxLocalMap, NodeSetters.SET_LOCAL_MAP);
            NodeUpdater.set(composer, boxKeyHash, NodeSetters.SET_KEY_HASH);
            ComposeLayoutKt.set(composer, boxMaterialized, NodeSetters.SET_MODIFIER);
            // The corner radius is 12 when rounded and 0 otherwise, matching the clip above. dirty
            // & 14 passes on the modifier's flag slot so the child can skip on the same basis.
            ComposeRows.shimmerBox(modifier, SizeModifiers.FILL_MAX_SIZE, rounded ? 12.0f : 0.0f, composer, (dirty & 14) | 48);
            // Closes the image box. The row that follows is a sibling of the box inside the outer
            // column.
            composer.endNode();
            // Row padding depends on rounded: the first value drops to 0 when rounded is set, and
            // the second is always 16.
            Modifier rowModifier = ComposeWidgets.paddingSymmetric(SizeModifiers.fillMaxWidth(BaseModifier.INSTANCE, 1.0f), rounded ? 0.0f : 16.0f, 16.0f);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.spacedBy(12.0f), BoxAlignment.centerVertically, composer, 54);
            int rowKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, rowPolicy, NodeSetters.SET_MEASURE_POLICY);
            ComposeLayoutKt.set(composer, rowLocalMap, NodeSetters.SET_LOCAL_MAP);
            NodeUpdater.set(composer, rowKeyHash, NodeSetters.SET_KEY_HASH);
            ComposeLayoutKt.set(composer, rowMaterialized, NodeSetters.SET_MODIFIER);
            ComposeRows.shimmerIcon(modifier, ComposeJavaBridge.dpSize(36.0f, 36.0f), null, null, composer, (dirty & 14) | 48, 6);
            Modifier textModifier = SizeModifiers.fillMaxWidth(BaseModifier.INSTANCE, 1.0f);
            MeasurePolicy textPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.spacedBy(4.0f), BoxAlignment.start, composer, 6);
            int textKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, textModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, textPolicy, NodeSetters.SET_MEASURE_POLICY);
            ComposeLayoutKt.set(composer, textLocalMap, NodeSetters.SET_LOCAL_MAP);
            NodeUpdater.set(composer, textKeyHash, NodeSetters.SET_KEY_HASH);
            ComposeLayoutKt.set(composer, textMaterialized, NodeSetters.SET_MODIFIER);
            // The two bars are 200x15 dp and 140x13 dp, spaced 4 dp apart by the column
            // arrangement.
            long lineSize = ComposeJavaBridge.dpSize(200.0f, 15.0f);
            int lineFlags = (dirty & 14) | 3120;
            ComposeRows.shimmerBar(modifier, lineSize, null, 4.0f, composer, lineFlags, 2);
            ComposeRows.shimmerBar(modifier, ComposeJavaBridge.dpSize(140.0f, 13.0f), null, 4.0f, composer, lineFlags, 2);
            // The three calls close, in order, the text column, the row and the outer column.
            composer.endNode(); composer.endNode(); composer.endNode();
        } else {
            // Skipping reuses everything emitted by the last composition of this group.
            composer.skipToGroupEnd();
        }
        // A non-null scope means the group can be recomposed by itself. The lambda holds the
        // original arguments and changed flags for that purpose.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BoxContentLambda(modifier, noTopPadding, rounded, changed));
        }
    }

    public static final void LoadingIndicator(TvingSkeletonScopeImpl modifier, boolean noTopPadding, Composer composer, int changed) {
        int dirtyBase;
        int dirty;
        composer.startRestartGroup(848655304);
        // The composer is asked about the modifier only when the caller's flags leave its slot
        // unknown. Otherwise the caller's flags are used as given.
        if ((changed & 6) == 0) {
            dirtyBase = (composer.changedInstance(modifier) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 48) == 0) {
            dirty = dirtyBase | (composer.changed(noTopPadding) ? 32 : 16);
        } else {
            dirty = dirtyBase;
        }
        // Skips only when both slots are marked the same and there is no forcing bit. Example:
        // changed 0 with both parameters the same gives 2|16 = 18, so dirty & 19 equals 18 and the
        // body is skipped.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // The content lambda is cached under a fixed key, so an equal lambda is not rebuilt on
            // each recomposition.
            androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(null, null, false, (kotlin.jvm.functions.Function3) ComposeUiUtils.rememberCachedComposableLambda(-1855132898, new LoadingIndicatorContent(noTopPadding, modifier, 0), composer), composer, 3072, 7);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IndicatorRestartLambda(modifier, noTopPadding, changed, 0));
        }
    }

    public static final void LoadingPlaceholder(int changed, Composer composer, Modifier modifier, boolean noTopPadding, boolean rounded) {
        Modifier placeholderModifier;
        composer.startRestartGroup(-1794959108);
        // 384 marks the modifier slot as static, so it is never compared. Example: with both flags
        // the same, dirty is 2|16|384 = 402, dirty & 147 is 146, and the body is skipped.
        int dirty = (composer.changed(noTopPadding) ? 4 : 2) | changed | (composer.changed(rounded) ? 32 : 16) | 384;
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            ComposeRows.shimmerColumn(ComposeUiUtils.rememberCachedComposableLambda(-1466142289, new PlaceholderContentLambda(noTopPadding, rounded), composer), composer, 6);
            // When the body runs, the restart lambda receives the default empty modifier instead
            // of the one passed in. When the body is skipped, the passed modifier is kept.
            placeholderModifier = BaseModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            placeholderModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SharedRestartLambda(changed, 1, placeholderModifier, noTopPadding, rounded));
        }
    }
}
