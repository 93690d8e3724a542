/*
 * Static helpers for a Compose screen layer. Plain utilities cover text-selection slicing, lenient
 * string formatting, random longs in a range, coroutines tied to a lifecycle, a share intent and
 * filling analytics log maps. The composables build schedule items, content tiles, skeleton
 * placeholders and purchase badges by calling the Composer directly. Each composable opens a
 * restart group, packs per-argument change bits into a dirty value, skips its body when every
 * compared argument reports unchanged, emits its nodes, and then registers a restart block that
 * calls the same function again with bit 0 set. The wrappers funnel inward: cardTile, defaultTile
 * and gridTile into contentTile, scheduleItemWithHandler into scheduleItem, and skeleton into
 * wideSkeleton or compactSkeleton, which both draw with skeletonBar.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.ui.Modifier

import androidx.lifecycle.Lifecycle
import androidx.compose.ui.input.nestedscroll.nestedScroll

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize


import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.foundation.layout.BoxScope
import androidx.activity.ComponentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.text.Spanned
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.AbstractComposeView
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.domain.player.PlayerError.ApiError
import com.ralromex.player.core.domain.player.PlayerError.ContentError
import com.ralromex.player.core.domain.player.PlayerError.PermissionError
import com.ralromex.player.core.domain.player.PlayerError.PlaybackError
import com.ralromex.player.core.domain.player.PlayerError.UnspecifiedError
import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import net.cj.cjhv.gs.tving.R

/**
 * Pairs a mode with optional bounds. Only visibleBounds reads them; the companion holds the shared
 * static helpers.
 */
class ComposeHelpers(val mode: Int, val bounds: Rect?) {

    /**
     * With mode 0 the stored bounds come back unchanged, null included. Any other mode returns
     * null for an empty rectangle, so Rect(0, 0, 0, 10) gives null while Rect(0, 0, 5, 10) is
     * returned as is.
     */
    val visibleBounds: Rect?
        get() {
            val rect = bounds
            return when (mode) {
                0 -> rect
                else -> if (rect!!.isEmpty) null else rect
            }
        }

    companion object {
        /**
         * These three are thin forwarders, so callers reach ChangedFlags, CoroutineLauncher and
         * ModifierMaterializer through this one class.
         */
        @JvmStatic fun updateChangedFlags(flags: Int): Int = ChangedFlags.update(flags)
        @JvmStatic fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: Any, flags: Int) =
            CoroutineLauncher.launch(scope, context, start, block, flags)
        @JvmStatic fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = ModifierMaterializer.materialize(composer, modifier)
        /** The guide in its dialog: a full-size layer whose tap hands the guide to [onEvent]. */
        @JvmStatic fun guideScreen(guide: Any?, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) =
            restartGroup(-1101525185, composer, changed) {
                // The layer fills its parent, so the whole area is the tap target, and the same
                // guide object passed in is handed back to onEvent.
                androidx.compose.foundation.layout.Box(Modifier.fillMaxSize().clickable { onEvent(guide) })
            }
        /** An item card laid in [modifier]; a tap runs [onClick]. */
        @JvmStatic fun itemCard(state: ItemCardState, modifier: Modifier, onClick: Function0<*>, onAction: Function1<*, *>, composer: Composer, changed: Int) =
            restartGroup(-1101525176, composer, changed) { androidx.compose.foundation.layout.Box(modifier.clickable { onClick() }) }
        /**
         * Attaches the connection to the given modifier, so this node takes part in nested
         * scrolling with its scrolling parent and children.
         */
        @JvmStatic fun nestedScroll(modifier: Modifier, connection: androidx.compose.ui.input.nestedscroll.NestedScrollConnection): Modifier =
            modifier.nestedScroll(connection)
        /** The toggle indicator: an on/off switch showing [checked]. */
        @JvmStatic fun indicator(
            style: IndicatorStyles, enabled: Boolean, selected: Boolean, label: String?, color: Long, compact: Boolean, checked: Boolean,
            animated: Boolean, outlined: Boolean, composer: Composer, changed: Int, defaults: Int,
        ) = indicatorSwitch(checked, enabled, composer, changed)

        /** A data section's content; a tap chooses it (onSelect) and clicks it at position 0 (onItemClick). */
        @JvmStatic fun DataSection(content: Any?, modifier: Modifier?, onItemClick: (Any?, Any?) -> Unit, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) =
            composeBody(-813304567, composer, changed) {
                // A null content emits no node at all, so neither callback can fire. When no
                // modifier is given, the plain Modifier is used.
                if (content != null) {
                    androidx.compose.foundation.layout.Box((modifier ?: Modifier).clickable { onSelect(content); onItemClick(0, content) })
                }
            }

        @JvmStatic
        fun computeByteCount(source: ByteQuantity): Long {
            return source.count().toLong() * source.bytesPerUnit() +
                    FloatMath.roundToLong(source.fractionalCount() * source.bytesPerUnit())
        }

        /**
         * Returns the selected part of the text.
         *
         * @see TextRangeUtils.min
         * @see TextRangeUtils.max
         * @see TextInput.subSequence
         */
        @JvmStatic
        fun selectedText(text: androidx.compose.ui.text.input.TextFieldValue): androidx.compose.ui.text.AnnotatedString {
            val annotated = text.annotatedString
            val selection = text.selection
            // AnnotatedString.subSequence keeps the styles that fall inside the slice, so the
            // result carries the formatting of the selected characters.
            return annotated.subSequence(TextRangeUtils.min(selection), TextRangeUtils.max(selection))
        }

        /**
         * Returns the portion of the text that's before the selection (if any). The length of the
         * returned text is at most the given max size.
         *
         * @param maxChars maximum number of returned characters which may be less if there're fewer
         * characters before the selection
         */
        @JvmStatic
        fun textBeforeSelection(text: androidx.compose.ui.text.input.TextFieldValue, maxChars: Int): androidx.compose.ui.text.AnnotatedString {
            val annotated = text.annotatedString
            val selection = text.selection
            // The start is the lower selection bound, and the window reaches maxChars characters
            // back from it.
            val start = TextRangeUtils.min(selection)
            // For example, start 5 and maxChars 3 give 2, so characters 2 to 4 are returned. With
            // maxChars 10 the difference is -5, which maxOf below clamps to 0.
            val difference = start - maxChars
            // an overflowing difference falls back to the start of the text
            val safeStart = if (((start xor difference) and (maxChars xor start)) < 0) 0 else difference
            return annotated.subSequence(maxOf(0, safeStart), TextRangeUtils.min(selection))
        }

        /**
         * Returns the portion of the text that's after the selection (if any). The length of the
         * returned text is at most the given max size.
         *
         * @param maxChars maximum number of returned characters which may be less if there're fewer
         * characters after the selection
         */
        @JvmStatic
        fun textAfterSelection(text: androidx.compose.ui.text.input.TextFieldValue, maxChars: Int): androidx.compose.ui.text.AnnotatedString {
            val annotated = text.annotatedString
            val selection = text.selection
            // The window starts at the upper selection bound and extends maxChars characters
            // forward.
            val end = TextRangeUtils.max(selection)
            // For example, a 10-character text with end 4 and maxChars 3 gives 7, so characters 4
            // to 6 are returned. With maxChars 20 the sum of 24 is cut to 10 by minOf below.
            val sum = end + maxChars
            // an overflowing sum falls back to the full text length
            val limit = if (((maxChars xor sum) and (end xor sum)) < 0) annotated.text.length else sum
            return annotated.subSequence(TextRangeUtils.max(selection), minOf(limit, annotated.text.length))
        }

        @JvmStatic
        fun hasSpanOfType(spanned: Spanned, clazz: Class<*>): Boolean {
            // nextSpanTransition returns the first offset after -1 where a span of clazz starts or
            // ends, or the limit if there is none. A result below the length therefore means at
            // least one such span exists. For example, "abc" with a span over 1..2 gives 1, which
            // is not 3, so the result is true.
            return spanned.nextSpanTransition(-1, spanned.length, clazz) != spanned.length
        }

        @JvmStatic
        fun produceInLifecycle(owner: androidx.lifecycle.LifecycleOwner, block: Function2<Any?, Any?, Any?>): Job {
            val context = EmptyCoroutineContext
            val start = CoroutineStart.DEFAULT
            return CoroutineLauncher.launch(owner.lifecycle.coroutineScope, context, start, block)
        }

        /** Launches a suspend block in the owner's lifecycle scope at once; the job ends with that scope. */
        @JvmStatic
        @JvmName("produceSuspendInLifecycle")
        fun produceInLifecycle(owner: androidx.lifecycle.LifecycleOwner, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): Job =
            owner.lifecycle.coroutineScope.launch(block = block)

        @JvmStatic
        fun formatTemplate(template: String?, vararg objects: Any?): String {
            // A null template becomes the text "null" through Kotlin's nullable toString, so
            // formatting never fails on it.
            val format = template.toString()
            @Suppress("UNCHECKED_CAST")
            val args = objects as Array<Any?>
            for (index in args.indices) {
                val value = args[index]
                // A null argument prints as "null". An argument whose toString throws is logged at
                // WARNING and replaced by "<class@identityHash threw ExceptionClass>", so one bad
                // argument cannot break the whole message.
                val text: Any = if (value == null) {
                    "null"
                } else {
                    try {
                        value.toString()
                    } catch (e: Exception) {
                        val objectToString = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
                args[index] = text
            }
            // The capacity guess reserves 16 characters per argument on top of the template
            // length. It only sizes the buffer; longer output still grows it.
            val output = StringBuilder(args.size * 16 + format.length)
            var i = 0
            var templateStart = 0
            // Each pass copies the template text up to the next "%s" and then the next argument,
            // and skips the two placeholder characters. The loop stops early when no placeholder
            // remains.
            while (i < args.size) {
                val placeholderStart = format.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                output.append(format, templateStart, placeholderStart)
                output.append(args[i])
                templateStart = placeholderStart + 2
                i++
            }
            // Whatever follows the last used placeholder is copied verbatim, including any "%s"
            // left over when there are fewer arguments than placeholders. For example, "a %s b %s"
            // with one argument 1 gives "a 1 b %s".
            output.append(format, templateStart, format.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                output.append(" [")
                output.append(args[i])
                var next = i + 1
                while (next < args.size) {
                    output.append(", ")
                    output.append(args[next])
                    next++
                }
                output.append(']')
            }

            return output.toString()
        }

        @JvmStatic
        fun nextLongInRange(random: kotlin.random.Random, range: LongRange): Long {
            // nextLong(from, until) excludes until, so the inclusive last is shifted by one. The
            // branches below avoid overflowing that shift.
            if (!range.isEmpty()) {
                val last = range.last
                val first = range.first
                // Normal case: for 1..6 this calls nextLong(1, 7).
                if (last < Long.MAX_VALUE) {
                    return random.nextLong(first, last + 1L)
                }
                // When last is Long.MAX_VALUE, last + 1 would overflow, so the range is shifted
                // down by one instead. For 5..MAX_VALUE this draws from [4, MAX_VALUE) and adds 1,
                // covering 5 through MAX_VALUE.
                if (first > Long.MIN_VALUE) {
                    return random.nextLong(first - 1L, last) + 1L
                }
                // Only the full MIN_VALUE..MAX_VALUE range gets here, and an unbounded nextLong
                // already covers it.
                return random.nextLong()
            }
            // An empty range, such as 5..4, is reported through ArgumentFailures with the range
            // appended to the message. The 0 below is returned only if that call comes back.
            ArgumentFailures.illegalArgument(range, "Cannot get random in empty range: ")
            return 0L
        }

        /** Runs a compiled suspend block (a Function2 of scope and continuation) while the owner is started. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun launchInLifecycle(owner: androidx.lifecycle.LifecycleOwner, block: Function2<*, *, *>) {
            // The cast lets a caller on the JVM pass a plain Function2, whose second parameter is
            // the continuation, into the typed suspend overload.
            repeatWhileStarted(owner, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }

        /** Runs the block once in the owner's lifecycle scope. */
        @JvmStatic
        fun collectFlow(owner: androidx.lifecycle.LifecycleOwner, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
            owner.lifecycle.coroutineScope.launch(block = block)
        }

        /** Runs the block in the owner's lifecycle scope each time the owner reaches STARTED. */
        @JvmStatic
        @JvmName("launchSuspendInLifecycle")
        fun launchInLifecycle(owner: androidx.lifecycle.LifecycleOwner, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
            repeatWhileStarted(owner, block)
        }

        /**
         * repeatOnLifecycle must itself run inside a coroutine, so it is launched in the lifecycle
         * scope. It starts the block each time the owner reaches STARTED, cancels it when the
         * owner drops below STARTED, and returns once the owner is destroyed.
         */
        private fun repeatWhileStarted(owner: androidx.lifecycle.LifecycleOwner, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
            owner.lifecycle.coroutineScope.launch {
                owner.lifecycle.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED, block)
            }
        }

        @JvmStatic
        fun shareContentLink(context: Context, contentCode: String?, url: String) {
            // The link is the given URL with the segments "contents" and then the content code
            // appended, so a base path /x becomes /x/contents/<code>.
            val uri = Uri.parse(url)
            val builder = uri.buildUpon()
            builder.appendPath("contents")
            builder.appendPath(contentCode)
            val link = builder.toString()

            val message = context.getString(R.string.shareutil_sharetitle)

            // The intent is a text/plain ACTION_SEND carrying only the link. The chooser uses the
            // localized share title, so the user picks the receiving app each time.
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.setType("text/plain")
            sharingIntent.putExtra(Intent.EXTRA_TEXT, link)

            val chooser = Intent.createChooser(sharingIntent, message)
            context.startActivity(chooser)
        }

        @JvmStatic
        fun formatMilliseconds(value: Long): String {
            // Produces the same shape a Kotlin value class would print; 1500 gives
            // "Milliseconds(value=1500)".
            return "Milliseconds(value=$value)"
        }

        @JvmStatic
        fun String.toAgeRating(): AdultGrade {
            // Matches on the exact code of each entry in declaration order, and the first match
            // wins. Any string that matches no code, including an empty one, falls back to
            // OVER_NINETEEN.
            return AdultGrade.entries.firstOrNull { it.code == this } ?: AdultGrade.OVER_NINETEEN
        }

        @JvmStatic
        fun ageRatingFromCode(code: String): AdultGrade = code.toAgeRating()

        /**
         * Draws one schedule row: a rounded 68-tall card whose colour depends on selection,
         * holding a clickable area with a thumbnail and info, plus a trailing "more" icon. Both
         * taps go through onAction with the item.
         */
        @JvmStatic
        fun scheduleItem(
            item: ScheduleItem,
            selected: Boolean,
            onAction: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int
        ) {
            // Every restart group needs a matching endRestartGroup at the bottom of the function,
            // and the key keeps this group distinct in the slot table.
            composer.startRestartGroup(-1183741465)
            var dirty: Int
            // Each argument has a 3-bit slot in changed: item uses bits 1 to 3, selected bits 4 to
            // 6, onAction bits 7 to 9, and the modifier bits 10 to 12. A slot is compared here
            // only when the caller left it zero. The result is then 4 if the value changed or 2 if
            // it is the same. Bit 8 of changed chooses instance comparison for the item.
            if ((changed and 6) == 0) {
                val itemChanged = if ((changed and 8) == 0) composer.changed(item) else composer.changedInstance(item)
                dirty = (if (itemChanged) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 256 else 128)
            }
            // The modifier is always the plain Modifier here. Its slot is compared only when the
            // caller gave no bits for it; scheduleItemWithHandler always supplies 0xc00, which
            // skips the comparison.
            val modifierBits = changed and 0xc00
            val modifier = Modifier
            val flags = if (modifierBits == 0) dirty or (if (composer.changed(modifier)) 2048 else 1024) else dirty
            // 0x493 picks bit 0 plus the "same" bit (2, 16, 128, 1024) of each of the four slots.
            // The second argument is false only when all four are marked same and bit 0 is clear,
            // that is when the masked value equals 0x492 = 1170.
            if (composer.shouldExecute(flags and 1, (flags and 0x493) != 1170)) {
                val startTime = item.getData().startTime
                val endTime = item.getData().endTime
                val timeChanged = composer.changed(startTime) or composer.changed(endTime)
                // rememberedValue returns Composer.Empty on first composition. The formatted time
                // range is therefore built once and rebuilt only when the start or end time
                // changes.
                var timeValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (timeChanged || timeValue === empty) {
                    timeValue = TimeUtils.formatRange(item.getData().startTime, item.getData().endTime)
                    composer.updateRememberedValue(timeValue)
                }
                val timeText = timeValue as String
                val title = item.getData().title
                val subtitle = item.getData().subtitle
                // The accessibility description depends on the title, subtitle and time text, so
                // any of the three changing rebuilds it. The remembered slots must be read in the
                // same order on every composition.
                val descriptionChanged = composer.changed(title) or composer.changed(subtitle) or composer.changed(timeText)
                var descriptionValue = composer.rememberedValue()
                if (descriptionChanged || descriptionValue === empty) {
                    descriptionValue = ContentDescriptions.describe(item.getData().title, item.getData().subtitle, timeText)
                    composer.updateRememberedValue(descriptionValue)
                }
                val description = descriptionValue as String
                // Outer box: 6 of horizontal padding around the row, laid out top-start without
                // propagating minimum constraints.
                val outerModifier = Paddings.paddingSymmetricDefault(6.0f, 0.0f, 2, modifier)
                val boxPolicy = BoxLayout.measurePolicy(Alignments.TopStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, outerModifier)
                // Each node follows a fixed order: start a reusable node, create it on first
                // insertion or reuse it otherwise, then set the measure policy, composition
                // locals, key hash and modifier. Each startReusableNode is closed by an end(true)
                // further down.
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = LayoutNodeFactory.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                ComposeNodes.set(composer, boxPolicy, setPolicy)
                val setLocals = NodeSetters.SET_COMPOSITION_LOCALS
                ComposeNodes.set(composer, locals, setLocals)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                ComposeNodes.set(composer, keyHash, setKeyHash)
                ComposeNodes.applyCompositeKeyHash(composer)
                val setModifier = NodeSetters.SET_MODIFIER
                ComposeNodes.set(composer, materialized, setModifier)
                // The card is clipped to 12 rounded corners and fixed at 68 tall before the
                // background is drawn, so the colour follows the rounded shape.
                val clipped = Sizes.height(Clips.clip(modifier, ComposeDimens.roundedCorner(12.0f)), 68.0f)
                val background: Long
                // The two branches open replace groups with different keys, so switching selection
                // replaces the group instead of reusing the other branch's slots. The background
                // comes from selectedSurface or itemSurface of the current AppColors.
                if (selected) {
                    composer.startReplaceGroup(369787540)
                    background = (composer.consume(AppColorLocals.LOCAL_COLORS) as AppColors).selectedSurface
                } else {
                    composer.startReplaceGroup(369788472)
                    background = (composer.consume(AppColorLocals.LOCAL_COLORS) as AppColors).itemSurface
                }
                // Closes whichever replace group was opened by the branch above.
                composer.end(false)
                val rowModifier = Paddings.paddingSymmetricDefault(
                    10.0f, 0.0f, 2,
                    Modifiers.background(clipped, background, Modifiers.RECTANGLE_SHAPE)
                )
                val centerVertically = Alignments.CenterVertically
                // The row spaces its children 16 apart and centres them vertically; 54 is the
                // change mask handed to the policy builder.
                val rowPolicy = RowLayout.measurePolicy(
                    androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(16.0f)), centerVertically, composer, 54
                )
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, rowPolicy, setPolicy)
                ComposeNodes.set(composer, rowLocals, setLocals)
                NodeHelpers.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer)
                ComposeNodes.set(composer, rowMaterialized, setModifier)
                // The clickable area takes all remaining row width after the "more" icon and the
                // full height.
                val contentModifier = Sizes.fillMaxHeight(RowScopes.weight(modifier, 1.0f), 1.0f)
                val role = ButtonRole(0)
                // The tap lambda is rebuilt when onAction's slot reads changed (256) or the item
                // changed. The item counts as changed either from its slot reading 4, or, when bit
                // 8 asks for instance comparison, from changedInstance.
                val onActionBits = flags and 0x380
                val onActionChanged = if (onActionBits == 256) 1 else 0
                val itemBits = flags and 0xe
                val itemChanged: Int =
                    if (itemBits != 4 && ((flags and 8) == 0 || !composer.changedInstance(item))) 0 else 1
                val clickInvalid = onActionChanged or itemChanged
                var onClick = composer.rememberedValue()
                if (clickInvalid != 0 || onClick === empty) {
                    // ItemActionLambda and its code bind onAction to this item for the card tap;
                    // the "more" icon below uses a separate lambda with its own code.
                    onClick = ItemActionLambda(onAction, item, 4)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickable = (contentModifier).clickable(role = role, onClick = onClick as () -> Unit)
                // The semantics block captures the description, onAction, item and selected, so a
                // change in any of them, judged by the same slot rules, rebuilds it.
                val semanticsInvalid = composer.changed(description) or ((flags and 0x70) == 32) or
                        (onActionBits == 256) or
                        (itemBits == 4 || (flags and 8) != 0 && composer.changedInstance(item))
                var semantics = composer.rememberedValue()
                if (semanticsInvalid || semantics === empty) {
                    val block = ItemSemanticsLambda(3, description, onAction, item, selected)
                    composer.updateRememberedValue(block)
                    semantics = block
                }
                @Suppress("UNCHECKED_CAST")
                val semanticModifier = Semantics.semantics(clickable, semantics as Function1<Any?, Unit>)
                val innerPolicy = RowLayout.measurePolicy(
                    androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(16.0f)), centerVertically, composer, 54
                )
                val innerKeyHash = composer.compoundKeyHash.hashCode()
                val innerLocals = composer.currentCompositionLocalMap
                val innerMaterialized = ModifierMaterializer.materialize(composer, semanticModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, innerPolicy, setPolicy)
                ComposeNodes.set(composer, innerLocals, setLocals)
                NodeHelpers.setCompositeKeyHash(innerKeyHash, composer, setKeyHash, composer)
                ComposeNodes.set(composer, innerMaterialized, setModifier)
                // Shifting the flags left by 3 moves selected's slot (0x70) into the
                // third-argument slot (0x380) that the thumbnail expects. For example, a changed
                // flag of 0x20 becomes 0x100.
                ItemThumbnails.thumbnail(
                    item.getData().imageUrl, item.getData().info.badgeUrl, selected, null, composer,
                    (flags shl 3) and 0x380
                )
                val infoModifier = RowScopes.weight(modifier, 1.0f)
                ItemThumbnails.itemInfo(item.getData().info, item.getData().title, timeText, infoModifier, composer, 0)
                // Closes the inner clickable row; the row and the outer box are closed after the
                // "more" icon.
                composer.end(true)
                val moreIcon = PainterResources.painterResource(R.drawable.ic_dot3_2, composer, 0)
                val moreDescription = ComposeUtils.stringResource(R.string.content_desc_more, composer)
                // Uses the same invalidation rule as the card tap, so the "more" lambda is
                // refreshed whenever onAction or the item changes.
                val moreInvalid = (if (onActionBits == 256) 1 else 0) or
                        (if (itemBits != 4 && ((flags and 8) == 0 || !composer.changedInstance(item))) 0 else 1)
                var onMore = composer.rememberedValue()
                if (moreInvalid != 0 || onMore === empty) {
                    onMore = ItemActionLambda(onAction, item, 5)
                    composer.updateRememberedValue(onMore)
                }
                @Suppress("UNCHECKED_CAST")
                Images.image(
                    moreIcon,
                    moreDescription,
                    (modifier).clickable(onClick = onMore as () -> Unit),
                    composer,
                    56,
                    0
                )
                // These two ends close the 16-spaced row and the outer box, in the reverse order
                // they were opened.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when nothing was read that could invalidate this call.
            // Otherwise the block re-runs scheduleItem with the same arguments and bit 0 set,
            // which forces the body to run instead of skipping.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer: Composer, _: Int ->
                    scheduleItem(item, selected, onAction, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Wraps onAction with the ScheduleItemHandler taken from a composition local, then draws
         * the row through scheduleItem.
         */
        @JvmStatic
        fun scheduleItemWithHandler(
            changed: Int,
            item: ScheduleItem,
            composer: Composer,
            modifier: Modifier,
            onAction: Function1<Any?, Unit>,
            selected: Boolean
        ) {
            var current = modifier
            composer.startRestartGroup(-1692360122)
            // Every argument is compared here, with no caller bits consulted. 0xc00 is always set
            // for the modifier slot so that scheduleItem will not compare it.
            val dirty = (if (composer.changed(item)) 4 else 2) or changed or
                    (if (composer.changed(selected)) 32 else 16) or
                    (if (composer.changedInstance(onAction)) 256 else 128) or 0xc00
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // The handler comes from LOCAL_ITEM_HANDLER, so reading it ties this call to that
                // local and recomposes it when the local's value changes.
                val handler = composer.consume(HandlerLocals.LOCAL_ITEM_HANDLER) as ScheduleItemHandler
                val actionChanged = (dirty and 0x380) == 256
                // The wrapped action is rebuilt when the handler instance changes or onAction's
                // slot reads changed.
                val invalid = composer.changedInstance(handler) or actionChanged
                var wrapped = composer.rememberedValue()
                if (invalid || wrapped === Composer.Empty) {
                    wrapped = HandlerActionLambda(20, onAction, handler)
                    composer.updateRememberedValue(wrapped)
                }
                @Suppress("UNCHECKED_CAST")
                scheduleItem(item, selected, wrapped as Function1<Any?, Unit>, composer, dirty and 0x1c7e)
                current = Modifier
            } else {
                composer.skipToGroupEnd()
            }
            val finalModifier = current
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer: Composer, _: Int ->
                    scheduleItemWithHandler(changed or 1, item, nextComposer, finalModifier, onAction, selected)
                }
            }
        }

        /**
         * Hosts the sheet content inside the app theme, full width on phones and 580 wide on other
         * device types.
         */
        @JvmStatic
        fun adaptiveSheet(
            sheet: SheetModel,
            onAction: Function1<Any?, Unit>,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-2078727004)
            // The sheet and onAction are compared by instance. The modifier slot is fixed at 0x180
            // and never compared, so the mask 0x93 against 146 decides skipping on the first two
            // arguments and bit 0.
            val dirty = (if (composer.changedInstance(sheet)) 4 else 2) or changed or
                    (if (composer.changedInstance(onAction)) 32 else 16) or 0x180
            val resultModifier: Modifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val configuration = composer.consume(AndroidLocals.localConfiguration) as Configuration
                val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
                // The device type is remembered and recomputed only when the Configuration
                // changes, such as on rotation or resize, rather than on every recomposition.
                val configurationChanged = composer.changed(configuration)
                var deviceType = composer.rememberedValue()
                if (configurationChanged || deviceType === Composer.Empty) {
                    deviceType = deviceTypeOf(context)
                    composer.updateRememberedValue(deviceType)
                }
                // Only PhoneDeviceType counts as compact; every other type gets the fixed 580
                // width.
                val isCompact = (deviceType as DeviceType) == PhoneDeviceType
                val base = Modifier
                val sheetModifier = if (isCompact) Sizes.fillMaxWidth(base, 1.0f) else Sizes.width(base, 580.0f)
                // The content is passed as a remembered composable lambda under its own key, so a
                // recomposition of the theme reuses it while sheetModifier, sheet and onAction
                // stay the same.
                AppTheme.theme(
                    null, null, null,
                    ComposableLambdas.remember(-418657286, SheetContentLambda(sheetModifier, sheet, onAction), composer) as Function2<Composer, Int, Unit>,
                    composer, 3072
                )
                resultModifier = base
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer: Composer, _: Int ->
                    adaptiveSheet(sheet, onAction, resultModifier, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Starts a launched effect built from the view model, keyed on the section and the id of
         * the selected channel option. The effect restarts whenever either key changes.
         */
        @JvmStatic
        fun stickyHeaderEffect(
            section: DetailSection,
            viewModel: DetailViewModel,
            state: ViewState,
            screenName: String?,
            composer: Composer,
            changed: Int
        ) {
            var name = screenName
            composer.startRestartGroup(1508843292)
            // The section is compared by its ordinal, and the view model and state by equality.
            // 0xc00 marks the name slot as never compared.
            val dirty = (if (composer.changed(section.ordinal)) 4 else 2) or changed or
                    (if (composer.changed(viewModel)) 32 else 16) or
                    (if (composer.changed(state)) 256 else 128) or 0xc00
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // Only a LoadedState can give a selected id. Any other state, a null item list, or
                // a list with no selected option yields null, and null is still a valid effect
                // key.
                val loaded = if (state is LoadedState) state else null
                val selectedId: String? = if (loaded != null) {
                    val items = loaded.items as List<*>?
                    if (items != null) {
                        // Each item is cast to ChannelOption, and the first one flagged selected
                        // supplies the id.
                        val option = items.firstOrNull { (it as ChannelOption).selected } as ChannelOption?
                        option?.id
                    } else {
                        null
                    }
                } else {
                    null
                }
                // The effect block is rebuilt only when the view model's slot reads changed (32).
                // A new section or selection alone restarts the existing block through the effect
                // keys instead.
                val viewModelChanged = (dirty and 0x70) == 32
                var effect = composer.rememberedValue()
                if (viewModelChanged || effect === Composer.Empty) {
                    effect = HeaderEffectBlock(viewModel, null, 2)
                    composer.updateRememberedValue(effect)
                }
                @Suppress("UNCHECKED_CAST")
                Effects.launchedEffect(section, selectedId, effect as Function2<Any?, Any?, Any?>, composer)
                // After a body run, the restart block below re-enters with this fixed screen name
                // instead of the one passed in.
                name = "live_detail_sticky_header"
            } else {
                composer.skipToGroupEnd()
            }
            val finalName = name
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer: Composer, _: Int ->
                    stickyHeaderEffect(section, viewModel, state, finalName, nextComposer, changed or 1)
                }
            }
        }

        /**
         * A card-styled content tile; it always shows the secondary text and never exposes the
         * showSecondary switch.
         */
        @JvmStatic
        fun cardTile(
            text: String?,
            secondaryText: String?,
            enabled: Boolean,
            highlighted: Boolean,
            onClick: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(267638575)
            // Slots: text 0, secondaryText 1, enabled 2, highlighted 3, onClick 4, with onClick
            // compared by instance. The mask 0x2493 against 9362 checks the same-bit of all five
            // slots plus bit 0.
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or
                    (if (composer.changed(secondaryText)) 32 else 16) or
                    (if (composer.changed(enabled)) 256 else 128) or
                    (if (composer.changed(highlighted)) 2048 else 1024) or
                    (if (composer.changedInstance(onClick)) 16384 else 8192)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val style = TileStyle.CARD
                val shifted = dirty shl 6
                // The flags are re-packed into contentTile's slot layout. Text and secondaryText
                // stay in slots 0 and 1, and style is fixed at 0x180. Enabled moves from slot 2 to
                // slot 3 (shl 3), while highlighted and onClick move two slots up (shl 6) into
                // slots 5 and 6. defaults 16 sets contentTile's secondary default, which forces
                // showSecondary to true despite the false passed.
                contentTile(
                    text, secondaryText, style, enabled, false, highlighted, onClick, composer,
                    (dirty and 0xe) or 0x180 or (dirty and 0x70) or ((dirty shl 3) and 0x1c00) or
                            (0x70000 and shifted) or (shifted and 0x380000),
                    16
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer: Composer, _: Int ->
                    cardTile(text, secondaryText, enabled, highlighted, onClick, nextComposer, changed or 1)
                }
            }
        }

        /**
         * A default-styled content tile whose enabled, showSecondary and highlighted arguments can
         * each be replaced by a default through bits in defaults.
         */
        @JvmStatic
        fun defaultTile(
            text: String?,
            secondaryText: String?,
            enabled: Boolean,
            showSecondary: Boolean,
            highlighted: Boolean,
            onClick: Function0<Unit>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var isEnabled = enabled
            var isSecondaryShown = showSecondary
            var isHighlighted = highlighted
            composer.startRestartGroup(1762775652)
            // Slots: text 0, secondaryText 1, enabled 2, showSecondary 3, highlighted 4, onClick 5
            // (131072 marks it changed).
            var dirty = (if (composer.changed(text)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(secondaryText)) 32 else 16)
            }
            // defaults bit 4 means enabled was not supplied. Its slot is then marked as never
            // compared (0x180), and the body uses true.
            val enabledDefault = defaults and 4
            var withEnabled = if (enabledDefault != 0) {
                dirty or 0x180
            } else {
                dirty or (if (composer.changed(isEnabled)) 256 else 128)
            }
            // defaults bit 8 replaces showSecondary with true, and bit 0x10 replaces highlighted
            // with false, each with its slot marked as never compared.
            val secondaryDefault = defaults and 8
            if (secondaryDefault != 0) {
                withEnabled = withEnabled or 0xc00
            } else if ((changed and 0xc00) == 0) {
                withEnabled = withEnabled or (if (composer.changed(isSecondaryShown)) 2048 else 1024)
            }
            val highlightedDefault = defaults and 0x10
            val withHighlighted = if (highlightedDefault != 0) {
                withEnabled or 0x6000
            } else {
                withEnabled or (if (composer.changed(isHighlighted)) 16384 else 8192)
            }
            val flags = withHighlighted or (if (composer.changedInstance(onClick)) 131072 else 65536)
            // 0x12493 against 74898 (0x12492) checks the same-bit of all six slots plus bit 0.
            if (composer.shouldExecute(flags and 1, (0x12493 and flags) != 74898)) {
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                if (secondaryDefault != 0) {
                    isSecondaryShown = true
                }
                if (highlightedDefault != 0) {
                    isHighlighted = false
                }
                val style = TileStyle.DEFAULT
                // Every slot from enabled onward moves up one slot (shl 3) to fit contentTile's
                // layout, which inserts the fixed style slot at position 2. Passing defaults 0
                // makes contentTile use the showSecondary resolved here.
                val shifted = flags shl 3
                contentTile(
                    text, secondaryText, style, isEnabled, isSecondaryShown, isHighlighted, onClick, composer,
                    (flags and 0xe) or 0x180 or (flags and 0x70) or (shifted and 0x1c00) or (0xe000 and shifted) or
                            (0x70000 and shifted) or (shifted and 0x380000),
                    0
                )
            } else {
                composer.skipToGroupEnd()
            }
            // These resolved values are what the restart block passes back, so a restart repeats
            // the defaults chosen on this run.
            val finalEnabled = isEnabled
            val finalSecondaryShown = isSecondaryShown
            val finalHighlighted = isHighlighted
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer: Composer, _: Int ->
                    defaultTile(
                        text, secondaryText, finalEnabled, finalSecondaryShown, finalHighlighted, onClick,
                        nextComposer, changed or 1, defaults
                    )
                }
            }
        }

        /**
         * A grid-styled content tile; when defaults bits 4 or 8 are set, enabled and highlighted
         * respectively are replaced by false.
         */
        @JvmStatic
        fun gridTile(
            text: String?,
            secondaryText: String,
            enabled: Boolean,
            highlighted: Boolean,
            onClick: Function0<Unit>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var isEnabled = enabled
            var isHighlighted = highlighted
            composer.startRestartGroup(1958664377)
            // Unlike cardTile, each slot here is compared only when the caller left its bits zero,
            // so a caller can vouch for an argument and skip the comparison.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(secondaryText)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(isEnabled)) 256 else 128)
            }
            val highlightedDefault = defaults and 8
            if (highlightedDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(isHighlighted)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
            }
            // Same five-slot mask as cardTile: skipping needs every slot marked same and bit 0
            // clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                if (enabledDefault != 0) {
                    isEnabled = false
                }
                if (highlightedDefault != 0) {
                    isHighlighted = false
                }
                val style = TileStyle.GRID
                // Uses the same re-packing into contentTile's slots as cardTile, and again passes
                // defaults 16, so the secondary text is always shown.
                val shifted = dirty shl 6
                contentTile(
                    text, secondaryText, style, isEnabled, false, isHighlighted, onClick, composer,
                    (dirty and 0xe) or 0x180 or (dirty and 0x70) or ((dirty shl 3) and 0x1c00) or
                            (0x70000 and shifted) or (shifted and 0x380000),
                    16
                )
            } else {
                composer.skipToGroupEnd()
            }
            val finalEnabled = isEnabled
            val finalHighlighted = isHighlighted
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer: Composer, _: Int ->
                    gridTile(text, secondaryText, finalEnabled, finalHighlighted, onClick, nextComposer, changed or 1, defaults)
                }
            }
        }

        /**
         * Resolves its change bits, then hosts a remembered tile-content lambda inside the app
         * theme. Every tile style ends up here.
         */
        @JvmStatic
        fun contentTile(
            text: String?,
            secondaryText: String?,
            style: TileStyle,
            enabled: Boolean,
            showSecondary: Boolean,
            highlighted: Boolean,
            onClick: Function0<Unit>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var isSecondaryShown = showSecondary
            composer.startRestartGroup(-893830865)
            // Seven slots, three bits each: text, secondaryText, style (compared by ordinal),
            // enabled, showSecondary, highlighted and onClick, from bit 1 up to bit 21.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(secondaryText)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(style.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(enabled)) 2048 else 1024)
            }
            // defaults bit 0x10 means showSecondary was not supplied; the body then uses true and
            // the slot is not compared.
            val secondaryDefault = defaults and 0x10
            if (secondaryDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(isSecondaryShown)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(highlighted)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 1048576 else 524288)
            }
            // 0x92493 against 599186 (0x92492) checks the same-bit of all seven slots plus bit 0.
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                if (secondaryDefault != 0) {
                    isSecondaryShown = true
                }
                // The lambda captures every resolved argument and is remembered under a fixed key,
                // so the theme sees the same content object while those arguments are unchanged.
                AppTheme.theme(
                    null, null, null,
                    ComposableLambdas.remember(
                        1045438213,
                        TileContentLambda(style, onClick, text, highlighted, enabled, isSecondaryShown, secondaryText),
                        composer
                    ) as Function2<Composer, Int, Unit>,
                    composer, 3072
                )
            } else {
                composer.skipToGroupEnd()
            }
            val finalSecondaryShown = isSecondaryShown
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer: Composer, _: Int ->
                    contentTile(
                        text, secondaryText, style, enabled, finalSecondaryShown, highlighted, onClick,
                        nextComposer, changed or 1, defaults
                    )
                }
            }
        }

        /**
         * A box holding either the wide or the compact loading placeholder.
         */
        @JvmStatic
        fun skeleton(changed: Int, composer: Composer, modifier: Modifier, wide: Boolean) {
            var current = modifier
            composer.startRestartGroup(-205168239)
            // Only wide is compared; the modifier slot is fixed at 0x30, so the mask 0x13 against
            // 18 depends on wide alone and bit 0.
            val dirty = (if (composer.changed(wide)) 4 else 2) or changed or 0x30
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val policy = BoxLayout.measurePolicy(Alignments.TopStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val base = Modifier
                val materialized = ModifierMaterializer.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, policy, NodeSetters.SET_MEASURE_POLICY)
                ComposeNodes.set(composer, locals, NodeSetters.SET_COMPOSITION_LOCALS)
                ComposeNodes.set(composer, keyHash, NodeSetters.SET_COMPOSITE_KEY_HASH)
                ComposeNodes.applyCompositeKeyHash(composer)
                ComposeNodes.set(composer, materialized, NodeSetters.SET_MODIFIER)
                // The two branches use different replace-group keys, so switching between wide and
                // compact swaps the whole placeholder subtree instead of reusing slots.
                if (wide) {
                    composer.startReplaceGroup(305467089)
                    wideSkeleton(0, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(305510768)
                    compactSkeleton(0, composer)
                    composer.end(false)
                }
                composer.end(true)
                current = base
            } else {
                composer.skipToGroupEnd()
            }
            val finalModifier = current
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer: Composer, _: Int ->
                    skeleton(changed or 1, nextComposer, finalModifier, wide)
                }
            }
        }

        /**
         * One placeholder bar of the given size with 4 rounded corners: a skeleton-coloured fill
         * with a light shading gradient over it.
         */
        @JvmStatic
        fun skeletonBar(width: Float, height: Float, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1577572334)
            // Width is compared only when the caller left its bits zero, and height is never
            // compared. With the 54 passed by compactSkeleton, width and height are marked (6 and
            // 0x30), and together with 0x180 the mask gives 0x92 = 146, so such calls can skip.
            val dirty = (if ((changed and 6) == 0) (if (composer.changed(width)) 4 else 2) or changed else changed) or 0x180
            val resultModifier: Modifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val base = Modifier
                resultModifier = base
                // Width and height are set before the clip, so the rounded corners apply to the
                // final bar size.
                val barModifier = Clips.clip(Sizes.height(Sizes.width(base, width), height), ComposeDimens.roundedCorner(4.0f))
                val policy = BoxLayout.measurePolicy(Alignments.TopStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, barModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, policy, NodeSetters.SET_MEASURE_POLICY)
                ComposeNodes.set(composer, locals, NodeSetters.SET_COMPOSITION_LOCALS)
                ComposeNodes.set(composer, keyHash, NodeSetters.SET_COMPOSITE_KEY_HASH)
                ComposeNodes.applyCompositeKeyHash(composer)
                ComposeNodes.set(composer, materialized, NodeSetters.SET_MODIFIER)
                val boxScope = BoxScopeImpl.INSTANCE
                // Both layers use matchParentSize, so they take the bar's size without changing
                // how the bar is measured.
                BoxLayout.box(
                    Modifiers.background(
                        boxScope.matchParentSize(Modifier),
                        (composer.consume(AppColorLocals.LOCAL_COLORS) as AppColors).skeleton,
                        Modifiers.RECTANGLE_SHAPE
                    ),
                    composer, 0
                )
                val overlay = boxScope.matchParentSize(Modifier)
                // The overlay goes from 10% black to transparent, darkening one end of the bar
                // over its base colour.
                val shade = ColorValue.withAlpha(0.1f, ColorValue.BLACK)
                val transparent = ColorValue.TRANSPARENT
                val colors = Lists.listOf(*arrayOf(ColorValue(shade), ColorValue(transparent)))
                BoxLayout.box(
                    Modifiers.backgroundBrush(overlay, LinearGradient(colors, null, 0L, 9187343241974906880L), null, 6),
                    composer, 0
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer: Composer, _: Int ->
                    skeletonBar(width, height, resultModifier, nextComposer, changed or 1)
                }
            }
        }

        /**
         * The compact placeholder: a 16:9 image block above a text panel holding three bars.
         */
        @JvmStatic
        fun compactSkeleton(changed: Int, composer: Composer) {
            composer.startRestartGroup(2066690628)
            // There are no arguments to compare, so the body skips only when changed is zero; a
            // restart sets bit 0 and runs it.
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                val base = Modifier
                val columnModifier = Clips.clip(Sizes.fillMaxWidth(base, 1.0f), ComposeDimens.roundedCorner(16.0f))
                val start = Alignments.Start
                val top = Arrangements.TOP
                val columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = LayoutNodeFactory.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                ComposeNodes.set(composer, columnPolicy, setPolicy)
                val setLocals = NodeSetters.SET_COMPOSITION_LOCALS
                ComposeNodes.set(composer, locals, setLocals)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                ComposeNodes.set(composer, keyHash, setKeyHash)
                ComposeNodes.applyCompositeKeyHash(composer)
                val setModifier = NodeSetters.SET_MODIFIER
                ComposeNodes.set(composer, materialized, setModifier)
                // 1.7777778 is the 16:9 width-to-height ratio, so the image block is full width
                // and proportionally tall.
                val imageModifier = Effects.aspectRatio(Sizes.fillMaxWidth(base, 1.0f), 1.7777778f, false)
                val colorsLocal = AppColorLocals.LOCAL_COLORS
                val placeholder = (composer.consume(colorsLocal) as AppColors).placeholder
                val rectangle = Modifiers.RECTANGLE_SHAPE
                BoxLayout.box(Modifiers.background(imageModifier, placeholder, rectangle), composer, 0)
                // The text panel is full width at a 3.44 ratio on the surface colour, with inner
                // padding of 16 and 22.
                val textModifier = Paddings.padding(
                    Modifiers.background(
                        Effects.aspectRatio(Sizes.fillMaxWidth(base, 1.0f), 3.44f, false),
                        (composer.consume(colorsLocal) as AppColors).surface,
                        rectangle
                    ),
                    16.0f, 22.0f
                )
                val textPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
                val textKeyHash = composer.compoundKeyHash.hashCode()
                val textLocals = composer.currentCompositionLocalMap
                val textMaterialized = ModifierMaterializer.materialize(composer, textModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, textPolicy, setPolicy)
                ComposeNodes.set(composer, textLocals, setLocals)
                NodeHelpers.setCompositeKeyHash(textKeyHash, composer, setKeyHash, composer)
                ComposeNodes.set(composer, textMaterialized, setModifier)
                // Three 16-tall bars of widths 124, 264 and 64, separated by spacers of 8 and 6.
                skeletonBar(124.0f, 16.0f, null, composer, 54)
                SpacerKt.spacer(composer, Sizes.height(base, 8.0f))
                skeletonBar(264.0f, 16.0f, null, composer, 54)
                SpacerKt.spacer(composer, Sizes.height(base, 6.0f))
                skeletonBar(64.0f, 16.0f, null, composer, 54)
                // The first end closes the text column and the second the outer column.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer: Composer, _: Int -> compactSkeleton(changed or 1, nextComposer) }
            }
        }

        /**
         * The wide placeholder: a rounded 2.75-ratio banner with an image block on the right and
         * four text bars at the bottom left.
         */
        @JvmStatic
        fun wideSkeleton(changed: Int, composer: Composer) {
            composer.startRestartGroup(1845248767)
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                val base = Modifier
                // The banner is full width at ratio 2.75 and clipped to 16 rounded corners before
                // the surface colour is drawn.
                val clipped = Clips.clip(
                    Effects.aspectRatio(Sizes.fillMaxWidth(base, 1.0f), 2.75f, false),
                    ComposeDimens.roundedCorner(16.0f)
                )
                val colorsLocal = AppColorLocals.LOCAL_COLORS
                val surface = (composer.consume(colorsLocal) as AppColors).surface
                val rectangle = Modifiers.RECTANGLE_SHAPE
                val boxModifier = Modifiers.background(clipped, surface, rectangle)
                val topStart = Alignments.TopStart
                val boxPolicy = BoxLayout.measurePolicy(topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = LayoutNodeFactory.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                ComposeNodes.set(composer, boxPolicy, setPolicy)
                val setLocals = NodeSetters.SET_COMPOSITION_LOCALS
                ComposeNodes.set(composer, locals, setLocals)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                ComposeNodes.set(composer, keyHash, setKeyHash)
                ComposeNodes.applyCompositeKeyHash(composer)
                val setModifier = NodeSetters.SET_MODIFIER
                ComposeNodes.set(composer, materialized, setModifier)
                val centerEnd = Alignments.CenterEnd
                val boxScope = BoxScopeImpl.INSTANCE
                // The image block is aligned centre-end at full banner height with a 16:9 ratio,
                // so its width follows the banner height.
                val imageModifier = Modifiers.background(
                    Effects.aspectRatio(Sizes.fillMaxHeight(boxScope.align(base, centerEnd), 1.0f), 1.7777778f, false),
                    (composer.consume(colorsLocal) as AppColors).placeholder,
                    rectangle
                )
                val imagePolicy = BoxLayout.measurePolicy(topStart, false)
                val imageKeyHash = composer.compoundKeyHash.hashCode()
                val imageLocals = composer.currentCompositionLocalMap
                val imageMaterialized = ModifierMaterializer.materialize(composer, imageModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, imagePolicy, setPolicy)
                ComposeNodes.set(composer, imageLocals, setLocals)
                NodeHelpers.setCompositeKeyHash(imageKeyHash, composer, setKeyHash, composer)
                ComposeNodes.set(composer, imageMaterialized, setModifier)
                // A strip 16% of the image width at its left edge blends from surface to
                // itemSurface, softening the seam between image and banner.
                val gradientModifier = boxScope.align(
                    Sizes.fillMaxWidth(Sizes.fillMaxHeight(base, 1.0f), 0.16f),
                    Alignments.CenterStart
                )
                val gradientStart = (composer.consume(colorsLocal) as AppColors).surface
                val first = ColorValue(gradientStart)
                val gradientEnd = (composer.consume(colorsLocal) as AppColors).itemSurface
                val colors = arrayOf(first, ColorValue(gradientEnd))
                BoxLayout.box(
                    Modifiers.backgroundBrush(gradientModifier, Brushes.gradient(Lists.listOf(*colors)), null, 6),
                    composer, 0
                )
                // Closes the image box before the text column is added as another child of the
                // banner.
                composer.end(true)
                // The text column sits bottom-start in the banner with 32 of padding and 12
                // between bars.
                val textModifier = Paddings.paddingAll(boxScope.align(base, Alignments.BottomStart), 32.0f)
                val columnPolicy = ColumnLayout.measurePolicy(
                    androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(12.0f)), Alignments.Start, composer, 6
                )
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = ModifierMaterializer.materialize(composer, textModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, columnPolicy, setPolicy)
                ComposeNodes.set(composer, columnLocals, setLocals)
                NodeHelpers.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer)
                ComposeNodes.set(composer, columnMaterialized, setModifier)
                composer.startReplaceGroup(880463006)
                // Four bars of widths 150, 320, 296 and 88, each 20 tall. Flag 48 marks height as
                // never compared, so only width is checked.
                val iterator = Lists.listOf(
                    *arrayOf(androidx.compose.ui.unit.Dp(150.0f), androidx.compose.ui.unit.Dp(320.0f), androidx.compose.ui.unit.Dp(296.0f), androidx.compose.ui.unit.Dp(88.0f))
                ).iterator()
                while (iterator.hasNext()) {
                    skeletonBar((iterator.next() as androidx.compose.ui.unit.Dp).value, 20.0f, null, composer, 48)
                }
                // The three flags close the replace group and then the column and banner nodes,
                // all still open at this point.
                GroupEnds.endGroups(composer, false, true, true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer: Composer, _: Int -> wideSkeleton(changed or 1, nextComposer) }
            }
        }

        /**
         * A purchase label on a rounded badgeBackground pill, 21 tall with horizontal padding of
         * 5.
         */
        @JvmStatic
        fun purchaseBadge(modifier: Modifier, label: String, cornerRadius: Float, composer: Composer, changed: Int) {
            var radius = cornerRadius
            composer.startRestartGroup(537371019)
            // 0x196 marks every argument slot, so none is compared; the mask 0x93 against 146 then
            // depends only on bit 0.
            val dirty = changed or 0x196
            val resultLabel: String
            val resultModifier: Modifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // Inside the defaults block, a call with bit 0 set and valid defaults keeps the
                // values it was given. Every other call takes the resource label, plain Modifier
                // and radius 4, whatever was passed.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    resultModifier = modifier
                    resultLabel = label
                } else {
                    resultLabel = ComposeUtils.stringResource(R.string.tvod_label_purchase, composer)
                    resultModifier = Modifier
                    radius = 4.0f
                }
                composer.endDefaults()
                // The corner shape is built from the resolved radius, so the radius passed on a
                // restart carries into the shape.
                val clipped = Clips.clip(resultModifier, Shapes.roundedCornerDefault(radius, 0.0f, 4.0f, 0.0f, 10))
                val colorsLocal = AppColorLocals.LOCAL_COLORS
                val badgeModifier = Paddings.paddingSymmetricDefault(
                    5.0f, 0.0f, 2,
                    Sizes.height(
                        Modifiers.background(
                            clipped,
                            (composer.consume(colorsLocal) as AppColors).badgeBackground,
                            Modifiers.RECTANGLE_SHAPE
                        ),
                        21.0f
                    )
                )
                val policy = BoxLayout.measurePolicy(Alignments.Center, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, badgeModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, policy, NodeSetters.SET_MEASURE_POLICY)
                ComposeNodes.set(composer, locals, NodeSetters.SET_COMPOSITION_LOCALS)
                ComposeNodes.set(composer, keyHash, NodeSetters.SET_COMPOSITE_KEY_HASH)
                ComposeNodes.applyCompositeKeyHash(composer)
                ComposeNodes.set(composer, materialized, NodeSetters.SET_MODIFIER)
                // The label uses the badgeText colour and the badgeLarge style resolved from the
                // theme typography.
                Texts.text(
                    resultLabel, null, (composer.consume(colorsLocal) as AppColors).badgeText, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 1, 0, null,
                    TextStyles.resolve((composer.consume(AppTheme.LOCAL_TYPOGRAPHY) as AppTypography).badgeLarge, composer),
                    composer, 0, 24576, 114682
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
                resultLabel = label
            }
            val finalRadius = radius
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer: Composer, _: Int ->
                    purchaseBadge(resultModifier, resultLabel, finalRadius, nextComposer, changed or 1)
                }
            }
        }

        /**
         * A smaller purchase label: a 16-tall pill with 3 rounded corners, padding of 3 and the
         * badgeSmall text style.
         */
        @JvmStatic
        fun smallPurchaseBadge(changed: Int, composer: Composer, modifier: Modifier, label: String) {
            composer.startRestartGroup(-173462263)
            // 0x16 marks both slots, so no argument is compared; the defaults rules match
            // purchaseBadge apart from the missing radius.
            val dirty = changed or 0x16
            val resultLabel: String
            val resultModifier: Modifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    resultModifier = modifier
                    resultLabel = label
                } else {
                    resultLabel = ComposeUtils.stringResource(R.string.tvod_label_purchase, composer)
                    resultModifier = Modifier
                }
                composer.endDefaults()
                val clipped = Clips.clip(resultModifier, ComposeDimens.roundedCorner(3.0f))
                val colorsLocal = AppColorLocals.LOCAL_COLORS
                val badgeModifier = Paddings.paddingSymmetricDefault(
                    3.0f, 0.0f, 2,
                    Sizes.height(
                        Modifiers.background(
                            clipped,
                            (composer.consume(colorsLocal) as AppColors).badgeBackground,
                            Modifiers.RECTANGLE_SHAPE
                        ),
                        16.0f
                    )
                )
                val policy = BoxLayout.measurePolicy(Alignments.Center, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, badgeModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, policy, NodeSetters.SET_MEASURE_POLICY)
                ComposeNodes.set(composer, locals, NodeSetters.SET_COMPOSITION_LOCALS)
                ComposeNodes.set(composer, keyHash, NodeSetters.SET_COMPOSITE_KEY_HASH)
                ComposeNodes.applyCompositeKeyHash(composer)
                ComposeNodes.set(composer, materialized, NodeSetters.SET_MODIFIER)
                Texts.text(
                    resultLabel, null, (composer.consume(colorsLocal) as AppColors).badgeText, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 1, 0, null,
                    TextStyles.resolve((composer.consume(AppTheme.LOCAL_TYPOGRAPHY) as AppTypography).badgeSmall, composer),
                    composer, 0, 24576, 114682
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
                resultLabel = label
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer: Composer, _: Int ->
                    smallPurchaseBadge(changed or 1, nextComposer, resultModifier, resultLabel)
                }
            }
        }

        /** Disposes the view's composition when [lifecycle] is destroyed (Compose's strategy); the result undoes it. */
        @JvmStatic
        fun AbstractComposeView.setDisposeOnLifecycleDestroyed(lifecycle: Lifecycle): () -> Unit =
            androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle).installFor(this)

        /**
         * Returns the value, or the default value if the result is a failure.
         * A contained exception is logged.
         *
         * @param result The result
         * @param default The default value
         * @return value or default value
         */
        @JvmStatic
        fun unwrapResultOrDefault(result: Serializable, default: Any?): Any? {
            (result as? Failure2)?.exception?.let {
                // Only a Failure2 carrying an exception is logged. A Failure2 without one still
                // returns the default.
                TvingLog.e(it)
            }
            // Any value that is not a Failure2 is returned as the value itself, unchanged.
            return if (result is Failure2)
                default
            else
                result
        }

        /**
         * Puts the media code, type, DRM flag and codec into the log parameters.
         * The media code falls back to the given code when the media info has none.
         *
         * @param params the log parameters to populate
         * @param mediaInfo optional media information to extract media code, type, and codec
         * @param fallbackCode media code used when mediaInfo has none
         */
        @JvmStatic
        fun putMediaParams(params: LogParams, mediaInfo: MediaInfo2?, fallbackCode: String?) {
            // Entries go straight into the map held by params, so keys already there are
            // overwritten.
            val map = params.values
            (mediaInfo?.mediaCode ?: fallbackCode)?.let {
                // media_code is written before the type is examined, so it stays in the map even
                // when the mapping below returns early.
                map["media_code"] = it
            }
            if (mediaInfo != null) {
                // Each known media type maps to one fixed label. An unmatched type calls
                // WhenErrors.noBranch and returns, leaving no type, DRM or codec entries.
                map["media_type"] = when (mediaInfo.type) {
                    VodMediaType -> "series"
                    SeriesPreviewMediaType.INSTANCE -> "series_preview"
                    MovieMediaType -> "movie"
                    MoviePreviewMediaType -> "movie_preview"
                    LiveMediaType.INSTANCE -> "live"
                    LivePreviewMediaType -> "live_preview"
                    LiveSportsMediaType -> "sports_live"
                    ChannelMediaType -> "tv"
                    LiveReplayMediaType -> "time_shift"
                    LiveEventMediaType -> "sports_time_shift"
                    QuickVodMediaType.INSTANCE -> "quick_vod"
                    SportsClip.INSTANCE -> "sports_clip"
                    ClipMediaType -> "news_clip"
                    PreReleaseMediaType -> "pre_release"
                    ShortsTab.INSTANCE -> "shorts"
                    ShortDramaMediaType -> "short_drama"
                    else -> {
                        WhenErrors.noBranch()
                        return
                    }
                }
                // Written as "true" or "false" depending on whether drmOptions is present.
                map["media_is_drm"] = (mediaInfo.drmOptions != null).toString()
                // The codec is added only when present; a null codec writes no key.
                mediaInfo.codec?.let {
                    map["media_codec"] = it
                }
            }
        }

        /**
         * Puts the player error information into the log parameters.
         *
         * @param params the log parameters to populate
         * @param playerError the player error
         */
        @JvmStatic
        fun putPlayerErrorParams(params: LogParams, playerError: com.ralromex.player.core.domain.player.PlayerError?) {
            val map = params.values
            // A null error writes nothing at all.
            playerError?.let {
                // An unmatched error subtype returns before any key is written, so the map gets
                // all of these entries or none of them.
                map["player_error_type"] = when (it) {
                    is ApiError -> "api"
                    is ContentError -> "content"
                    is PermissionError -> "permission"
                    is PlaybackError -> "playback"
                    is UnspecifiedError -> "unspecified"
                    else -> {
                        WhenErrors.noBranch()
                        return
                    }
                }
                map["player_error_code"] = it.commonErrorCode
                // The same fixed ad manager version string goes with every error.
                map["player_ad_manager_version"] = "adproxy_2.3.1_260904"
                it.message?.let { message ->
                    map["player_error_message"] = message
                }
            }
        }

        /**
         * Puts the screen state information into the log parameters.
         *
         * @param params the log parameters to populate
         * @param state the screen state
         */
        @JvmStatic
        fun putScreenParams(params: LogParams, state: ScreenState?) {
            val map = params.values
            // A null state writes nothing.
            state ?: return
            // The five boolean flags are written first as "true" or "false", so they survive even
            // if a mapping below returns early.
            map["screen_is_large_screen"] = state.isLargeScreen.toString()
            map["screen_is_physical_large_screen"] = state.isPhysicalLargeScreen.toString()
            map["screen_is_fullscreen"] = state.isFullscreen.toString()
            map["screen_is_in_pip"] = state.isInPip.toString()
            map["screen_is_in_multi_window"] = state.isInMultiWindow.toString()
            // An orientation other than portrait or landscape stops here, leaving out both
            // orientation and folding state.
            map["screen_orientation"] = when (state.orientation) {
                ScreenOrientation.PORTRAIT -> "portrait"
                ScreenOrientation.LANDSCAPE -> "landscape"
                else -> {
                    WhenErrors.noBranch()
                    return
                }
            }
            // The DefaultTalkUiHelper object maps to "closed", any PostureState to "half_opened",
            // and FlatScreenState to "opened". Anything else returns without the folding key.
            map["screen_folding_state"] = when (state.foldingState) {
                DefaultTalkUiHelper -> "closed"
                is PostureState -> "half_opened"
                FlatScreenState -> "opened"
                else -> {
                    WhenErrors.noBranch()
                    return
                }
            }
        }

        /**
         * For example, from 5 and until 5 give "Random range is empty: [5, 5)."
         */
        @JvmStatic
        fun randomRangeEmptyMessage(from: Number, until: Number) =
            "Random range is empty: [$from, $until)."

        /**
         * The message is passed through String.format only when the condition fails, so a passing
         * check never formats anything.
         */
        @JvmStatic
        fun checkState(condition: Boolean, message: String, vararg args: Any?) {
            if (!condition) {
                throw IllegalStateException(message.format(*args))
            }
        }
    }
}
