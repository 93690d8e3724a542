/*
 * Composable two-argument lambda with two variants, chosen by which constructor ran. Variant 0
 * draws a navigation entry inside a full-size box, and the visible and loading flags control its
 * alpha, pointer handling and offset. Variant 1 hands the skeleton scope and both flags to the
 * loading-dots composable.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.navigation3.runtime.NavEntry;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoxContentLambda implements Function2 {
    public final int variant;
    /**
     * Holds the NavEntry in variant 0 and the skeleton scope in variant 1; invoke casts it
     * according to the variant.
     */
    public final Object content;
    public final boolean loading;
    public final boolean visible;

    public BoxContentLambda(boolean bl, boolean bl2, NavEntry navEntry) {
        this.variant = 0;
        this.visible = bl;
        this.loading = bl2;
        this.content = navEntry;
    }

    public BoxContentLambda(TvingSkeletonScopeImpl contentArgs, boolean bl, boolean bl2, int changed) {
        this.variant = 1;
        this.content = contentArgs;
        this.visible = bl;
        this.loading = bl2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        boolean loading = this.loading;
        boolean visible = this.visible;
        Object content = this.content;
        switch (variant) {
            case 0: {
                NavEntry navEntry = (NavEntry) content;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The low two bits of changed equal to 2 means the caller reports nothing changed,
                // so the block can be skipped; bit 0 forces it to run anyway.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The box always fills its space; only its opacity changes, going from 1 when
                    // visible to 0 when hidden.
                    Modifier alphaModifier = androidx.compose.ui.draw.AlphaKt.alpha(SizeKt.fillMaxSize, visible ? 1.0F : 0.0F);
                    Modifier touchModifier = Modifier.Companion;
                    // While loading, the touch modifier stays empty: no pointer handler and no
                    // offset. Each branch opens its own replace group with a distinct key, which
                    // keeps the composer's group structure apart when the branch changes.
                    if (loading) {
                        composer.startReplaceGroup(-1925397793);
                        composer.endReplaceGroup();
                    } else if (visible) {
                        composer.startReplaceGroup(-1925392980);
                        Unit key = Unit.INSTANCE;
                        // The handler is remembered on first composition and then reused, so the
                        // Unit-keyed pointer input gets the same instance on every recomposition.
                        Object handler = composer.rememberedValue();
                        if (handler == Composer.Companion.getEmpty()) {
                            handler = PointerInputHandlers.noopHandler;
                            composer.updateRememberedValue(handler);
                        }
                        touchModifier = androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(touchModifier, key, (PointerInputEventHandler) handler);
                        composer.endReplaceGroup();
                    } else {
                        // Reached only when not loading and not visible, so alpha is already 0
                        // here.
                        composer.startReplaceGroup(-1925381461);
                        composer.endReplaceGroup();
                        // Moves the content far off screen while it is hidden
                        touchModifier = ComposeJavaBridge.offset(touchModifier, 10000.0F, 0.0F);
                    }
                    // Alpha is chained first, and the pointer-input or offset modifier follows it.
                    Modifier modifier = alphaModifier.then(touchModifier);
                    // Children are aligned to the top start, and the false argument stops minimum
                    // constraints from being passed down to them.
                    MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(BoxAlignment.topStart, false);
                    int keyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposableSection.materializeModifier(composer, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    // Inlined Box layout: a node is created while inserting and reused otherwise.
                    // Measure policy, locals, key hash and modifier are then set before the
                    // entry's content is emitted as its child, and endNode closes it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(NodeFactories.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy);
                    NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap);
                    NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash);
                    NodeUpdater.updateKeyHash(composer);
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier);
                    navEntry.Content(composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                TvingSkeletonScopeImpl contentArgs = (TvingSkeletonScopeImpl) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LoadingDotsComposables.LoadingDots(contentArgs, visible, loading, composer, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
