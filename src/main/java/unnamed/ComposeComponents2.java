/*
 * Composables for quick-episode cards. TitleHeaderCard stacks a frequency, duration and label row
 * above a title whose line breaks have been collapsed. FrequencyLabels builds up to three styled
 * segments and lays them out in a row with thin dividers. ImageCard and GradientOverlay build a
 * bordered image card and a gradient strip, and EpisodeActionCard chooses size metrics and passes
 * them to a frame. Each composable except Fallback starts a restart group, turns its parameters
 * into change bits, skips the body when nothing changed and registers a restart lambda that holds
 * its arguments.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.time.Duration;
import kotlin.time.DurationKt;

import net.cj.cjhv.gs.tving.R;

public abstract class ComposeComponents2 {
    /** RenderContentItem's card for a content item that is neither an image nor a video. */
    public static final void Fallback(ContentItem content, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        MessageParamsHelperKt.FallbackCard(content, onClick, modifier, composer, changed);
    }


    /**
     * A corner shape with radius 8. ImageCard uses it for both the thumbnail and the border, so
     * their corners line up.
     */
    public static final androidx.compose.foundation.shape.CornerBasedShape defaultPadding = Shapes.rounded(8.0f);
    /**
     * The shape that GradientOverlay clips its gradient strip to: 0 for the first two corner
     * values and 8 for the last two.
     */
    public static final androidx.compose.foundation.shape.CornerBasedShape smallPadding = Shapes.roundedCorners(0.0f, 0.0f, 8.0f, 8.0f, 3);
    public static final androidx.compose.ui.graphics.Brush dividerBrush;
    public static final float dividerWidth;
    public static final Regex newlinePattern;

    static {
        // A vertical gradient from fully transparent to black at 0.8 alpha, painted by
        // GradientOverlay.
        dividerBrush = GradientBrushes.vertical(CollectionUtils.listOf(new Color2[]{new Color2(Color2.transparent), new Color2(Color2.withAlpha(0.8f, Color2.black))}), 0.0f, 0.0f, 14);
        // The width of each separator box that FrequencyLabels draws between segments.
        dividerWidth = 2.0f;
        // Matches one or more line breaks together with the whitespace around them, so replacing
        // matches with a single space turns "A \n\n B" into "A B".
        newlinePattern = new Regex("\\s*\\R+\\s*");
    }

    /**
     * Column with 4 spacing: the FrequencyLabels row first, then the normalized title in the
     * theme's title style and color.
     */
    public static final void TitleHeaderCard(final QuickEpisodeCard item, Composer composer, final int i) {
        composer.startRestartGroup(53850983);
        // The item's change is encoded as 4 (changed) or 2 (same) and ORed into the caller's
        // flags. The body is skipped only when the low two bits equal 2, meaning the item is the
        // same and the force bit (value 1) is clear.
        int i2 = i | (composer.changed(item) ? 4 : 2);
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // The title is normalized once and remembered, and is recomputed only when the title
            // changes or the slot is still empty. For example, "Ep 1\n  Part 2 " becomes "Ep 1
            // Part 2 " after the replace and "Ep 1 Part 2" after the trim.
            boolean zN = composer.changed(item.getData().title);
            Object objQ = composer.rememberedValue();
            if (zN || objQ == Composer.Companion.getEmpty()) {
                String title = item.getData().title;
                objQ = kotlin.text.StringsKt.trim((CharSequence) newlinePattern.replace(title, " ")).toString();
                composer.updateRememberedValue(objQ);
            }
            String strL = (String) objQ;
            MeasurePolicy measurePolicy = RememberKt.columnMeasurePolicy(Arrangements.spacedBy(4.0f), BoxAlignment.columnHorizontal, composer, 6);
            int iHashCode = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap compositionLocalScopeL = composer.getCurrentCompositionLocalMap();
            Modifier modifierF = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, ComposeAlignment.INSTANCE);
            androidx.compose.runtime.Composer.Companion.getClass();
            composer.startReusableNode();
            // On first insertion a new layout node is created; on recomposition the existing node
            // is reused, and the setters below write the measure policy, locals, key hash and
            // modifier onto it.
            if (composer.getInserting()) {
                composer.createNode(ComposeRuntimeSupport.nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(composer, measurePolicy, NodeSetters.setMeasurePolicy);
            ComposerSetter.set(composer, compositionLocalScopeL, NodeSetters.setLocals);
            ComposerSetter.set(composer, iHashCode, NodeSetters.setKeyHash);
            NodeUpdater.updateKeyHash(composer);
            ComposerSetter.set(composer, modifierF, NodeSetters.setModifier);
            // The labels are emitted before the title, so they sit above it in the column; the row
            // can be empty when frequency, duration and label are all missing.
            FrequencyLabels(item.getData().frequency, item.getData().durationMinutes, item.getData().label, composer, 0);
            androidx.compose.ui.text.TextStyle textStyle = composer.consume(TypographyLocals.local).titleStyle;
            TextKt.Text(strL, null, composer.consume(ColorLocals.local).titleColor, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, textStyle, composer, 0, 24960, 110586);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeU = composer.endRestartGroup();
        // When the runtime returns a scope, it receives a lambda that re-invokes this composable
        // with the same item and flags.
        if (scopeU != null) {
            scopeU.updateScope(new BannerLambda(item, i));
        }
    }

    public static final void FrequencyLabels(final Integer frequency, final Integer durationMinutes, final String str, Composer composer, final int i) {
        composer.startRestartGroup(-867321211);
        // Each of the three parameters gets its own slot: 4/2 for frequency, 32/16 for duration
        // and 256/128 for the label.
        int i1 = i | (composer.changed(frequency) ? 4 : 2) | (composer.changed(durationMinutes) ? 32 : 16) | (composer.changed(str) ? 256 : 128);
        // Mask 147 is 1+2+16+128, so the body is skipped only when all three parameters report
        // "same" (2+16+128 = 146) and the force bit is clear.
        if (composer.shouldExecute((i1 & 147) != 146, i1 & 1)) {
            String strS = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.frequency, composer, 0);
            // The frequency text is recomputed when the frequency slot reads 4 (changed) or when
            // the resource string changes, for example after a locale switch.
            boolean zF = ((i1 & 14) == 4) | composer.changed(strS);
            Object objQ = composer.rememberedValue();
            if (zF || objQ == Composer.Companion.getEmpty()) {
                // A null or non-positive frequency gives no text. Otherwise the number is
                // formatted with Korean grouping, so 12345 becomes "12,345", and combined with the
                // frequency resource string.
                objQ = (frequency == null || frequency.intValue() <= 0) ? null : FormatAppendHelper.append(NumberFormat.getInstance(Locale.KOREA).format(frequency), strS);
                composer.updateRememberedValue(objQ);
            }
            String frequencyText = (String) objQ;
            // A duration is built only for a positive minute count; formatDuration takes the
            // composer, so it runs inside its own replace group.
            Duration bVar = (durationMinutes == null || durationMinutes.intValue() <= 0) ? null : (Duration) ComposeJavaBridge.minutesDuration(durationMinutes);
            String durationText;
            if (bVar == null) {
                // Each branch opens a replace group with its own key, which keeps the slot table
                // aligned when a value switches between null and non-null.
                composer.startReplaceGroup(157588323);
                composer.endReplaceGroup();
                durationText = null;
            } else {
                composer.startReplaceGroup(-272011170);
                durationText = ComposeJavaBridge.formatDuration(bVar, composer);
                composer.endReplaceGroup();
            }
            String label = str;
            // A blank label such as "  " is treated as missing and yields no segment.
            if (str == null || kotlin.text.StringsKt.isBlank(str)) {
                label = null;
            }
            QuickEpisodeSubSegment quickEpisodeSubSegment;
            if (frequencyText == null) {
                composer.startReplaceGroup(157789482);
                composer.endReplaceGroup();
                quickEpisodeSubSegment = null;
            } else {
                composer.startReplaceGroup(157789483);
                // The frequency segment uses the accent color, while the duration and label
                // segments below use the subtle color.
                quickEpisodeSubSegment = ComposeJavaBridge.quickEpisodeSubSegment(frequencyText, composer.consume(TypographyLocals.local).captionStyle, composer.consume(ColorLocals.local).accentColor);
                composer.endReplaceGroup();
            }
            QuickEpisodeSubSegment quickEpisodeSubSegment2;
            if (durationText == null) {
                composer.startReplaceGroup(157894727);
                composer.endReplaceGroup();
                quickEpisodeSubSegment2 = null;
            } else {
                composer.startReplaceGroup(157894728);
                quickEpisodeSubSegment2 = ComposeJavaBridge.quickEpisodeSubSegment(durationText, composer.consume(TypographyLocals.local).captionStyle, composer.consume(ColorLocals.local).subtleColor);
                composer.endReplaceGroup();
            }
            QuickEpisodeSubSegment quickEpisodeSubSegment3;
            if (label == null) {
                composer.startReplaceGroup(157998887);
                composer.endReplaceGroup();
                quickEpisodeSubSegment3 = null;
            } else {
                composer.startReplaceGroup(157998888);
                quickEpisodeSubSegment3 = ComposeJavaBridge.quickEpisodeSubSegment(label, composer.consume(TypographyLocals.local).captionStyle, composer.consume(ColorLocals.local).subtleColor);
                composer.endReplaceGroup();
            }
            // Nulls are dropped and the order frequency, duration, label is kept. For example, a
            // missing frequency leaves the duration and label segments with one divider between
            // them.
            ArrayList listV = kotlin.collections.ArraysKt.filterNotNullTo(new QuickEpisodeSubSegment[]{quickEpisodeSubSegment, quickEpisodeSubSegment2, quickEpisodeSubSegment3}, new ArrayList());
            // With no segments nothing is emitted. The restart group has to be closed and its
            // lambda registered here, because the early return skips the shared ending below.
            if (listV.isEmpty()) {
                ScopeUpdateScope emptyScope = composer.endRestartGroup();
                if (emptyScope != null) {
                    emptyScope.updateScope(new FrequencyLabelsRestart(frequency, durationMinutes, str, i, 1));
                }
                return;
            }
            MeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(4.0f), BoxAlignment.centerVertically, composer, 54);
            int iHashCode = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap compositionLocalScopeL = composer.getCurrentCompositionLocalMap();
            ComposeAlignment composeAlignment = ComposeAlignment.INSTANCE;
            Modifier modifierF = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, composeAlignment);
            androidx.compose.runtime.Composer.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeRuntimeSupport.nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(composer, measurePolicy, NodeSetters.setMeasurePolicy);
            ComposerSetter.set(composer, compositionLocalScopeL, NodeSetters.setLocals);
            ComposerSetter.set(composer, iHashCode, NodeSetters.setKeyHash);
            NodeUpdater.updateKeyHash(composer);
            ComposerSetter.set(composer, modifierF, NodeSetters.setModifier);
            composer.startReplaceGroup(2044286941);
            int i2 = 0;
            for (Object obj : listV) {
                int i3 = i2 + 1;
                // The index turns negative only after int overflow, so this guard throws instead
                // of looping with a wrong index.
                if (i2 < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                QuickEpisodeSubSegment quickEpisodeSubSegment4 = (QuickEpisodeSubSegment) obj;
                // A divider goes before every segment except the first, so n segments get n-1
                // dividers: three segments give two.
                if (i2 > 0) {
                    composer.startReplaceGroup(-1091205845);
                    // The divider is an empty box dividerWidth wide, filled with the subtle color.
                    Boxes.emptyBox(BackgroundKt.background(SizeKt.width(composeAlignment, dividerWidth), composer.consume(ColorLocals.local).subtleColor, Shapes.DEFAULT), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1090979049);
                    composer.endReplaceGroup();
                }
                String text = quickEpisodeSubSegment4.getText();
                androidx.compose.ui.text.TextStyle style = quickEpisodeSubSegment4.getTextStyle();
                // Each segment's color comes from colorOf, so the accent or subtle color chosen
                // above is applied here.
                TextKt.Text(text, null, ComposeJavaBridge.colorOf(quickEpisodeSubSegment4), 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer, 0, 24960, 110586);
                i2 = i3;
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeU = composer.endRestartGroup();
        if (scopeU != null) {
            scopeU.updateScope(new FrequencyLabelsRestart(frequency, durationMinutes, str, i, 0));
        }

    }

    /**
     * Bordered card showing the item's image as a thumbnail, with the title and a content lambda
     * built from the item and the layout metrics.
     */
    public static final void ImageCard(final QuickEpisodeCard item, final QuickEpisodeStyle layout, Composer composer, final int i) {
        composer.startRestartGroup(-248251635);
        int i2 = (composer.changed(item) ? 4 : 2) | i | (composer.changed(layout) ? 32 : 16);
        // Mask 19 is 1+2+16: the body is skipped only when both the item and the layout report
        // "same" and the force bit is clear.
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            String title = item.getData().title;
            String imageUrl = item.getData().imageUrl;
            // Every badge flag passed to the thumbnail is false.
            BadgeFlags acns = new BadgeFlags(false, false, false, false, false, false, false, false, false, false, false, false, false, false, 32767);
            boolean isAdult = item.getData().isAdult;
            String ratingLabel = item.getData().ratingLabel;
            ComposableLambda composableLambdaK = ComposeUiUtils.composableLambda(-848050767, new BannerLambda(item, 3, (byte) 0), composer);
            androidx.compose.foundation.shape.CornerBasedShape padding = defaultPadding;
            ThumbnailSpec headerStyle = new ThumbnailSpec(imageUrl, null, null, null, 0.0f, false, padding, 0L, acns, composableLambdaK, null, isAdult, ratingLabel, null, 39310);
            long background = composer.consume(ColorLocals.local).outlineColor;
            // The border is 1 wide in the outline color and uses the same shape as the thumbnail,
            // so the outline follows the image corners.
            Modifier modifierD = ClickModifiers.border(ComposeAlignment.INSTANCE, 1.0f, background, padding);
            ComposableLambda content = ComposeUiUtils.composableLambda(462108965, new ComposeContentLambda2(18, item, layout), composer);
            StyledCards.styledCard(title, headerStyle, modifierD, content, composer, 3072, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeU = composer.endRestartGroup();
        if (scopeU != null) {
            scopeU.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda4(item, layout, i, 14));
        }

    }

    public static final void GradientOverlay(final androidx.compose.foundation.layout.BoxScope importance, final String size, final QuickEpisodeStyle layout, Composer composer, final int i) {
        composer.startRestartGroup(129591690);
        int i2 = i;
        // A parameter's change bits are computed here only when the caller left that parameter's
        // slot at 0; otherwise the caller's bits are used as given.
        if ((i & 6) == 0) {
            i2 |= composer.changed(importance) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(size) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(layout) ? 256 : 128;
        }
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            // A full-width strip of height layout.overlayHeight, aligned inside the enclosing box
            // by boxAlignment.
            Modifier modifierH = SizeKt.height(SizeKt.fillMaxWidth(importance.align(ComposeAlignment.INSTANCE, BoxAlignment.boxAlignment), 1.0f), layout.overlayHeight);
            // The strip is clipped to smallPadding and filled with dividerBrush, and its content
            // lambda receives the layout and the size string.
            androidx.compose.foundation.layout.BoxKt.Box(BackgroundModifiers.background(ClipModifiers.clip(modifierH, smallPadding), dividerBrush, null, 6), null, false, (kotlin.jvm.functions.Function3) ComposeUiUtils.composableLambda(-1142388876, new ComposeContentLambda2(2, layout, size), composer), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeU = composer.endRestartGroup();
        if (scopeU != null) {
            scopeU.updateScope(new WidgetBlock(importance, size, layout, i, 10));
        }

    }

    public static final void EpisodeActionCard(final QuickEpisodeCard item, final Function0 rail, final Modifier modifier, Composer composer, final int i) {
        int i2;
        composer.startRestartGroup(614283908);
        if ((i & 6) == 0) {
            // The caller's bit 8 decides whether the item is compared with changedInstance or with
            // changed.
            i2 = (((i & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(rail) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            // There are two fixed metric sets, and the expanded one is larger in every position,
            // for example 166 instead of 113 and 61 instead of 44.
            QuickEpisodeStyle layout = ScreenInfo.isExpanded(composer) ? new QuickEpisodeStyle(61.0f, 6.0f, 166.0f, 47.0f, 28.0f, 16.0f) : new QuickEpisodeStyle(44.0f, 4.0f, 113.0f, 32.0f, 24.0f, 14.0f);
            ComposableLambda composableLambdaK = ComposeUiUtils.composableLambda(921805801, new ActionFrameContent(modifier, rail, item, layout), composer);
            // The frame receives a content lambda that captures the modifier, the rail callback,
            // the item and the chosen metrics.
            QuickEpisodeViews.frame(null, composableLambdaK, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeU = composer.endRestartGroup();
        if (scopeU != null) {
            scopeU.updateScope(new ActionFrameBlock(item, rail, modifier, i, 1));
        }

    }
}
