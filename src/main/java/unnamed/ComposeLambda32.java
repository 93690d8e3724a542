/*
 * Nineteen unrelated lambdas share one Function3 class, and the immutable caseIndex picks the body
 * on each invoke. Most cases take a scope or value, the Composer and a flags Integer, null-check
 * the first argument, and then either emit UI or skip the group. The UI they emit includes
 * spacers, tooltip text, a notice, an icon, an animation and a small rounded bar. Cases 12 to 15
 * return a resolved String instead of Unit. Case 16 and the default act as measure blocks that
 * return a layout result. No other state is shared between calls.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.cj.cjhv.gs.tving.R;

public final class ComposeLambda32 implements kotlin.jvm.functions.Function3 {
    public final int caseIndex;

    public ComposeLambda32(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.caseIndex) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                lazyItemScope.getClass();
                // Mask 17 keeps bits 0 and 4, and the low bit goes to shouldExecute separately.
                // Flags 16 gives 16, so the composer may skip; flags 0 gives 0, so the body runs.
                // Every case without its own change probe uses this test.
                if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    // The Spacer fills the full width and is only 0.5 high.
                    androidx.compose.foundation.layout.SpacerKt.Spacer(SizeModifiers.height(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), 0.5f), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.foundation.layout.BoxScope boxScope = (androidx.compose.foundation.layout.BoxScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                boxScope.getClass();
                if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    // The box scope is only null-checked and is not otherwise used by WatchNotice.
                    PurchaseNotices.WatchNotice(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Object imageAsset = first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                // The first argument is only null-checked; its value does not affect the text.
                imageAsset.getClass();
                if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    TextKt.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.reaction_tooltip_text, composer, 0), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Function2 function2 = (Function2) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                // Only probe the content for changes when the caller has not already supplied that state.
                if ((flags & 6) == 0) {
                    // A changed content adds 4 and an unchanged one adds 2, so the test below can
                    // tell the two apart.
                    flags |= composer.changed(function2) ? 4 : 2;
                }
                // Mask 19 keeps bits 0, 1 and 4. Flags 16 with unchanged content becomes 18, and
                // 18 & 19 == 18 permits a skip; with changed content it becomes 20, and 20 & 19 ==
                // 16 forces a run.
                if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    // The mask 14 keeps only bits 1 to 3, the content's change state, before
                    // forwarding; for example 20 becomes 4.
                    function2.invoke(composer, Integer.valueOf(flags & 14));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                lazyItemScope.getClass();
                if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    // This case and case 5 differ from case 0 only in the Spacer: a plain height
                    // of 8 here and 40 there, with no width modifier.
                    androidx.compose.foundation.layout.SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, 8.0f), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                lazyItemScope.getClass();
                if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    androidx.compose.foundation.layout.SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, 40.0f), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Modifier combinableContext = (Modifier) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                combinableContext.getClass();
                if ((flags & 6) == 0) {
                    flags |= composer.changedInstance(combinableContext) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    // Shifting by 3 and masking with 112 moves the modifier's bits 1 to 3 up to
                    // bits 4 to 6, the slot of play's second argument; flags 4 becomes 32.
                    RawAnimations.play(R.raw.anim_reaction_finger_heart, combinableContext, null, 0, false, composer, (flags << 3) & 112, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Object slotScope = first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                slotScope.getClass();
                // Cases 7 to 9 emit nothing: apart from the null check, their only work is
                // skipping the group when the composer allows it.
                if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Object weightModifier = first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                weightModifier.getClass();
                if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                String str = (String) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                str.getClass();
                if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Object imageAsset = first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                imageAsset.getClass();
                if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    TextKt.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.meta_search_tooltip_text, composer, 0), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Object rowItemScope = first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                rowItemScope.getClass();
                if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_heart_fill, composer, 0);
                    // The tint is read from the shared colors on each run, so it follows any
                    // change to those colors.
                    long tint = composer.consume(SharedConfig.colors).tint;
                    // The padding of 4 is applied before size, so it lies outside the 14 by 14
                    // icon box.
                    ComposeJavaBridge.icon(painter, null, SizeModifiers.size(ComposeWidgets.withOptionalPaddingEdges(Modifier.Companion, 0.0f, 0.0f, 4.0f, 0.0f, 11), 14.0f), tint, composer, 440, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                TitleHolder titleHolder = (TitleHolder) first;
                Composer composer = (Composer) second;
                ((Integer) third).getClass();
                titleHolder.getClass();
                // Each string case wraps its resource read in a replace group with its own fixed
                // key, which keeps the four cases in separate groups.
                composer.startReplaceGroup(-1307697589);
                String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(titleHolder.stringRes, composer, 0);
                composer.endReplaceGroup();
                // The resolved String is returned in place of Unit, so callers of this case get
                // text back.
                return label;
            }
            case 13: {
                LabelHolder labelHolder = (LabelHolder) first;
                Composer composer = (Composer) second;
                ((Integer) third).getClass();
                labelHolder.getClass();
                composer.startReplaceGroup(389886668);
                String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelHolder.stringRes, composer, 0);
                composer.endReplaceGroup();
                return label;
            }
            case 14: {
                CaptionHolder captionHolder = (CaptionHolder) first;
                Composer composer = (Composer) second;
                ((Integer) third).getClass();
                captionHolder.getClass();
                composer.startReplaceGroup(-1302974621);
                String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(captionHolder.stringRes, composer, 0);
                composer.endReplaceGroup();
                return label;
            }
            case 15: {
                NameHolder nameHolder = (NameHolder) first;
                Composer composer = (Composer) second;
                ((Integer) third).getClass();
                nameHolder.getClass();
                composer.startReplaceGroup(581205342);
                String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(nameHolder.stringRes, composer, 0);
                composer.endReplaceGroup();
                return label;
            }
            case 16: {
                MeasureScope searchFetcher = (MeasureScope) first;
                androidx.compose.ui.layout.Measurable measurableBox = (androidx.compose.ui.layout.Measurable) second;
                Object mathUtils = third;
                searchFetcher.getClass();
                measurableBox.getClass();
                // The third argument is passed to measure as it arrives; this case never inspects
                // it.
                androidx.compose.ui.layout.Placeable placeable = ComposeJavaBridge.measure(measurableBox, mathUtils);
                int smallOffset = ComposeJavaBridge.roundToPx(searchFetcher, 7.0f);
                int largeOffset = ComposeJavaBridge.roundToPx(searchFetcher, 8.0f);
                // The layout reports the child's width but a height of 0, so it takes no vertical
                // room in its parent. OffsetPlacement still receives the placeable with the 8
                // offset ahead of the 7 offset. Only the last argument, 2 here and 4 in the
                // default case, differs.
                return searchFetcher.layout(placeable.getWidth(), 0, kotlin.collections.MapsKt.emptyMap(), new OffsetPlacement(placeable, largeOffset, smallOffset, 2));
            }
            case 17: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                lazyItemScope.getClass();
                if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    Modifier padded = ComposeWidgets.withOptionalPadding(0.0f, 12.0f, 1, Modifier.Companion);
                    androidx.compose.ui.Alignment.Horizontal alignment = BoxAlignment.centerHorizontally;
                    // The modifier chain runs from the inside out: align within the column, width
                    // 40, height 4, then a 16 rounded clip. Because the clip comes before
                    // background, the fill is drawn inside the rounded shape.
                    BoxKt.Box(BackgroundKt.background(ClipModifiers.clip(SizeModifiers.height(SizeModifiers.width(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.align(padded, alignment), 40.0f), 4.0f), Shapes.roundedCorner(16.0f)), composer.consume(SharedConfig.colors).background, BackgroundKt.rectangleShape), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                MeasureScope searchFetcher = (MeasureScope) first;
                androidx.compose.ui.layout.Measurable measurableBox = (androidx.compose.ui.layout.Measurable) second;
                Object mathUtils = third;
                searchFetcher.getClass();
                measurableBox.getClass();
                androidx.compose.ui.layout.Placeable placeable = ComposeJavaBridge.measure(measurableBox, mathUtils);
                int smallOffset = ComposeJavaBridge.roundToPx(searchFetcher, 7.0f);
                int largeOffset = ComposeJavaBridge.roundToPx(searchFetcher, 8.0f);
                return searchFetcher.layout(placeable.getWidth(), 0, kotlin.collections.MapsKt.emptyMap(), new OffsetPlacement(placeable, largeOffset, smallOffset, 4));
            }
        }
    }
}
