/*
 * Builds the Jetpack Compose UI for a live menu screen. showContent is the entry point: it fills a
 * themed background box and picks a branch by the runtime type of the state, showing showHeader
 * for loading, showSection for success and showErrorMessage for error. All three paths put
 * showMenuTabRow at the top, which lays out showMenuItems next to showRetryButton; the success and
 * error paths add a box below it that takes the remaining height. The same Function1 callback is
 * passed down every path, and colors come from SharedConfig.localTheme. Each function opens a
 * restart group, works out dirty flags, emits or skips, closes the group and registers a restart
 * callback.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.cj.cjhv.gs.tving.R;

/**
 * Holds static composable functions; every one needs the current Composer and a changed bitmask
 * and must run during composition.
 */
public abstract class TvingComposables {
    /**
     * Error layout: a full-size column with an empty menu tab row on top and, below it, a weighted
     * box with the common error message and a retry action. In changed, each parameter has a 3-bit
     * slot above bit 0, and function1 uses slot 0 (bits 1 to 3): 2 means same, 4 means different
     * and 6 means static.
     */
    public static final void showErrorMessage(final Function1<? super Integer, Unit> function1, Composer composer, final int changed) {
        composer.startRestartGroup(-1582697249);
        int dirty;
        // When the caller left function1's slot uncertain (bits 1 and 2 clear), it is compared by
        // instance and recorded as 4 if it changed or 2 if not.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(function1) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // (dirty & 3) == 2 means function1 is the same and bit 0 does not force a run; only then
        // is the body skipped, and skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier columnModifier = FlowUtils.decorate(SizeModifiers.fillMaxSize, FlowUtils.defaultDecoration);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = RememberKt.columnMeasurePolicy(Arrangements.top, BoxAlignment.start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            androidx.compose.runtime.Composer.Companion.getClass();
            // Opens the column's layout node. While inserting, a node is created from the factory,
            // otherwise the existing one is reused; the setters then apply measure policy, locals,
            // key hash and modifier, and the last endNode closes it.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeRuntimeSupport.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposerSetter.set(composer, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = NodeSetters.setLocals;
            ComposerSetter.set(composer, localMap, setLocals);
            Integer keyHashValue = keyHash;
            kotlin.jvm.functions.Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            ComposerSetter.set(composer, keyHashValue, setCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            kotlin.jvm.functions.Function2 setModifier = NodeSetters.setModifier;
            ComposerSetter.set(composer, materializedModifier, setModifier);
            // Flags 54 | (dirty << 6 & 896): 54 marks the list and index slots static (6 + 48),
            // and the shift moves function1's slot from bits 1 to 3 into bits 7 to 9. Example:
            // dirty 4 becomes 256, so showMenuTabRow sees function1 as changed.
            TvingComposables.showMenuTabRow(kotlin.collections.CollectionsKt.emptyList(), 0, function1, composer, 54 | (dirty << 6 & 896));
            // Full width plus weight 1 with fill, so the box takes the column height left after
            // the tab row.
            Modifier boxModifier = SizeModifiers.fillMaxWidth(ComposeAlignment.INSTANCE, 1.0f).then(new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true));
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(BoxAlignment.topStart, false);
            int boxKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
            // Nested node for the box inside the column; it is closed by the first of the two
            // endNode calls, which must come before the column's endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(composer, boxPolicy, setMeasurePolicy);
            ComposerSetter.set(composer, boxLocalMap, setLocals);
            NodeUpdater.set(composer, boxKeyHash, setCompositeKeyHash);
            ComposerSetter.set(composer, boxMaterializedModifier, setModifier);
            String message = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.tving_common_error_message, composer, 0);
            // The error text color comes from the ThemeColors currently provided through
            // SharedConfig.localTheme.
            long messageColor = ((ThemeColors) composer.consume(SharedConfig.localTheme)).errorMessageColor;
            // The retry callback is rebuilt only when function1 was flagged different or the slot
            // is still empty; otherwise the remembered instance is reused, so errorContent does
            // not get a new object on each recomposition.
            boolean functionChanged = (dirty & 14) == 4;
            Object retryCallback = composer.rememberedValue();
            if (functionChanged || retryCallback == Composer.Companion.getEmpty()) {
                retryCallback = new IndexedCallback(function1, 3);
                composer.updateRememberedValue(retryCallback);
            }
            ErrorContents.errorContent(message, null, messageColor, (Function0) retryCallback, composer, 0, 2);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope is needed; otherwise the scope gets
        // an object holding the same function1 and changed, so this function can be rerun.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartCallback(function1, changed, 2));
        }
    }

    /**
     * Tab row: a full-width row with the menu titles in a weighted area of height 47, followed by
     * the retry button. Slots are 0 for list, 1 for selectedIndex and 2 for function1.
     */
    public static final void showMenuTabRow(final List<ProvisioningMenu.LiveTopGnbMenu> list, final int selectedIndex, final Function1<? super Integer, Unit> function1, Composer composer, final int changed) {
        composer.startRestartGroup(387410159);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 set by the caller marks the list as unstable, so it is compared by instance;
            // otherwise it is compared by equality through changed.
            dirty = (((changed & 8) == 0 ? composer.changed(list) : composer.changedInstance(list)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(selectedIndex) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(function1) ? 256 : 128;
        }
        // 146 is the "same" bit of all three slots (2 + 16 + 128), so the body is skipped only
        // when all three are unchanged and bit 0 is clear. Example: 146 skips, while 274
        // (function1 flagged 256) runs.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            ComposeAlignment composeAlignment = ComposeAlignment.INSTANCE;
            Modifier rowModifier = ComposeWidgets.withOptionalPaddingEdges(SizeModifiers.fillMaxWidth(composeAlignment, 1.0f), 0.0f, 0.0f, 0.0f, 5.0f, 7);
            Alignment.Vertical verticalAlignment = BoxAlignment.centerVertically;
            MeasurePolicy rowPolicy = RememberKt.rememberRowPolicy(Arrangements.start, verticalAlignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            androidx.compose.runtime.Composer.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeRuntimeSupport.nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(composer, rowPolicy, NodeSetters.setMeasurePolicy);
            ComposerSetter.set(composer, localMap, NodeSetters.setLocals);
            ComposerSetter.set(composer, keyHash, NodeSetters.setCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            ComposerSetter.set(composer, materializedModifier, NodeSetters.setModifier);
            // dirty & 1022 passes slots 0 to 2 through and drops bit 0, and the modifier's slot 3
            // stays 0, so showMenuItems compares the modifier itself. Weight 1 gives the items all
            // row width left after the retry button.
            TvingComposables.showMenuItems(list, selectedIndex, function1, ComposeWidgets.withOptionalPaddingEdges(SizeModifiers.height(new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true), 47.0f), 0.0f, 0.0f, 15.0f, 0.0f, 11), composer, dirty & 1022);
            // (dirty & 896) == 256 holds only when function1 was flagged different.
            boolean functionChanged = (dirty & 896) == 256;
            Object retryCallback = composer.rememberedValue();
            if (functionChanged || retryCallback == Composer.Companion.getEmpty()) {
                retryCallback = new IndexedCallback(function1, 4);
                composer.updateRememberedValue(retryCallback);
            }
            Function0 retryFunction = (Function0) retryCallback;
            // 48 marks the modifier's slot static for showRetryButton, so only the callback is
            // compared there.
            TvingComposables.showRetryButton(48, composer, ComposeWidgets.withOptionalPaddingEdges(composeAlignment, 0.0f, 0.0f, 6.0f, 0.0f, 11), retryFunction);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MenuRowLambda(list, selectedIndex, function1, changed, 1));
        }
    }

    /**
     * Entry composable, with slots 0 for state, 1 for liveHostState, 2 for function1, 3 for
     * composableLambda and 4 for modifier.
     */
    public static final void showContent(final LiveUiState state, final LiveHostState liveHostState, final Function1<? super Integer, Unit> function1, final ComposableLambda composableLambda, final Modifier modifier, Composer composer, final int changed) {
        // These getClass calls throw NullPointerException for a null state or function1 before any
        // group is opened.
        state.getClass();
        function1.getClass();
        composer.startRestartGroup(-1414165389);
        // Always compares state, liveHostState, function1 and modifier and ORs the results into
        // changed, without first checking what the caller flagged. composableLambda is never
        // compared here.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(liveHostState) ? 32 : 16) | (composer.changedInstance(function1) ? 256 : 128)
                | (composer.changed(modifier) ? 16384 : 8192);
        // 9362 = 2 + 16 + 128 + 1024 + 8192, the "same" bit of all five slots; slot 3 holds only
        // what the caller passed. The body is skipped only when all five carry it.
        if (composer.shouldExecute((dirty & 9362) != 9362, dirty & 1)) {
            // Modifier order: the caller's modifier, then fill max size, then the theme background
            // color in a rectangle shape.
            Modifier boxModifier = BackgroundKt.background(modifier.then(SizeModifiers.fillMaxSize), ((ThemeColors) composer.consume(SharedConfig.localTheme)).backgroundColor, BackgroundKt.rectangleShape);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(BoxAlignment.topStart, false);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
            androidx.compose.runtime.Composer.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeRuntimeSupport.nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(composer, boxPolicy, NodeSetters.setMeasurePolicy);
            ComposerSetter.set(composer, localMap, NodeSetters.setLocals);
            ComposerSetter.set(composer, keyHash, NodeSetters.setCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            ComposerSetter.set(composer, materializedModifier, NodeSetters.setModifier);
            // Each branch opens a replace group with its own key, so switching between loading,
            // success and error replaces the previous branch's slots instead of reusing them.
            if (state instanceof LoadingState) {
                composer.startReplaceGroup(-1314733289);
                // (dirty >> 6) & 14 moves function1's slot 2 (bits 7 to 9) down to slot 0; for
                // example, 256 becomes 4.
                TvingComposables.showHeader(function1, composer, (dirty >> 6) & 14);
                composer.endReplaceGroup();
            } else if (state instanceof SuccessState) {
                composer.startReplaceGroup(-1314729864);
                // Slots 0 to 2 come from dirty; 64 makes showSection compare liveHostState by
                // instance, and 3072 and 24576 mark the composableLambda and alignment slots
                // static, with SuccessState.$stable ORed in.
                TvingComposables.showSection((SuccessState) state, liveHostState, function1, composableLambda, composer, (dirty & 896) | (SuccessState.$stable | 24576 | (dirty & 14) | 64 | (dirty & 112)) | 3072);
                composer.endReplaceGroup();
            } else {
                // A state that is none of the three types still opens and closes a group, so the
                // group structure stays balanced, and then throws NoWhenBranchMatchedException.
                if (!(state instanceof ErrorState)) {
                    composer.startReplaceGroup(-1314734624);
                    composer.endReplaceGroup();
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(-1314721676);
                TvingComposables.showErrorMessage(function1, composer, (dirty >> 6) & 14);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SwitchingFunction2(state, liveHostState, function1, composableLambda, modifier, changed, 11));
        }
    }

    /**
     * Loading layout: a full-size column holding only the menu tab row, with an empty list, index
     * 0 and function1 passed through.
     */
    public static final void showHeader(final Function1<? super Integer, Unit> function1, Composer composer, final int changed) {
        composer.startRestartGroup(397217048);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(function1) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier columnModifier = FlowUtils.decorate(SizeModifiers.fillMaxSize, FlowUtils.defaultDecoration);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = RememberKt.columnMeasurePolicy(Arrangements.top, BoxAlignment.start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            androidx.compose.runtime.Composer.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeRuntimeSupport.nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(composer, columnPolicy, NodeSetters.setMeasurePolicy);
            ComposerSetter.set(composer, localMap, NodeSetters.setLocals);
            ComposerSetter.set(composer, keyHash, NodeSetters.setCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            ComposerSetter.set(composer, materializedModifier, NodeSetters.setModifier);
            // Same flags as in the error layout: list and index static, and function1's slot
            // shifted from bits 1 to 3 into bits 7 to 9.
            TvingComposables.showMenuTabRow(kotlin.collections.CollectionsKt.emptyList(), 0, function1, composer, 54 | (dirty << 6 & 896));
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartCallback(function1, changed, 3));
        }
    }

    /**
     * Success layout: an optional divider, then a column with the tab row built from section.menus
     * and bookmarkState.selectedIndex, plus a weighted box holding the section content. Slot 4
     * tracks ComposeAlignment.INSTANCE, which is not a parameter.
     */
    public static final void showSection(final SuccessState section, final LiveHostState liveHostState, final Function1<? super Integer, Unit> function1, final ComposableLambda composableLambda, Composer composer, final int changed) {
        composer.startRestartGroup(-898861826);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(section) : composer.changedInstance(section)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // Bit 64 set by the caller means liveHostState is compared by instance; showContent
            // always sets it.
            dirty |= ((changed & 64) == 0 ? composer.changed(liveHostState) : composer.changedInstance(liveHostState)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(function1) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(composableLambda) ? 2048 : 1024;
        }
        int modifierFlags = changed & 24576;
        ComposeAlignment composeAlignment = ComposeAlignment.INSTANCE;
        // The alignment is a constant, so this comparison runs only when the caller left slot 4
        // uncertain; showContent passes 24576 (static).
        if (modifierFlags == 0) {
            dirty |= composer.changed(composeAlignment) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirty & 9362) != 9362, dirty & 1)) {
            BookmarkUiState bookmarkUiState = section.bookmarkState;
            // The divider is emitted before the column, so it sits in the caller's box rather than
            // inside the column. The empty else group keeps the group structure the same whether
            // or not the divider shows.
            if (bookmarkUiState.dividerVisible) {
                composer.startReplaceGroup(1128769414);
                // (dirty >> 9) & 112 moves slot 4 (bits 13 to 15) into slot 1 for Divider's second
                // argument; for example, 24576 becomes 48, still static.
                DividerComposable.Divider(bookmarkUiState.dividerInfo, composeAlignment, composer, (dirty >> 9) & 112);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1128896452);
                composer.endReplaceGroup();
            }
            Modifier columnModifier = FlowUtils.decorate(SizeModifiers.fillMaxSize, FlowUtils.defaultDecoration);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = RememberKt.columnMeasurePolicy(Arrangements.top, BoxAlignment.start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            androidx.compose.runtime.Composer.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeRuntimeSupport.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposerSetter.set(composer, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = NodeSetters.setLocals;
            ComposerSetter.set(composer, localMap, setLocals);
            Integer keyHashValue = keyHash;
            kotlin.jvm.functions.Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            ComposerSetter.set(composer, keyHashValue, setCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            kotlin.jvm.functions.Function2 setModifier = NodeSetters.setModifier;
            ComposerSetter.set(composer, materializedModifier, setModifier);
            List<ProvisioningMenu.LiveTopGnbMenu> list = section.menus;
            int selectedIndex = bookmarkUiState.selectedIndex;
            // function1's slot 2 stays in place because showMenuTabRow uses the same slot; the
            // list and index slots are left 0, so it compares them itself.
            int functionFlags = dirty & 896;
            TvingComposables.showMenuTabRow(list, selectedIndex, function1, composer, functionFlags);
            Modifier boxModifier = SizeModifiers.fillMaxWidth(composeAlignment, 1.0f).then(new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true));
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(BoxAlignment.topStart, false);
            int boxKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(composer, boxPolicy, setMeasurePolicy);
            ComposerSetter.set(composer, boxLocalMap, setLocals);
            NodeUpdater.set(composer, boxKeyHash, setCompositeKeyHash);
            ComposerSetter.set(composer, boxMaterializedModifier, setModifier);
            // Slots 0 to 3 come from dirty, and 64 makes liveHostState compare by instance; the
            // null modifier's slot 4 stays 0.
            ShowSectionHelper.sectionContent(section, liveHostState, (Function1) function1, composableLambda, null, composer, SuccessState.$stable | (dirty & 14) | 64 | (dirty & 112) | functionFlags | (dirty & 7168));
            // The inner endNode closes the box and the outer one closes the column, in that order.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionRestartLambda(section, liveHostState, function1, composableLambda, changed));
        }
    }

    /**
     * Draws the menu titles. In inspection mode they are plain Text items in a row; otherwise the
     * menu is an Android View hosted through AndroidView. Slots are 0 for list, 1 for
     * selectedIndex, 2 for function1 and 3 for modifier.
     */
    public static final void showMenuItems(final List<ProvisioningMenu.LiveTopGnbMenu> list, final int selectedIndex, final Function1<? super Integer, Unit> function1, final Modifier modifier, Composer composer, final int changed) {
        composer.startRestartGroup(-1305724558);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(list) : composer.changedInstance(list)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(selectedIndex) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(function1) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        androidx.compose.runtime.ScopeUpdateScope scope;
        MenuItemsRestartLambda restartLambda;
        // 1170 = 2 + 16 + 128 + 1024, the "same" bit of all four slots.
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // LocalInspectionMode is true when tooling such as a layout preview renders the
            // composable; there the Android View path is replaced by Text.
            if (composer.consume(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode())) {
                composer.startReplaceGroup(678718796);
                Alignment.Vertical verticalAlignment = BoxAlignment.centerVertically;
                MeasurePolicy rowPolicy = RememberKt.rememberRowPolicy(Arrangements.start, verticalAlignment, composer, 48);
                int keyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                androidx.compose.runtime.Composer.Companion.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeRuntimeSupport.nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(composer, rowPolicy, NodeSetters.setMeasurePolicy);
                ComposerSetter.set(composer, localMap, NodeSetters.setLocals);
                ComposerSetter.set(composer, keyHash, NodeSetters.setCompositeKeyHash);
                NodeUpdater.updateKeyHash(composer);
                ComposerSetter.set(composer, materializedModifier, NodeSetters.setModifier);
                composer.startReplaceGroup(-1696481267);
                Iterator iterator = list.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // The index is counted by hand; if it ever wraps negative past
                    // Integer.MAX_VALUE items, throwIndexOverflow throws, and the throw null after
                    // it is not reached normally.
                    if (index < 0) {
                        CollectionIndexUtils.throwIndexOverflow();
                        throw null;
                    }
                    String title = ((ProvisioningMenu.LiveTopGnbMenu) next).getTitle();
                    long textColor;
                    // The selected title uses the theme text color, and the others use it at alpha
                    // 0.5. Example: selectedIndex 1 in a three-item list dims items 0 and 2; an
                    // out-of-range index dims every title.
                    if (index == selectedIndex) {
                        composer.startReplaceGroup(-579226042);
                        textColor = ((ThemeColors) composer.consume(SharedConfig.localTheme)).textColor;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-579151053);
                        textColor = Color2.withAlpha(0.5f, ((ThemeColors) composer.consume(SharedConfig.localTheme)).textColor);
                        composer.endReplaceGroup();
                    }
                    TextKt.Text(title, ComposeWidgets.withOptionalPaddingEdges(ComposeAlignment.INSTANCE, 0.0f, 0.0f, 16.0f, 0.0f, 11), textColor, 0L, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 48, 0, 262136);
                    index = nextIndex;
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
                // This branch closes its own groups and the restart group, then returns early, so
                // the shared tail below never runs a second time.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restartLambda = new MenuItemsRestartLambda(list, selectedIndex, function1, modifier, changed, 1);
                    scope.updateScope(restartLambda);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(679337680);
            composer.endReplaceGroup();
            // The remembered view factory is rebuilt only when function1 was flagged different;
            // otherwise the earlier factory instance is kept.
            boolean functionChanged = (dirty & 896) == 256;
            Object factory = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (functionChanged || factory == empty) {
                factory = new ItemClickHandler((Function1) function1, 0);
                composer.updateRememberedValue(factory);
            }
            Function1 factoryFunction = (Function1) factory;
            // True when the list was flagged different, or is unstable (bit 8) and its instance
            // changed, or selectedIndex was flagged different (32). Only then is the update object
            // rebuilt with the new list and index.
            boolean keysChanged = ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.changedInstance(list))) | ((dirty & 112) == 32);
            Object update = composer.rememberedValue();
            if (keysChanged || update == empty) {
                update = new MenuSelectionLambda(list, selectedIndex, 6);
                composer.updateRememberedValue(update);
            }
            // (dirty >> 6) & 112 moves the modifier's slot 3 (bits 10 to 12) into slot 1 for
            // AndroidView's modifier argument; for example, 2048 becomes 32.
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factoryFunction, modifier, (Function1) update, composer, (dirty >> 6) & 112, 0);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restartLambda = new MenuItemsRestartLambda(list, selectedIndex, function1, modifier, changed, 0);
        scope.updateScope(restartLambda);
    }

    /**
     * Retry button of size 44. changed comes first here: function0 uses slot 0 and modifier slot
     * 1, and the modifier is never compared, so its slot holds only what the caller passed.
     */
    public static final void showRetryButton(final int changed, Composer composer, Modifier modifier, Function0<Unit> function0) {
        composer.startRestartGroup(-1698614347);
        // The callback is always compared by instance, whatever the caller put in slot 0.
        int dirty = (composer.changedInstance(function0) ? 4 : 2) | changed;
        androidx.compose.runtime.ScopeUpdateScope scope;
        RetryButtonRestartLambda restartLambda;
        // 19 = 1 + 2 + 16, and 18 means the callback is the same and the modifier slot carries bit
        // 16. Example: changed 48 with an unchanged callback gives dirty 50, and 50 & 19 = 18, so
        // the body is skipped.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (composer.consume(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode())) {
                composer.startReplaceGroup(-115207522);
                // In inspection mode, an empty Box of size 44 stands in for the view.
                BoxKt.Box(SizeModifiers.size(modifier, 44.0f), composer, 0);
                composer.endReplaceGroup();
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restartLambda = new RetryButtonRestartLambda(changed, 5, modifier, function0);
                    scope.updateScope(restartLambda);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-115070099);
            composer.endReplaceGroup();
            // The pixel value is derived from 10 and the current LocalDensity; the factory is
            // remembered per that value, so a density change rebuilds it.
            int paddingPx = ComposeJavaBridge.roundToPx(composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()), 10.0f);
            Modifier sizedModifier = SizeModifiers.size(modifier, 44.0f);
            boolean paddingChanged = composer.changed(paddingPx);
            Object factory = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (paddingChanged || factory == empty) {
                factory = new ViewFactoryLambda(paddingPx, 8);
                composer.updateRememberedValue(factory);
            }
            Function1 factoryFunction = (Function1) factory;
            // The update object is rebuilt only when function0 was flagged different, so the
            // hosted view keeps its callback otherwise.
            boolean functionChanged = (dirty & 14) == 4;
            Object update = composer.rememberedValue();
            if (functionChanged || update == empty) {
                update = new ActionLambda7(3, function0);
                composer.updateRememberedValue(update);
            }
            // Passing 0 as flags leaves AndroidView to compare its own arguments.
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factoryFunction, sizedModifier, (Function1) update, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restartLambda = new RetryButtonRestartLambda(changed, 6, modifier, function0);
        scope.updateScope(restartLambda);
    }

}
