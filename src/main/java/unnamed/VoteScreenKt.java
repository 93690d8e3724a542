/*
 * Builds a voting card and its loading placeholders with Jetpack Compose. VoteCard reads colors
 * from the content item and stacks InfoHeader, ItemList and SectionItem inside a rounded column.
 * ItemList draws the options differently for pending, selectable and voted content. SectionItem
 * adds an optional subtitle and a gradient CtaButton, which may start with a CountdownText.
 * ResponsiveSkeleton shows ShortSkeleton or SkeletonLoading, both built from GradientBox bars.
 * Each composable merges per-parameter change flags, skips its body when every parameter is
 * reported unchanged, and registers an updater that replays the call with the same arguments when
 * its restart scope is invalidated.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

import net.cj.cjhv.gs.tving.R;

import com.ralromex.core.ui.model.UiTextResolver;

/**
 * Static holder for the vote screen's composables, colors and the color parser; being abstract, it
 * is only reached through its static members.
 */
public abstract class VoteScreenKt {

    public static final int STABILITY = 0;
    /**
     * Fixed colors built from packed ARGB longs; unlike the theme colors they do not follow the
     * current theme.
     */
    public static final long ColorMuted     = ColorConversions.fromArgb(4293250766L);
    /**
     * Color of the second text line in InfoHeader, the one taken from InfoHeader's first
     * parameter.
     */
    public static final long ColorTextDim   = ColorConversions.fromArgb(4279374359L);
    /**
     * This and ColorDisabledEnd are the gradient targets CtaButton uses while its boolean flag is
     * true; when the flag is false, the theme's ctaGradientStart is the target for both ends.
     */
    public static final long ColorDisabledStart   = ColorConversions.fromArgb(4294911111L);
    public static final long ColorDisabledEnd   = ColorConversions.fromArgb(4294907196L);

    // Sample item lists; the created lists are not kept.
    static {
        // Each list holds three items with ids 1 to 3; the float and string arguments carry a
        // share and its printed label, null and 0.0F when nothing is shown.
        ListFactory.listOf(new VoteShortsItem[]{new VoteShortsItem(1L, "https://picsum.photos/seed/v1/240/390", 0.0F, null, 2040),
                new VoteShortsItem(2L, "https://picsum.photos/seed/v2/240/390", 0.0F, null, 2040),
                new VoteShortsItem(3L, "https://picsum.photos/seed/v3/240/390", 0.0F, null, 2040)});
        // In this list the shares 0.5, 0.4 and 0.1 add up to 1.0, and their labels "50", "40" and
        // "10" are the same values written as percentages.
        ListFactory.listOf(new VoteShortsItem[]{new VoteShortsItem(1L, "https://picsum.photos/seed/v1/240/390", 0.5F, "50", 1504),
                new VoteShortsItem(2L, "https://picsum.photos/seed/v2/240/390", 0.4F, "40", 1504),
                new VoteShortsItem(3L, "https://picsum.photos/seed/v3/240/390", 0.1F, "10", 1504)});
        ListFactory.listOf(new VoteShortsItem[]{new VoteShortsItem(1L, "https://picsum.photos/seed/v1/240/390", 0.0F, null, 2040),
                new VoteShortsItem(2L, "https://picsum.photos/seed/v2/240/390", 0.0F, null, 2040),
                new VoteShortsItem(3L, "https://picsum.photos/seed/v3/240/390", 0.0F, null, 2040)});
    }

    /**
     * Draws a full-width rounded button filled with a two-color animated gradient and shows the
     * countdown (str2, when not empty) before the label (str) in one row. z10 picks the gradient
     * targets and is passed with function0 to b.d. i10 carries the caller's change flags, three
     * bits per parameter, with bit 0 as the force flag.
     */
    public static final void CtaButton(String str, String str2, boolean z10, Function0 function0, Modifier combinableContext, Composer composer, int i10) {
        composer.startRestartGroup(1903206263);
        int i11;
        // A zero slot means the caller does not know whether the label changed, so the composer is
        // asked: 4 marks it changed, 2 marks it the same. The next two checks do the same for the
        // countdown (32/16) and the flag (256/128).
        if ((i10 & 6) == 0) {
            i11 = (composer.changed(str) ? 4 : 2) | i10;
        } else {
            i11 = i10;
        }
        if ((i10 & 48) == 0) {
            i11 |= composer.changed(str2) ? 32 : 16;
        }
        if ((i10 & 384) == 0) {
            i11 |= composer.changed(z10) ? 256 : 128;
        }
        // The modifier parameter is always treated as defaulted.
        int i13 = ((i10 & 3072) == 0 ? i11 | (composer.changedInstance(function0) ? 2048 : 1024) : i11) | 24576;
        Modifier modifier;
        // Mask 9363 keeps bit 0 and the low bit of each of the five slots. The result equals 9362
        // only when all five parameters are reported the same and no force is set. In that case
        // shouldExecute runs the body only if the composer cannot skip, for example on first
        // composition.
        if (composer.shouldExecute((i13 & 9363) != 9362, i13 & 1)) {
            // Text style used by both the countdown and the label, derived from the theme
            // typography's text16Bold.
            TextStyle2 textStyle = TextStyle2.copy(
                    ((AppTypography) composer.consume(AppTheme.localTypography)).text16Bold,
                    0L, 0L, null, null,
                    0L, null,
                    0, 0L,
                    null, null,
                    0, 16777151);
            ProvidableCompositionLocal localColors = SharedConfig.config;
            // The theme's backgroundDark is the text color for both the countdown characters and
            // the label.
            long jG = ((ThemeColors) composer.consume(localColors)).backgroundDark;
            long accentSoft;
            // Both branches open and close a replace group with its own key, so switching the flag
            // keeps the slot table aligned even though only the false branch reads a composition
            // local.
            if (z10) {
                composer.startReplaceGroup(-674838613);
                composer.endReplaceGroup();
                accentSoft = ColorDisabledStart;
            } else {
                composer.startReplaceGroup(-674837282);
                accentSoft = ((ThemeColors) composer.consume(localColors)).ctaGradientStart;
                composer.endReplaceGroup();
            }
            // animateColorAsState moves from the last target toward the new one, so a change of
            // z10 fades the start color instead of jumping. The next call does the same for the
            // end color.
            State stateAnimateColorAsState = ColorAnimator.animateColorAsState(accentSoft, null, "ctaBgStart", composer, 384, 10);
            long jC;
            if (z10) {
                composer.startReplaceGroup(-674833431);
                composer.endReplaceGroup();
                jC = ColorDisabledEnd;
            } else {
                composer.startReplaceGroup(-674832162);
                jC = ((ThemeColors) composer.consume(localColors)).ctaGradientStart;
                composer.endReplaceGroup();
            }
            Color2[] colors = new Color2[2];
            State stateAnimateEndColor = ColorAnimator.animateColorAsState(jC, null, "ctaBgEnd", composer, 384, 10);
            Modifier.Companion emptyModifier = Modifier.Companion;
            // Fixed height and corner radius come from VoteDimens; clipping happens before the
            // background, so the gradient is painted inside the rounded shape.
            Modifier combinableContextClipRounded = ClipModifiers.clipRounded(SizeKt.height(SizeKt.fillMaxWidth(emptyModifier, 1.0f), VoteDimens.ctaHeight), Shapes.roundedCorner(VoteDimens.ctaCornerRadius));
            colors[0] = new Color2(((Color2) stateAnimateColorAsState.getValue()).value);
            colors[1] = new Color2(((Color2) stateAnimateEndColor.getValue()).value);
            // The brush reads the current animated values, so each animation frame recomposes with
            // a new two-stop linear gradient.
            Modifier combinableContextBackgroundBrush = BackgroundKt.backgroundBrush(combinableContextClipRounded, Brush.linear(CollectionIndexUtils.asList(colors)), null, 6);
            int textFlags = i13 & 14;
            // The remembered semantics lambda is rebuilt when the label (slot value 4), the
            // countdown (32) or the flag (256) was reported changed, because it captures all
            // three. Other slot values fall through to the remembered copy.
            boolean z11 = textFlags == 4 | (i13 & 112) == 32 | (i13 & 896) == 256;
            Object objRememberedValue = composer.rememberedValue();
            // Companion.EMPTY is the value rememberedValue returns for a slot that has never been
            // written, which is the case on first composition.
            if (z11 || objRememberedValue == Companion.EMPTY) {
                objRememberedValue = new KeepAliveEffect(str2, str, z10, 7);
                composer.updateRememberedValue(objRememberedValue);
            }
            // The remembered lambda is applied to the background modifier with
            // ComposeClickableModifier.semantics, and the result is handed to b.d together with
            // z10 and function0.
            Modifier combinableContextB = androidx.compose.foundation.b.d(ComposeClickableModifier.semantics(combinableContextBackgroundBrush, (Function1) objRememberedValue), z10, null, null, function0, 14);
            // The outer box centers its only child, the row holding countdown and label.
            MeasurePolicy measurePolicyD = BoxKt.boxMeasurePolicy(AlignmentCompanion.Center, false);
            // Every layout node in this file follows the same sequence: key hash and local map are
            // read, the modifier is materialized, a node is created while inserting or reused
            // otherwise, then the measure policy, local map, key hash and modifier are written.
            // Each such node must later be closed by exactly one endNode.
            int iChangedLong = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier combinableContextMaterialize = ComposableSection.materialize(composer, combinableContextB);
            composer.startReplaceableGroup();
            boolean inserting = composer.inserting;
            LayoutNodeCompanion2 layoutNodeCompanion2 = LayoutNodeCompanion.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(layoutNodeCompanion2);
            } else {
                composer.useNode();
            }
            ComposeLambdaAdapter composeLambdaAdapter = TypeSystemBridge.floatHolderC;
            ComposeLayoutKt.setValue(composer, measurePolicyD, composeLambdaAdapter);
            ComposeLambdaAdapter composeLambdaAdapter2 = TypeSystemBridge.floatHolderB;
            ComposeLayoutKt.setValue(composer, compositionLocalScopeCurrentCompositionLocalScope, composeLambdaAdapter2);
            ComposeLambdaAdapter composeLambdaAdapter3 = TypeSystemBridge.floatHolderD;
            ComposeLayoutKt.setValue(composer, Integer.valueOf(iChangedLong), composeLambdaAdapter3);
            ComposeLayoutKt.endLayoutNode(composer);
            ComposeLambdaAdapter composeLambdaAdapter4 = TypeSystemBridge.floatHolderA;
            ComposeLayoutKt.setValue(composer, combinableContextMaterialize, composeLambdaAdapter4);
            Alignment.Vertical centerVertically = AlignmentCompanion.CenterVertically;
            // Row policy for the countdown and the label: children centered vertically and
            // separated by the 4.0f arrangement object.
            RoundedShape spacing = new RoundedShape(4.0f, true, new ShapeFactory(21));
            Modifier combinableContextWithOptionalPadding = ComposeWidgets.withOptionalPadding(4.0f, 0.0f, 2, emptyModifier);
            MeasurePolicy rowPolicy = PaddingMemo.rememberPadding(spacing, centerVertically, composer, 54);
            int iChangedLong2 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope2 = composer.getCurrentCompositionLocalMap();
            Modifier combinableContextMaterialize2 = ComposableSection.materialize(composer, combinableContextWithOptionalPadding);
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(layoutNodeCompanion2);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.setValue(composer, rowPolicy, composeLambdaAdapter);
            ComposeLayoutKt.setValue(composer, compositionLocalScopeCurrentCompositionLocalScope2, composeLambdaAdapter2);
            LayoutHelpers.setCompositeKeyHash(iChangedLong2, composer, composeLambdaAdapter3, composer);
            ComposeLayoutKt.setValue(composer, combinableContextMaterialize2, composeLambdaAdapter4);
            // The countdown is skipped for null or empty text; the empty replace group keeps the
            // group structure identical in both cases.
            if (str2 != null && str2.length() != 0) {
                composer.startReplaceGroup(-1754199097);
                // (i13 >> 3) & 14 moves the countdown's slot (bits 4 to 6) into CountdownText's
                // first slot. For example, a changed countdown sets 32, which becomes 4 there, so
                // CountdownText does not ask the composer again.
                CountdownText(str2, textStyle, jG, composer, (i13 >> 3) & 14);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1754112607);
                composer.endReplaceGroup();
            }
            // textFlags is the label's own slot, passed on as the first slot of Text for the same
            // reuse of change information.
            TextKt.Text(str, null, jG, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, textFlags, 24960, 110586);
            // The first endNode closes the row and the second closes the outer box, matching the
            // two nodes opened above.
            composer.endNode();
            composer.endNode();
            // After a full run the updater receives Modifier.Companion; when the body is skipped
            // it receives the caller's modifier unchanged.
            modifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            modifier = combinableContext;
        }
        // endRestartGroup returns a scope only when this group can be invalidated; the updater
        // then stores everything needed to call CtaButton again.
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // On restart, this composable is called again with the original flags and arguments.
            // The modifier is the one this pass used, which is Modifier.Companion after a full run.
            scopeUpdateEndRestartGroup.block = new CtaButtonUpdater(str, str2, z10, function0, modifier, i10, 1);
        }
    }

    /**
     * Lays out the countdown one character at a time in a start-aligned row. Each character
     * becomes a Chip whose content, CountdownCharContent, gets the color j and the style
     * textStyle2. The last argument holds change flags for str (6), textStyle2 (48) and j (384).
     */
    public static final void CountdownText(String str, TextStyle2 textStyle2, long j, Composer composer, int i10) {
        int i11;
        composer.startRestartGroup(-1922103164);
        if ((i10 & 6) == 0) {
            i11 = (composer.changed(str) ? 4 : 2) | i10;
        } else {
            i11 = i10;
        }
        if ((i10 & 48) == 0) {
            i11 |= composer.changed(textStyle2) ? 32 : 16;
        }
        if ((i10 & 384) == 0) {
            i11 |= composer.changed(j) ? 256 : 128;
        }
        // Mask 147 covers the force bit and the low bit of the three slots; 146 means all three
        // were reported the same.
        if (composer.shouldExecute((i11 & 147) != 146, i11 & 1)) {
            MeasurePolicy rowPolicyRememberPadding = PaddingMemo.rememberPadding(Arrangements.start, AlignmentCompanion.CenterVertically, composer, 0);
            int iChangedLong = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier combinableContextMaterialize = ComposableSection.materialize(composer, Modifier.Companion);
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(LayoutNodeCompanion.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.setValue(composer, rowPolicyRememberPadding, TypeSystemBridge.floatHolderC);
            ComposeLayoutKt.setValue(composer, compositionLocalScopeCurrentCompositionLocalScope, TypeSystemBridge.floatHolderB);
            ComposeLayoutKt.setValue(composer, Integer.valueOf(iChangedLong), TypeSystemBridge.floatHolderD);
            ComposeLayoutKt.endLayoutNode(composer);
            ComposeLayoutKt.setValue(composer, combinableContextMaterialize, TypeSystemBridge.floatHolderA);
            composer.startReplaceGroup(-1536223035);
            // charIndex and charCount always hold the same value; charIndex gives each character
            // its group key and label. For "12:05" the loop draws five chips with indices 0 to 4,
            // so a change of one digit touches only the group at that position.
            int charIndex = 0;
            for (int charCount = 0; charCount < str.length(); charCount++) {
                char cCharAt = str.charAt(charCount);
                int charIndex2 = charIndex + 1;
                // Keying the group by position lets the composer match each character's slots to
                // the same index on the next pass, even when the string's length changes.
                composer.startMovableGroup(716519760, charIndex);
                Character chValueOf = Character.valueOf(cCharAt);
                // Each character group has its own slot, so IndexedLambda(17) is created once per
                // position and then reused on later passes.
                Object objRememberedValue = composer.rememberedValue();
                if (objRememberedValue == Companion.EMPTY) {
                    objRememberedValue = new IndexedLambda(17);
                    composer.updateRememberedValue(objRememberedValue);
                }
                // The Chip's label comes from formatIndexed with the index and the
                // "countdown_char_" prefix, and its content lambda is cached by
                // rememberCachedComposableLambda under a fixed key.
                ChannelFactory2.Chip(chValueOf, null, (Function1) objRememberedValue, null, FormatUtils.formatIndexed(charIndex, "countdown_char_"), null, ComposeUiUtils.rememberCachedComposableLambda(-1808553651, new CountdownCharContent(j, textStyle2), composer), composer, 1573248, 42);
                composer.endReplaceGroup();
                charIndex = charIndex2;
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The updater replays the call with the original flags, so a restart redraws the same
            // string.
            scopeUpdateEndRestartGroup.block = new CountdownTextUpdater(str, textStyle2, j, i10);
        }
    }

    /**
     * Draws a placeholder box: the given modifier is clipped to the shape, filled with the theme's
     * skeletonBackground, then overlaid with a gradient from the scrim color at alpha 0.2 to the
     * same color at alpha 0.0. In i11, bit 2 means the caller left the shape at its default.
     */
    public static final void GradientBox(Modifier combinableContext, androidx.compose.ui.graphics.Shape mediaSourceFactory, Composer composer, int i10, int i11) {
        composer.startRestartGroup(588906722);
        // A defaulted shape gets the "same" value 16 without asking the composer, because the
        // default computed below does not depend on the caller. An explicit shape gets 32 when it
        // changed.
        int i13 = ((i10 & 6) == 0 ? (composer.changed(combinableContext) ? 4 : 2) | i10 : i10)
                | ((i11 & 2) == 0 && composer.changed(mediaSourceFactory) ? 32 : 16);
        // Mask 19 checks the force bit and the low bits of the two slots; 18 means both were
        // reported the same.
        if (composer.shouldExecute((i13 & 19) != 18, i13 & 1)) {
            composer.startDefaults();
            // On a forced pass with valid defaults, the defaults group is skipped and its earlier
            // result kept. Otherwise a defaulted shape becomes a 6.0f rounded corner, as in every
            // call from SkeletonLoading that passes null with i11 = 2.
            if ((i10 & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else if ((i11 & 2) != 0) {
                mediaSourceFactory = Shapes.roundedCorner(6.0f);
            }
            composer.endDefaults();
            Modifier combinableContextClipRounded = ClipModifiers.clipRounded(combinableContext, mediaSourceFactory);
            Color2[] colors = new Color2[2];
            ProvidableCompositionLocal localColors = SharedConfig.config;
            Modifier combinableContextBackground = BackgroundKt.backgroundWith(combinableContextClipRounded, ((ThemeColors) composer.consume(localColors)).skeletonBackground, BackgroundKt.DefaultShape);
            // Both gradient stops share the scrim color and differ only in alpha, so the overlay
            // fades out across the box.
            long startColor = Color2.copyWithAlpha(0.2f, ((ThemeColors) composer.consume(localColors)).scrim);
            colors[0] = new Color2(startColor);
            long endColor = Color2.copyWithAlpha(0.0f, ((ThemeColors) composer.consume(localColors)).scrim);
            colors[1] = new Color2(endColor);
            List list = CollectionIndexUtils.asList(colors);
            // Modifier order matters: clip first, then the solid background, then the brush, so
            // the gradient is drawn above the fill and inside the shape.
            BoxKt.box(BackgroundKt.backgroundBrush(combinableContextBackground, new GradientBrush(list, null, 0L, 9187343241974906880L), null, 6), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // The updater gets the shape as resolved in this pass, and i11 is passed on too, so a
        // defaulted shape is defaulted again on replay.
        androidx.compose.ui.graphics.Shape mediaSourceFactory2 = mediaSourceFactory;
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new AlphaChunk2GradientBoxUpdater(combinableContext, mediaSourceFactory2, i10, i11, 8);
        }
    }

    /**
     * Draws a full-width row with its two children pushed apart. On the left, a merged-semantics
     * column shows str2 in color j with text14Bold, then str in ColorTextDim with text12Regular.
     * On the right, a 48-unit box holds a 24-unit info icon and is given function0.
     */
    public static final void InfoHeader(String str, String str2, long j, Function0 function0, Modifier combinableContext, Composer composer, int i10) {
        int i11;
        composer.startRestartGroup(122825549);
        if ((i10 & 6) == 0) {
            i11 = (composer.changed(str) ? 4 : 2) | i10;
        } else {
            i11 = i10;
        }
        if ((i10 & 48) == 0) {
            i11 |= composer.changed(str2) ? 32 : 16;
        }
        if ((i10 & 384) == 0) {
            i11 |= composer.changed(j) ? 256 : 128;
        }
        // The modifier parameter is always treated as defaulted.
        int i12 = ((i10 & 3072) == 0 ? i11 | (composer.changedInstance(function0) ? 2048 : 1024) : i11) | 24576;
        Modifier modifier;
        if (composer.shouldExecute((i12 & 9363) != 9362, i12 & 1)) {
            Modifier.Companion emptyModifier = Modifier.Companion;
            // Horizontal padding comes from VoteDimens.horizontalPadding together with a 4.0f
            // value, passed through paddingOfOptional with its default mask.
            Modifier combinableContextWithPaddingEdges = ComposeWidgets.withPaddingEdges(SizeKt.fillMaxWidth(emptyModifier, 1.0f), ComposeWidgets.paddingOfOptional(VoteDimens.horizontalPadding, 0.0f, 4.0f, 0.0f, 10));
            // spaceBetween puts the text column at the start and the icon box at the end, whatever
            // the width.
            MeasurePolicy rowPolicyRememberPadding = PaddingMemo.rememberPadding(Arrangements.spaceBetween, AlignmentCompanion.CenterVertically, composer, 6);
            int iChangedLong = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier combinableContextMaterialize = ComposableSection.materialize(composer, combinableContextWithPaddingEdges);
            composer.startReplaceableGroup();
            boolean inserting = composer.inserting;
            LayoutNodeCompanion2 layoutNodeCompanion2 = LayoutNodeCompanion.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(layoutNodeCompanion2);
            } else {
                composer.useNode();
            }
            ComposeLambdaAdapter composeLambdaAdapter = TypeSystemBridge.floatHolderC;
            ComposeLayoutKt.setValue(composer, rowPolicyRememberPadding, composeLambdaAdapter);
            ComposeLambdaAdapter composeLambdaAdapter2 = TypeSystemBridge.floatHolderB;
            ComposeLayoutKt.setValue(composer, compositionLocalScopeCurrentCompositionLocalScope, composeLambdaAdapter2);
            ComposeLambdaAdapter composeLambdaAdapter3 = TypeSystemBridge.floatHolderD;
            ComposeLayoutKt.setValue(composer, Integer.valueOf(iChangedLong), composeLambdaAdapter3);
            ComposeLayoutKt.endLayoutNode(composer);
            ComposeLambdaAdapter composeLambdaAdapter4 = TypeSystemBridge.floatHolderA;
            ComposeLayoutKt.setValue(composer, combinableContextMaterialize, composeLambdaAdapter4);
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == Companion.EMPTY) {
                objRememberedValue = new IndexedLambda(20);
                composer.updateRememberedValue(objRememberedValue);
            }
            // The remembered IndexedLambda(20) is created once on first composition and applied
            // with mergeDescendants set to true, so the two texts form one semantics node.
            Modifier combinableContextClipLabel2 = ComposeClickableModifier.mergedSemantics(emptyModifier, true, (Function1) objRememberedValue);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.rememberColumnPolicy(Arrangements.top, AlignmentCompanion.Start, composer, 0);
            int iChangedLong2 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope2 = composer.getCurrentCompositionLocalMap();
            Modifier combinableContextMaterialize2 = ComposableSection.materialize(composer, combinableContextClipLabel2);
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(layoutNodeCompanion2);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.setValue(composer, columnPolicy, composeLambdaAdapter);
            ComposeLayoutKt.setValue(composer, compositionLocalScopeCurrentCompositionLocalScope2, composeLambdaAdapter2);
            LayoutHelpers.setCompositeKeyHash(iChangedLong2, composer, composeLambdaAdapter3, composer);
            ComposeLayoutKt.setValue(composer, combinableContextMaterialize2, composeLambdaAdapter4);
            // The 20.0f spacer sits above the first text line, inside the column.
            SpacerKt.spacer(composer, SizeKt.height(emptyModifier, 20.0f));
            ProvidableCompositionLocal localTypography = AppTheme.localTypography;
            // ((i12 >> 3) & 14) moves str2's slot (bits 4 to 6) into Text's first slot, and i12 &
            // 896 keeps j's slot at bits 7 to 9, which is also Text's color slot. For example, a
            // changed j (256) reaches Text as 256 and forces a redraw with the new color.
            TextKt.Text(str2, null, j, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTypography) composer.consume(localTypography)).text14Bold, composer, ((i12 >> 3) & 14) | (i12 & 896), 0, 131066);
            SpacerKt.spacer(composer, SizeKt.height(emptyModifier, 2.0f));
            TextStyle2 text12Regular = ((AppTypography) composer.consume(localTypography)).text12Regular;
            // str's slot (i12 & 14) is reused directly, and 384 marks the color slot static
            // because ColorTextDim is a constant.
            TextKt.Text(str, null, ColorTextDim, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, text12Regular, composer, (i12 & 14) | 384, 0, 131066);
            // Closes the text column before the icon box opens, so the box becomes the row's
            // second child.
            composer.endNode();
            // The 48.0f square is handed to b.d with ClickLambda(0) and function0, giving the
            // small icon a larger tap area.
            Modifier combinableContextD = androidx.compose.foundation.b.d(SizeKt.size(emptyModifier, 48.0f), false, null, new ClickLambda(0), function0, 11);
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.Center, false);
            int iChangedLong3 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope3 = composer.getCurrentCompositionLocalMap();
            Modifier combinableContextMaterialize3 = ComposableSection.materialize(composer, combinableContextD);
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(layoutNodeCompanion2);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.setValue(composer, boxPolicy, composeLambdaAdapter);
            ComposeLayoutKt.setValue(composer, compositionLocalScopeCurrentCompositionLocalScope3, composeLambdaAdapter2);
            LayoutHelpers.setCompositeKeyHash(iChangedLong3, composer, composeLambdaAdapter3, composer);
            ComposeLayoutKt.setValue(composer, combinableContextMaterialize3, composeLambdaAdapter4);
            Painter painterResource = ButtonHelper.painterResource(R.drawable.ic_info_fill, composer, 0);
            // The content description comes from a string resource, so it is localized with the
            // app's resources.
            String strStringResource = AssertUtil.stringResource(R.string.vote_shorts_info_content_description, composer);
            long jD = ((ThemeColors) composer.consume(SharedConfig.config)).iconTint;
            ComposeUtils.icon(painterResource, strStringResource, SizeKt.size(emptyModifier, 24.0f), jD, composer, 392, 0);
            // The first endNode closes the icon box and the second the outer row.
            composer.endNode();
            composer.endNode();
            modifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            modifier = combinableContext;
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new InfoHeaderUpdater(str, str2, j, function0, modifier, i10);
        }
    }

    /**
     * Draws the vote options as one row whose padding and spacing depend on the screen width.
     * contentItem must be a PendingItem, a SelectableItems or a VotedItem; any other type throws.
     * Each option is drawn by VoteShortsComponents.VoteOption with callbacks that bind function1
     * or function12 to that option's item.
     */
    public static final void ItemList(ContentItem contentItem, Function1 function1, Function1 function12, Modifier combinableContext, Composer composer, int i10) {
        int i11;
        composer.startRestartGroup(1935749198);
        if ((i10 & 6) == 0) {
            i11 = (composer.changed(contentItem) ? 4 : 2) | i10;
        } else {
            i11 = i10;
        }
        if ((i10 & 48) == 0) {
            i11 |= composer.changedInstance(function1) ? 32 : 16;
        }
        // The modifier parameter is always treated as defaulted.
        int i12 = ((i10 & 384) == 0 ? i11 | (composer.changedInstance(function12) ? 256 : 128) : i11) | 3072;
        Modifier modifier;
        if (composer.shouldExecute((i12 & 1171) != 1170, i12 & 1)) {
            composer.startReplaceGroup(534147199);
            // getContainerSize packs width and height into one long with the width in the upper 32
            // bits, so >> 32 yields the width in pixels, and toDp converts it. Example: 1080 px at
            // density 3 gives 360 dp.
            float fMin = ((Density) composer.consume(CompositionLocals.localDensity)).toDp((int) (((WindowInfoImpl) composer.consume(CompositionLocals.localWindowInfo)).getContainerSize() >> 32));
            composer.endReplaceGroup();
            // Below 360 dp the row uses padding 16 and spacing 8, otherwise 20 and 15. With 1000
            // px at density 3 (about 333 dp) the narrow values apply; with 1080 px they do not.
            boolean z10 = DpValue.compare(fMin, 360.0f) < 0;
            float f4 = z10 ? 16.0f : 20.0f;
            float f5 = z10 ? 8.0f : 15.0f;
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier combinableContextWithOptionalPadding = ComposeWidgets.withOptionalPadding(f4, 0.0f, 2, SizeKt.fillMaxWidth(emptyModifier, 1.0f));
            MeasurePolicy rowPolicyRememberPadding = PaddingMemo.rememberPadding(new RoundedShape(f5, true, new ShapeFactory(21)), AlignmentCompanion.Top, composer, 48);
            int iChangedLong = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier combinableContextMaterialize = ComposableSection.materialize(composer, combinableContextWithOptionalPadding);
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(LayoutNodeCompanion.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.setValue(composer, rowPolicyRememberPadding, TypeSystemBridge.floatHolderC);
            ComposeLayoutKt.setValue(composer, compositionLocalScopeCurrentCompositionLocalScope, TypeSystemBridge.floatHolderB);
            ComposeLayoutKt.setValue(composer, Integer.valueOf(iChangedLong), TypeSystemBridge.floatHolderD);
            ComposeLayoutKt.endLayoutNode(composer);
            ComposeLayoutKt.setValue(composer, combinableContextMaterialize, TypeSystemBridge.floatHolderA);
            boolean isPending = contentItem instanceof PendingItem;
            EmptySentinel objM = Companion.EMPTY;
            if (isPending) {
                composer.startReplaceGroup(561681630);
                ItemCollection items = ((PendingItem) contentItem).items;
                // A pending item with no items yet gets three placeholder options with empty texts
                // and the fourth argument true, so the row keeps its height while loading.
                if (items.isEmpty()) {
                    // Placeholder options while the items are not loaded yet.
                    composer.startReplaceGroup(561703454);
                    for (int i14 = 0; i14 < 3; i14++) {
                        // Each rememberedValue call reads the next slot, so with a fixed count of
                        // three the two lambdas of each iteration keep their slots from pass to
                        // pass.
                        Object objRememberedValue = composer.rememberedValue();
                        if (objRememberedValue == objM) {
                            objRememberedValue = new EmptyLambda(10);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        Function0 function0 = (Function0) objRememberedValue;
                        Object obj = composer.rememberedValue();
                        if (obj == objM) {
                            obj = new EmptyLambda(11);
                            composer.updateRememberedValue(obj);
                        }
                        VoteShortsComponents.VoteOption("", "", false, true, function0, (Function0) obj, AlphaHelper.alpha(emptyModifier, 1.0f), false, null, 0.0f, null, false, false, null, composer, 224694, 0, 16256);
                    }
                    modifier = emptyModifier;
                    composer.endReplaceGroup();
                } else {
                    modifier = emptyModifier;
                    composer.startReplaceGroup(562216473);
                    // Pending items with content are drawn unselected and not dimmed, using each
                    // item's name, thumbnail and highlight flag.
                    for (VoteShortsItem voteShortsItem : (Iterable<VoteShortsItem>) items) {
                        String name = voteShortsItem.name;
                        String thumbnailUrl = voteShortsItem.thumbnailUrl;
                        Modifier combinableContextAlpha = AlphaHelper.alpha(modifier, 1.0f);
                        boolean highlight = voteShortsItem.highlight;
                        // The click lambda captures function1 and the item, so it is rebuilt when
                        // function1's slot reads 32 (changed) or the composer sees a different
                        // item.
                        boolean z11 = (i12 & 112) == 32 | composer.changed(voteShortsItem);
                        Object objRememberedValue3 = composer.rememberedValue();
                        if (z11 || objRememberedValue3 == objM) {
                            objRememberedValue3 = new VoteItemClick(function1, voteShortsItem, 0);
                            composer.updateRememberedValue(objRememberedValue3);
                        }
                        Function0 function02 = (Function0) objRememberedValue3;
                        Object objM2 = composer.rememberedValue();
                        if (objM2 == objM) {
                            objM2 = new EmptyLambda(12);
                            composer.updateRememberedValue(objM2);
                        }
                        VoteShortsComponents.VoteOption(name, thumbnailUrl, false, false, function02, (Function0) objM2, combinableContextAlpha, false, null, 0.0f, null, false, highlight, null, composer, 200064, 48, 10112);
                    }
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                modifier = emptyModifier;
                if (contentItem instanceof SelectableItems) {
                    composer.startReplaceGroup(562947484);
                    SelectableItems selectableItems = (SelectableItems) contentItem;
                    // The selection is a set of ItemId values; an empty set means nothing is
                    // picked yet.
                    SetView selectedIds = selectableItems.selectedIds;
                    boolean zIsEmpty = selectedIds.isEmpty();
                    for (VoteShortsItem voteShortsItem2 : (Iterable<VoteShortsItem>) selectableItems.items) {
                        long id = voteShortsItem2.id;
                        // Ids are wrapped in ItemId before the lookup, matching the element type
                        // of the set.
                        boolean zContains = selectedIds.contains(new ItemId(id));
                        String name2 = voteShortsItem2.name;
                        String thumbnailUrl2 = voteShortsItem2.thumbnailUrl;
                        boolean z12 = (i12 & 112) == 32 | composer.changed(voteShortsItem2);
                        Object objRememberedValue5 = composer.rememberedValue();
                        if (z12 || objRememberedValue5 == objM) {
                            objRememberedValue5 = new VoteItemClick(function1, voteShortsItem2, 1);
                            composer.updateRememberedValue(objRememberedValue5);
                        }
                        Function0 function04 = (Function0) objRememberedValue5;
                        // The second callback binds function12 and is rebuilt when function12's
                        // slot (bits 7 to 9) reads 256 or the item changed.
                        boolean z13 = (i12 & 896) == 256 | composer.changed(voteShortsItem2);
                        Object obj2 = composer.rememberedValue();
                        if (z13 || obj2 == objM) {
                            obj2 = new VoteItemClick(function12, voteShortsItem2, 2);
                            composer.updateRememberedValue(obj2);
                        }
                        Function0 function05 = (Function0) obj2;
                        Modifier combinableContextAlpha2 = AlphaHelper.alpha(modifier, 1.0f);
                        // Unselected options are dimmed once any option is selected.
                        boolean dimmed = !zIsEmpty && !zContains;
                        VoteShortsComponents.VoteOption(name2, thumbnailUrl2, zContains, false, function04, function05, combinableContextAlpha2, dimmed, null, 0.0f, null, false, voteShortsItem2.highlight, voteShortsItem2.pickLabelStyle, composer, 3072, 0, 3840);
                    }
                    composer.endReplaceGroup();
                } else {
                    // The three checks above cover every content type this code can draw; any
                    // other subtype ends in the exception built by configureAndCreate.
                    if (!(contentItem instanceof VotedItem)) {
                        throw MessageBuilderKt.configureAndCreate(1957781314, composer, false);
                    }
                    composer.startReplaceGroup(563844376);
                    VotedItem votedItem = (VotedItem) contentItem;
                    for (VoteShortsItem voteShortsItem3 : (Iterable<VoteShortsItem>) votedItem.items) {
                        String name3 = voteShortsItem3.name;
                        String thumbnailUrl3 = voteShortsItem3.thumbnailUrl;
                        // For voted content the selection is the key set of selectedItemIds.map,
                        // again looked up by ItemId.
                        SelectionMap selectedItemIds = votedItem.selectedItemIds;
                        long id3 = voteShortsItem3.id;
                        ItemId itemId = new ItemId(id3);
                        boolean zContainsKey = selectedItemIds.map.containsKey(itemId);
                        boolean z14 = (i12 & 112) == 32 | composer.changed(voteShortsItem3);
                        Object objRememberedValue7 = composer.rememberedValue();
                        if (z14 || objRememberedValue7 == objM) {
                            objRememberedValue7 = new VoteItemClick(function1, voteShortsItem3, 3);
                            composer.updateRememberedValue(objRememberedValue7);
                        }
                        Function0 function06 = (Function0) objRememberedValue7;
                        boolean z15 = (i12 & 896) == 256 | composer.changed(voteShortsItem3);
                        Object obj3 = composer.rememberedValue();
                        if (z15 || obj3 == objM) {
                            obj3 = new VoteItemClick(function12, voteShortsItem3, 4);
                            composer.updateRememberedValue(obj3);
                        }
                        // Voted options also show the result: the ratio and its label (for example
                        // 0.5 with "50"). The indicator is SelectedIndicator when shortsCode is
                        // true and UnselectedIndicator otherwise.
                        VoteShortsComponents.VoteOption(name3, thumbnailUrl3, zContainsKey, false, function06, (Function0) obj3, AlphaHelper.alpha(modifier, 1.0f), false, voteShortsItem3.shortsCode ? SelectedIndicator.INSTANCE : UnselectedIndicator.INSTANCE, voteShortsItem3.ratio, voteShortsItem3.percentageLabel, false, voteShortsItem3.highlight, voteShortsItem3.pickLabelStyle, composer, 3072, 0, 2176);
                    }
                    composer.endReplaceGroup();
                }
            }
            // Closes the row opened for all three kinds of content.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            modifier = combinableContext;
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // As in the other composables, after a full run the updater gets Modifier.Companion
            // rather than the caller's modifier.
            scopeUpdateEndRestartGroup.block = new ItemListUpdater(contentItem, function1, function12, modifier, i10, 18);
        }
    }

    /**
     * Chooses the placeholder for the current layout: ShortSkeleton on tablets and SkeletonLoading
     * otherwise.
     */
    public static final void ResponsiveSkeleton(Modifier combinableContext, Composer composer, int i10) {
        composer.startRestartGroup(243190198);
        // OR-ing 6 marks the modifier slot as known, so (i11 & 3) equals 2 unless the force bit is
        // set. The body then runs only on a forced pass or when the composer cannot skip, for
        // example on first composition.
        int i11 = i10 | 6;
        if (composer.shouldExecute((i11 & 3) != 2, i11 & 1)) {
            if (LayoutMode.isTablet(composer)) {
                composer.startReplaceGroup(-730538796);
                // Both callees receive 6, which fills their modifier slot, so they do not ask the
                // composer about Modifier.Companion.
                ShortSkeleton(6, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-730477354);
                SkeletonLoading(6, composer);
                composer.endReplaceGroup();
            }
            combinableContext = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // After a full run, the restart receives Modifier.Companion rather than the caller's
            // modifier.
            scopeUpdateEndRestartGroup.block = new ModifierUpdater(combinableContext, i10, 19);
        }
    }

    /**
     * Draws the bottom section of the card: an optional subtitle, then a CtaButton whose label and
     * countdown come from contentItem and whose click runs function0. The button is left out only
     * for a pending item with no items.
     */
    public static final void SectionItem(ContentItem contentItem, Function0 function0, Modifier combinableContext, Composer composer, int i10) {
        int i11;
        composer.startRestartGroup(264127882);
        if ((i10 & 6) == 0) {
            i11 = i10 | (composer.changed(contentItem) ? 4 : 2);
        } else {
            i11 = i10;
        }
        // The modifier parameter is always treated as defaulted.
        int i13 = ((i10 & 48) == 0 ? i11 | (composer.changedInstance(function0) ? 32 : 16) : i11) | 384;
        Modifier combinableContext2;
        if (composer.shouldExecute((i13 & 147) != 146, i13 & 1)) {
            boolean z10 = contentItem instanceof PendingItem;
            // z11 is false only for a pending item with an empty list; every other case shows the
            // button.
            boolean z11 = !(z10 && ((PendingItem) contentItem).items.isEmpty());
            String strResolve = UiTextResolver.resolve(contentItem.getLabel(), composer);
            PendingItem pendingItem;
            String ctaTime;
            Pair pair;
            // A pending item with items and a non-empty ctaTime gets the time joined to the label
            // with a space and no countdown. For example, label "Open" and ctaTime "20:00" give
            // "Open 20:00". Every other case keeps the resolved label and the item's own
            // countdown.
            if (z10 && !(pendingItem = (PendingItem) contentItem).items.isEmpty() && (ctaTime = pendingItem.ctaTime) != null && ctaTime.length() != 0) {
                String joined = StringBuilderHelper.join(strResolve, " ", ctaTime);
                pair = new Pair<>(joined, null);
            } else {
                String countdown = contentItem.getCountdown();
                pair = new Pair<>(strResolve, countdown);
            }
            String strG = (String) pair.getFirst();
            String countdownText = (String) pair.getSecond();
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier combinableContextFill = SizeKt.fillMaxWidth(emptyModifier, 1.0f);
            float horizontalPadding = VoteDimens.horizontalPadding;
            Modifier combinableContextWithOptionalPadding = ComposeWidgets.withOptionalPadding(20.0f, 0.0f, 2, combinableContextFill);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.rememberColumnPolicy(new RoundedShape(14.0f, true, new ShapeFactory(21)), AlignmentCompanion.Start, composer, 6);
            int iChangedLong = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier combinableContextMaterialize = ComposableSection.materialize(composer, combinableContextWithOptionalPadding);
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(LayoutNodeCompanion.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.setValue(composer, columnPolicy, TypeSystemBridge.floatHolderC);
            ComposeLayoutKt.setValue(composer, compositionLocalScopeCurrentCompositionLocalScope, TypeSystemBridge.floatHolderB);
            ComposeLayoutKt.setValue(composer, Integer.valueOf(iChangedLong), TypeSystemBridge.floatHolderD);
            ComposeLayoutKt.endLayoutNode(composer);
            ComposeLayoutKt.setValue(composer, combinableContextMaterialize, TypeSystemBridge.floatHolderA);
            String subtitle2 = contentItem.getSubtitle();
            // An empty subtitle becomes null, so empty and missing subtitles both take the branch
            // that draws nothing.
            if (subtitle2.length() <= 0) {
                subtitle2 = null;
            }
            // Both branches open a group with its own key, so showing or hiding the subtitle keeps
            // the slot table aligned.
            if (subtitle2 == null) {
                composer.startReplaceGroup(1720017198);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1720017199);
                TextStyle2 textStyle2 = ((AppTypography) composer.consume(AppTheme.localTypography)).text14Bold;
                // The subtitle uses the theme's subtitleColor and text14Bold and fills the
                // column's width.
                long subtitleColor = ((ThemeColors) composer.consume(SharedConfig.config)).subtitleColor;
                TextKt.Text(subtitle2, SizeKt.fillMaxWidth(emptyModifier, 1.0f), subtitleColor, 0L, null, null, 0L, null, new TextAlign2(3), 0L, 0, false, 0, 0, null, textStyle2, composer, 48, 0, 130040);
                composer.endReplaceGroup();
            }
            if (z11) {
                composer.startReplaceGroup(1720321340);
                // (i13 << 6) & 7168 moves function0's slot (bits 4 to 6) into CtaButton's fourth
                // slot (bits 10 to 12). For example, 32 becomes 2048, which means changed there.
                // The label, countdown and flag slots stay zero, so CtaButton asks the composer
                // about them.
                CtaButton(strG, countdownText, contentItem.isLive(), function0, null, composer, (i13 << 6) & 7168);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1720523150);
                composer.endReplaceGroup();
            }
            // Closes the column opened for the subtitle and the button.
            composer.endNode();
            combinableContext2 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            combinableContext2 = combinableContext;
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The restart replays this call with the modifier actually used, which is
            // Modifier.Companion after a full run.
            scopeUpdateEndRestartGroup.block = new SectionItemUpdater(contentItem, function0, combinableContext2, i10);
        }
    }

    /**
     * Tablet placeholder: one full-width GradientBox with 16.0f side padding and a 16.0f rounded
     * shape, shaped by withAlpha with the 7.864286f value. Its int parameter holds the change
     * flags, not content.
     */
    public static final void ShortSkeleton(int content, Composer composer) {
        int i10;
        composer.startRestartGroup(25957875);
        Modifier.Companion emptyModifier = Modifier.Companion;
        // The slot describes Modifier.Companion; callers that pass 6 fill it, so the composer is
        // only asked when the slot is zero.
        if ((content & 6) == 0) {
            i10 = (composer.changed(emptyModifier) ? 4 : 2) | content;
        } else {
            i10 = content;
        }
        if (composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            GradientBox(ComposeEffects.withAlpha(ComposeWidgets.withOptionalPadding(16.0f, 0.0f, 2, SizeKt.fillMaxWidth(emptyModifier, 1.0f)), 7.864286f, false), Shapes.roundedCorner(16.0f), composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The updater replays with the same flags; the literal 7 selects which call the shared
            // updater type makes.
            scopeUpdateEndRestartGroup.block = new SkeletonLoadingUpdater(content, 7);
        }
    }

    /**
     * Phone placeholder that follows the layout of VoteCard. It draws a padded outer box holding a
     * rounded card column filled with the theme's skeleton color. Inside are three 17.0f text
     * bars, a row of three weighted option columns, and a 44.0f pill for the button. Width
     * breakpoints match ItemList: below 360 dp the row uses padding 16 and spacing 8, otherwise 20
     * and 15.
     */
    public static final void SkeletonLoading(int content, Composer composer) {
        ComposeLambdaAdapter composeLambdaAdapter4 = TypeSystemBridge.floatHolderA;
        ComposeLambdaAdapter composeLambdaAdapter3 = TypeSystemBridge.floatHolderD;
        ComposeLambdaAdapter composeLambdaAdapter2 = TypeSystemBridge.floatHolderB;
        ComposeLambdaAdapter composeLambdaAdapter = TypeSystemBridge.floatHolderC;
        BoxAlignment topStart = AlignmentCompanion.TopStart;
        int i10;
        composer.startRestartGroup(-1108846408);
        Modifier.Companion emptyModifier = Modifier.Companion;
        if ((content & 6) == 0) {
            i10 = (composer.changed(emptyModifier) ? 4 : 2) | content;
        } else {
            i10 = content;
        }
        if (composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            composer.startReplaceGroup(-449505399);
            float fMin = ((Density) composer.consume(CompositionLocals.localDensity)).toDp((int) (((WindowInfoImpl) composer.consume(CompositionLocals.localWindowInfo)).getContainerSize() >> 32));
            composer.endReplaceGroup();
            boolean z10 = DpValue.compare(fMin, 360.0f) < 0;
            float f4 = z10 ? 16.0f : 20.0f;
            float f5 = z10 ? 8.0f : 15.0f;
            Modifier combinableContextFill = SizeKt.fillMaxWidth(emptyModifier, 1.0f);
            float horizontalPadding = VoteDimens.horizontalPadding;
            // Outer padding is 20.0f horizontal and 16.0f vertical, not the narrower padding
            // VoteCard uses below 360 dp.
            Modifier combinableContextWithPaddingXY = ComposeWidgets.withPaddingXY(combinableContextFill, 20.0f, 16.0f);
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(topStart, false);
            int iChangedLong = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier combinableContextMaterialize = ComposableSection.materialize(composer, combinableContextWithPaddingXY);
            composer.startReplaceableGroup();
            boolean inserting = composer.inserting;
            LayoutNodeCompanion2 layoutNodeCompanion2 = LayoutNodeCompanion.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(layoutNodeCompanion2);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.setValue(composer, boxPolicy, composeLambdaAdapter);
            ComposeLayoutKt.setValue(composer, compositionLocalScopeCurrentCompositionLocalScope, composeLambdaAdapter2);
            LayoutHelpers.setCompositeKeyHash(iChangedLong, composer, composeLambdaAdapter3, composer);
            ComposeLayoutKt.setValue(composer, combinableContextMaterialize, composeLambdaAdapter4);
            // The card is clipped to a 24.0f corner, filled with the skeleton color, and padded
            // 20.0f at the top and 16.0f at the bottom.
            Modifier combinableContextWithPaddingEdges = ComposeWidgets.withOptionalPaddingEdges(BackgroundKt.backgroundWith(ClipModifiers.clipRounded(SizeKt.fillMaxWidth(emptyModifier, 1.0f), Shapes.roundedCorner(24.0f)), ((ThemeColors) composer.consume(SharedConfig.config)).skeleton, BackgroundKt.DefaultShape), 0.0f, 20.0f, 0.0f, 16.0f, 5);
            HorizontalAlignment start = AlignmentCompanion.Start;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.rememberColumnPolicy(Arrangements.top, start, composer, 0);
            int iChangedLong2 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope2 = composer.getCurrentCompositionLocalMap();
            Modifier combinableContextMaterialize2 = ComposableSection.materialize(composer, combinableContextWithPaddingEdges);
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(layoutNodeCompanion2);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.setValue(composer, columnPolicy, composeLambdaAdapter);
            ComposeLayoutKt.setValue(composer, compositionLocalScopeCurrentCompositionLocalScope2, composeLambdaAdapter2);
            LayoutHelpers.setCompositeKeyHash(iChangedLong2, composer, composeLambdaAdapter3, composer);
            ComposeLayoutKt.setValue(composer, combinableContextMaterialize2, composeLambdaAdapter4);
            Modifier combinableContextWithOptionalPadding = ComposeWidgets.withOptionalPadding(24.0f, 0.0f, 2, SizeKt.fillMaxWidth(emptyModifier, 1.0f));
            ColumnMeasurePolicy columnPolicy2 = ColumnPolicies.rememberColumnPolicy(new RoundedShape(4.0f, true, new ShapeFactory(21)), start, composer, 6);
            int iChangedLong3 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope3 = composer.getCurrentCompositionLocalMap();
            Modifier combinableContextMaterialize3 = ComposableSection.materialize(composer, combinableContextWithOptionalPadding);
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(layoutNodeCompanion2);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.setValue(composer, columnPolicy2, composeLambdaAdapter);
            ComposeLayoutKt.setValue(composer, compositionLocalScopeCurrentCompositionLocalScope3, composeLambdaAdapter2);
            LayoutHelpers.setCompositeKeyHash(iChangedLong3, composer, composeLambdaAdapter3, composer);
            ComposeLayoutKt.setValue(composer, combinableContextMaterialize3, composeLambdaAdapter4);
            // Flags 6 and 2 fill the modifier slot and mark the shape as defaulted, so each text
            // bar gets GradientBox's 6.0f rounded corner. The first bar is 160.0f wide, the other
            // two fill the width.
            GradientBox(SizeKt.height(SizeKt.width(emptyModifier, 160.0f), 17.0f), null, composer, 6, 2);
            GradientBox(SizeKt.height(SizeKt.fillMaxWidth(emptyModifier, 1.0f), 17.0f), null, composer, 6, 2);
            GradientBox(SizeKt.height(SizeKt.fillMaxWidth(emptyModifier, 1.0f), 17.0f), null, composer, 6, 2);
            // Nodes must balance: endNodeWithSpacer ends the text-bar column before the option row
            // opens, and endNodes below closes the remaining three nodes.
            LayoutHelpers.endNodeWithSpacer(composer, true, emptyModifier, 10.0f, composer);
            Modifier combinableContextWithOptionalPadding2 = ComposeWidgets.withOptionalPadding(f4, 0.0f, 2, SizeKt.fillMaxWidth(emptyModifier, 1.0f));
            MeasurePolicy rowPolicy = PaddingMemo.rememberPadding(new RoundedShape(f5, true, new ShapeFactory(21)), AlignmentCompanion.Top, composer, 48);
            int iChangedLong4 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope4 = composer.getCurrentCompositionLocalMap();
            Modifier combinableContextMaterialize4 = ComposableSection.materialize(composer, combinableContextWithOptionalPadding2);
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(layoutNodeCompanion2);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.setValue(composer, rowPolicy, composeLambdaAdapter);
            ComposeLayoutKt.setValue(composer, compositionLocalScopeCurrentCompositionLocalScope4, composeLambdaAdapter2);
            LayoutHelpers.setCompositeKeyHash(iChangedLong4, composer, composeLambdaAdapter3, composer);
            ComposeLayoutKt.setValue(composer, combinableContextMaterialize4, composeLambdaAdapter4);
            composer.startReplaceGroup(-1000010334);
            for (int i13 = 0; i13 < 3; i13++) {
                // Each of the three columns gets weight 1.0f, so with fill set they share the
                // row's width equally.
                WeightModifier weightModifier = new WeightModifier2(1.0f, true);
                HorizontalAlignment centerHorizontally = AlignmentCompanion.CenterHorizontally;
                ColumnMeasurePolicy itemColumnPolicy = ColumnPolicies.rememberColumnPolicy(new RoundedShape(8.0f, true, new ShapeFactory(21)), centerHorizontally, composer, 54);
                int iChangedLong5 = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope5 = composer.getCurrentCompositionLocalMap();
                Modifier combinableContextMaterialize5 = ComposableSection.materialize(composer, weightModifier);
                composer.startReplaceableGroup();
                if (composer.inserting) {
                    composer.createNode(layoutNodeCompanion2);
                } else {
                    composer.useNode();
                }
                ComposeLayoutKt.setValue(composer, itemColumnPolicy, composeLambdaAdapter);
                ComposeLayoutKt.setValue(composer, compositionLocalScopeCurrentCompositionLocalScope5, composeLambdaAdapter2);
                LayoutHelpers.setCompositeKeyHash(iChangedLong5, composer, composeLambdaAdapter3, composer);
                ComposeLayoutKt.setValue(composer, combinableContextMaterialize5, composeLambdaAdapter4);
                // Each option placeholder is a picture block using withAlpha with the 0.7058824f
                // value and a 20.0f corner, above a 38.0f pill with a 100.0f corner.
                GradientBox(ComposeEffects.withAlpha(SizeKt.fillMaxWidth(emptyModifier, 1.0f), 0.7058824f, false), Shapes.roundedCorner(20.0f), composer, 6, 0);
                GradientBox(SizeKt.height(SizeKt.fillMaxWidth(emptyModifier, 1.0f), 38.0f), Shapes.roundedCorner(100.0f), composer, 6, 0);
                // Closes this iteration's column, so each loop pass opens and closes exactly one
                // node.
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes the option row, followed by a 16.0f spacer before the button placeholder.
            composer.endNode();
            SpacerKt.spacer(composer, SizeKt.height(emptyModifier, 16.0f));
            Modifier combinableContextWithOptionalPadding3 = ComposeWidgets.withOptionalPadding(24.0f, 0.0f, 2, SizeKt.fillMaxWidth(emptyModifier, 1.0f));
            MeasurePolicy boxPolicy2 = BoxKt.boxMeasurePolicy(topStart, false);
            int iChangedLong6 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope6 = composer.getCurrentCompositionLocalMap();
            Modifier combinableContextMaterialize6 = ComposableSection.materialize(composer, combinableContextWithOptionalPadding3);
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(layoutNodeCompanion2);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.setValue(composer, boxPolicy2, composeLambdaAdapter);
            ComposeLayoutKt.setValue(composer, compositionLocalScopeCurrentCompositionLocalScope6, composeLambdaAdapter2);
            LayoutHelpers.setCompositeKeyHash(iChangedLong6, composer, composeLambdaAdapter3, composer);
            ComposeLayoutKt.setValue(composer, combinableContextMaterialize6, composeLambdaAdapter4);
            GradientBox(SizeKt.height(SizeKt.fillMaxWidth(emptyModifier, 1.0f), 44.0f), Shapes.roundedCorner(100.0f), composer, 6, 0);
            // Closes the button box, the card column and the outer box, in that order.
            NodeEnds.endNodes(composer, true, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The shared updater with literal 6 replays SkeletonLoading with the same flags.
            scopeUpdateEndRestartGroup.block = new SkeletonLoadingUpdater(content, 6);
        }
    }

    /**
     * Draws a full-width text button: the label str with 16.0f horizontal and 20.0f vertical
     * padding, passed to b.d together with function0. The flags come first in the parameter list,
     * and each slot is filled by asking the composer.
     */
    public static final void TextButton(int i10, Composer composer, String str, Function0 function0) {
        composer.startRestartGroup(111598149);
        // Every slot is ORed without checking the caller's bits, so label and callback are always
        // compared against their last values.
        int i11 = (composer.changed(str) ? 4 : 2) | i10 | (composer.changedInstance(function0) ? 32 : 16);
        Modifier.Companion emptyModifier = Modifier.Companion;
        int i12 = i11 | (composer.changed(emptyModifier) ? 256 : 128);
        // Mask 147 with pattern 146 checks the force bit and the three slots (label, callback,
        // modifier).
        if (composer.shouldExecute((i12 & 147) != 146, i12 & 1)) {
            BackgroundKt.ButtonText(str, null,
                    androidx.compose.foundation.b.d(ComposeWidgets.withPaddingXY(SizeKt.fillMaxWidth(emptyModifier, 1.0f), 16.0f, 20.0f), false, null, null, function0,
                    15), 7.864286f, 16.0f, composer, (i12 & 14) | 27696, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // TextButton restarts with the same label and callback. Its modifier is not passed on,
            // because it is always Modifier.Companion.
            scopeUpdateEndRestartGroup.block = new TextButtonUpdater(str, function0, i10, 3);
        }
    }

    /**
     * Builds the whole card. It resolves the background from getBackgroundColor, or j when that is
     * missing or unparsable, and the accent from getTitleColor, or the theme accent. A padded
     * outer box then holds a rounded column with InfoHeader, ItemList and SectionItem, separated
     * by 10.0f and 16.0f spacers.
     */
    public static final void VoteCard(ContentItem contentItem, Function1 function1, Function1 function12, Function0 function0, Function0 function02, long j, Composer composer, int i10) {
        composer.startRestartGroup(480988716);
        int i11 = i10 | (composer.changed(contentItem) ? 4 : 2) | (composer.changedInstance(function1) ? 32 : 16)
                | (composer.changedInstance(function12) ? 256 : 128) | (composer.changedInstance(function0) ? 2048 : 1024)
                | (composer.changedInstance(function02) ? 16384 : 8192);
        Modifier.Companion emptyModifier = Modifier.Companion;
        // Slots, low to high: contentItem, function1, function12, function0, function02, the
        // modifier (65536/131072) and j (524288/1048576). Mask 599187 keeps bit 0 and each slot's
        // low bit, so the body is skipped only when all seven are the same.
        int i12 = i11 | (composer.changed(emptyModifier) ? 131072 : 65536) | (composer.changed(j) ? 1048576 : 524288);
        if (composer.shouldExecute((599187 & i12) != 599186, i12 & 1)) {
            String backgroundColor = contentItem.getBackgroundColor();
            Color2 parsedBackground;
            long jBackground;
            // Example: "#12" has two hex digits after trimming, so parseColor returns null and j
            // is used. "#1A2B3C" parses with full alpha and replaces j.
            if (backgroundColor != null && (parsedBackground = parseColor(backgroundColor)) != null) {
                jBackground = parsedBackground.value;
            } else {
                jBackground = j;
            }
            String titleColor = contentItem.getTitleColor();
            Color2 parsedTitle;
            if (titleColor != null) {
                parsedTitle = parseColor(titleColor);
            } else {
                parsedTitle = null;
            }
            long jAccent;
            // Only the theme branch reads a composition local, so the two branches use different
            // group keys to keep the slot table aligned.
            if (parsedTitle == null) {
                composer.startReplaceGroup(-1626296079);
                jAccent = ((ThemeColors) composer.consume(SharedConfig.config)).accent;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1626298001);
                composer.endReplaceGroup();
                jAccent = parsedTitle.value;
            }
            composer.startReplaceGroup(-1626294947);
            // Same width reading as in ItemList: the width in pixels from the upper 32 bits,
            // converted to dp.
            float fMin = ((Density) composer.consume(CompositionLocals.localDensity)).toDp((int) (((WindowInfoImpl) composer.consume(CompositionLocals.localWindowInfo)).getContainerSize() >> 32));
            composer.endReplaceGroup();
            float horizontalPadding = VoteDimens.horizontalPadding;
            // 20.0f horizontal padding from 360 dp up, 16.0f below; vertical padding is always
            // 16.0f.
            float f = DpValue.compare(fMin, 360.0f) >= 0 ? 20.0f : 16.0f;
            Modifier combinableContextWithPaddingXY = ComposeWidgets.withPaddingXY(SizeKt.fillMaxWidth(emptyModifier, 1.0f), f, 16.0f);
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.TopStart, false);
            int iChangedLong = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier combinableContextMaterialize = ComposableSection.materialize(composer, combinableContextWithPaddingXY);
            composer.startReplaceableGroup();
            boolean inserting = composer.inserting;
            LayoutNodeCompanion2 layoutNodeCompanion2 = LayoutNodeCompanion.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(layoutNodeCompanion2);
            } else {
                composer.useNode();
            }
            ComposeLambdaAdapter composeLambdaAdapter = TypeSystemBridge.floatHolderC;
            ComposeLayoutKt.setValue(composer, boxPolicy, composeLambdaAdapter);
            ComposeLambdaAdapter composeLambdaAdapter2 = TypeSystemBridge.floatHolderB;
            ComposeLayoutKt.setValue(composer, compositionLocalScopeCurrentCompositionLocalScope, composeLambdaAdapter2);
            ComposeLambdaAdapter composeLambdaAdapter3 = TypeSystemBridge.floatHolderD;
            ComposeLayoutKt.setValue(composer, Integer.valueOf(iChangedLong), composeLambdaAdapter3);
            ComposeLayoutKt.endLayoutNode(composer);
            ComposeLambdaAdapter composeLambdaAdapter4 = TypeSystemBridge.floatHolderA;
            ComposeLayoutKt.setValue(composer, combinableContextMaterialize, composeLambdaAdapter4);
            // The card is clipped to a 24.0f corner, filled with the resolved background and given
            // 16.0f bottom padding, so the SectionItem button does not touch the edge.
            Modifier combinableContextWithOptionalPaddingEdges = ComposeWidgets.withOptionalPaddingEdges(BackgroundKt.backgroundWith(ClipModifiers.clipRounded(SizeKt.fillMaxWidth(emptyModifier, 1.0f), Shapes.roundedCorner(24.0f)), jBackground, BackgroundKt.DefaultShape), 0.0f, 0.0f, 0.0f, 16.0f, 7);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.rememberColumnPolicy(Arrangements.top, AlignmentCompanion.Start, composer, 0);
            int iChangedLong2 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope2 = composer.getCurrentCompositionLocalMap();
            Modifier combinableContextMaterialize2 = ComposableSection.materialize(composer, combinableContextWithOptionalPaddingEdges);
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(layoutNodeCompanion2);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.setValue(composer, columnPolicy, composeLambdaAdapter);
            ComposeLayoutKt.setValue(composer, compositionLocalScopeCurrentCompositionLocalScope2, composeLambdaAdapter2);
            LayoutHelpers.setCompositeKeyHash(iChangedLong2, composer, composeLambdaAdapter3, composer);
            ComposeLayoutKt.setValue(composer, combinableContextMaterialize2, composeLambdaAdapter4);
            // (i12 >> 3) & 7168 moves function02's slot (bits 13 to 15) into InfoHeader's fourth
            // slot (bits 10 to 12); for example, 16384 becomes 2048. Title, description and accent
            // are computed here, so their slots stay zero and InfoHeader asks the composer.
            InfoHeader(contentItem.getTitle(), contentItem.getDescription(), jAccent, function02, null, composer, (i12 >> 3) & 7168);
            SpacerKt.spacer(composer, SizeKt.height(emptyModifier, 10.0f));
            // i12 & 1022 passes the slots for contentItem, function1 and function12 (bits 1 to 9)
            // unchanged and drops the force bit.
            ItemList(contentItem, function1, function12, null, composer, i12 & 1022);
            SpacerKt.spacer(composer, SizeKt.height(emptyModifier, 16.0f));
            // function0's slot moves from bits 10 to 12 down to SectionItem's second slot ((i12 >>
            // 6) & 112), and contentItem's slot stays in place.
            SectionItem(contentItem, function0, null, composer, ((i12 >> 6) & 112) | (i12 & 14));
            // The two endNode calls close the card column and then the outer box.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new VoteCardUpdater(contentItem, function1, function12, function0, function02, j, i10);
        }
    }

    /**
     * Wraps the card body in AppTheme.provide: a cached lambda under a fixed key receives the
     * content, all five callbacks and a color. On a full run that color is ColorMuted and the
     * modifier becomes Modifier.Companion; when skipped, the caller's modifier and j are kept for
     * the updater.
     */
    public static final void VoteContent(ContentItem contentItem, Function1 function1, Function1 function12, Function0 function0, Function0 function02, Function0 function03, Modifier combinableContext, long j, Composer composer, int i10) {
        composer.startRestartGroup(1797653814);
        // The modifier and color parameters are always treated as defaulted.
        int i12 = i10 | (composer.changed(contentItem) ? 4 : 2) | (composer.changedInstance(function1) ? 32 : 16) | (composer.changedInstance(function12) ? 256 : 128) | (composer.changedInstance(function0) ? 2048 : 1024) | (composer.changedInstance(function02) ? 16384 : 8192) | (composer.changedInstance(function03) ? 131072 : 65536) | 14155776;
        Modifier modifier;
        long color;
        if (composer.shouldExecute((4793491 & i12) != 4793490, i12 & 1)) {
            // The VoteContentBody instance is rebuilt on every run that is not skipped, and
            // rememberCachedComposableLambda keeps one cached lambda under key 1576463904 for that
            // content.
            AppTheme.provide(null, null, null,
                    ComposeUiUtils.rememberCachedComposableLambda(1576463904, new VoteContentBody(contentItem, function03, function1, function12, function0, function02, color = ColorMuted), composer),
                    composer, 3072);
            modifier = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
            modifier = combinableContext;
            color = j;
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new ComposableCallbackHolder(contentItem, function1, function12, function0, function02, function03, modifier, color, i10);
        }
    }

    // Parses "#RRGGBB" or "#AARRGGBB"; any other input gives null.
    public static final Color2 parseColor(String str) {
        Object objFailure = null;
        Object objResult;
        try {
            Result.Companion companion = Result.companion;
            // Surrounding whitespace and one leading "#" are removed before counting digits, so "
            // #1A2B3C " becomes "1A2B3C".
            String strRemovePrefix = StringUtils2.removePrefix(StringUtils2.trim(str).toString(), "#");
            int length = strRemovePrefix.length();
            long parsed;
            // Only six or eight digits are accepted; any other length returns null at once,
            // without reaching the parser.
            if (length != 6) {
                if (length != 8) {
                    return null;
                }
                parsed = Long.parseLong(strRemovePrefix, CharsKt.checkRadix(16));
            } else {
                // Six digits get "FF" in front as full alpha: "1A2B3C" is parsed as FF1A2B3C, and
                // eight digits are parsed as given, with alpha first.
                parsed = Long.parseLong("FF".concat(strRemovePrefix), CharsKt.checkRadix(16));
            }
            long argb = ColorConversions.fromArgb(parsed);
            objResult = new Color2(argb);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.companion;
            objResult = new Failure2(th);
        }
        // A Failure2 result turns into null, so callers receive either a Color2 or null and fall
        // back to their default color.
        return (Color2) (!(objResult instanceof Failure2) ? objResult : objFailure);
    }
}
