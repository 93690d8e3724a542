/*
 * Holds, in a companion object, static helpers and composable functions that emit Compose UI by
 * driving the Composer directly. Each composable opens a restart group, turns its caller's changed
 * flags into a dirty mask, runs or skips its body, and stores a block on the returned recompose
 * scope. LiveDetailContent picks between loading content and a loaded channel, which it draws as
 * LiveChannelHeader plus a list of sections. A single onAction callback flows from there into
 * remembered click objects on buttons and sections. The other composables follow the same group,
 * node and remember order, which must stay identical between passes; plain helpers cover
 * interpolation, alpha scaling, rect-size packing and count formatting.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.ui.Modifier


import androidx.compose.foundation.clickable

import android.content.Context
import java.text.DecimalFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import net.cj.cjhv.gs.tving.R

abstract class SizeBase {
    companion object {
        public const val DEFAULT_INDEX: Int = 0

        public const val DEFAULT_OFFSET: Int = 0

        public const val DEFAULT_COUNT: Int = 0

        /**
         * Linear interpolation with no clamping: fraction 0 gives start, 1 gives stop, and 0.25
         * between 0 and 8 gives 0*0.75 + 8*0.25 = 2. Fractions outside 0..1 extrapolate past the
         * ends.
         */
        @JvmStatic
        public fun lerp(
            start: Float,
            stop: Float,
            fraction: Float,
        ): Float = start * (1 - fraction) + stop * fraction

        /**
         * Scales the alpha that ColorValues reads from the packed value by fraction and writes it
         * back with ColorValues.withAlpha. A NaN fraction or a fraction of 1 or more returns the
         * value untouched, so 1.5 does not raise alpha.
         */
        @JvmStatic
        public fun fractionOfLong(
            fraction: Float,
            value: Long,
        ): Long =
            if (fraction.isNaN() || fraction >= 1) {
                value
            } else {
                // With fraction 0.5 the alpha read from value is halved; other channels are left
                // to ColorValues.withAlpha.
                ColorValues.withAlpha(ColorValues.alpha(value) * fraction, value)
            }

        /**
         * Packs a rectangle's width and height into one Long: width float bits in the high 32
         * bits, height float bits in the low 32. Raw bits are used, so negative or NaN sizes keep
         * their exact bit patterns.
         */
        @JvmStatic
        public fun packRectSize(rect: Bounds): Long {
            val width: Float = rect.right - rect.left
            val height: Float = rect.bottom - rect.top

            val widthBits: Int = java.lang.Float.floatToRawIntBits(width)
            val heightBits: Int = java.lang.Float.floatToRawIntBits(height)

            // Masking heightBits with 0xffffffffL stops sign extension; without it a negative
            // height, whose bits have the top bit set, would fill the high half with ones and
            // overwrite the width.
            return widthBits.toLong() shl 32 or (heightBits.toLong() and 0xffffffffL)
        }

        /**
         * Draws a centered, full-width, clickable box holding captionId highlighted inside
         * theme.text. The click is a remembered SuggestionClick built from onIconClicked, theme
         * and iconId.
         */
        @JvmStatic
        public fun IconWithCaption(
            captionId: String,
            iconId: Int,
            theme: SuggestionItem,
            onIconClicked: (Any?) -> Unit,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            // The integer passed to startRestartGroup identifies this group in the slot table; it
            // has to stay the same on every pass so the composer can match the group it stored
            // before.
            composer.startRestartGroup(-883339258)
            // Each parameter owns a three-bit slot in dirty: captionId uses 6, iconId 48, theme
            // 384, onIconClicked 3072. If the caller left a slot at 0 the composer is asked; for
            // captionId 4 means changed and 2 means unchanged, and the other slots use the same
            // pattern shifted left by three bits.
            var dirty: Int =
                if (changed and 6 == 0) {
                    (if (composer.changed(captionId)) 4 else 2) or changed
                } else {
                    changed
                }
            if (changed and 48 == 0) {
                dirty = dirty or (if (composer.changedInt(iconId)) 32 else 16)
            }
            if (changed and 384 == 0) {
                dirty = dirty or (if (composer.changed(theme)) 256 else 128)
            }
            if (changed and 3072 == 0) {
                dirty = dirty or (if (composer.changedInstance(onIconClicked)) 2048 else 1024)
            }
            // Both bits of the modifier slot are set without a comparison, because the body never
            // reads the passed modifier and uses Modifier.
            dirty = dirty or 24576
            val modifier1: Modifier?
            if (composer.shouldExecute(dirty and 1, dirty and 9363 != 9362)) {
                val modifier2: Modifier = Modifier
                val buttonModifier: Modifier = SizeModifiers.fillWidth(modifier2, 1f)
                // Each test picks a slot and checks for its changed value: 7168 == 2048 for
                // onIconClicked, 896 == 256 for theme, 112 == 32 for iconId. captionId is left out
                // because the click object does not capture it.
                val invalid: Boolean = (dirty and 7168 == 2048) or (dirty and 896 == 256) or (dirty and 112 == 32)
                var onClick: Any? = composer.rememberedValue()
                // rememberedValue returns RememberSentinel.EMPTY on the first pass, so the click
                // is created then and rebuilt only when one of its three inputs changed; otherwise
                // the stored instance is reused and the clickable modifier stays equal.
                if (invalid || onClick === RememberSentinel.EMPTY) {
                    onClick = SuggestionClick(onIconClicked, theme, iconId, 3)
                    composer.updateRememberedValue(onClick)
                }
                // Padding is applied outside the clickable, so the 16 and 12 padding values lie
                // outside the area the clickable modifier covers.
                val outerModifier: Modifier =
                    PaddingModifiers.padding(
                        (buttonModifier).clickable(onClick = onClick as () -> Unit as () -> Unit),
                        16f,
                        12f,
                    )
                val boxMeasurePolicy = BoxLayout.measurePolicy(Alignments.CENTER, false)
                val hashCode: Int = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val boxModifier: Modifier = ComposedModifiers.materializeModifier(composer, outerModifier)
                // A layout node is created when the composer is inserting new content and reused
                // otherwise; the setters that follow must run in this order on both paths so the
                // node gets its measure policy, locals, key hash and modifier.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, boxMeasurePolicy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                NodeUpdater.set(composer, hashCode, NodeSetters.SET_KEY_HASH)
                NodeUpdater.applyKeyHash(composer)
                NodeUpdater.set(composer, boxModifier, NodeSetters.SET_MODIFIER)
                // dirty and 14 forwards captionId's slot as HighlightedText's first slot, which is
                // its searchText, so the child can trust that result without comparing again;
                // originText's slot is left 0 and is compared there.
                HighlightedText(dirty and 14, composer, null, captionId, theme.text)
                // end(true) closes the node opened by startReusableNode; it must pair with that
                // call, not with a replace group.
                composer.end(true)
                modifier1 = modifier2
            } else {
                // On skip the passed modifier is kept so the restart block re-invokes with the
                // same value it received.
                composer.skipToGroupEnd()
                modifier1 = modifier
            }

            // endRestartGroup returns null when nothing read during this pass can trigger
            // recomposition, and then no restart block is stored.
            val recordComposition: RecomposeScope = composer.endRestartGroup() ?: return
            // The block re-invokes this function with the caller's flags plus bit 0, so the next
            // run cannot skip.
            recordComposition.block = { c: Composer, _: Int -> IconWithCaption(captionId, iconId, theme, onIconClicked, modifier1, c, ComposeDimens.updateChangedFlags(changed or 1)) }
        }

        /**
         * Builds an AnnotatedString from originText in which the first case-insensitive match of
         * searchText uses the body-strong style in primary text colour, while the rest uses the
         * body style in secondary text colour, and draws it with StyledText.
         */
        @JvmStatic
        public fun HighlightedText(
            changed: Int,
            composer: Composer,
            modifier: Modifier?,
            searchText: String,
            originText: String,
        ) {
            composer.startRestartGroup(177617572)
            // searchText takes slot 6 and originText slot 48; 384 below marks the third slot
            // without asking the composer.
            var dirty: Int =
                if (changed and 6 == 0) {
                    changed or (if (composer.changed(searchText)) 4 else 2)
                } else {
                    changed
                }
            if (changed and 48 == 0) {
                dirty = dirty or (if (composer.changed(originText)) 32 else 16)
            }
            // The modifier slot is marked without a comparison because the body always uses
            // Modifier.
            dirty = dirty or 384
            val modifier1: Modifier?
            if (composer.shouldExecute(dirty and 1, dirty and 147 != 146)) {
                val typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY
                // The typography and colour locals are each consumed twice in this block; both
                // reads go through composer.consume, which also registers this group as a reader
                // of those locals.
                val bodyStyle = (composer.consume(typographyKey) as AppTypography).body.toSpanStyle()
                val colorsKey = ColorLocals.LOCAL_COLORS
                val primaryStyle: androidx.compose.ui.text.SpanStyle =
                    bodyStyle.copy(color = androidx.compose.ui.graphics.Color((composer.consume(colorsKey) as AppColors).secondaryText.toULong()))
                val highlightStyle: androidx.compose.ui.text.SpanStyle =
                    (composer.consume(typographyKey) as AppTypography).bodyStrong.toSpanStyle().copy(
                        color = androidx.compose.ui.graphics.Color((composer.consume(colorsKey) as AppColors).primaryText.toULong()),
                    )
                val pushStyleScope = androidx.compose.ui.text.AnnotatedString.Builder()
                // The match compares characters case-insensitively one at a time on the original
                // text, so it does not depend on the device language and its index fits originText.
                val styleIndex: Int = originText.indexOf(searchText, ignoreCase = true)
                // With no match the whole originText is appended once in the primary style and
                // nothing is highlighted.
                if (styleIndex == -1) {
                    val primaryStyle4: Int = pushStyleScope.pushStyle(primaryStyle)
                    // Every pushStyle returns a level that pop(level) returns to; the try/finally
                    // keeps the builder's style stack balanced even if an append throws.
                    try {
                        pushStyleScope.append(originText)
                    } finally {
                        pushStyleScope.pop(primaryStyle4)
                    }
                } else {
                    // The prefix is appended only when the match does not start at index 0, so no
                    // empty span is added. Example: originText "Running Man", searchText "man"
                    // gives index 8, prefix "Running ".
                    if (styleIndex > 0) {
                        val primaryStyle3: Int = pushStyleScope.pushStyle(primaryStyle)
                        try {
                            pushStyleScope.append(originText.substring(0, styleIndex))
                        } finally {
                            pushStyleScope.pop(primaryStyle3)
                        }
                    }

                    val secondaryStyle: Int = pushStyleScope.pushStyle(highlightStyle)
                    try {
                        // The highlighted span runs from styleIndex for searchText.length
                        // characters; in the example above that is "Man", from 8 to 11.
                        pushStyleScope.append(originText.substring(styleIndex, searchText.length + styleIndex))
                    } finally {
                        pushStyleScope.pop(secondaryStyle)
                    }

                    val restStart: Int = searchText.length + styleIndex
                    // A tail is added only when text remains after the match; in the example
                    // restStart is 11, equal to the length, so nothing more is appended. An empty
                    // searchText matches at 0, giving an empty highlight and the whole text as
                    // tail.
                    if (restStart < originText.length) {
                        val primaryStyle2: Int = pushStyleScope.pushStyle(primaryStyle)
                        try {
                            pushStyleScope.append(originText.substring(restStart))
                        } finally {
                            pushStyleScope.pop(primaryStyle2)
                        }
                    }
                }
                val annotatedString = pushStyleScope.toAnnotatedString()
                val modifier2: Modifier = Modifier
                // (dirty shr 3) and 112 moves this function's third-slot bits (384) into
                // StyledText's second slot, giving 48, which marks the modifier passed second as
                // known.
                TextViews.StyledText(annotatedString, modifier2, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, null, null, composer, (dirty shr 3) and 112, 24576, 507900)
                modifier1 = modifier2
            } else {
                composer.skipToGroupEnd()
                modifier1 = modifier
            }
            val recordComposition: RecomposeScope = composer.endRestartGroup() ?: return
            recordComposition.block = HighlightedTextRestart(searchText, originText, modifier1, changed, 1)
        }

        /**
         * Shows a corner mark centered in the box only for a spot item without description;
         * otherwise emits an empty group. The box scope is passed through the first slot and
         * compared like an argument.
         */
        @JvmStatic
        public fun OptionalSeparator(
            changed: Int,
            composer: Composer,
            modifier: Modifier?,
            isSpot: Boolean,
            hasDescription: Boolean,
        ) {
            composer.startRestartGroup(-1890156446)
            val boxScope = BoxScopeImpl.INSTANCE
            var dirty: Int =
                if (changed and 6 == 0) {
                    (if (composer.changed(boxScope)) 4 else 2) or changed
                } else {
                    changed
                }
            if (changed and 48 == 0) {
                dirty = dirty or (if (composer.changedBoolean(isSpot)) 32 else 16)
            }
            if (changed and 384 == 0) {
                dirty = dirty or (if (composer.changedBoolean(hasDescription)) 256 else 128)
            }
            dirty = dirty or 3072
            val modifier2: Modifier?
            if (composer.shouldExecute(dirty and 1, dirty and 1171 != 1170)) {
                modifier2 = Modifier
                // Both branches open a replace group with a distinct key, so switching between
                // mark and no mark replaces the group instead of confusing its slots with the
                // other branch.
                if (isSpot && !hasDescription) {
                    composer.startReplaceGroup(1665678013)
                    // The mark is centered in the box, gets paddingEach values 3, 3, 0, 0, then a
                    // width of 22 and a height of 16.
                    Labels.CornerMark(
                        0,
                        2,
                        composer,
                        SizeModifiers.height(SizeModifiers.width(PaddingModifiers.paddingEach(boxScope.align(modifier2, Alignments.CENTER), 3f, 3f, 0f, 0f, 12), 22f), 16f),
                        null,
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1665896160)
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
                modifier2 = modifier
            }
            val recordComposition: RecomposeScope = composer.endRestartGroup() ?: return
            recordComposition.block = SeparatorRestart(changed, modifier2, isSpot, hasDescription)
        }

        /**
         * Draws a 16-size icon at the top end of the box when resourceUrl maps to a known icon
         * with a non-zero resource id; other inputs produce empty groups.
         */
        @JvmStatic
        public fun ResourceIconLabel(
            changed: Int,
            composer: Composer,
            labelText: Modifier?,
            resourceUrl: String,
        ) {
            composer.startRestartGroup(-1037810317)
            // resourceUrl uses the second slot (16/32). The modifier slot is marked with 384
            // without a comparison, because the body uses Modifier.
            val dirty: Int = (if (composer.changed(resourceUrl)) 32 else 16) or changed or 384
            val modifier1: Modifier?
            if (composer.shouldExecute(dirty and 1, dirty and 147 != 146)) {
                val stateProvider: Map<*, *> = IconResources.ICONS
                val hasIcon: Boolean = IconCodes.hasIcon(resourceUrl)
                modifier1 = Modifier
                // Two checks guard the image: IconCodes.hasIcon first, then a non-zero id from
                // IconCodes.iconRes. Each outcome, even empty, opens and closes its own replace
                // group so later slots line up across passes.
                if (hasIcon) {
                    composer.startReplaceGroup(2062565438)
                    val iconId: Int = IconCodes.iconRes(resourceUrl)
                    if (iconId != 0) {
                        composer.startReplaceGroup(2062659430)
                        val iconPainter = Painters.resource(iconId, composer, 0)
                        val iconDescription: String? = IconCodes.description(resourceUrl)
                        val alignment = Alignments.TOP_END
                        // The icon is aligned top-end in the box, given paddingEach values 0, 2,
                        // 2, 0, and sized 16; its content description comes from
                        // IconCodes.description and may be null.
                        Images.Image(
                            iconPainter,
                            iconDescription,
                            SizeModifiers.size(PaddingModifiers.paddingEach(BoxScopeImpl.INSTANCE.align(modifier1, alignment), 0f, 2f, 2f, 0f, 9), 16f),
                            null,
                            null,
                            0f,
                            null,
                            composer,
                            8,
                            120,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(2063006351)
                        composer.end(false)
                    }
                    // Closes the outer hasIcon group after the inner icon-id group has been
                    // closed.
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(2063012303)
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
                modifier1 = labelText
            }
            val recordComposition: RecomposeScope = composer.endRestartGroup() ?: return
            recordComposition.block = { c: Composer, _: Int -> ResourceIconLabel(ComposeDimens.updateChangedFlags(changed or 1), c, modifier1, resourceUrl) }
        }

        /**
         * Wraps content in Labels.ColorProvider using the scheme that SchemeFactory builds for the
         * theme, with content held in a remembered composable lambda.
         */
        @JvmStatic
        public fun ThemedContent(
            theme: ColorTheme,
            content: ComposableContent,
            composer: Composer,
            changed: Int,
        ) {
            var currentTheme: ColorTheme = theme
            composer.startRestartGroup(-14033588)
            // changed or 6 fills the first slot without asking the composer, so only bit 0 and the
            // content slot (bit 16 inside mask 19) decide skipping.
            val dirty: Int = changed or 6
            if (composer.shouldExecute(dirty and 1, dirty and 19 != 18)) {
                // When the body runs the scheme comes from ThemeDefaults.DEFAULT, and that value,
                // not the argument, is what the restart block passes back.
                currentTheme = ThemeDefaults.DEFAULT
                Labels.ColorProvider(
                    SchemeFactory.INSTANCE.schemeFor(currentTheme),
                    ComposableLambdas.rememberComposableLambda(282644620, ThemedContentBody(content, 1), composer),
                    composer,
                    56,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val recordComposition: RecomposeScope = composer.endRestartGroup() ?: return
            recordComposition.block = { c: Composer, _: Int -> ThemedContent(currentTheme, content, c, ComposeDimens.updateChangedFlags(changed or 1)) }
        }

        /**
         * Draws the top of a live channel page in one column: spacer, title, subtitle with time
         * range, a horizontally scrolling row of action buttons, then LiveProgramInfo.Section.
         * Every button and the info section call onAction through remembered action objects.
         */
        @JvmStatic
        public fun LiveChannelHeader(
            program: LiveProgram,
            channel: LiveChannelDetail,
            onAction: (Any?) -> Unit,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            val channelType = channel.channelType
            composer.startRestartGroup(-1268111448)
            // Slots: program 6, channel 48, onAction 384, modifier 3072; the modifier is compared
            // here because the body uses it.
            var dirty: Int =
                if (changed and 6 == 0) {
                    (if (composer.changedInstance(program)) 4 else 2) or changed
                } else {
                    changed
                }
            if (changed and 48 == 0) {
                dirty = dirty or (if (composer.changed(channel)) 32 else 16)
            }
            if (changed and 384 == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 256 else 128)
            }
            if (changed and 3072 == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if (composer.shouldExecute(dirty and 1, dirty and 1171 != 1170)) {
                // The program title wins; the channel name is used when the title is null.
                val title = program.title ?: channel.name
                val startTime: Long? = program.startTime
                val endTime: Long? = program.endTime
                val formatter: DateTimeFormatter = TimeUtils.HOUR_MINUTE_FORMATTER
                var timeRange = ""
                // The time range stays empty unless both times are present, and any exception
                // while converting or formatting also leaves it empty. Otherwise it reads "<start>
                // ~ <end>" in TimeUtils.SEOUL_ZONE.
                if (startTime != null && endTime != null) {
                    // Both instants are placed in TimeUtils.SEOUL_ZONE and formatted with
                    // TimeUtils.HOUR_MINUTE_FORMATTER, so the result does not follow the device
                    // zone.
                    try {
                        val instant: Instant = Instant.ofEpochMilli(startTime)
                        val zone: ZoneId = TimeUtils.SEOUL_ZONE
                        val start: ZonedDateTime? = instant.atZone(zone)
                        val end: ZonedDateTime? = Instant.ofEpochMilli(endTime).atZone(zone)
                        timeRange = start?.format(formatter) + " ~ " + end?.format(formatter)
                    } catch (e: Exception) {
                    }
                }
                val isSpecial: Boolean = ChannelTypes.isSpecial(channelType)
                // Spot detection is an exact, case-sensitive comparison of channelType with
                // "SPOT"; a spot channel hides the next-broadcast button.
                val isSpot: Boolean = channelType == "SPOT"
                // The related-content button appears only for a non-empty relatedCode.
                val hasRelated: Boolean = channel.relatedCode.length > 0
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val hashCode: Int = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                // A null modifier falls back to Modifier before materializing, so the column
                // always has a modifier to set.
                val columnModifier: Modifier = ComposedModifiers.materializeModifier(composer, (modifier ?: androidx.compose.ui.Modifier))
                // The column node is opened here and stays open until the end(true) after
                // LiveProgramInfo.Section; the row node below is nested inside it.
                composer.startReusableNode()
                val inserting: Boolean = composer.inserting
                val constructor = LayoutNodeFactory.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                NodeUpdater.set(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                NodeUpdater.set(composer, hashCode, setKeyHash)
                NodeUpdater.applyKeyHash(composer)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(composer, columnModifier, setModifier)
                val emptyModifier: Modifier = Modifier
                // A 20-high spacer comes first, above the title.
                LayoutHelpers.spacer(composer, SizeModifiers.height(emptyModifier, 20f))
                // paddingSymmetric(16f, 0f, 2, ...) is the same inset reused for the info section,
                // so title and section line up.
                val titleModifier: Modifier = PaddingModifiers.paddingSymmetric(16f, 0f, 2, emptyModifier)
                val colorsKey = ColorLocals.LOCAL_COLORS
                val titleColor: Long = (composer.consume(colorsKey) as AppColors).primaryText
                val titleWeight = TextWeights.BOLD
                // The title is drawn bold in the primary text colour at 20 sp with a 26 sp line
                // height and zero letter spacing.
                val fontSize: Long = TextUnits.packed(TextUnits.sp(20))
                val lineHeight: Long = TextUnits.packed(TextUnits.sp(26))
                TextViews.PlainText(title, titleModifier, titleColor, fontSize, titleWeight, null, TextUnits.packed(TextUnits.sp(0)), null, null, lineHeight, 0, false, 0, 0, null, null, composer, 102260784, 48, 259752)
                val timeModifier: Modifier = PaddingModifiers.paddingEach(emptyModifier, 16f, 8f, 0f, 0f, 12)
                // Subtitle and the computed time range go together into LabeledText.Show in
                // caption style and tertiary colour; an empty time range is passed as it is.
                LabeledText.Show(
                    channel.subtitle,
                    timeRange,
                    (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as AppTypography).caption,
                    timeModifier,
                    0,
                    0,
                    (composer.consume(colorsKey) as AppColors).tertiaryText,
                    0L,
                    TextUnits.sp(4),
                    false,
                    0L,
                    true,
                    0L,
                    null,
                    composer,
                    100663296,
                    48,
                    14000,
                )
                // The row scrolls horizontally with its own remembered scroll state, fills the
                // width, and has 8 dp spacing between buttons.
                val scrollState = Scrolling.rememberState(composer)
                val rowModifier: Modifier =
                    PaddingModifiers.padding(Scrolling.scroll(SizeModifiers.fillWidth(emptyModifier, 1f), scrollState, false), 16f, 16f)
                val rowPolicy =
                    RowLayout.measurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f)), Alignments.CENTER_VERTICALLY, composer, 6)
                val rowHashCode: Int = composer.compoundKeyHash.hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized: Modifier = ComposedModifiers.materializeModifier(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, rowLocalMap, setLocalMap)
                // The row node's key hash is set through NodeKeys.setKeyHash instead of the
                // set-then-applyKeyHash pair used for the column.
                NodeKeys.setKeyHash(rowHashCode, composer, setKeyHash, composer)
                NodeUpdater.set(composer, rowMaterialized, setModifier)
                val hasTalk: Boolean = channel.hasTalk
                // rememberedValue reads slots in sequence, so the order of these remember calls,
                // and the replace groups around the optional buttons, must not change or stored
                // click objects would be read by the wrong button.
                val empty = RememberSentinel.EMPTY
                if (hasTalk) {
                    composer.startReplaceGroup(909894998)
                    val painter = Painters.resource(R.drawable.btn_original, composer, 0)
                    val label: String = Support.stringResource(R.string.live_detail_tving_talk, composer)
                    // dirty and 896 == 256 means onAction was reported changed; the talk click is
                    // rebuilt then or on first composition.
                    val invalid: Boolean = dirty and 896 == 256
                    var onClick: Any? = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = ChannelButtonAction(onAction, 12)
                        composer.updateRememberedValue(onClick)
                    }
                    // The talk button is the only one given true as its fourth argument; the
                    // others pass false.
                    ActionButtons.IconButton(label, painter, null, true, 0L, onClick as () -> Unit, composer, 3136, 20)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(910195264)
                    composer.end(false)
                }
                // Spot channels skip the next-broadcast button but still open an empty replace
                // group.
                if (!isSpot) {
                    composer.startReplaceGroup(910256055)
                    val painter = Painters.resource(R.drawable.btn_schedule, composer, 0)
                    val label: String = Support.stringResource(R.string.live_detail_next_broadcast, composer)
                    val invalid: Boolean = dirty and 896 == 256
                    var onClick: Any? = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = ChannelButtonAction(onAction, 13)
                        composer.updateRememberedValue(onClick)
                    }
                    ActionButtons.IconButton(label, painter, null, false, 0L, onClick as () -> Unit, composer, 64, 28)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(910524608)
                    composer.end(false)
                }
                if (hasRelated) {
                    composer.startReplaceGroup(910588902)
                    val painter = Painters.resource(R.drawable.btn_related_content, composer, 0)
                    val label: String = Support.stringResource(R.string.live_detail_related_content, composer)
                    // The related click captures channel and title as well, so it is also rebuilt
                    // when the channel slot reports changed or the title differs from the stored
                    // one.
                    val invalid: Boolean = (dirty and 112 == 32) or (dirty and 896 == 256) or composer.changed(title)
                    var onClick: Any? = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = RelatedContentAction(onAction, channel, title, 16)
                        composer.updateRememberedValue(onClick)
                    }
                    ActionButtons.IconButton(label, painter, null, false, 0L, onClick as () -> Unit, composer, 64, 28)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(910904544)
                    composer.end(false)
                }
                // The share button has no condition and is always the last button in the row.
                val sharePainter = Painters.resource(R.drawable.btn_share, composer, 0)
                val shareLabel: String = Support.stringResource(R.string.live_detail_share, composer)
                val actionBits: Int = dirty and 896
                val shareInvalid: Boolean = actionBits == 256
                var onShare: Any? = composer.rememberedValue()
                if (shareInvalid || onShare === empty) {
                    onShare = ChannelButtonAction(onAction, 14)
                    composer.updateRememberedValue(onShare)
                }
                ActionButtons.IconButton(shareLabel, sharePainter, null, false, 0L, onShare as () -> Unit, composer, 64, 28)
                // Closes the row node; the info section below goes into the column.
                composer.end(true)
                val summary = channel.summary
                val detail = channel.detail
                // Special channels get a KeyedSchedule built from scheduleKey; all others get
                // NoSchedule.INSTANCE.
                val scheduleMode: ScheduleMode = if (isSpecial) KeyedSchedule(channel.scheduleKey) else NoSchedule.INSTANCE
                val actionChanged: Boolean = actionBits == 256
                // Program is compared directly through changedInstance here, not through its dirty
                // slot, and title is compared as well because the info action captures both.
                val infoInvalid: Boolean = composer.changedInstance(program) or actionChanged or composer.changed(title)
                var onInfo: Any? = composer.rememberedValue()
                if (infoInvalid || onInfo === empty) {
                    onInfo = ProgramInfoAction(onAction, program, title, 22)
                    composer.updateRememberedValue(onInfo)
                }
                LiveProgramInfo.Section(summary, detail, scheduleMode, onInfo as (Any?) -> Unit, PaddingModifiers.paddingSymmetric(16f, 0f, 2, emptyModifier), composer, 24576)
                // Closes the column node opened at the start of the body.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val recordComposition: RecomposeScope = composer.endRestartGroup() ?: return
            recordComposition.block = { c: Composer, _: Int -> LiveChannelHeader(program, channel, onAction, modifier, c, ComposeDimens.updateChangedFlags(changed or 1)) }
        }

        /**
         * Entry composable for the live detail screen: no program shows loading, a success state
         * shows the header and its sections, a loading state shows loading, and any other state
         * throws.
         */
        @JvmStatic
        public fun LiveDetailContent(
            program: LiveProgram?,
            state: UiState,
            settings: ScreenSettings,
            onAction: (Any?) -> Unit,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1382860437)
            // Every slot is queried regardless of what the caller passed. The modifier slot is
            // forced to 24576 because the body uses Modifier.
            val dirty: Int =
                changed or (if (composer.changedInstance(program)) 4 else 2) or
                    (if (composer.changedInstance(state)) 32 else 16) or
                    (if (composer.changedInstance(settings)) 256 else 128) or
                    (if (composer.changedInstance(onAction)) 2048 else 1024) or 24576
            val modifier1: Modifier?
            if (composer.shouldExecute(dirty and 1, dirty and 9363 != 9362)) {
                // A null program ends the restart group early and stores a block that re-invokes
                // with the original arguments, so the screen is rebuilt once the program arrives;
                // none of the code below runs.
                if (program == null) {
                    composer.startReplaceGroup(531256292)
                    LoadingContent(0, composer)
                    composer.end(false)
                    val emptyScope: RecomposeScope? = composer.endRestartGroup()
                    if (emptyScope != null) {
                        emptyScope.block = { c: Composer, _: Int -> LiveDetailContent(program, state, settings, onAction, modifier, c, ComposeDimens.updateChangedFlags(changed or 1)) }
                        return
                    }
                    return
                }
                // An empty replace group keeps the slot layout of the non-null path fixed,
                // mirroring the group the null path opens.
                composer.startReplaceGroup(531305303)
                composer.end(false)
                val isLoaded: Boolean = state is UiStateSuccess
                val emptyModifier: Modifier = Modifier
                if (isLoaded) {
                    composer.startReplaceGroup(531454506)
                    // A success state is expected to carry LiveChannelDetail; any other payload
                    // fails this cast.
                    val channel: LiveChannelDetail = (state as UiStateSuccess).data as LiveChannelDetail
                    val sections: Iterable<*> = channel.layout.items
                    // Flags for the header: dirty and 14 forwards program's slot; (dirty shr 3)
                    // and 896 moves onAction's slot (7168) down to the header's third slot; 3072
                    // marks its modifier. The channel slot stays 0, so the header compares channel
                    // itself.
                    LiveChannelHeader(program, channel, onAction, emptyModifier, composer, (dirty and 14) or ((dirty shr 3) and 896) or 3072)
                    val listModifier: Modifier = PaddingModifiers.paddingSymmetric(0f, 8f, 1, emptyModifier)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val hashCode: Int = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier: Modifier = ComposedModifiers.materializeModifier(composer, listModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                    NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                    NodeUpdater.set(composer, hashCode, NodeSetters.SET_KEY_HASH)
                    NodeUpdater.applyKeyHash(composer)
                    NodeUpdater.set(composer, columnModifier, NodeSetters.SET_MODIFIER)
                    composer.startReplaceGroup(-579330217)
                    // Each section opens one replace group whose key depends on its branch, so a
                    // list whose section types change still lines up group by group.
                    for (section in sections as Iterable<Section>) {
                        val ordinal: Int = section.type.ordinal
                        val empty = RememberSentinel.EMPTY
                        // Only ordinals 23 and 26 draw anything; any other ordinal opens and
                        // closes an empty group.
                        if (ordinal != 23) {
                            if (ordinal != 26) {
                                composer.startReplaceGroup(-810859348)
                                composer.end(false)
                            } else {
                                composer.startReplaceGroup(-812438085)
                                // The section id with 5 forms the key passed to HorizontalSection.
                                val sectionKey = SectionKey(section.id(), 5)
                                val moreUrl: String? = section.moreUrl
                                // The more button is enabled only when moreUrl is neither null nor
                                // empty.
                                val hasMore: Boolean = !(moreUrl == null || moreUrl.length == 0)
                                val actionBits: Int = dirty and 7168
                                // dirty and 7168 == 2048 means onAction was reported changed; the
                                // more action is also rebuilt when the section instance differs.
                                val moreInvalid: Boolean = (actionBits == 2048) or composer.changedInstance(section)
                                var onMore: Any? = composer.rememberedValue()
                                if (moreInvalid || onMore === empty) {
                                    onMore = SectionMoreAction(0, onAction, section)
                                    composer.updateRememberedValue(onMore)
                                }
                                val moreAction = onMore as () -> Unit
                                val moreButton = MoreButtonSpec(hasMore, moreAction)
                                val enabled: Boolean = settings.isEnabled
                                val callbackInvalid: Boolean = actionBits == 2048
                                var onItem: Any? = composer.rememberedValue()
                                if (callbackInvalid || onItem === empty) {
                                    onItem = SectionCallback(onAction, 23)
                                    composer.updateRememberedValue(onItem)
                                }
                                // The item callback is rebuilt only when onAction changes, since
                                // it captures nothing else.
                                LiveSections.HorizontalSection(section, 0, sectionKey, enabled, onItem as (Any?) -> Unit, null, moreButton, null, null, null, null, composer, 48, 1952)
                                composer.end(false)
                            }
                        } else {
                            composer.startReplaceGroup(-813304566)
                            // Items that are not DataSectionItem are dropped before
                            // Lists.elementOrNull picks one; with no data item the content passed
                            // on is null.
                            val items: Iterable<*> = section.items
                            val list = ArrayList<Any?>()
                            for (item in items) {
                                if (item is DataSectionItem) {
                                    list.add(item)
                                }
                            }
                            val dataItem: DataSectionItem? = Lists.elementOrNull(list) as DataSectionItem?
                            val content = if (dataItem != null) dataItem.data.content else null
                            val actionBits: Int = dirty and 7168
                            var onItemClick: Any? = composer.rememberedValue()
                            // Both callbacks here are rebuilt only when onAction changes or on
                            // first composition.
                            if (actionBits == 2048 || onItemClick === empty) {
                                onItemClick = SectionItemClick(onAction, 4, 0.toByte())
                                composer.updateRememberedValue(onItemClick)
                            }
                            val itemClick = onItemClick as (Any?, Any?) -> Unit
                            var onSelect: Any? = composer.rememberedValue()
                            if (actionBits == 2048 || onSelect === empty) {
                                onSelect = SectionCallback(onAction, 22)
                                composer.updateRememberedValue(onSelect)
                            }
                            ComposeHelpers.DataSection(content, null, itemClick, onSelect as (Any?) -> Unit, composer, 0)
                            composer.end(false)
                        }
                    }
                    // The three flags line up with the groups still open, in closing order: the
                    // section-loop group, the column node, then the success replace group.
                    GroupEnds.endGroups(composer, false, true, false)
                } else {
                    // Any state that is neither success nor UiStateLoading.INSTANCE throws what
                    // CommonHelpers.groupedNoWhenBranch returns.
                    if (state != UiStateLoading.INSTANCE) {
                        throw CommonHelpers.groupedNoWhenBranch(-1783973125, composer, false)
                    }
                    composer.startReplaceGroup(534388811)
                    LoadingContent(0, composer)
                    composer.end(false)
                }
                modifier1 = emptyModifier
            } else {
                composer.skipToGroupEnd()
                modifier1 = modifier
            }
            val recordComposition: RecomposeScope = composer.endRestartGroup() ?: return
            recordComposition.block = { c: Composer, _: Int -> LiveDetailContent(program, state, settings, onAction, modifier1, c, ComposeDimens.updateChangedFlags(changed or 1)) }
        }

        /**
         * Shows Placeholders.Loading with LoadingKind.FULL. With no parameters, a changed value of
         * 0 lets the composer skip the body, while any nonzero value forces it.
         */
        @JvmStatic
        public fun LoadingContent(
            changed: Int,
            composer: Composer,
        ) {
            composer.startRestartGroup(441548282)
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                Placeholders.Loading(LoadingKind.FULL, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
            val recordComposition: RecomposeScope = composer.endRestartGroup() ?: return
            recordComposition.block = LoadingRestart(changed, 21)
        }

        /**
         * Lays out seven option groups in a scrolling column; each reports changes through its own
         * OptionChange built around onOptionChanged, and all share selectedId.
         */
        @JvmStatic
        public fun OptionGroupList(
            options: OptionLists,
            selectedId: Long,
            onOptionChanged: (Any?) -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(84476622)
            // All four slots are compared with the composer regardless of the caller's flags.
            val dirty: Int =
                changed or (if (composer.changed(options)) 4 else 2) or
                    (if (composer.changedLong(selectedId)) 32 else 16) or
                    (if (composer.changedInstance(onOptionChanged)) 256 else 128) or
                    (if (composer.changed(modifier)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, dirty and 1171 != 1170)) {
                // The options are held in a remembered mutable state that is replaced when the
                // options slot reports changed (4) or on first composition.
                val optionsChanged: Boolean = dirty and 14 == 4
                var remembered: Any? = composer.rememberedValue()
                val empty = RememberSentinel.EMPTY
                if (optionsChanged || remembered === empty) {
                    remembered = SnapshotStateKt.mutableStateOf(options)
                    composer.updateRememberedValue(remembered)
                }
                val optionsState = remembered as MutableValueHolder
                // The column fills the passed modifier's full size, scrolls vertically, and gets a
                // 12 vertical inset.
                val listModifier: Modifier =
                    PaddingModifiers.paddingSymmetric(0f, 12f, 1, Scrolling.scroll(SizeModifiers.fillMaxSize(modifier, 1f), Scrolling.rememberState(composer), true))
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val hashCode: Int = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val columnModifier: Modifier = ComposedModifiers.materializeModifier(composer, listModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                NodeUpdater.set(composer, hashCode, NodeSetters.SET_KEY_HASH)
                NodeUpdater.applyKeyHash(composer)
                NodeUpdater.set(composer, columnModifier, NodeSetters.SET_MODIFIER)
                // (dirty shr 3) and 14 moves selectedId's slot (112) into the first slot, matching
                // OptionGroup's first argument, selectedId.
                val keyBits: Int = (dirty shr 3) and 14
                // dirty and 896 == 256 means onOptionChanged was reported changed; all seven
                // callbacks are rebuilt then.
                val actionBits: Int = dirty and 896

                // Reading optionsState.value subscribes this composition to that state, so
                // replacing the state's value redraws the groups.
                val firstGroup = (optionsState.value as OptionLists).firstGroup
                var onFirst: Any? = composer.rememberedValue()
                if (actionBits == 256 || onFirst === empty) {
                    onFirst = OptionChange(onOptionChanged, 16)
                    composer.updateRememberedValue(onFirst)
                }
                SharedFunctions.OptionGroup(selectedId, firstGroup, onFirst as (Any?) -> Unit, null, composer, keyBits)

                val secondGroup = (optionsState.value as OptionLists).secondGroup
                var onSecond: Any? = composer.rememberedValue()
                if (actionBits == 256 || onSecond === empty) {
                    onSecond = OptionChange(onOptionChanged, 17)
                    composer.updateRememberedValue(onSecond)
                }
                SharedFunctions.OptionGroup(selectedId, secondGroup, onSecond as (Any?) -> Unit, null, composer, keyBits)

                val thirdGroup = (optionsState.value as OptionLists).thirdGroup
                var onThird: Any? = composer.rememberedValue()
                if (actionBits == 256 || onThird === empty) {
                    onThird = OptionChange(onOptionChanged, 18)
                    composer.updateRememberedValue(onThird)
                }
                SharedFunctions.OptionGroup(selectedId, thirdGroup, onThird as (Any?) -> Unit, null, composer, keyBits)

                val fourthGroup = (optionsState.value as OptionLists).fourthGroup
                var onFourth: Any? = composer.rememberedValue()
                if (actionBits == 256 || onFourth === empty) {
                    onFourth = OptionChange(onOptionChanged, 19)
                    composer.updateRememberedValue(onFourth)
                }
                SharedFunctions.OptionGroup(selectedId, fourthGroup, onFourth as (Any?) -> Unit, null, composer, keyBits)

                val fifthGroup = (optionsState.value as OptionLists).fifthGroup
                var onFifth: Any? = composer.rememberedValue()
                if (actionBits == 256 || onFifth === empty) {
                    onFifth = OptionChange(onOptionChanged, 20)
                    composer.updateRememberedValue(onFifth)
                }
                SharedFunctions.OptionGroup(selectedId, fifthGroup, onFifth as (Any?) -> Unit, null, composer, keyBits)

                val sixthGroup = (optionsState.value as OptionLists).sixthGroup
                var onSixth: Any? = composer.rememberedValue()
                if (actionBits == 256 || onSixth === empty) {
                    onSixth = OptionChange(onOptionChanged, 21)
                    composer.updateRememberedValue(onSixth)
                }
                SharedFunctions.OptionGroup(selectedId, sixthGroup, onSixth as (Any?) -> Unit, null, composer, keyBits)

                // The seventh group pairs with OptionChange tag 15; the first six use 16 to 21 in
                // order.
                val seventhGroup = (optionsState.value as OptionLists).seventhGroup
                var onSeventh: Any? = composer.rememberedValue()
                if (actionBits == 256 || onSeventh === empty) {
                    onSeventh = OptionChange(onOptionChanged, 15)
                    composer.updateRememberedValue(onSeventh)
                }
                SharedFunctions.OptionGroup(selectedId, seventhGroup, onSeventh as (Any?) -> Unit, null, composer, keyBits)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val recordComposition: RecomposeScope = composer.endRestartGroup() ?: return
            recordComposition.block = { c: Composer, _: Int -> OptionGroupList(options, selectedId, onOptionChanged, modifier, c, ComposeDimens.updateChangedFlags(changed or 1)) }
        }

        /**
         * Wraps the settings content in TypographyLocals.Theme; the content is a remembered
         * composable lambda capturing onOptionChanged and options.
         */
        @JvmStatic
        public fun SettingsScreen(
            options: OptionLists,
            onOptionChanged: (Any?) -> Unit,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(69927319)
            // options uses slot 6 and onOptionChanged slot 48; 384 marks the modifier slot without
            // a comparison.
            val dirty: Int =
                (if (composer.changed(options)) 4 else 2) or changed or
                    (if (composer.changedInstance(onOptionChanged)) 32 else 16) or 384
            var modifier1: Modifier? = modifier
            if (composer.shouldExecute(dirty and 1, dirty and 147 != 146)) {
                TypographyLocals.Theme(null, null, null, ComposableLambdas.rememberComposableLambda(2110611181, SettingsContent(onOptionChanged, options, 1), composer), composer, 3072)
                modifier1 = Modifier
            } else {
                composer.skipToGroupEnd()
            }
            val recordComposition: RecomposeScope = composer.endRestartGroup() ?: return
            recordComposition.block = { c: Composer, _: Int -> SettingsScreen(options, onOptionChanged, modifier1, c, ComposeDimens.updateChangedFlags(changed or 1)) }
        }

        /**
         * Draws a full-width bottom-centered overlay image with a large or small badge on top;
         * with neither badge nothing is emitted.
         */
        @JvmStatic
        public fun BadgeOverlay(
            changed: Int,
            composer: Composer,
            modifier: Modifier?,
            showLargeBadge: Boolean,
            showSmallBadge: Boolean,
        ) {
            composer.startRestartGroup(-659897883)
            // The first slot is not filled here; only the two booleans are compared, and 3072
            // marks the fourth slot.
            val dirty: Int =
                (if (composer.changedBoolean(showLargeBadge)) 32 else 16) or changed or
                    (if (composer.changedBoolean(showSmallBadge)) 256 else 128) or 3072
            val modifier1: Modifier?
            if (composer.shouldExecute(dirty and 1, dirty and 1171 != 1170)) {
                // With both flags false the restart group is closed at once and a restart block
                // stored, so the overlay appears on a later pass if a flag turns true.
                if (!showLargeBadge && !showSmallBadge) {
                    val skipScope: RecomposeScope? = composer.endRestartGroup()
                    if (skipScope != null) {
                        skipScope.block = { c: Composer, _: Int -> BadgeOverlay(ComposeDimens.updateChangedFlags(changed or 1), c, modifier, showLargeBadge, showSmallBadge) }
                        return
                    }
                    return
                }
                val bottomCenter = Alignments.BOTTOM_CENTER
                val boxScope = BoxScopeImpl.INSTANCE
                val emptyModifier: Modifier = Modifier
                val boxModifier: Modifier = SizeModifiers.fillWidth(boxScope.align(emptyModifier, bottomCenter), 1f)
                val boxPolicy = BoxLayout.measurePolicy(Alignments.CENTER, false)
                val hashCode: Int = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized: Modifier = ComposedModifiers.materializeModifier(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                NodeUpdater.set(composer, hashCode, NodeSetters.SET_KEY_HASH)
                NodeUpdater.applyKeyHash(composer)
                NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                // The background image fills the width at height 54 with ScaleModes.FILL and has
                // no content description.
                Images.Image(
                    Painters.resource(2131232174, composer, 0),
                    null,
                    SizeModifiers.height(SizeModifiers.fillWidth(boxScope.align(emptyModifier, bottomCenter), 1f), 54f),
                    null,
                    ScaleModes.FILL,
                    0f,
                    null,
                    composer,
                    24632,
                    104,
                )
                // A large badge takes priority: when both flags are true only the 66 by 12 label
                // is drawn.
                if (showLargeBadge) {
                    composer.startReplaceGroup(-378325778)
                    val badgeModifier: Modifier = PaddingModifiers.paddingEach(boxScope.align(emptyModifier, bottomCenter), 0f, 0f, 0f, 9f, 7)
                    // DpSizes.pack combines the two size values into one Long handed to SizeSpec;
                    // the small badge uses 48 by 12.
                    val badgeSize: Long = DpSizes.pack(66f, 12f)
                    Labels.WideLabel(badgeModifier, false, SizeSpec(badgeSize), null, composer, 384, 10)
                    composer.end(false)
                } else if (showSmallBadge) {
                    composer.startReplaceGroup(-378030286)
                    val badgeModifier: Modifier = PaddingModifiers.paddingEach(boxScope.align(emptyModifier, bottomCenter), 0f, 0f, 0f, 9f, 7)
                    val badgeSize: Long = DpSizes.pack(48f, 12f)
                    Labels.NarrowLabel(badgeModifier, false, SizeSpec(badgeSize), null, composer, 384, 10)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-377769545)
                    composer.end(false)
                }
                composer.end(true)
                modifier1 = emptyModifier
            } else {
                composer.skipToGroupEnd()
                modifier1 = modifier
            }
            val recordComposition: RecomposeScope = composer.endRestartGroup() ?: return
            recordComposition.block = BadgeOverlayRestart(changed, 2, modifier1, showLargeBadge, showSmallBadge)
        }

        /**
         * Shows a vertical lazy list whose content lambda draws title and items, with a
         * nested-scroll connection tied to the list state.
         */
        @JvmStatic
        public fun ScrollableItemList(
            title: String,
            items: ItemCollection,
            onItemClick: (Any?) -> Unit,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-422329779)
            val dirty: Int =
                changed or (if (composer.changed(title)) 4 else 2) or
                    (if (composer.changed(items)) 32 else 16) or
                    (if (composer.changedInstance(onItemClick)) 256 else 128) or 3072
            val changedFlag = 1
            val modifier1: Modifier?
            if (composer.shouldExecute(dirty and 1, dirty and 1171 != 1170)) {
                // The list state and the scroll callback built from it are both passed to the
                // nested-scroll connection and the list, so the connection acts on the same list.
                val listState = ListStates.remember(0, composer, 3)
                val flingBehavior = ScrollDefaults.FLING
                val orientation = ScrollOrientation.Vertical
                val scrollCallback = ListScrollCallback(listState, 1)
                val connection = ListNestedScroll(scrollCallback)
                val emptyModifier: Modifier = Modifier
                val listModifier: Modifier = PaddingModifiers.paddingEach(ComposeHelpers.nestedScroll(emptyModifier, connection), 0f, 10f, 0f, 0f, 13)
                // paddingValues with 100 in the fourth position leaves room at the end of the
                // list; the outer modifier adds 10 as its second padding value.
                val contentPadding = PaddingModifiers.paddingValues(0f, 0f, 0f, 100f, 7)
                // The three tests OR together changed flags for title (14 == 4), items (112 == 32)
                // and onItemClick (896 == 256); for example only onItemClick changed gives 0 or 0
                // or 1 = 1, so the content is rebuilt.
                val invalid: Int =
                    (if (dirty and 14 == 4) 1 else 0) or (if (dirty and 112 == 32) 1 else 0) or
                        (if (dirty and 896 != 256) 0 else changedFlag)
                var content: Any? = composer.rememberedValue()
                if (invalid != 0 || content === RememberSentinel.EMPTY) {
                    content = TitledListItems(7, items, title, onItemClick)
                    composer.updateRememberedValue(content)
                }
                // The list receives the remembered content, so an unchanged lambda lets the list
                // keep its item layout.
                LazyLists.column(listModifier, listState, contentPadding, false, null, null, null, false, null, content as (Any?) -> Unit, composer, 384, 504)
                modifier1 = emptyModifier
            } else {
                composer.skipToGroupEnd()
                modifier1 = modifier
            }
            val recordComposition: RecomposeScope = composer.endRestartGroup() ?: return
            recordComposition.block = { c: Composer, _: Int -> ScrollableItemList(title, items, onItemClick, modifier1, c, ComposeDimens.updateChangedFlags(changed or 1)) }
        }

        /**
         * Draws a compact header with the talk string; mask 3 with 2 lets it skip when bit 0 is
         * clear and its single slot reports unchanged.
         */
        @JvmStatic
        public fun TalkTitle(
            changed: Int,
            composer: Composer,
        ) {
            composer.startRestartGroup(-2072708021)
            if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                val style = HeaderLayout.COMPACT
                ComposableSupport.Header(Support.stringResource(R.string.tving_talk, composer), style, true, composer, 432, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val recordComposition: RecomposeScope = composer.endRestartGroup() ?: return
            recordComposition.block = IndexedComposeLambda(changed, 5)
        }

        /**
         * Draws a section as a header plus a horizontal carousel of its SectionEntry items; the
         * column count and layout width drive the carousel content.
         */
        @JvmStatic
        public fun SectionRow(
            index: Int,
            changed: Int,
            section: Section,
            composer: Composer,
            modifier: Modifier?,
            onAction: (Any?) -> Unit,
            onHeaderClick: (Any?) -> Unit,
        ) {
            composer.startRestartGroup(171999135)
            // Slots: section 6, index 48, the constant false 384, onAction 3072, onHeaderClick
            // 24576; the modifier slot follows.
            var dirty: Int =
                if (changed and 6 == 0) {
                    (if (composer.changedInstance(section)) 4 else 2) or changed
                } else {
                    changed
                }
            if (changed and 48 == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            }
            if (changed and 384 == 0) {
                dirty = dirty or (if (composer.changedBoolean(false)) 256 else 128)
            }
            if (changed and 3072 == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 2048 else 1024)
            }
            // 196608 sets both bits of the modifier slot (bits 16 and 17) without a comparison,
            // because the body uses Modifier.
            dirty =
                (if (changed and 24576 == 0) dirty or (if (composer.changedInstance(onHeaderClick)) 16384 else 8192) else dirty) or 196608
            val modifier1: Modifier?
            if (composer.shouldExecute(dirty and 1, (74899 and dirty) != 74898)) {
                val wide: Boolean = ScreenInfo.isExpanded(composer)
                composer.startReplaceGroup(2082422902)
                // The list state is remembered inside its own replace group and shared by the
                // header and the carousel, so both observe the same scroll position.
                val listState = ListStates.remember(0, composer, 3)
                composer.end(false)
                // The column count comes from the ColumnCountLocals composition local, which
                // counts per section.
                val columns: Int = (composer.consume(ColumnCountLocals.current) as ColumnCounter).countFor(section)
                val items: Iterable<*> = section.items
                // Entries are rebuilt when composer.changed reports the items differ from the
                // stored ones; otherwise the filtered list is reused.
                val itemsChanged: Boolean = composer.changed(items)
                var remembered: Any? = composer.rememberedValue()
                val empty = RememberSentinel.EMPTY
                if (itemsChanged || remembered === empty) {
                    val list = ArrayList<Any?>()
                    for (item in items) {
                        if (item is SectionEntry) {
                            list.add(item)
                        }
                    }
                    remembered = SectionSupport.toItemList(list)
                    composer.updateRememberedValue(remembered)
                }
                val entries = remembered as ItemCollection
                // Flags: dirty and 126 forwards the section and index slots; (dirty shr 3) and
                // 7168 moves onHeaderClick's slot (57344 range) into the header's fourth slot,
                // which receives onHeaderClick. The list-state slot stays 0 and is compared.
                LayoutParts.SectionHeader(section, index, listState, onHeaderClick, 0, composer, (dirty and 126) or ((dirty shr 3) and 7168), 16)
                val emptyModifier: Modifier = Modifier
                val rowModifier: Modifier = PaddingModifiers.paddingSymmetric(0f, 20f, 1, emptyModifier)
                val sectionKey = SectionKey(section.id(), 5)
                // The more button spec is computed on every run from section, columns and
                // onAction, not remembered.
                val moreButton: MoreButtonSpec = SectionSupport.moreAction(section, columns, onAction)
                val content = ComposableLambdas.rememberComposableLambda(1956855736, SectionRowContent(columns, section, onAction, wide), composer)
                // The key factory is created once, on first composition, and has no invalidation
                // condition.
                var keyFactory: Any? = composer.rememberedValue()
                if (keyFactory === empty) {
                    keyFactory = CarouselItemKey()
                    composer.updateRememberedValue(keyFactory)
                }
                // The carousel gets 0 and 12 as its two spacing values and the row's 20 vertical
                // inset.
                Carousels.row(sectionKey, entries, content, rowModifier, listState, keyFactory as (Any?, Any?) -> Any?, 0f, 12f, null, moreButton, null, composer, 12779904, 0, 1344)
                modifier1 = emptyModifier
            } else {
                composer.skipToGroupEnd()
                modifier1 = modifier
            }
            val recordComposition: RecomposeScope = composer.endRestartGroup() ?: return
            recordComposition.block = { c: Composer, _: Int -> SectionRow(index, ComposeDimens.updateChangedFlags(changed or 1), section, c, modifier1, onAction, onHeaderClick) }
        }

        /**
         * Formats a non-negative count for display; counts below 10,000 use grouped digits, larger
         * counts use string resources with scaled numbers.
         */
        @JvmStatic
        public fun formatCount(
            context: Context,
            count: Int,
        ): String {
            // Uses the default locale's grouping separator, for example 1234 becomes "1,234" where
            // that separator is a comma.
            if (count >= 0 && count < 10000) {
                return DecimalFormat("#,###").format(Integer.valueOf(count))
            }
            // Passes ten-thousands and the thousands digit below them: 12345 gives 1 and 2, and
            // 999999 gives 99 and 9.
            if (10000 <= count && count < 1000000) {
                return context.getString(
                    R.string.under_100_000_number_count,
                    Integer.valueOf(count / 10000),
                    Integer.valueOf(count % 10000 / 1000),
                )
            }
            // Passes only the ten-thousands count: 2,500,000 gives 250.
            if (1000000 <= count && count < 10000000) {
                return context.getString(R.string.under_10_000_000_number_count, Integer.valueOf(count / 10000))
            }
            // Counts of 10,000,000 and above all share one fixed string with no number.
            if (count >= 10000000) {
                return context.getString(R.string.over_10_000_000_number_count)
            }
            // Only negative counts reach this line, and they produce an empty string.
            return ""
        }

        /**
         * Case-sensitive prefix test: "VP1" and "VE1" return true, while "vp1" returns false.
         */
        @JvmStatic
        public fun hasVideoPrefix(code: String): Boolean =
            code.startsWith("VP", false) || code.startsWith("VE", false)
    }

    /**
     * The only member subclasses must implement; nothing in the companion calls it.
     */
    abstract fun execute()
}
