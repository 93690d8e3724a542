/*
 * Holds padding and spacing constants and a composable that emits a full-width column: a small
 * spacer, a row of category chips built from the tab state's categories, a medium spacer, then a
 * container whose content lambda captures tabState, hostState and onItemClick. The call opens a
 * restart group and folds argument change checks into flags. It then either emits the column node
 * or skips, and finally closes the group and registers SectionContentUpdate so the same call can
 * run again.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public abstract class ContentDefaults {
    public static final Padding SectionContent = new Padding(16.0f, 4.0f, 16.0f, 4.0f);

    public static final float spacingSmall = 4;

    public static final float spacingMedium = 8;

    public static final void SectionContent(
            LiveTabContainerState tabState,
            LiveHostState hostState,
            Function1 onItemClick,
            Modifier modifier,
            Composer composer,
            int changed) {
        composer.startRestartGroup(1957872143);
        // Each argument adds one of two bit values depending on whether the composer reports it
        // changed; for example, a changed onItemClick adds 256 and an unchanged one adds 128.
        int flags = changed | (composer.changed(tabState) ? 4 : 2) | (composer.changedInstance(hostState) ? 32 : 16) | (composer.changedInstance(onItemClick) ? 256 : 128) | 3072;
        Modifier updatedModifier;
        // When shouldExecute returns false, the else branch skips to the group end and emits
        // nothing.
        if (composer.shouldExecute((flags & 1171) != 1170, flags & 1)) {
            Modifier expectedFocus2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);

            MeasurePolicy expected = RememberKt.columnMeasurePolicy(Arrangements.top, BoxAlignment.start, composer, 0);
            int hashCode = composer.getCompoundKeyHash();

            androidx.compose.runtime.CompositionLocalMap current = composer.getCurrentCompositionLocalMap();

            Modifier expected8 = ComposableSection.materializeModifier(composer, expectedFocus2);
            // startNode is paired with endNode after the container; a new node is created only
            // while inserting, and otherwise the existing one is reused.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeFactory);
            } else {
                composer.useNode();
            }

            ComposerSetter.set(composer, expected, NodeSetters.setMeasurePolicy);
            ComposerSetter.set(composer, current, NodeSetters.setLocals);
            ComposerSetter.set(composer, hashCode, NodeSetters.setKeyHash);
            NodeUpdater.updateKeyHash(composer);
            ComposerSetter.set(composer, expected8, NodeSetters.setModifier);

            SpacerKt.spacer(composer, SizeKt.height(Modifier.Companion, spacingSmall));

            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getTop();

            java.util.List expected234 = StableListsKt.toStableList(tabState.getCategories());

            // The cached click adapter is rebuilt when the click callback changed
            boolean clickChanged = (flags & 896) == 256;
            // On first composition the slot holds the empty marker, so the adapter is created and
            // stored; after that it is replaced only when the callback changed. Example: with
            // changed 0 and a new callback, flags & 896 is 256, so clickChanged is true.
            Object alignment = composer.rememberedValue();
            if (clickChanged || alignment == Composer.Companion.getEmpty()) {
                alignment = new FunctionAdapter(onItemClick, 21);
                composer.updateRememberedValue(alignment);
            }
            Function1 onItemClickAdapter = (Function1)alignment;

            CategoryChips.CategoryRow(expected234, verticalAlignment, onItemClickAdapter, null, SectionContent, composer, 24624);

            SpacerKt.spacer(composer, SizeKt.height(Modifier.Companion, spacingMedium));

            ContainerComposables.Container(Modifier.Companion, ComposeUiUtils.rememberCachedComposableLambda(1000342491, new SectionContentLambda(tabState, hostState, onItemClick, 0), composer), composer, 48);
            composer.endNode();
            // The caller's modifier is passed on only when the body was skipped; otherwise the
            // restart gets Modifier.Companion.
            updatedModifier = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
            updatedModifier = modifier;
        }
        // endRestartGroup returns null when there is no scope to restart; otherwise the update
        // gets the caller's original changed value, not the computed flags.
        androidx.compose.runtime.ScopeUpdateScope end = composer.endRestartGroup();
        if (end != null) {
            end.updateScope(new SectionContentUpdate(tabState, hostState, onItemClick, updatedModifier, changed, 0));
        }
    }
}
