package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/**
 * Defaults for the section layout: the SectionContent padding goes to the category row, and the
 * small and medium spacings go to the two spacer rows.
 */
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
        composer.startReplaceGroup(1957872143);
        // Bits per argument: tabState 4 changed or 2 same, hostState 32 or 16, onItemClick 256 or
        // 128; 3072 is always added for the modifier slot.
        int flags = changed | (composer.changed(tabState) ? 4 : 2) | (composer.changedInstance(hostState) ? 32 : 16) | (composer.changedInstance(onItemClick) ? 256 : 128) | 3072;
        Modifier updatedModifier;
        // 1171 keeps bit 0, the three "same" bits and 1024; the result equals 1170 only when every
        // argument reports unchanged.
        if (composer.shouldExecute((flags & 1171) != 1170, flags & 1)) {
            FractionModifierNode expectedFocus2 = SizeKt.fillMaxWidthElement;

            MeasurePolicy expected = RememberKt.columnMeasurePolicy(Alignment3.spacedByAlign, AlignmentCompanion.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);

            CompositionLocalScope current = composer.getCurrentCompositionLocalMap();

            Modifier expected8 = ComposableSection.materializeModifier(composer, expectedFocus2);
            composer.startNode();
            // A new layout node is created on first insertion; on recomposition the existing node
            // is reused.
            if (composer.inserting) {
                composer.createNode(NodeFactories.nodeFactory);
            } else {
                composer.useNode();
            }

            ComposeLayoutKt.updateCompositionValue(composer, expected, TypeSystemBridge.floatHolderC);
            ComposeLayoutKt.updateCompositionValue(composer, current, TypeSystemBridge.floatHolderB);
            ComposeLayoutKt.updateCompositionValue(composer, hashCode, TypeSystemBridge.floatHolderD);
            ComposeLayoutKt.sideEffectUnit(composer);
            ComposeLayoutKt.updateCompositionValue(composer, expected8, TypeSystemBridge.floatHolderA);

            PlayerComposables2.LabelRow(composer, SizeKt.height(Modifier.Companion, spacingSmall));

            Vertical verticalAlignment = Vertical.TOP;

            ItemList3 expected234 = ChannelUtils.toPersistentList(tabState.categories);

            // The cached click adapter is rebuilt when the click callback changed
            boolean clickChanged = (flags & 896) == 256;
            // DEFAULT_SPEC marks an empty slot, so the adapter is also built on first composition.
            Object alignment = composer.rememberedValue();
            if (clickChanged || alignment == ComposerEmpty.DEFAULT_SPEC) {
                alignment = new FunctionAdapter(onItemClick, 21);
                composer.updateRememberedValue(alignment);
            }
            Function1 onItemClickAdapter = (Function1)alignment;

            LayoutMode.CategoryRow(expected234, verticalAlignment, onItemClickAdapter, null, SectionContent, composer, 24624);

            PlayerComposables2.LabelRow(composer, SizeKt.height(Modifier.Companion, spacingMedium));

            Surface.Container(null, ComposeUiUtils.rememberCachedComposableLambda(1000342491, new SectionContentLambda(tabState, hostState, onItemClick, 0), composer), composer, 48);
            composer.endNode();
            // The caller's modifier is passed on only when the body was skipped; otherwise the
            // restart gets Modifier.Companion.
            updatedModifier = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
            updatedModifier = modifier;
        }
        // The restart scope recomposes with the original arguments and the caller's changed bits.
        ScopeUpdate end = composer.endRestartGroup();
        if (end != null) {
            end.pointerInputHandler = new SectionContentUpdate(tabState, hostState, onItemClick, updatedModifier, changed, 0);
        }
    }
}
