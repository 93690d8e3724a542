/*
 * Holds static helpers in the companion of an abstract class. The four Render functions pick a
 * concrete card or content composable from an item's runtime type. The rest are small utilities
 * for lists, lifecycle launches, locale, readers, byte-size text, network codes, density and the
 * media-output panel. Every renderer follows the same protocol with UiComposer: open a restart
 * group, merge the caller's changed bits with fresh comparisons into a dirty mask, then either
 * render inside a replace group or skip to the group end. Finally each registers a restart block
 * that calls the same function again with bit 1 set. RenderItem routes to RenderCardItem or
 * RenderContentItem and passes down masked dirty bits, so each can skip on its own.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.NetworkRequest
import android.util.Log
import android.view.View
import com.ralromex.core.domain.home.model.LabelVo
import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.util.HashMap
import java.util.Locale
import java.util.Objects

abstract class CommonUtils {
    companion object {
        /**
         * Builds the result by adding every element of list to an empty persistent list, so later
         * changes to a mutable source list do not show in the returned list.
         */
        @JvmStatic fun <T> toImmutable(list: List<T>) = kotlinx.collections.immutable.persistentListOf<T>().addAll(list)
        @JvmStatic fun launchOnLifecycle(owner: androidx.lifecycle.LifecycleOwner, block: Function2<*, *, *>) = owner.launchInLifecycle(block)
        /**
         * Both overloads take a two-argument function type that erases to the same JVM signature,
         * so this one needs its own JVM name to compile alongside the first.
         */
        @JvmStatic @JvmName("launchSuspendOnLifecycle")
        fun launchOnLifecycle(owner: androidx.lifecycle.LifecycleOwner, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) = owner.launchInLifecycle(block)
        /** The configuration's first locale (the device default when it lists none). */
        @JvmStatic fun primaryLocale(configuration: android.content.res.Configuration): Locale = androidx.core.os.ConfigurationCompat.getLocales(configuration)[0] ?: Locale.getDefault()
        const val STABILITY = 0
        const val STABILITY_SECTION = 0
        const val STABILITY_TOGGLE = 0
        const val STABILITY_CARD = 0
        const val STABILITY_ITEM = 0

        /**
         * Each parameter owns a three-bit slot in changed and dirty: content uses mask 0xe, index
         * 0x70 and onClick 0x380. In each slot the lower set bit means unchanged and the higher
         * means changed, and bit 1 forces execution.
         */
        @JvmStatic
        fun RenderContentItem(
            content: ContentItem,
            index: Int,
            onClick: Function0<Unit>,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(1926567505)
            // Mark which parameters changed since the last composition.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(content) else composer.changedInstance(content)) 4 else 2) or changed
            } else {
                changed
            }
            // The index slot is compared only when the caller left it empty: 16 marks it unchanged
            // and 32 marks it changed.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            // Example: if content, index and onClick all compare equal, dirty is 2|16|128 = 146,
            // so the second argument is false and the else branch skips to the group end. Any
            // changed slot or the forced bit makes it true.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val isImage = content is ImageContent
                val modifier = Modifier
                if (isImage) {
                    composer.startReplaceGroup(724743073)
                    // The content, index and onClick slots pass through unchanged because
                    // ImageItem takes them in the same order. 0xc00 fills the callee's fourth slot
                    // for the modifier.
                    ComposeDimens.ImageItem(
                        content as ImageContent,
                        index,
                        onClick,
                        ComposeColors.fillWidth(modifier, 1.0f),
                        composer,
                        (dirty and 0xe) or 0xc00 or (dirty and 0x70) or (dirty and 0x380),
                    )
                    composer.endGroup(false)
                } else if (content is VideoContent) {
                    composer.startReplaceGroup(724957190)
                    // VideoItem has no index argument, so shifting right by 3 moves the onClick
                    // bits from 0x380 into the second slot, 0x70. For example, 256 becomes 32.
                    ScreenContent.VideoItem(
                        content,
                        onClick,
                        ComposeColors.fillWidth(modifier, 1.0f),
                        false,
                        composer,
                        (dirty and 0xe) or 0x180 or ((dirty shr 3) and 0x70),
                        8,
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(725112934)
                    // Any content that is neither image nor video goes here. Each branch opens its
                    // own replace group with a distinct key, so switching type replaces what the
                    // previous branch emitted.
                    ComposeComponents2.Fallback(
                        content,
                        onClick,
                        ComposeColors.fillWidth(modifier, 1.0f),
                        composer,
                        ((dirty shr 3) and 0x70) or ((dirty and 0xe) or 0x180),
                    )
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            // A non-null scope means the group can be recomposed on its own. The stored block
            // re-enters with the original arguments and changed or 1, which forces execution.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = { nestedComposer: UiComposer, _: Int ->
                    RenderContentItem(content, index, onClick, nestedComposer, changed or 1)
                }
            }
        }

        /**
         * Draws an Indicator aligned to the top centre when isChecked is true. The offset
         * parameter is only carried back to the restart block on the skip path, and the rendered
         * path never reads it.
         */
        @JvmStatic
        fun RenderToggle(
            isChecked: Boolean,
            offset: UiModifier,
            trackHeight: Float,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(1627605471)
            // Only isChecked is compared here: 32 if changed, 16 if not. 0xc00 is ORed in without
            // comparing the other slots, and the skip test then checks mask 0x2493 against 9362.
            val dirty = (if (composer.changedBoolean(isChecked)) 32 else 16) or changed or 0xc00
            val appliedModifier: UiModifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // The unchecked path closes the restart group itself and returns before any child
                // is emitted. Its restart block passes the empty Modifier rather than offset.
                if (!isChecked) {
                    // Nothing is drawn while unchecked.
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = { nestedComposer: UiComposer, _: Int ->
                            RenderToggle(isChecked, Modifier, trackHeight, nestedComposer, changed or 1)
                        }
                        return
                    }
                    return
                }
                val alignment = BoxAlignment.topCenter
                val boxScope = BoxScopeImpl.instance
                appliedModifier = Modifier
                val aligned = boxScope.align(appliedModifier, alignment)
                val keyChanged = composer.changedBoolean(false)
                // The spec is built from trackHeight only when keyChanged is true or the slot
                // holds the empty marker. It is stored so later passes reuse the same object
                // instead of rebuilding it.
                var offsetSpec = composer.rememberedValue()
                if (keyChanged || offsetSpec === ComposerCompanion.empty) {
                    offsetSpec = OffsetSpec(trackHeight, false)
                    composer.updateRememberedValue(offsetSpec)
                }
                Indicators.Indicator(
                    ModifierFactory.applySpec(aligned, offsetSpec as ModifierSpec),
                    0L,
                    null,
                    false,
                    IndicatorPosition.TopCenter,
                    0L,
                    IndicatorDefaults.standard,
                    composer,
                    1572864,
                    46,
                )
            } else {
                composer.skipToGroupEnd()
                // When skipped, the caller's offset is kept so the restart block passes it back
                // unchanged.
                appliedModifier = offset
            }
            val scope = composer.endRestartGroup() ?: return
            scope.updateBlock = { nestedComposer: UiComposer, _: Int ->
                RenderToggle(isChecked, appliedModifier, trackHeight, nestedComposer, changed or 1)
            }
        }

        /**
         * Dispatches a list item to a renderer by runtime type. CardItem is tested before
         * ContentItem, so an item of both types renders as a card.
         */
        @JvmStatic
        fun RenderItem(
            content: BaseItem,
            index: Int,
            onClick: Function0<Unit>,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(322840269)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(content) else composer.changedInstance(content)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            }
            // 0xc00 marks the modifier slot without comparing it. The skip test then uses mask
            // 0x493 against 1170, which is 2|16|128|1024.
            val dirtyWithClick = (if ((changed and 0x180) == 0) {
                dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            } else {
                dirty
            }) or 0xc00
            var currentModifier = modifier
            if (composer.shouldExecute(dirtyWithClick and 1, (dirtyWithClick and 0x493) != 1170)) {
                if (content is CardItem) {
                    composer.startReplaceGroup(1011859476)
                    // Mask 0x1ffe drops bit 1 and keeps the first four slots. The ContentItem call
                    // below uses 0x3fe, keeping only the three slots its callee takes.
                    RenderCardItem(content, index, onClick, composer, dirtyWithClick and 0x1ffe)
                    composer.endGroup(false)
                } else if (content is ContentItem) {
                    composer.startReplaceGroup(1011865908)
                    RenderContentItem(content, index, onClick, composer, dirtyWithClick and 0x3fe)
                    composer.endGroup(false)
                } else {
                    // Only these five types reach the empty group silently. For any other type an
                    // empty group is emitted and WhenErrors.noBranchMatched is called before the
                    // code continues.
                    if (content !is TitledDataItem && content !is TitledDataHolder && content !is ContentType2 &&
                        content !is VoteShorts && content !is MultiIterable
                    ) {
                        composer.startReplaceGroup(1011858278)
                        composer.endGroup(false)
                        WhenErrors.noBranchMatched()
                    }
                    // These item types render nothing.
                    composer.startReplaceGroup(1011875601)
                    composer.endGroup(false)
                }
                // After rendering, the stored modifier resets to the empty Modifier, and that
                // value is what the restart block passes on.
                currentModifier = Modifier
            } else {
                composer.skipToGroupEnd()
            }
            val finalModifier = currentModifier
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = { nestedComposer: UiComposer, _: Int ->
                    RenderItem(content, index, onClick, finalModifier, nestedComposer, changed or 1)
                }
            }
        }

        /**
         * Chooses a card composable by the card's runtime type, and every branch gets the
         * fillWidth result of the empty Modifier with 1.0f. The modifier slot is compared only
         * when the caller left 0xc00 empty.
         */
        @JvmStatic
        fun RenderCardItem(
            content: CardItem,
            index: Int,
            onClick: Function0<Unit>,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1901482618)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(content) else composer.changedInstance(content)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            val modifier = Modifier
            if ((changed and 0xc00) == 0) {
                // The modifier is always Modifier, so this comparison normally
                // reports unchanged (1024).
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // Ranking cards never pass true as the fourth argument, and the trailing 8 is
                // passed as a default-mask argument.
                if (content is Ranking) {
                    composer.startReplaceGroup(-744797200)
                    MessageParamsHelper.Card(
                        content,
                        onClick,
                        ComposeColors.fillWidth(modifier, 1.0f),
                        false,
                        composer,
                        ((dirty shr 3) and 0x70) or (dirty and 0xe),
                        8,
                    )
                    composer.endGroup(false)
                } else if (content is EpisodeState) {
                    composer.startReplaceGroup(-744617493)
                    val fullWidth = ComposeColors.fillWidth(modifier, 1.0f)
                    // The fourth argument is true only when the label exists and isHighlighted is
                    // set. A null label gives false.
                    val label: LabelVo? = content.data.label
                    MessageParamsHelper.Card(
                        content,
                        onClick,
                        fullWidth,
                        label != null && label.isHighlighted,
                        composer,
                        ((dirty shr 3) and 0x70) or ((dirty and 0xe) or 0x180),
                        0,
                    )
                    composer.endGroup(false)
                } else if (content !is GridCardItem && content !is LayoutMode) {
                    if (content !is ShortsHolder && content !is ShortsCardItem) {
                        if (content is QuickEpisode) {
                            composer.startReplaceGroup(-743767349)
                            TitleTexts.TitleText(
                                content,
                                onClick,
                                ComposeColors.fillWidth(modifier, 1.0f),
                                composer,
                                (dirty and 0xe) or 0x180 or ((dirty shr 3) and 0x70),
                            )
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-743605870)
                            ListUtils.ContentCard(
                                content,
                                onClick,
                                ComposeColors.fillWidth(modifier, 1.0f),
                                composer,
                                (dirty and 0xe) or 0x180 or ((dirty shr 3) and 0x70),
                            )
                            composer.endGroup(false)
                        }
                    } else {
                        composer.startReplaceGroup(-1963664761)
                        // The fields are passed one by one, so only onClick's bits are forwarded.
                        // Shifting left by 6 moves 0x380 to 0xe000, the callee's fifth slot.
                        GridItems.GridItem(
                            content.data.thumbnail,
                            content.data.title,
                            !ScreenInfo.isCompact(composer),
                            content.data.badge,
                            onClick,
                            composer,
                            0xe000 and (dirty shl 6),
                            0,
                        )
                        composer.endGroup(false)
                    }
                } else {
                    composer.startReplaceGroup(-744327736)
                    // Takes content, index and onClick in the same slot order, so those bits are
                    // copied directly, with 0xc00 for the modifier slot.
                    LayoutCards.LayoutCard(
                        content,
                        index,
                        onClick,
                        ComposeColors.fillWidth(modifier, 1.0f),
                        composer,
                        (dirty and 0xe) or 0xc00 or (dirty and 0x70) or (dirty and 0x380),
                    )
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = { nestedComposer: UiComposer, _: Int ->
                    RenderCardItem(content, index, onClick, nestedComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun pairOf(a: Any?, b: Any?): Pair<Any?, Any?> = a to b

        /**
         * Calls [function] for each line of this reader and closes the reader afterwards.
         */
        @JvmStatic
        inline fun Reader.forEachLine(function: (String) -> Unit) {
            (this as? BufferedReader ?: BufferedReader(this, DEFAULT_BUFFER_SIZE)).use { reader ->
                var line = reader.readLine()
                // readLine returns null at end of stream, which ends the loop. use closes the
                // reader even if function throws.
                while (line != null) {
                    function(line)
                    line = reader.readLine()
                }
            }
        }

        /**
         * Negative sizes give an empty string. Units are powers of 1024, and KB and MB truncate
         * toward zero: 500 gives "0KB", 1500 gives "1KB", and 1610612736 gives "1.5GB".
         */
        @JvmStatic
        fun Long.formatByteSize(): String {
            return when {
                this < 0 -> ""
                // The default locale decides digits and the GB decimal separator, so 1.5GB can
                // print as "1,5GB".
                this < 1024 * 1024 -> String.format(Locale.getDefault(), "%dKB", (this / 1024).toInt())
                this < 1024 * 1024 * 1024 -> String.format(Locale.getDefault(), "%dMB", (this / (1024 * 1024)).toInt())
                else -> String.format(Locale.getDefault(), "%.1fGB", (this.toFloat() / (1024 * 1024 * 1024)))
            }
        }

        /** The networkCode parameter of [code], "" when it names none (RequestHeaderInterceptor's query). */
        @JvmStatic
        @JvmName("networkCodeOf")
        fun errorCodeOf(code: NetworkCode): String = code.errorCodeOf() ?: ""

        /**
         * Maps the four listed codes to their upper-case names and NoCsndCode to an empty string.
         * Any other NetworkCode throws NoWhenBranchMatchedException, so no branch returns null.
         */
        @JvmStatic
        fun NetworkCode.errorCodeOf(): String? {
            return when (this) {
                Csnd0200 -> "CSND0200"
                Csnd0300 -> "CSND0300"
                Csnd0500 -> "CSND0500"
                Csnd0100 -> "CSND0100"
                NoCsndCode -> ""
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Divides by the display density: 90 px at density 3.0 gives 30 dp.
         */
        @JvmStatic
        fun pxToDp(context: Context, px: Float): Float {
            val density = context.resources.displayMetrics.density
            return px / density
        }

        /**
         * Reads until read reports end of stream with a negative count and leaves the reader open
         * for the caller to close. IOException from read propagates.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun Reader.readAllText(): String {
            val sb = StringBuilder()
            val buffer = CharArray(DEFAULT_BUFFER_SIZE) // 8K default
            var bytesRead = read(buffer)
            while (bytesRead >= 0) {
                sb.append(buffer, 0, bytesRead)
                bytesRead = read(buffer)
            }
            return sb.toString()
        }

        /**
         * Launches the media-output settings panel through the first system app
         * (FLAG_SYSTEM|FLAG_UPDATED_SYSTEM_APP) that handles it.
         */
        @JvmStatic
        fun openMediaOutputSettings(context: Context): Boolean {
            val baseIntent = Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setAction("com.android.settings.panel.action.MEDIA_OUTPUT")
                .putExtra("com.android.settings.panel.extra.PACKAGE_NAME", context.packageName)
            // Matches are checked in the order the package manager returns them. Entries without
            // activity info are skipped.
            context.packageManager.queryIntentActivities(baseIntent, 0).forEach {
                val appInfo = it.activityInfo?.applicationInfo ?: return@forEach
                if ((appInfo.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0) {
                    // The package is set on the shared intent only once a system match is found.
                    // Returning right after the start means at most one activity is launched, and
                    // false means no match qualified.
                    baseIntent.setPackage(appInfo.packageName)
                    context.startActivity(baseIntent)
                    return true
                }
            }
            return false
        }
    }
}
