/*
 * Builds the Compose UI for one vote entry. VoteShortsItem stacks either a coming-soon message, or
 * a result thumbnail with an optional pick button, in a column. The thumbnail layers an image, a
 * dim overlay, a fading gradient, a progress fill, a play icon, a title and a percentage inside a
 * box aligned to the bottom end. Each composable opens a restart group, folds per-parameter change
 * flags into a $dirty mask, and skips its body when each slot reads unchanged. Afterwards it hands
 * its arguments to a restart block. Values kept across recompositions live in remembered slots,
 * and each start call must be paired with its matching end call.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.cj.cjhv.gs.tving.R;

public abstract class VoteShortsComponents {
    /**
     * Three fixed sample strings of increasing length, wrapped in a list by
     * CollectionIndexUtils.listOf.
     */
    public static final List previewTexts = CollectionIndexUtils.listOf(new String[]{"\uc6a9\ud638\uc0c1\ubc15 \ubc30\ud2c0\ub9e4\uce58",
            "\ucf58\ud150\uce20 \uc774\ub984 \uc608\uc2dc \uc904\ubc14\uafc8 \ub5313\uc904 18px",
            "\ucf58\ud150\uce20 \uc774\ub984 \uc608\uc2dc \uc904\ubc14\uafc8 \ud14c\uc2a4\ud2b8 \ud55c\uae00\ub85c \uae38\uac8c \ub298\ub824\ubcf4\uaca0\uc2b5\ub2c8\ub2e4 \uadf8\ub9ac\uace0 \ub354 \uae38\uac8c \uae38\uac8c \uae38\uac8c\ucf58\ud150\uce20 \uc774\ub984 \uc608\uc2dc \uc904\ubc14\uafc8 \ud14c\uc2a4\ud2b8 \ud55c\uae00\ub85c \uae38\uac8c \ub298\ub824\ubcf4\uaca0\uc2b5\ub2c8\ub2e4 \uadf8\ub9ac\uace0 \ub354 \uae38\uac8c \uae38\uac8c \uae38\uac8c"});

    /**
     * Fills the modifier's area with a gradient from the theme's gradientStart color to its
     * background color. ResultThumbnail lays it over the lower half of the image and fades it out
     * as the dim overlay fades in.
     */
    public static final void FadingOverlay(final Modifier modifier, Composer $composer, final int $changed) {
        $composer.startRestartGroup(1813270582);
        // Slot 0 of $dirty holds the modifier's flag, 4 when it differs from the last composition
        // and 2 when equal, combined with the caller's $changed bits.
        int $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        // The body is skipped only when the modifier slot reads unchanged (value 2 under mask 3)
        // and the force bit 0 is clear; otherwise the gradient box is emitted again.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            Color2[] color2Arr = new Color2[2];
            long j = ((ThemeColors) $composer.consume(SharedConfig.config)).gradientStart;
            color2Arr[0] = new Color2(j);
            long j2 = ((ThemeColors) $composer.consume(SharedConfig.config)).background;
            color2Arr[1] = new Color2(j2);
            // Both colors are read from the theme local each time the body runs, so a theme change
            // reaches the gradient on the next recomposition.
            BoxLayouts.box(BackgroundModifiers.brushBackground(modifier, ReportWithTypeRepository.gradient(CollectionIndexUtils.listOf(color2Arr), 0.0F, 0.0F, 14), null, 6), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body can invalidate this scope;
        // otherwise the stored block lets the runtime rerun it with the same modifier and
        // $changed.
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new UpdateLambda(modifier, $changed, 17);
        }
    }

    /**
     * Shows the coming-soon string centered in a rounded, semi-transparent box filled with the
     * theme's container background. VoteShortsItem shows it in place of the thumbnail and pick
     * button.
     */
    public static final void ComingSoonMessage(final Modifier modifier, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-322297441);
        // No per-argument comparison is made here, so skipping depends only on the flags the
        // caller passes in $changed.
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // Alpha is applied first and then a clip to 20dp rounded corners, so the background
            // added next is cut to the same rounded shape.
            Modifier modifierH = ClipModifiers.clip(ComposeEffects.alpha(modifier, 0.7058824F, false), Shapes.roundedCorner(20.0F));
            Modifier background = BackgroundModifiers.colorBackground(modifierH, ((ThemeColors) $composer.consume(SharedConfig.config)).containerBackground, BackgroundModifiers.defaultShape);
            BoxPolicy measurePolicyD = BoxLayouts.measurePolicy(AlignmentCompanion.boxCenter, false);
            int iHashCode = Long.hashCode($composer.compositionKey);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope = $composer.compositionLocalScope();
            // materializeModifier resolves the modifier chain against the current composition
            // locals before it is attached to the layout node.
            Modifier modifierF = ComposableSection.materializeModifier($composer, background);
            $composer.startReusableNode();
            // A new layout node is created only while the composer is inserting; on recomposition
            // the existing node is reused, and the setters below update its measure policy,
            // locals, key and modifier.
            if ($composer.inserting) {
                $composer.createNode(NodeFactories.factory);
            } else {
                $composer.useNode();
            }
            ComposeLayoutKt.set($composer, measurePolicyD, ConfigKeys.setMeasurePolicy);
            ComposeLayoutKt.set($composer, compositionLocalScopeCurrentCompositionLocalScope, ConfigKeys.setLocalScope);
            ComposeLayoutKt.set($composer, iHashCode, ConfigKeys.setCompositeKey);
            ComposeLayoutKt.syncCompositeKey($composer);
            ComposeLayoutKt.set($composer, modifierF, ConfigKeys.setModifier);
            String strStringResource = AssertUtil.stringResource(R.string.vote_shorts_coming_soon, $composer);
            TextStyle2 textStyle2 = ((AppTypography) $composer.consume(TypographyLocals.local)).label;
            // The text uses the label typography and the container content color, both read from
            // composition locals.
            TextComponents.text(strStringResource, null, ((ThemeColors) $composer.consume(SharedConfig.config)).containerContent, 0L, null, null, 0L, null, new TextOverflowSpec(3), 0L, 0, false, 0, 0, null, textStyle2, $composer, 0,
                    0, 130042);
            // endGroup(true) closes the node opened by startReusableNode.
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new UpdateLambda(modifier, $changed, 16);
        }
    }

    /**
     * Renders a 38dp pill that toggles through onClick. It holds a check icon that fades and
     * expands in, and a label chosen from selectState and isThumbnailLoaded. Its background and
     * text colors animate between the selected and unselected theme colors.
     */
    public static final void PickButton(final boolean selected, final PickState selectState, final boolean isThumbnailLoaded, final Function0 onClick, final Modifier modifier, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-1818269302);
        int $dirty;
        // Each parameter owns three bits of $dirty starting at bit 1. A slot is probed only when
        // the caller left it zero, giving 4, 32, 256, 2048 or 16384 when changed and half that
        // when unchanged.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(selected) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(selectState.ordinal()) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(isThumbnailLoaded) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            // changedInstance compares the lambda by identity rather than by equals.
            $dirty |= $composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changed(modifier) ? 16384 : 8192;
        }
        // Mask 0x2493 keeps bit 0 and the low bit of each of the five slots. The body is skipped
        // only when the result equals 9362 = 2 + 16 + 128 + 1024 + 8192, meaning every argument
        // reads unchanged and nothing forces recomposition.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            // The check icon shows only for a selected button, except when the state is SELECT and
            // the thumbnail is loaded. Selected with SELECT and loaded gives false, selected with
            // any other combination gives true, and unselected gives false.
            boolean isPickEnabled = selected && (selectState != PickState.SELECT || !isThumbnailLoaded);
            long j;
            // Selected puts foreground text on background, and unselected puts muted text on
            // foreground. Each branch opens its own replaceable group key so the two paths keep
            // separate slots, and each color is animated toward its new target.
            if (selected) {
                $composer.startReplaceableGroup(694904143);
                j = ((ThemeColors) $composer.consume(SharedConfig.config)).background;
            } else {
                $composer.startReplaceableGroup(694905007);
                j = ((ThemeColors) $composer.consume(SharedConfig.config)).foreground;
            }
            $composer.endGroup(false);
            BooleanState colorAnimState = ColorAnimator.animateColor(j, null, "pickBackgroundColor", $composer, 384, 10);
            long j2;
            if (selected) {
                $composer.startReplaceableGroup(694909743);
                j2 = ((ThemeColors) $composer.consume(SharedConfig.config)).foreground;
            } else {
                $composer.startReplaceableGroup(694910609);
                j2 = ((ThemeColors) $composer.consume(SharedConfig.config)).mutedContent;
            }
            $composer.endGroup(false);
            BooleanState colorAnimState2 = ColorAnimator.animateColor(j2, null, "pickContentColor", $composer, 384, 10);
            // Modifier order: fixed 38dp height, clipped to a 40dp radius, then filled with the
            // current value of the animated background color.
            Modifier pickButton = BackgroundModifiers.colorBackground(ClipModifiers.clip(SizeModifiers.height(modifier, 38.0F), Shapes.roundedCorner(40.0F)), ((Color2) colorAnimState.getValue()).value, BackgroundModifiers.defaultShape);
            ClickHandler clickHandler = new ClickHandler(1);
            // True when onClick's slot reads 2048 (changed); then the remembered toggle callback
            // is rebuilt around the new lambda, otherwise the cached one is reused.
            boolean z3 = ($dirty & 0x1c00) == 2048;
            Object $this$cache$iv = $composer.rememberedValue();
            if (z3 || $this$cache$iv == ComposerEmpty.EMPTY) {
                $this$cache$iv = new ActionCallback(7, onClick);
                $composer.updateRememberedValue($this$cache$iv);
            }
            // toggleable reports selected as its state and calls the cached callback; the 10dp
            // horizontal padding added after it insets the row's content.
            Modifier pickButton2 = ComposeWidgets.symmetricPadding(10.0F, 0.0F, 2, ChannelHelper.toggleable(pickButton, selected, clickHandler, (Function1) $this$cache$iv));
            RowAlignment center = AlignmentCompanion.verticalCenter;
            RowPolicy measurePolicyA = PaddingProvider.rowMeasurePolicy(Alignment3.center, center, $composer, 54);
            int iHashCode = Long.hashCode($composer.compositionKey);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope = $composer.compositionLocalScope();
            Modifier modifierF = ComposableSection.materializeModifier($composer, pickButton2);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(NodeFactories.factory);
            } else {
                $composer.useNode();
            }
            ComposeLayoutKt.set($composer, measurePolicyA, ConfigKeys.setMeasurePolicy);
            ComposeLayoutKt.set($composer, compositionLocalScopeCurrentCompositionLocalScope, ConfigKeys.setLocalScope);
            ComposeLayoutKt.set($composer, iHashCode, ConfigKeys.setCompositeKey);
            ComposeLayoutKt.syncCompositeKey($composer);
            ComposeLayoutKt.set($composer, modifierF, ConfigKeys.setModifier);
            // The check content is shown or hidden by isPickEnabled, entering with fade plus
            // expand and leaving with fade plus shrink.
            ChannelUtils.animatedVisibility(isPickEnabled, null, EmptyValue.fadeIn(null, 3).plus(EmptyValue.expandIn(13)), EmptyValue.fadeOut(null, 3).plus(EmptyValue.shrinkOut(13)), null, ComposableSection.pickCheckContent, $composer, 1600518, 18);
            // The first ordinal always uses the plain pick label. The second uses the done label
            // only when the thumbnail is loaded and the button is selected, and the select label
            // otherwise. Any other ordinal reports an error.
            int iOrdinal = selectState.ordinal();
            int resId;
            if (iOrdinal != 0) {
                if (iOrdinal != 1) {
                    ErrorReporter2.reportError();
                    return;
                }
                resId = isThumbnailLoaded && selected ? R.string.vote_shorts_pick_button_select_done : R.string.vote_shorts_pick_button_select;
            } else {
                resId = R.string.vote_shorts_pick_button;
            }
            String strStringResource = AssertUtil.stringResource(resId, $composer);
            TextStyle2 textStyle2 = ((AppTypography) $composer.consume(TypographyLocals.local)).label;
            // The text color is read from the animated content color state, so this text follows
            // the color animation frame by frame.
            TextComponents.text(strStringResource, null, ((Color2) colorAnimState2.getValue()).value, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, $composer, 0,
                    0, 131066);
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps all five arguments plus $changed.
            endRestartGroup.updateBlock = new PickButtonUpdate(selected, selectState, isThumbnailLoaded, onClick, modifier, $changed, 3);
        }
    }

    /**
     * Covers the modifier area with the theme background at an alpha of 0.6 times progress.
     * Progress 1 gives 0.6, progress 0.5 gives 0.3, and 0 leaves it transparent.
     */
    public static final void DimmedOverlay(final float progress, final Modifier modifier, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-1426374616);
        // Progress takes slot 0 (4 or 2) and the modifier slot 1 (32 or 16); skipping needs both
        // unchanged, so the value under mask 0x13 must be 18 = 2 + 16.
        int $dirty = ($composer.changed(progress) ? 4 : 2) | $changed | ($composer.changed(modifier) ? 32 : 16);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            BoxLayouts.box(BackgroundModifiers.colorBackground(modifier, Color2.withAlpha(0.6F * progress, ((ThemeColors) $composer.consume(SharedConfig.config)).background), BackgroundModifiers.defaultShape), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new DimmedOverlayUpdate(progress, $changed, 3, modifier);
        }
    }

    /**
     * Fills the modifier area with a fixed two-color gradient from VoteShortsColors;
     * ResultThumbnail sets its height from the result progress.
     */
    public static final void ProgressFill(final Modifier modifier, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-563579405);
        int $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            Color2[] color2Arr = new Color2[2];
            long jA = VoteShortsColors.progressGradientStart;
            color2Arr[0] = new Color2(jA);
            long jB = VoteShortsColors.progressGradientEnd;
            color2Arr[1] = new Color2(jB);
            BoxLayouts.box(BackgroundModifiers.brushBackground(modifier, ReportWithTypeRepository.gradient(CollectionIndexUtils.listOf(color2Arr), 0.0F, 0.0F, 14), null, 6), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new UpdateLambda(modifier, $changed, 18);
        }
    }

    /**
     * Lays out one vote entry in a column. It holds either the coming-soon message, or the result
     * thumbnail followed, when showSelectButton is true, by an 8dp gap and a full-width pick
     * button. Parameters from modifier onward may take defaults flagged in $default. The pick
     * button treats any non-null thumbnailSource as a loaded thumbnail.
     */
    public static final void VoteShortsItem(final String title, final String imageUrl, final boolean selected, final boolean comingSoon, final Function0 onThumbnailClick, final Function0 onPickClick, Modifier modifier, boolean isEmpty, ThumbnailSource thumbnailSource, float thumbnailProgress, String resultCountText, boolean showSelectButton, boolean watched, PickState selectState, Composer $composer, int $changed, int $changed1, int $default) {
        $composer.startRestartGroup(1191247952);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(title) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(imageUrl) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(selected) ? 256 : 128;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changedInstance(onThumbnailClick) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(onPickClick) ? 131072 : 65536;
        }
        // Bits of $default mark parameters that take their default value.
        int modifierDefault = $default & 0x40;
        int $dirty2;
        if (modifierDefault != 0) {
            // A defaulted parameter's slot gets both low bits (for modifier, 0x180000), which the
            // skip mask reads as unchanged because the default never varies.
            $dirty2 = $dirty | 0x180000;
        } else {
            $dirty2 = $dirty | ($composer.changed(modifier) ? 1048576 : 524288);
        }
        int isEmptyDefault = $default & 0x80;
        int $dirty1;
        if (isEmptyDefault != 0) {
            $dirty1 = $dirty2 | 0xc00000;
        } else {
            $dirty1 = $dirty2 | ($composer.changed(isEmpty) ? 8388608 : 4194304);
        }
        int thumbnailSourceDefault = $default & 0x100;
        ThumbnailSource thumbnailSource2;
        if (thumbnailSourceDefault != 0) {
            $dirty1 |= 0x6000000;
            thumbnailSource2 = thumbnailSource;
        } else {
            thumbnailSource2 = thumbnailSource;
            if (($changed & 0x6000000) == 0) {
                $dirty1 |= $composer.changed(thumbnailSource) ? 67108864 : 33554432;
            }
        }
        int thumbnailProgressDefault = $default & 0x200;
        if (thumbnailProgressDefault != 0) {
            $dirty1 |= 0x30000000;
        } else if (($changed & 0x30000000) == 0) {
            $dirty1 |= $composer.changed(thumbnailProgress) ? 536870912 : 268435456;
        }
        int resultCountTextDefault = $default & 0x400;
        int $dirty3;
        // Parameters after the tenth use a second word, $changed1, whose slots restart at bit 1:
        // resultCountText 6/4/2, showSelectButton 0x30, watched 0x180, selectState 0xc00.
        if (resultCountTextDefault != 0) {
            $dirty3 = $changed1 | 6;
        } else if (($changed1 & 6) == 0) {
            $dirty3 = $changed1 | ($composer.changed(resultCountText) ? 4 : 2);
        } else {
            $dirty3 = $changed1;
        }
        int showSelectButtonDefault = $default & 0x800;
        if (showSelectButtonDefault != 0) {
            $dirty3 |= 0x30;
        } else if (($changed1 & 0x30) == 0) {
            $dirty3 |= $composer.changed(showSelectButton) ? 32 : 16;
        }
        int watchedDefault = $default & 0x1000;
        int $dirty4;
        if (watchedDefault != 0) {
            $dirty4 = $dirty3 | 0x180;
        } else {
            $dirty4 = $dirty3 | ($composer.changed(watched) ? 256 : 128);
        }
        int selectStateDefault = $default & 0x2000;
        if (selectStateDefault != 0) {
            $dirty4 |= 0xc00;
        } else if (($changed1 & 0xc00) == 0) {
            // A null selectState is compared as ordinal -1, so this comparison does not
            // dereference it.
            $dirty4 |= $composer.changed(selectState == null ? -1 : selectState.ordinal()) ? 2048 : 1024;
        }
        String str;
        PickState pickState;
        Modifier modifierA;
        // Skip only when all ten slots of the first word (mask 0x12492493 against 306783378) and
        // the four of the second (0x493 against 1170 = 2 + 16 + 128 + 1024) read unchanged and
        // nothing forces recomposition.
        if ($composer.shouldExecute($dirty1 & 1, ($dirty1 & 0x12492493) != 306783378 || ($dirty4 & 0x493) != 1170)) {
            // Defaults are resolved only on the executing path. They are Modifier.Companion,
            // isEmpty false, no thumbnail source, progress 0, empty count text, button shown, not
            // watched, and PickState.PICK.
            if (modifierDefault != 0) {
                modifierA = Modifier.Companion;
            } else {
                modifierA = modifier;
            }
            if (isEmptyDefault != 0) {
                isEmpty = false;
            }
            thumbnailSource2 = thumbnailSourceDefault != 0 ? null : thumbnailSource2;
            if (thumbnailProgressDefault != 0) {
                thumbnailProgress = 0.0F;
            }
            str = resultCountTextDefault != 0 ? "" : resultCountText;
            if (showSelectButtonDefault != 0) {
                showSelectButton = true;
            }
            watched = watchedDefault != 0 ? false : watched;
            if (selectStateDefault != 0) {
                pickState = PickState.PICK;
            } else {
                pickState = selectState;
            }
            // An empty item animates the thumbnail to 0.7 alpha; otherwise it animates back to
            // fully opaque.
            BooleanState thumbnailAlphaState = FloatAnimator.animateFloat(isEmpty ? 0.7F : 1.0F, null, "thumbnailAlpha", $composer, 3072, 22);
            ColumnAlignment top = AlignmentCompanion.top;
            // Shifting the first word right by 18 moves thumbnailSource's slot (bits 25-27) to
            // bits 7-9 and thumbnailProgress's (bits 28-30) to bits 10-12, their positions in
            // ResultThumbnail.
            int $int$1$iv = $dirty1 >> 18;
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Alignment3.top, top, $composer, 48);
            int iHashCode = Long.hashCode($composer.compositionKey);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope = $composer.compositionLocalScope();
            Modifier modifierF = ComposableSection.materializeModifier($composer, modifierA);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(NodeFactories.factory);
            } else {
                $composer.useNode();
            }
            ComposeLayoutKt.set($composer, columnPolicy, ConfigKeys.setMeasurePolicy);
            ComposeLayoutKt.set($composer, compositionLocalScopeCurrentCompositionLocalScope, ConfigKeys.setLocalScope);
            ComposeLayoutKt.set($composer, iHashCode, ConfigKeys.setCompositeKey);
            ComposeLayoutKt.syncCompositeKey($composer);
            ComposeLayoutKt.set($composer, modifierF, ConfigKeys.setModifier);
            // comingSoon replaces the whole thumbnail and button block; the two branches use
            // distinct group keys.
            if (comingSoon) {
                $composer.startReplaceableGroup(264126905);
                ComingSoonMessage(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F), $composer, 6);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(264238102);
                // ResultThumbnail's flags are built by moving each slot to its position there.
                // Title and imageUrl stay in 0x7e, resultCountText moves 12 bits into 0xe000,
                // watched 9 bits into 0x70000, and onThumbnailClick 6 bits into 0x380000. The
                // modifier slot stays zero because a new alpha modifier is built here.
                ResultThumbnail(title, imageUrl, thumbnailSource2, thumbnailProgress, str, watched, onThumbnailClick, GraphicsAlpha.alpha(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F), ((Number) thumbnailAlphaState.getValue()).floatValue()), $composer,
                        $int$1$iv & 0x1c00 | ($dirty1 & 0x7e | $int$1$iv & 0x380) | $dirty4 << 12 & 0xe000 | $dirty4 << 9 & 0x70000
                        | $dirty1 << 6 & 0x380000);
                if (showSelectButton) {
                    SpacerUtil.spacer($composer, 264707721, Modifier.Companion, 8.0F, $composer);
                    // The pick button sees the thumbnail as loaded whenever a source is present,
                    // whatever its subtype.
                    boolean isVoteEnabled = thumbnailSource2 != null;
                    Modifier buttonModifier = SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F);
                    // Shifting right by 6 moves selected (bits 7-9) to bits 1-3 and onPickClick
                    // (bits 16-18) to bits 10-12. selectState moves from the second word into bits
                    // 4-6, and 0x6000 marks the fixed full-width modifier as unchanged.
                    int $changed$iv2 = $dirty1 >> 6;
                    PickButton(selected, pickState, isVoteEnabled, onPickClick, buttonModifier, $composer, $changed$iv2 & 0x1c00 | ($changed$iv2 & 0xe | 0x6000 | $dirty4 >> 6 & 0x70));
                    $composer.endGroup(false);
                } else {
                    $composer.startReplaceableGroup(265137288);
                    $composer.endGroup(false);
                }
                $composer.endGroup(false);
            }
            $composer.endGroup(true);
        } else {
            // When the body is skipped, the raw arguments go to the restart block with the
            // original $default, so defaults are resolved again on the next run.
            $composer.skipToGroupEnd();
            modifierA = modifier;
            str = resultCountText;
            pickState = selectState;
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On the executing path the restart block receives the resolved values together with
            // the original $default and both flag words.
            endRestartGroup.updateBlock = new ItemUpdater(title, imageUrl, selected, comingSoon, onThumbnailClick, onPickClick, modifierA, isEmpty, thumbnailSource2, thumbnailProgress, str, showSelectButton, watched, pickState, $changed, $changed1, $default);
        }
    }

    /**
     * Draws a clickable rounded thumbnail whose look follows thumbnailSource. With no source, the
     * image stays undimmed with a gradient over its lower half. With a source, a dim layer fades
     * in over 800ms. As the remembered progress animation advances, a centered fill grows, and the
     * title moves up, shrinks and changes color. The percentage appears only for a
     * LoadedThumbnail.
     */
    public static final void ResultThumbnail(final String title, final String imageUrl, final ThumbnailSource thumbnailSource, final float thumbnailProgress, final String resultCountText, final boolean watched, final Function0 onClick, final Modifier modifier, Composer $composer, final int $changed) {
        $composer.startRestartGroup(1846375362);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(title) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(imageUrl) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(thumbnailSource) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changed(thumbnailProgress) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changed(resultCountText) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.changed(watched) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & $changed) == 0) {
            $dirty |= $composer.changed(modifier) ? 8388608 : 4194304;
        }
        // All eight slots must read unchanged: the value under mask 0x492493 must equal 4793490,
        // the sum of each slot's unchanged bit from 2 through 4194304.
        if ($composer.shouldExecute($dirty & 1, (0x492493 & $dirty) != 4793490)) {
            BooleanState animateColor = ColorAnimator.animateColor(LayoutMode.colors($composer).border, null, "thumbnailInsetBorderColor", $composer, 384, 10);
            DensityScale localDensity = (DensityScale) $composer.consume(CompositionLocals.localDensity);
            $composer.startReplaceableGroup(545244166);
            // The window container size is packed with the width in its upper 32 bits, so shifting
            // by 32 yields the pixel width, which is then converted to dp.
            float screenWidthDp = localDensity.toDp((int) (((PackedSize) (WindowSizeValue) $composer.consume(CompositionLocals.localWindowInfo)).containerSize() >> 32));
            $composer.endGroup(false);
            // Below 360dp width the title uses 14sp and the compact title style; for example, a
            // 320dp screen gets 14sp and a 411dp screen gets 18sp.
            boolean isSmallScreen = DpValue.compare(screenWidthDp, 360.0F) < 0;
            float titleSize = isSmallScreen ? 14.0F : 18.0F;
            TextStyle2 countTextStyle;
            if (isSmallScreen) {
                $composer.startReplaceableGroup(545254758);
                countTextStyle = LayoutMode.typography($composer).compactTitle;
            } else {
                $composer.startReplaceableGroup(545255718);
                countTextStyle = LayoutMode.typography($composer).title;
            }
            $composer.endGroup(false);
            // Only the font size of the chosen style is replaced, with titleSize converted to sp
            // through the current density.
            TextStyle2 thumbnailTextStyle = TextStyle2.copy(countTextStyle, 0L, localDensity.toSp(titleSize), null, null, 0L, null, 0, 0L, null, null, 0, 16777213);
            // thumbnailProgress is clamped to 0..1, so 1.4 acts as 1 and -0.2 as 0 when scaling
            // the progress fill.
            float totalVisibleThumbnails = kotlin.ranges.RangesKt.coerceIn(thumbnailProgress, 0.0F, 1.0F);
            // The Animatable is created once at 0 and kept in the slot table while this call site
            // stays in the composition.
            Object rememberedSpring = $composer.rememberedValue();
            if (rememberedSpring == ComposerEmpty.EMPTY) {
                rememberedSpring = AnimatableKt.Animatable(0.0F, Spring.DefaultDisplacementThreshold);
                $composer.updateRememberedValue(rememberedSpring);
            }
            Animatable resultProgressAnim = (Animatable) rememberedSpring;
            boolean isLoaded = thumbnailSource instanceof LoadedThumbnail;
            Boolean isLoadedKey = isLoaded;
            // The effect lambda is rebuilt when the Animatable instance changes or
            // thumbnailSource's slot reads 256 (changed), so the coroutine captures the current
            // source.
            boolean effectChanged = $composer.changedInstance(resultProgressAnim) | ($dirty & 0x380) == 256;
            Object rememberedValue = $composer.rememberedValue();
            if (effectChanged || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new CoroutineTaskLambda(resultProgressAnim, thumbnailSource, null, 7);
                $composer.updateRememberedValue(rememberedValue);
            }
            // The effect is keyed only on whether the source is a LoadedThumbnail, so it restarts
            // when that answer flips, not on every source change.
            ComposeEffects.launchedEffect($composer, isLoadedKey, (Function2) rememberedValue);
            float resultProgress = ((Number) resultProgressAnim.getValue()).floatValue();
            float dimTarget = thumbnailSource != null ? 1.0F : 0.0F;
            // The dim level targets 1 whenever any source is present and 0 when it is null,
            // animated with an 800ms tween.
            BooleanState resultDimAlphaValue = FloatAnimator.animateFloat(dimTarget, AnimationSpecs.tween(800, 6, null), "resultDimProgress", $composer, 3120, 20);
            int resultColor = VoteShortsColors.resultColor;
            // The title's padding value moves from 19dp to 38dp with resultProgress; at 0.5 it is
            // 28.5dp.
            float rankTop = ComposeScreen.lerp(19.0F, 38.0F, resultProgress);
            String displayPercent;
            // The percent label is built only for a LoadedThumbnail; otherwise it stays empty and
            // the count text below is not emitted.
            if (isLoaded) {
                displayPercent = FormatAppendHelper.concat(resultCountText, "%");
            } else {
                displayPercent = "";
            }
            androidx.compose.foundation.shape.RoundedCornerShape clipShape = Shapes.roundedCorner(20.0F);
            Modifier combinableContextR = ClipModifiers.clip(ComposeEffects.alpha(modifier, 0.7058824F, false), clipShape);
            int titleDirty = $dirty & 0xe;
            // The semantics block that joins title and percent is rebuilt when the title slot
            // reads changed (4) or the percent string differs.
            boolean semanticsChanged = titleDirty == 4 | $composer.changed(displayPercent);
            Object rememberedValue2 = $composer.rememberedValue();
            if (semanticsChanged || rememberedValue2 == ComposerEmpty.EMPTY) {
                rememberedValue2 = new BrazeUserAction(title, displayPercent, 4);
                $composer.updateRememberedValue(rememberedValue2);
            }
            Modifier semanticsModifier = ModifierHelpers2.semantics(combinableContextR, (Function1) rememberedValue2);
            long borderColor = ((Color2) animateColor.getValue()).value;
            // A 1dp border in the animated border color follows the 20dp clip, and the whole box
            // is made clickable with onClick.
            Modifier overlayModifier = androidx.compose.foundation.b.d(BorderModifiers.border(semanticsModifier, 1.0F, new TextColorSpec(borderColor), clipShape), false, null, null, onClick,
                    15);
            BoxAlignment bottomEnd = AlignmentCompanion.bottomEnd;
            // Children placed without their own alignment land at the bottom end of the box.
            BoxPolicy measurePolicyD = BoxLayouts.measurePolicy(bottomEnd, false);
            int iHashCode = Long.hashCode($composer.compositionKey);
            CompositionLocalScope compositionLocalScopeCurrentCompositionLocalScope = $composer.compositionLocalScope();
            Modifier modifierF = ComposableSection.materializeModifier($composer, overlayModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(NodeFactories.factory);
            } else {
                $composer.useNode();
            }
            ComposeLayoutKt.set($composer, measurePolicyD, ConfigKeys.setMeasurePolicy);
            ComposeLayoutKt.set($composer, compositionLocalScopeCurrentCompositionLocalScope, ConfigKeys.setLocalScope);
            ComposeLayoutKt.set($composer, iHashCode, ConfigKeys.setCompositeKey);
            ComposeLayoutKt.syncCompositeKey($composer);
            ComposeLayoutKt.set($composer, modifierF, ConfigKeys.setModifier);
            // A watched item shows the fixed watched drawable instead of loading imageUrl.
            ImageModel imageModel = ComposeUtils2.rememberPainter(watched ? Integer.valueOf(R.drawable.thumbnail_watched) : imageUrl, $composer);
            Modifier imageModifier = ClipModifiers.clip(SizeModifiers.fillMaxSizeModifier, clipShape);
            Colors border = null;
            ActivityUtils.image(imageModel, null, imageModifier, null, ConverterHolder.intConverter, 0.0F, null, $composer, 24624, 104);
            float dimAlpha = ((Number) resultDimAlphaValue.getValue()).floatValue();
            BoxContentScope boxScopeInstance = BoxContentScope.INSTANCE;
            // The dim overlay fills the box, clipped to the same shape, at an alpha of 0.6 times
            // the animated dim level.
            DimmedOverlay(dimAlpha, ClipModifiers.clip(boxScopeInstance.fillParent(), clipShape), $composer, 0);
            // A bar over the lower half of the box with only its bottom corners rounded to 20dp.
            Modifier resultFilledBar = ClipModifiers.clip(SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F), 0.5F), Shapes.roundedCorners(0.0F, 0.0F, 20.0F, 20.0F, 3));
            BoxAlignment center = AlignmentCompanion.center;
            // The gradient's alpha is the inverse of the dim level, so at dim 0.25 it shows at
            // 0.75 and it vanishes once dim reaches 1.
            FadingOverlay(GraphicsAlpha.alpha(boxScopeInstance.align(resultFilledBar, bottomEnd), 1.0F - ((Number) resultDimAlphaValue.getValue()).floatValue()), $composer, 0);
            // Fill height is resultProgress times the clamped progress; values of 1.0 and 0.4 give
            // a centered bar 40% of the box height.
            ProgressFill(boxScopeInstance.align(SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F), resultProgress * totalVisibleThumbnails), center), $composer, 0);
            ResourcePainter playIconPainter = ButtonHelper.painterResource(R.drawable.ic_play_fill, $composer, 0);
            long playIconTint = LayoutMode.colors($composer).foreground;
            // A 24dp play icon inside 8dp padding sits at the bottom end, tinted with the
            // foreground color.
            ComposeUtils.icon(playIconPainter, null, boxScopeInstance.align(SizeModifiers.size(ComposeWidgets.allPadding(Modifier.Companion, 8.0F), 24.0F), bottomEnd), playIconTint, $composer, 56, 0);
            long titleFontSize = thumbnailTextStyle.spanStyle.fontSize;
            long compactFontSize = LayoutMode.typography($composer).compactTitle.spanStyle.fontSize;
            // Both font sizes must share a unit type before they are interpolated.
            ComposeUtils2.checkUnits(titleFontSize, compactFontSize);
            // The title shrinks toward the compact size while keeping the unit type of the original size.
            long titleTextSize = ComposeUtils2.packTextUnit(ComposeScreen.lerp(TextUnits.valueOf(titleFontSize), TextUnits.valueOf(compactFontSize), resultProgress), 0xff00000000L & titleFontSize);
            // The title color blends from foreground to emphasis with resultProgress, alongside
            // the shrinking size.
            TextStyle2 thumbnailTextStyle2 = TextStyle2.copy(thumbnailTextStyle, MeasureShape.lerpColor(resultProgress, LayoutMode.colors($composer).foreground, LayoutMode.colors($composer).emphasis), titleTextSize, null, null, 0L, null, 3, 0L, null,
                    null, 0, 16744444);
            // Until the source is a LoadedThumbnail, the label gets a Colors value built from 10
            // and 1 converted to sp plus the current title size; once loaded, it gets null.
            if (!isLoaded) {
                long borderWidth = localDensity.toSp(10.0F);
                Object textUnitCompanion = TextUnits.companion;
                long roundRadius = localDensity.toSp(1.0F);
                border = new Colors(borderWidth, titleTextSize, roundRadius);
            }
            // The title is centered across the full width with paddings of 8dp, 0, 8dp and
            // rankTop, so it moves as resultProgress changes.
            LabelText.label(title, ComposeWidgets.sidePadding(boxScopeInstance.align(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F), center), 8.0F, 0.0F, 8.0F, rankTop, 2), thumbnailTextStyle2, null, 2, false, 3, 0, null, border, $composer,
                    titleDirty | 0x186000, 424);
            // The count text fades in with resultProgress as its alpha and sits centered with 12dp
            // padding. When the percent is empty, an empty group keeps the slot layout the same on
            // both paths.
            if (displayPercent.length() > 0) {
                $composer.startReplaceableGroup(-1208123485);
                TextStyle2 countTextStyle2 = TextStyle2.copy(LayoutMode.typography($composer).caption, LayoutMode.colors($composer).foreground, 0L, null, null, 0L, null, 3, 0L, null, null, 0, 16744446);
                TextComponents.text(displayPercent, GraphicsAlpha.alpha(ComposeWidgets.sidePadding(boxScopeInstance.align(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F), center), 0.0F, 0.0F, 0.0F, 12.0F, 7), resultProgress), 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, countTextStyle2, $composer, 0, 0, 131068);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(-1207710906);
                $composer.endGroup(false);
            }
            // Closes the box node opened before the image.
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures all eight arguments plus $changed.
            endRestartGroup.updateBlock = new ComposableLambda4(title, imageUrl, thumbnailSource, thumbnailProgress, resultCountText, watched, onClick, modifier, $changed);
        }
    }
}
