/*
 * Groups unrelated helpers in one object: Jetpack Compose cards, buttons and a QR login bottom
 * sheet, overflow-aware Long arithmetic, a UTF-8 byte counter, bounded reads of JVM system
 * properties, a display-dependent dialog width, a mapper from content info to a prerelease model,
 * and a dispatcher for multi-view result bundles. The composables share one restart-group pattern.
 * Each opens a group and folds per-parameter change bits into an int. It then runs its body or
 * skips to the group end, and registers a block that calls it again with the force bit set.
 * QrLoginSheet composes ConfirmButton and ActionButton and passes its own change bits on for their
 * callbacks, and getIntProperty reads through getLongProperty.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment as Alignment2
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.sp

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.ralromex.core.domain.prerelease.model.PrereleaseDetail
import com.ralromex.core_domain.sports.entity.SportsMediaSummary

import java.math.RoundingMode
import java.util.ArrayList
import java.util.Arrays

import kotlin.coroutines.CoroutineContext

import net.cj.cjhv.gs.tving.R

object CoroutineContextHelper {
    @JvmStatic
    fun getIntProperty(
        default: Int,
        flags: Int,
        key: String
    ): Int {
        // Bit 3 of flags (value 8) raises the upper bound to Int.MAX_VALUE; otherwise values above
        // 2097150 are rejected, e.g. property "3000000" with flags 0 makes getLongProperty throw.
        val max = if (flags and 8 != 0) {
            Integer.MAX_VALUE
        } else {
            2097150
        }
        // The lower bound is 1, so zero or negative property values throw; an unset property
        // returns default unchecked, and toInt cannot truncate because max fits in an Int.
        return getLongProperty(
            key,
            default.toLong(),
            1L,
            max.toLong()
        ).toInt()
    }

    @JvmStatic
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun throwMissingFields(
        seen1: Int,
        mask: Int,
        descriptor: SerialDescriptor
    ) {
        // kotlinx.serialization's own report of the required fields (bits of mask not in seen1)
        // that were not read; this was a copy of it.
        kotlinx.serialization.internal.throwMissingFieldException(seen1, mask, descriptor)
    }


    /**
     * Renders a themed row card through AppTheme.theme, handing the image, placeholder, click
     * callback and computed values to RowCardLambda, remembered under a fixed key. changed carries
     * a force bit at bit 0 and then one three-bit slot per parameter, where 2 in a slot means
     * unchanged and 4 changed; bit 3 of defaultMask marks transparent as defaulted.
     */
    @JvmStatic
    internal fun TitledPanel(
        imageUrl: String,
        placeholderRes: Painter,
        modifier: Modifier2?,
        transparent: Boolean,
        cornerRadius: Long,
        onClick: (() -> Unit)?,
        ui: Composer,
        changed: Int,
        defaultMask: Int
    ) {
        var transparent: Boolean = transparent
        var cornerRadius: Long = cornerRadius
        var modifier: Modifier2? = modifier
        ui.startRestartGroup(-1164686843)
        // imageUrl fills bits 1-3 and placeholderRes bits 4-6, each compared with the previous
        // composition; 0x180 fills the modifier slot with fixed bits, so the modifier is not
        // compared.
        val baseChanged = (if (ui.changed(imageUrl)) 4 else 2) or changed or
            (if (ui.changedInstance(placeholderRes)) 32 else 16)
        var localChanged: Int = baseChanged or 0x180
        val maskedDefault = defaultMask and 8
        // A defaulted transparent gets fixed bits too (0xD80 = 0xC00 | 0x180); otherwise it is
        // compared only when the caller left its slot empty.
        if (maskedDefault != 0) {
            localChanged = baseChanged or 0xD80
        } else if ((changed and 0xC00) == 0) {
            localChanged = localChanged or (if (ui.changedBoolean(transparent)) 2048 else 1024)
        }
        // 0x6000 fixes the cornerRadius slot; onClick sits in bits 16-18 and is compared by
        // instance, so a new lambda each composition counts as changed.
        val finalChanged = localChanged or 0x6000 or (if (ui.changedInstance(onClick)) 131072 else 65536)
        // Mask 0x12493 picks the force bit and the low bit of all six slots; the body is skipped
        // only when every slot reads unchanged or fixed (74898 = 0x12492) and the force bit is
        // clear. Example: a changed onClick sets bit 17 but not bit 16, so the test fails and the
        // body runs.
        if (ui.shouldExecute(finalChanged and 1, (0x12493 and finalChanged) != 74898)) {
            // A defaulted transparent turns true only inside the executing branch; skipped
            // compositions keep the passed value.
            if (maskedDefault != 0) {
                transparent = true
            }
            cornerRadius = ComposeUtils2.sp(13)
            val role = ComposeDimens.roundedCorner(18.0f)
            val lambda = ComposableLambdaFactory.remember(
                1382661359,
                RowCardLambda(transparent, role, onClick, placeholderRes, imageUrl, cornerRadius),
                ui
            )
            AppTheme.theme(null, null, null, lambda as Function2<Composer, Int, Unit>, ui, 3072)
            modifier = Modifier
        } else {
            ui.skipToGroupEnd()
        }
        // A non-null scope means the group can be recomposed on its own; its block calls
        // TitledPanel again with the same arguments and changed or 1, so the rerun cannot skip.
        val endRestartGroup = ui.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = { next: Composer, _: Int ->
                TitledPanel(imageUrl, placeholderRes, modifier, transparent, cornerRadius, onClick, next, ComposeDimens.updateChangedFlags(changed or 1), defaultMask)
            }
        }
    }

    @JvmStatic
    fun ContentSurface(
        flags: Int,
        ui: Composer,
        modifier: Modifier2?,
        onClick: (String) -> Unit
    ) {
        var modifier: Modifier2? = modifier
        ui.startRestartGroup(1309712190)
        // Only onClick is compared (bits 1-2); 0x30 marks the modifier slot as fixed.
        val extraFlags: Int = (if (ui.changedInstance(onClick)) 4 else 2) or flags or 0x30
        // Mask 0x13 tests the force bit and the low bit of both slots; 18 means onClick unchanged
        // and modifier fixed, which skips the body.
        if (ui.shouldExecute(extraFlags and 1, (extraFlags and 0x13) != 18)) {
            val content = ComposableLambdaFactory.remember(-1091122924, SurfaceLambda(onClick), ui)
            AppTheme.theme(null, null, null, content as Function2<Composer, Int, Unit>, ui, 3072)
            modifier = Modifier
        } else {
            ui.skipToGroupEnd()
        }
        val endRestartGroup = ui.endRestartGroup()
        if (endRestartGroup != null) {
            // Setting bit 0 of flags on restart forces the body to run.
            endRestartGroup.block = { next: Composer, _: Int -> ContentSurface(ComposeDimens.updateChangedFlags(flags or 1), next, modifier, onClick) }
        }
    }

    @JvmStatic
    fun VideoQualityLabel(
        currentQuality: Int,
        ui: Composer,
        onQualityChange: Boolean
    ) {
        ui.startRestartGroup(1688157223)
        // currentQuality is used as the change-bit word: it is ORed with the comparison of
        // onQualityChange in bits 1-2, and mask 3 drives the skip test.
        val extraChanged: Int = (if (ui.changedBoolean(onQualityChange)) 4 else 2) or currentQuality
        if (ui.shouldExecute(extraChanged and 1, (extraChanged and 3) != 2)) {
            val label = StringResources.stringResource(R.string.player_video_quality, ui)
            // Shifting by 6 moves the onQualityChange slot from bits 1-3 to bits 7-9, its place as
            // optionItem's third argument, and 0x30 marks ResolutionItem.RESOLUTION fixed; e.g. a
            // changed flag 4 becomes 256. The label slot stays 0, so optionItem compares it
            // itself.
            ComposableLambdaFactory.optionItem(label, ResolutionItem.RESOLUTION, onQualityChange, ui, (extraChanged shl 6 and 0x380) or 0x30, 0)
        } else {
            ui.skipToGroupEnd()
        }
        val endRestartGroup = ui.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = { next: Composer, _: Int -> VideoQualityLabel(ComposeDimens.updateChangedFlags(currentQuality or 1), next, onQualityChange) }
        }
    }

    @JvmStatic
    fun ActionButton(
        changed: Int,
        ui: Composer,
        text: String,
        onClick: () -> Unit
    ) {
        ui.startRestartGroup(-614540357)
        // text is compared only when the caller's slot (mask 6) is empty; a caller that already
        // supplies the state saves the comparison.
        val textChanged: Int = if ((changed and 6) == 0) {
            (if (ui.changed(text)) 4 else 2) or changed
        } else {
            changed
        }
        // The same rule holds for onClick in bits 4-6; QrLoginSheet passes onCancel's slot here,
        // so onClick is not compared again.
        val localChanged: Int = if ((changed and 0x30) == 0) {
            textChanged or (if (ui.changedInstance(onClick)) 32 else 16)
        } else {
            textChanged
        }
        if (ui.shouldExecute(localChanged and 1, (localChanged and 0x13) != 18)) {
            // Full width and 48 high, with container and content colors from the theme's secondary
            // button entries read through the colors composition local.
            val modifier = Modifier2Factory.height(Modifier2Factory.fillMaxWidth(Modifier, 1.0f), 48.0f)
            val themeColors = AppColors.localColors
            val colors = ButtonKt.buttonColors(
                (ui.consume(themeColors) as ThemeColors).buttonSecondary,
                (ui.consume(themeColors) as ThemeColors).buttonSecondaryContent,
                0L,
                0L,
                ui,
                12
            )
            val paddingValues = Padding(0.0f, 0.0f, 0.0f, 0.0f)
            val content = ComposableLambdaFactory.remember(1525893035, ActionLabelLambda(text, 2), ui)
            // shr 3 moves onClick's bits 4-6 down to bits 1-3 because onClick is button's first
            // argument; the other flag constants are passed as they are.
            ButtonKt.button(onClick, modifier, false, ComposeDimens.roundedCorner(26.0f), colors, null, paddingValues, content, ui, (localChanged shr 3 and 0xe) or 0x30c00030, 356)
        } else {
            ui.skipToGroupEnd()
        }
        val endRestartGroup = ui.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = ActionButtonRestart(text, onClick, changed)
        }
    }

    /**
     * Builds the sheet by emitting layout nodes directly: a full-width column with 36-radius top
     * corners, the theme's sheet background and 20 of horizontal padding holds a centered box with
     * a 40 by 4 drag handle, the login message, the url in 36 sp bold, ConfirmButton wired to
     * onConfirm and ActionButton wired to onCancel, separated by fixed spacers.
     */
    @JvmStatic
    fun QrLoginSheet(
        url: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        ui: Composer,
        changed: Int
    ) {
        ui.startRestartGroup(1350722410)
        // url fills bits 1-3, onConfirm bits 4-6 and onCancel bits 7-9, each compared here and
        // ORed over the caller's bits.
        val localChanged: Int = changed or (if (ui.changed(url)) 4 else 2) or
            (if (ui.changedInstance(onConfirm)) 32 else 16) or
            (if (ui.changedInstance(onCancel)) 256 else 128)
        // 0x93 tests the force bit and the low bit of the three slots; 146 (0x92) means all three
        // unchanged.
        if (ui.shouldExecute(localChanged and 1, (localChanged and 0x93) != 146)) {
            val modifier = Modifier
            val boxModifier = Modifier2Factory.fillMaxWidth(modifier, 1.0f).clip(ComposeDimens.roundedCorners(36.0f, 36.0f, 0.0f, 0.0f, 12))
            val colors = AppColors.localColors
            val backgroundColor = (ui.consume(colors) as ThemeColors).sheetBackground
            val element = BackgroundKt.rectangleShape
            val rowModifier = PaddingModifiers.paddingSymmetric(20.0f, 0.0f, 2, BackgroundKt.background(boxModifier, backgroundColor, element))
            val alignment = androidx.compose.ui.Alignment.CenterHorizontally
            val rowPolicy = RememberKt.columnMeasurePolicy(Arrangement.Top, alignment, ui, 48)
            val hash = ui.compoundKeyHash.hashCode()
            val localMap = ui.currentCompositionLocalMap
            val rowModifierSection = ComposableSection.materialize(ui, rowModifier)
            // Each node follows the same order: start the reusable node, create it while inserting
            // or reuse the existing one, then set measure policy, composition locals, key hash and
            // modifier.
            ui.startReusableNode()
            // The same layout node factory serves both the column and the inner box.
            val rowOp = NodeFactories.layoutNodeFactory
            if (ui.inserting) {
                ui.createNode(rowOp)
            } else {
                ui.useNode()
            }
            ComposeUpdater.set(ui, rowPolicy, NodeSetters.setMeasurePolicy)
            ComposeUpdater.set(ui, localMap, NodeSetters.setLocalMap)
            ComposeUpdater.set(ui, hash, NodeSetters.setKeyHash)
            ComposeUpdater.flushKeyHash(ui)
            ComposeUpdater.set(ui, rowModifierSection, NodeSetters.setModifier)
            val rowWrapper = Modifier2Factory.fillMaxWidth(modifier, 1.0f)
            val centerPolicy = BoxKt.boxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
            val colHash = ui.compoundKeyHash.hashCode()
            val boxLocalMap = ui.currentCompositionLocalMap
            val rowContent = ComposableSection.materialize(ui, rowWrapper)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(rowOp)
            } else {
                ui.useNode()
            }
            ComposeUpdater.set(ui, centerPolicy, NodeSetters.setMeasurePolicy)
            ComposeUpdater.set(ui, boxLocalMap, NodeSetters.setLocalMap)
            ComposeShortcuts.setCompositeKeyHash(colHash, ui, NodeSetters.setKeyHash, ui)
            ComposeUpdater.set(ui, rowContent, NodeSetters.setModifier)
            // Drag handle at the top of the sheet.
            val indicatorShape = Modifier2Factory.height(Modifier2Factory.width(PaddingModifiers.paddingEach(modifier, 0.0f, 12.0f, 0.0f, 16.0f, 5), 40.0f), 4.0f).clip(ComposeDimens.roundedCorner(20.0f))
            val indicatorBg = (ui.consume(colors) as ThemeColors).handleColor
            BoxKt.box(BackgroundKt.background(indicatorShape, indicatorBg, element), ui, 0)
            ComposeShortcuts.endNodeWithSpacer(ui, true, modifier, 8.0f, ui)
            val titleText = StringResources.stringResource(R.string.tv_qr_login_bottom_sheet_message, ui)
            val titleColor = (ui.consume(colors) as ThemeColors).textPrimary
            val typography = AppTheme.localTypography
            val textStyle = (ui.consume(typography) as TypographyScale).messageStyle.copy(textAlign = androidx.compose.ui.text.style.TextAlign.Center)
            // Flag 48 gives text a fixed modifier slot; the url text below passes url's own bits
            // (localChanged and 0xe) because url is text's first argument.
            TextKt.text(titleText, Modifier2Factory.fillMaxWidth(modifier, 1.0f), titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, ui, 48, 0, 131064)
            SpacerKt.spacer(ui, Modifier2Factory.height(modifier, 12.0f))
            TextKt.text(
                url, null, (ui.consume(colors) as ThemeColors).textPrimary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (ui.consume(typography) as TypographyScale).headlineStyle.copy(
                    fontSize = 36.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                ),
                ui, localChanged and 0xe, 0, 131066
            )
            SpacerKt.spacer(ui, Modifier2Factory.height(modifier, 28.0f))
            // localChanged and 0x70 is onConfirm's slot, already at ConfirmButton's onClick
            // position (bits 4-6); the text comes from a string resource, so its slot stays empty.
            ConfirmButton(localChanged and 0x70, ui, StringResources.stringResource(R.string.tv_qr_login_btn_confirm, ui), onConfirm)
            SpacerKt.spacer(ui, Modifier2Factory.height(modifier, 12.0f))
            // onCancel's slot (bits 7-9) shifted right by 3 lands in ActionButton's onClick slot;
            // e.g. a changed onCancel gives 256, then 32, which ActionButton trusts without
            // comparing onClick again.
            ActionButton(localChanged shr 3 and 0x70, ui, StringResources.stringResource(R.string.common_cancel, ui), onCancel)
            SpacerKt.spacer(ui, Modifier2Factory.height(modifier, 20.0f))
            // end(true) closes the column node opened at the start of the body.
            ui.end(true)
        } else {
            ui.skipToGroupEnd()
        }
        val endRestartGroup = ui.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = QrLoginSheetRestart(url, onConfirm, onCancel, changed, 12)
        }
    }

    /**
     * Draws a full-width box 48 high, clipped to radius 26 and filled with a linear gradient from
     * the theme's gradient start to its end color, then places a same-size button with a
     * transparent container inside so the gradient shows behind the label.
     */
    @JvmStatic
    fun ConfirmButton(
        changed: Int,
        ui: Composer,
        text: String,
        onClick: () -> Unit
    ) {
        ui.startRestartGroup(1657883124)
        // Unlike ActionButton, text and onClick are always compared here and then ORed with the
        // caller's bits.
        val localChanged: Int = (if (ui.changed(text)) 4 else 2) or changed or
            (if (ui.changedInstance(onClick)) 32 else 16)
        if (ui.shouldExecute(localChanged and 1, (localChanged and 0x13) != 18)) {
            val colors = AppColors.localColors
            val primaryColor = (ui.consume(colors) as ThemeColors).gradientStart
            val secondaryColor = (ui.consume(colors) as ThemeColors).gradientEnd
            // The theme keeps each color as a signed integer; toULong reinterprets the same bits
            // as the packed value Color takes.
            val brush = androidx.compose.ui.graphics.Brush.linearGradient(listOf(androidx.compose.ui.graphics.Color(primaryColor.toULong()), androidx.compose.ui.graphics.Color(secondaryColor.toULong())))
            val containerModifier = BackgroundKt.backgroundBrush(
                Modifier2Factory.height(Modifier2Factory.fillMaxWidth(Modifier, 1.0f), 48.0f).clip(ComposeDimens.roundedCorner(26.0f)),
                brush,
                null,
                6
            )
            val containerPolicy = BoxKt.boxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
            val containerHash = ui.compoundKeyHash.hashCode()
            val containerLocals = ui.currentCompositionLocalMap
            val containerSection = ComposableSection.materialize(ui, containerModifier)
            ui.startReusableNode()
            if (ui.inserting) {
                ui.createNode(NodeFactories.layoutNodeFactory)
            } else {
                ui.useNode()
            }
            ComposeUpdater.set(ui, containerPolicy, NodeSetters.setMeasurePolicy)
            ComposeUpdater.set(ui, containerLocals, NodeSetters.setLocalMap)
            ComposeUpdater.set(ui, containerHash, NodeSetters.setKeyHash)
            ComposeUpdater.flushKeyHash(ui)
            ComposeUpdater.set(ui, containerSection, NodeSetters.setModifier)
            val buttonModifier = Modifier2Factory.height(Modifier2Factory.fillMaxWidth(Modifier, 1.0f), 48.0f)
            val buttonColors = ButtonKt.buttonColors(Color2.transparent, (ui.consume(colors) as ThemeColors).textPrimary, 0L, 0L, ui, 12)
            val buttonPadding = Padding(0.0f, 0.0f, 0.0f, 0.0f)
            val content = ComposableLambdaFactory.remember(-1954510402, ActionLabelLambda(text, 1), ui)
            ButtonKt.button(onClick, buttonModifier, false, ComposeDimens.roundedCorner(26.0f), buttonColors, null, buttonPadding, content, ui, (localChanged shr 3 and 0xe) or 0x30c00030, 356)
            // end(true) closes the gradient box opened above.
            ui.end(true)
        } else {
            ui.skipToGroupEnd()
        }
        val endRestartGroup = ui.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = ConfirmButtonRestart(text, onClick, changed, 2)
        }
    }

    @JvmStatic
    fun node_child(a: Long, b: Long): Long {
        val sum: Long = a + b
        // Overflow only when both operands share a sign that the sum does not.
        if (((if ((a xor b) < 0L) 1 else 0) or (if ((a xor sum) >= 0L) 1 else 0)) == 0) {
            // Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE; both operands are non-negative
            // but a xor sum is negative, so this throws. Operands of opposite sign never throw.
            throw ArithmeticException("overflow: checkedAdd(" + a + ", " + b + ")")
        }
        return sum
    }

    @JvmStatic
    fun divide(a: Long, b: Long, mode: RoundingMode): Long {
        // Division truncates toward zero, and b of zero throws ArithmeticException here before any
        // rounding.
        val quotient = a / b
        val remainder = a - b * quotient
        if (remainder == 0L) {
            return quotient
        }
        // signum is 1 when a and b share a sign and -1 otherwise: (a xor b) shr 63 is 0 or -1, and
        // or 1 turns 0 into 1.
        val signum: Int = ((a xor b) shr 63).toInt() or 1
        val increment: Boolean
        when (mode) {
            RoundingMode.UNNECESSARY -> {
                // remainder is nonzero at this point, so the check always receives false.
                MathPreconditions.checkRoundingUnnecessary(remainder == 0L)
                return quotient
            }
            RoundingMode.DOWN -> return quotient
            // Example FLOOR: -7 / 2 gives quotient -3, remainder -1 and signum -1, so the result
            // is -4.
            RoundingMode.FLOOR -> increment = signum < 0
            RoundingMode.UP -> increment = true
            RoundingMode.CEILING -> increment = signum > 0
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val absRemainder = Math.abs(remainder)
                // difference weighs |remainder| against the rest of |b|, i.e. against half of |b|,
                // without dividing: negative below half, zero at a tie, positive above.
                val difference = absRemainder - (Math.abs(b) - absRemainder)
                if (difference == 0L) {
                    // Example HALF_EVEN: 7 / 2 gives quotient 3, remainder 1, difference 0; 3 is
                    // odd, so the result is 4, while 5 / 2 stays at 2.
                    increment = mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L and quotient) != 0L)
                } else {
                    increment = difference > 0L
                }
            }
            else -> throw AssertionError()
        }
        // Adding signum moves the result one step away from zero in the sign of the true quotient.
        return if (increment) quotient + signum.toLong() else quotient
    }

    @JvmStatic
    fun toPrereleaseDetail(detail: ContentInfo): PrereleaseDetail? {
        // Returns null whenever isPrerelease is false; nothing else is read in that case.
        val available = detail.isPrerelease
        var found: Any? = null
        if (!available) {
            return null
        }
        // Only exactly "Y" counts as true; any other text gives false.
        val primaryYes = detail.tvingOriginalYn == "Y"
        val secondaryYes = detail.tvingExclusiveYn == "Y"
        val title = detail.gradeCode
        val contentCode = detail.code
        val imageUrls = detail.image
        val imageUrl: String
        // Movies and programs use different image code prefixes.
        val prefix: String? = if (ButtonComposables.isMCode(contentCode)) {
            "CAIM1800"
        } else if (ButtonComposables.isPCode(contentCode) || ButtonComposables.isECode(contentCode)) {
            "CAIP1800"
        } else {
            null
        }
        // A code that is none of the three kinds tested by ButtonComposables gets an empty image
        // URL.
        if (prefix == null) {
            imageUrl = ""
        } else {
            // The first image containing the prefix wins; when none matches, the URL is also
            // empty.
            for (candidate in imageUrls) {
                if (StringUtils2.contains(candidate as String, prefix, false)) {
                    found = candidate
                    break
                }
            }
            imageUrl = (found as String?) ?: ""
        }
        val releaseText = detail.title
        val empty = ""
        val prereleaseCode = detail.synopsis
        // director and actor are cast unchecked; a list holding non-strings fails only when an
        // element is later read as String.
        val categoryList = detail.director as List<String>
        val creditList = detail.actor as List<String>
        val synopsis = detail.genreName
        val summary = detail.channel
        val episodeText = detail.seasonNo
        val episodeNumber = episodeText.toIntOrNull()
        // Non-numeric season text gives "", "0" becomes "1", and other numbers keep their text, so
        // "03" stays "03".
        val episode = if (episodeNumber == null) "" else if (episodeNumber == 0) "1" else episodeText
        val channelName = detail.productYear
        val rating = detail.openText
        // A null openText becomes an empty string.
        val ratingText = rating ?: ""
        val durationSeconds = detail.duration
        // Whole minutes by integer division, e.g. 150 seconds gives "2"; zero or negative gives an
        // empty string.
        val durationMinutes = if (durationSeconds > 0) (durationSeconds / 60).toString() else empty
        val code = detail.code
        return PrereleaseDetail(prereleaseCode, primaryYes, secondaryYes, imageUrl, releaseText, title, synopsis, summary, episode, channelName, ratingText, durationMinutes, categoryList, creditList, code)
    }

    @JvmStatic
    fun gcd(a: Long, b: Long): Long {
        // Negative inputs go to the checks; gcd(0, b) is b and gcd(a, 0) is a, so gcd(0, 0) is 0.
        MathPreconditions.checkNonNegative(a, "a")
        MathPreconditions.checkNonNegative(b, "b")
        if (a == 0L) {
            return b
        }
        if (b == 0L) {
            return a
        }
        // Binary method: strip the factors of two from each side, keep the smaller power for the
        // end, then reduce the odd parts by subtraction.
        val aTwos = java.lang.Long.numberOfTrailingZeros(a)
        var aOdd = a shr aTwos
        val bTwos = java.lang.Long.numberOfTrailingZeros(b)
        var bOdd = b shr bTwos
        while (aOdd != bOdd) {
            val delta = aOdd - bOdd
            // minDeltaOrZero is delta when negative and 0 otherwise, without a branch; absDelta is
            // then |delta|, and bOdd becomes the smaller odd value.
            val minDeltaOrZero = (delta shr 63) and delta
            val absDelta = delta - minDeltaOrZero - minDeltaOrZero
            bOdd += minDeltaOrZero
            // Two distinct odd values differ by a nonzero even number, so shifting out its
            // trailing zeros leaves a smaller odd value and the loop ends.
            aOdd = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
        }
        // Example gcd(12, 18): odd parts 3 and 9 with twos 2 and 1; delta -6 makes bOdd 3 and aOdd
        // 3; result 3 shl 1 = 6.
        return aOdd shl Math.min(aTwos, bTwos)
    }

    @JvmStatic
    fun dialogWidth(context: Context): Int {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // Portrait means width strictly less than height; a square screen takes the major
        // dimension.
        val isPortrait = displayMetrics.widthPixels < displayMetrics.heightPixels
        val value = TypedValue()
        context.resources.getValue(
            if (isPortrait) R.dimen.mr_dialog_fixed_width_minor else R.dimen.mr_dialog_fixed_width_major,
            value,
            true
        )
        val type = value.type
        val dimension: Float
        // A plain dimension converts to pixels with the display metrics.
        if (type == TypedValue.TYPE_DIMENSION) {
            dimension = value.getDimension(displayMetrics)
        } else {
            if (type != TypedValue.TYPE_FRACTION) {
                // Any resource type other than dimension or fraction returns -2.
                return -2
            }
            val widthPixels = displayMetrics.widthPixels
            // Base and parent base are both the screen width, so either fraction form scales by
            // it: 90% of 1080 pixels gives 972.
            dimension = value.getFraction(widthPixels.toFloat(), widthPixels.toFloat())
        }
        // toInt truncates toward zero.
        return dimension.toInt()
    }

    @JvmStatic
    fun frameClock(context: CoroutineContext): androidx.compose.runtime.MonotonicFrameClock? {
        // The clock is looked up by its context key; when absent, Throwers.illegalState is called
        // with the message, and null is returned only if that call returns.
        val clock = context.get(androidx.compose.runtime.MonotonicFrameClock.Key) as androidx.compose.runtime.MonotonicFrameClock?
        if (clock != null) {
            return clock
        }
        Throwers.illegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.")
        return null
    }

    @JvmStatic
    fun lookupValue(holder: KeyedStore, key: StoreKey): Any? {
        return holder.store.lookup(key)
    }

    @JvmStatic
    fun getNodeKey(bundle: Bundle, handler: MultiViewResultHandler) {
        val action = bundle.getString("ARG_RESULT_ACTION")
        // A missing or unrecognized action does nothing.
        if (action != null) {
            when (action) {
                "result_action_start_multi_view" -> {
                    // BundleCompat reads the typed list on every API level; a missing list becomes
                    // empty, the index defaults to 0 and the strings to empty text.
                    val summaries = androidx.core.os.BundleCompat.getParcelableArrayList(bundle, "ARG_GAME_SUMMARIES", SportsMediaSummary::class.java)
                        ?: emptyList()
                    val activeIndex = bundle.getInt("ARG_ACTIVATED_GAME_INDEX", 0)
                    val gameCode = bundle.getString("ARG_GAME_CODE") ?: ""
                    val title = bundle.getString("ARG_CONTROLLER_TITLE") ?: ""
                    handler.startMultiView(summaries, activeIndex, gameCode, title)
                }
                "result_action_send_multi_view_click_event" -> handler.sendMultiViewClickEvent()
                "result_action_update_content_code" -> {
                    val contentCode = bundle.getString("ARG_GAME_CODE")
                    // A missing game code is sent as an empty string.
                    handler.updateContentCode(contentCode ?: "")
                }
            }
        }
    }


    /** Compose's own resolveDefaults (this was a copy of it): unset style attributes take their defaults. */
    @JvmStatic
    fun resolveDefaults(style: TextStyle2, direction: androidx.compose.ui.unit.LayoutDirection): TextStyle2? =
        androidx.compose.ui.text.resolveDefaults(style, direction)

    @JvmStatic
    fun saturatedMultiply(a: Long, b: Long): Long {
        // The leading zeros of a, ~a, b and ~b add up to a bound on the bits the product needs;
        // above 65 it surely fits. Example a = 3, b = 4: 62 + 0 + 61 + 0 = 123, so 12 is returned
        // directly.
        val leadingZerosA = java.lang.Long.numberOfLeadingZeros(a)
        val withInverseA = java.lang.Long.numberOfLeadingZeros(a.inv()) + leadingZerosA
        val withB = java.lang.Long.numberOfLeadingZeros(b) + withInverseA
        val leadingZeros = java.lang.Long.numberOfLeadingZeros(b.inv()) + withB
        if (leadingZeros > 65) {
            return a * b
        }
        // Long.MAX_VALUE for a positive product, Long.MIN_VALUE for a negative one.
        val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
        // Below 64 the product surely overflows; at 64 or 65 it is computed and verified by
        // division. b = Long.MIN_VALUE with negative a is excluded because for a = -1 the wrapped
        // product Long.MIN_VALUE divided by -1 is again Long.MIN_VALUE and would pass the check.
        if (((if (leadingZeros < 64) 1 else 0) or ((if (b == Long.MIN_VALUE) 1 else 0) and (if (a < 0L) 1 else 0))) == 0) {
            val result = a * b
            if (a == 0L || result / a == b) {
                return result
            }
        }
        // Example a = b = 2^32: 31 + 0 + 31 + 0 = 62, so Long.MAX_VALUE is returned.
        return limit
    }

    @JvmStatic
    fun utf8Size(s: String): Long {
        // endIndex is the full length, so the whole string is counted.
        val endIndex = s.length
        var size = 0L
        if (endIndex >= 0) {
            if (endIndex <= s.length) {
                var index = 0
                while (index < endIndex) {
                    val charAt = s[index]
                    // One byte below U+0080, two below U+0800, four for a high surrogate followed
                    // by a low one, three for any other char.
                    if (charAt < '\u0080') {
                        size += 1L
                    } else {
                        val increment: Long
                        if (charAt < '\u0800') {
                            increment = 2L
                        } else {
                            if (charAt >= '\ud800' && charAt <= '\udfff') {
                                val next = index + 1
                                val low = if (next < endIndex) s[next] else '\u0000'
                                if (charAt <= '\udbff' && low >= '\udc00' && low <= '\udfff') {
                                    // Example "a", "é", "€" and U+1F600: 1 + 2 + 3 + 4 = 10 bytes,
                                    // the pair using two chars.
                                    size += 4L
                                    index += 2
                                    continue
                                }
                                // A lone surrogate is encoded as a single replacement byte.
                                size += 1L
                                // Only the lone surrogate is consumed; the following char is
                                // examined on its own.
                                index = next
                                continue
                            }
                            increment = 3L
                        }
                        size += increment
                    }
                    index++
                }
                return size
            }
            val builder = StringBuilder("endIndex > string.length: ").append(endIndex).append(" > ")
            Throwers.appendAndThrow(s.length, builder)
            return 0L
        }
        Throwers.argumentError("endIndex < beginIndex: " + endIndex + " < " + 0)
        return 0L
    }

    @JvmStatic
    fun getLongProperty(
        key: String,
        default: Long,
        min: Long,
        max: Long
    ): Long {
        // A SecurityException is treated like an unset property, so the default applies.
        val propertyValue = try {
            System.getProperty(key)
        } catch (e: SecurityException) {
            null
        }
        if (propertyValue == null) {
            return default
        }
        // Text that is not a decimal Long, such as "12a", throws IllegalStateException naming the
        // key and the value.
        val value = propertyValue.toLongOrNull() ?: run {
            val errorMessage = "System property '" + key + "' has unrecognized value '" + propertyValue + "'"
            throw IllegalStateException(errorMessage)
        }
        val longValue = value
        // Both bounds are inclusive: with min 1 and max 2097150, "1" passes and "0" throws with
        // the range message.
        if (min <= longValue && longValue <= max) {
            return longValue
        }
        val rangeErrorMessage = "System property '" + key + "' should be in range " + min + ".." + max + ", but is '" + longValue + "'"
        throw IllegalStateException(rangeErrorMessage)
    }
}
