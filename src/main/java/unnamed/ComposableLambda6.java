/*
 * Runs one of several composable wrappers around a stored content lambda, chosen by kind, when
 * called with a Composer and a changed bit set. Most branches first ask the composer whether to
 * execute and call skipToGroupEnd otherwise, while the row-container branches always run. Cases 4
 * and 8 each build a nested instance of this class with kind 5 or 9, remember it under a fixed key
 * and hand it to a provider. The content therefore ends up running through the plain-invoke branch
 * or the padded box branch.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda6 implements Function2 {
    /**
     * Chooses the branch in invoke: 0 to 8 have their own case, and any other value, such as the 9
     * built in case 8, takes the default box layout.
     */
    public final int kind;
    /**
     * Composable body that each branch wraps; it is cast to Function2 where a text style is
     * provided, and it is called with a scope receiver in case 0 and in the default branch.
     */
    public final ComposableLambda content;

    public ComposableLambda6(ComposableLambda content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    public ComposableLambda6(ComposableLambda content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer2, Object changed) {
        int kind = this.kind;
        boolean force = false;
        final ComposableLambda content = this.content;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composer2;
                int intValue = ((Integer) changed).intValue();
                // force is always false, so the test is just whether the low two bits of changed
                // differ from 2; with changed 2 the first argument is false, with 0 or 1 it is
                // true, and bit 0 goes along as the second argument.
                if (composer.shouldExecute((intValue & 3) != 2 ? true : force, 1 & intValue)) {
                    // Runs the content with the column scope singleton as its receiver and 6 as
                    // its changed flags.
                    content.invoke(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) composer2;
                int intValue2 = ((Integer) changed).intValue();
                if (composer1.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    content.invoke(composer1, 0);
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2: {
                Composer composer3 = (Composer) composer2;
                ((Integer) changed).intValue();
                // Cases 2 and 3 behave the same: changed is read but ignored, so the row container
                // is always called, with flags from changedFlags(7); case 6 differs only in
                // passing 55.
                ComposeRows.container(content, composer3, ComposeUtils2.changedFlags(7));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) composer2;
                ((Integer) changed).intValue();
                ComposeRows.container(content, composer4, ComposeUtils2.changedFlags(7));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) composer2;
                int intValue3 = ((Integer) changed).intValue();
                if (composer5.shouldExecute((intValue3 & 3) != 2 ? true : force, 1 & intValue3)) {
                    // The nested kind 5 instance is remembered under a fixed key, so
                    // recompositions reuse it; it runs its own skip check and then calls content
                    // with 0.
                    TypographyLocals.provide(null, null, null, ComposeUiUtils.rememberLambda(-1151592134, new ComposableLambda6(content, 5), composer5), composer5, 3072);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer6 = (Composer) composer2;
                int intValue4 = ((Integer) changed).intValue();
                if (composer6.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    content.invoke(composer6, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6:
                Composer composer7 = (Composer) composer2;
                ((Integer) changed).intValue();
                ComposeRows.container(content, composer7, ComposeUtils2.changedFlags(55));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composer2;
                if (composer8.shouldExecute((((Integer) changed).intValue() & 3) != 2, ((Integer) changed).intValue() & 1)) {
                    // Only the font family is set on this style; content is cast to Function2 and
                    // shown under it.
                    androidx.compose.material3.TextKt.ProvideTextStyle(ComposeJavaBridge.textStyle(0L, 0L, null, PretendardFonts.pretendardFamily, 0L, 0L, null, 0, 0L, null, null, 16777183), (Function2) content, composer8, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) composer2;
                int intValue5 = ((Integer) changed).intValue();
                if (composer9.shouldExecute((intValue5 & 3) != 2 ? true : force, intValue5 & 1)) {
                    // Text color is read from the SharedConfig.colors composition local on every
                    // run, with a 13 sp size and medium weight; the child is a remembered kind 9
                    // instance, which reaches the default branch and puts content in a padded box.
                    androidx.compose.material3.TextKt.ProvideTextStyle(ComposeJavaBridge.textStyle(composer9.consume(SharedConfig.colors).textColor, ComposeUtils2.sp(13), androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, 0L, 0L, null, 0, 0L, null, null, 16777208), (Function2) ComposeUiUtils.rememberLambda(568891985, new ComposableLambda6(content, 9), composer9), composer9, 48);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default: {
                Composer composer10 = (Composer) composer2;
                int intValue6 = ((Integer) changed).intValue();
                if (composer10.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    Modifier paddedModifier = ComposeWidgets.withPaddingXY(Modifier.Companion, 10.0f, 6.0f);
                    MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(BoxAlignment.topStart, false);
                    int keyHash = composer10.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap scope = composer10.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer10, paddedModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                    nodeCompanion.getClass();
                    // startNode must be matched by endNode below; a node is created only while the
                    // composer is inserting, and on recomposition the existing node is reused.
                    composer10.startNode();
                    if (composer10.getInserting()) {
                        composer10.createNode(NodeFactories.nodeFactory);
                    } else {
                        composer10.useNode();
                    }
                    // Measure policy, locals and key hash are applied before prepareNode, and the
                    // modifier after it; keep this order when adding updates.
                    ComposeLayoutKt.update(composer10, measurePolicy, NodeSetters.setMeasurePolicy);
                    ComposeLayoutKt.update(composer10, scope, NodeSetters.setLocalMap);
                    ComposeLayoutKt.update(composer10, keyHash, NodeSetters.setCompositeKeyHash);
                    ComposeLayoutKt.prepareNode(composer10);
                    ComposeLayoutKt.update(composer10, materialized, NodeSetters.setModifier);
                    content.invoke(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE, composer10, 6);
                    composer10.endNode();
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
