/*
 * Packs many small two-argument Kotlin lambdas into one class, choosing the body by kind. Most
 * kinds take a Compose Composer plus an Integer of change flags, draw one label, spinner, icon row
 * or spacer, and return Unit. Kinds 8 to 11 forward a value to a ComposeUiNode setter, kinds 19
 * and 20 produce a grid span, and kinds 24 to 27 combine coroutine contexts. Because kind is fixed
 * at construction, an instance always runs the same branch.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.node.Owner;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAdapter implements Function2 {
    /**
     * Picks the branch in invoke and never changes after construction.
     */
    public final int kind;

    public ComposeLambdaAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Constant false, used only as the other arm of the shouldExecute conditions, so those
        // conditions reduce to (intValue & 3) != 2.
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        BaseModifier companion = BaseModifier.INSTANCE;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The first argument is true unless the low two bits of the flags equal 2. For
                // example, flags 2 give false, so the composer may skip, while flags 3 give true.
                // The low bit alone goes as the second argument.
                if (composer.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    ComposeViewUtilsKt.DrawIconRow(0L, 0.0f, composer, 6, 6);
                } else {
                    // When the body is not run, the group still has to be closed by skipping to
                    // its end, or the composer's group structure would fall out of step.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer2.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    // Draws a circular indicator of size 48 in the accent colour read from
                    // ColorLocals.local through this composer. It therefore follows whatever value
                    // that composition local holds at this point.
                    ProgressIndicators.circular(SizeModifiers.size(companion, 48.0f), composer2.consume(ColorLocals.local).accent, 0.0f, 0L, 0, 0.0f, composer2, 6, 60);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ComposeLayoutHelperKt.QuickLabel(0, 3, composer3, androidx.compose.ui.Modifier.Companion, null);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer4.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ComposeLayoutHelperKt.SemiFreeLabel(0, composer4, androidx.compose.ui.Modifier.Companion, null);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer5.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ComposeLayoutHelperKt.NewEpisodeLabel(0, composer5, androidx.compose.ui.Modifier.Companion, null);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer6 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer6.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ComposeLayoutHelperKt.DubbingLabel(0, composer6, androidx.compose.ui.Modifier.Companion, null);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer7 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer7.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    // Unlike the other labels, this one gets a required size of 40 and passes 6
                    // and 2 rather than zeros.
                    ComposeLayoutHelperKt.FreeLabel(6, 2, composer7, SizeModifiers.requiredSize(companion, 40.0f), null);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer8 = (Composer) obj;
                int intValue = (Integer) obj2;
                // Draws nothing; the only work is skipping the group when the body is not run.
                if (!composer8.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    composer8.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                androidx.compose.ui.node.ComposeUiNode uiNode = (androidx.compose.ui.node.ComposeUiNode) obj;
                androidx.compose.ui.Modifier modifierChain = (androidx.compose.ui.Modifier) obj2;
                // Forwards to Compose's own modifier setter for the node, passing the node first
                // and the modifier second.
                androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier().invoke(uiNode, modifierChain);
                return unit;
            }
            // Stores the new locals, then reapplies density, layout direction and threshold read
            // from them (the served layout node's own locals setter does all of it).
            case 9: {
                androidx.compose.ui.node.ComposeUiNode uiNode2 = (androidx.compose.ui.node.ComposeUiNode) obj;
                androidx.compose.runtime.CompositionLocalMap defaults = (androidx.compose.runtime.CompositionLocalMap) obj2;
                androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals().invoke(uiNode2, defaults);
                return unit;
            }
            case 10: {
                androidx.compose.ui.node.ComposeUiNode uiNode3 = (androidx.compose.ui.node.ComposeUiNode) obj;
                androidx.compose.ui.layout.MeasurePolicy measureRule = (androidx.compose.ui.layout.MeasurePolicy) obj2;
                // Hands the measure policy to the node through Compose's setter.
                androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy().invoke(uiNode3, measureRule);
                return unit;
            }
            case 11: {
                androidx.compose.ui.node.ComposeUiNode uiNode4 = (androidx.compose.ui.node.ComposeUiNode) obj;
                // Sets the node's composite key hash from the Integer argument.
                androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash().invoke(uiNode4, (Integer) obj2);
                return unit;
            }
            case 12:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeLayoutHelperKt.NewEpisodeLabel(ComposeUtils2.flags(1), composer9, androidx.compose.ui.Modifier.Companion, null);
                return unit;
            case 13:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeLayoutHelperKt.QuickLabel(ComposeUtils2.flags(1), 3, composer10, androidx.compose.ui.Modifier.Companion, null);
                return unit;
            case 14:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeLayoutHelperKt.FreeLabel(ComposeUtils2.flags(1), 3, composer11, androidx.compose.ui.Modifier.Companion, null);
                return unit;
            case 15:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeLayoutHelperKt.SubtitleLabel(ComposeUtils2.flags(1), composer12, androidx.compose.ui.Modifier.Companion, null);
                return unit;
            case 16:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeLayoutHelperKt.DubbingLabel(ComposeUtils2.flags(1), composer13, androidx.compose.ui.Modifier.Companion, null);
                return unit;
            case 17:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here the flags go in the sixth position and 15 in the last, after the modifier,
                // a false and two nulls; kind 18 uses the same order.
                ComposeLayoutHelperKt.OriginalLabel(androidx.compose.ui.Modifier.Companion, false, null, null, composer14, ComposeUtils2.flags(1), 15);
                return unit;
            case 18:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeLayoutHelperKt.TvingOnlyLabel(androidx.compose.ui.Modifier.Companion, false, null, null, composer15, ComposeUtils2.flags(1), 15);
                return unit;
            case 19: {
                Object measuredItem = obj;
                Object measureInfo = obj2;
                // getClass() acts as a null check, so a null first argument throws
                // NullPointerException before the span is built.
                measuredItem.getClass();
                return new PackedIntPair2(0L);
            }
            case 20: {
                androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope measuredItem2 = (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) obj;
                Object measureInfo2 = obj2;
                measuredItem2.getClass();
                // Uses the grid's maximum line span, so the item takes a whole row of the lazy
                // grid.
                return new PackedIntPair2(measuredItem2.getMaxLineSpan());
            }
            case 21:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                SharedComposables.listSpacer(ComposeUtils2.flags(1), composer16);
                return unit;
            case 22:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                SharedComposables.listSpacer(ComposeUtils2.flags(1), composer17);
                return unit;
            case 23:
                BandType2 bandType2 = (BandType2) obj;
                ContentItem contentItem = (ContentItem) obj2;
                bandType2.getClass();
                contentItem.getClass();
                // Both arguments are null-checked through getClass() before
                // SharedComposables.resolve picks the result from the band type and the item.
                return SharedComposables.resolve(bandType2, contentItem);
            case 24: {
                CoroutineContext coroutineContext2 = (CoroutineContext) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext result = element;
                coroutineContext2.getClass();
                result.getClass();
                // Merges one element into an accumulated context, the step that
                // CoroutineContext.plus folds over: any element with the same key is removed
                // first, so the new one replaces it. Example: context (Job, Dispatcher) plus
                // element Name gives removed (Job, Dispatcher), interceptor Dispatcher and left
                // Job, so the result is ((Job, Name), Dispatcher).
                CoroutineContext removed = coroutineContext2.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // When the element's key was the only one present, removed is empty and the
                // element alone is returned.
                if (removed != empty) {
                    // keep the interceptor as the outermost element
                    kotlin.coroutines.ContinuationInterceptor.Key interceptorKey = kotlin.coroutines.ContinuationInterceptor.Key;
                    kotlin.coroutines.ContinuationInterceptor interceptor = removed.get(interceptorKey);
                    if (interceptor == null) {
                        result = new kotlin.coroutines.CombinedContext(removed, element);
                    } else {
                        CoroutineContext left = removed.minusKey(interceptorKey);
                        if (left == empty) {
                            // Only the interceptor remained besides the element, so the result is
                            // (element, interceptor).
                            result = new kotlin.coroutines.CombinedContext(result, interceptor);
                        } else {
                            result = new kotlin.coroutines.CombinedContext(new kotlin.coroutines.CombinedContext(left, element), interceptor);
                        }
                    }
                }
                return result;
            }
            case 25: {
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                // Returns the boolean unchanged. The second argument is only cast, so anything
                // that is not a context element throws ClassCastException.
                return bool;
            }
            case 26:
            case 27:
                // Delegates to CoroutineContext.plus, which replaces any element that has the same
                // key.
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 28:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                SharedComposables.listSpacer(ComposeUtils2.flags(1), composer18);
                return unit;
            default: {
                ((Integer) obj).intValue();
                java.util.Map.Entry mediaEntry = (java.util.Map.Entry) obj2;
                mediaEntry.getClass();
                return mediaEntry.getValue();
            }
        }
    }

    /**
     * The first argument is not stored; only the second becomes kind.
     */
    public ComposeLambdaAdapter(int i, int i2) {
        this.kind = i2;
    }
}
