@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import com.ralromex.core.domain.authgate.model.AuthGate
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.net.URLConnection
import java.util.Locale
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import net.cj.cjhv.gs.tving.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.media3.common.util.Log as MediaLog
import androidx.media3.common.util.ParsableByteArray as ByteReader
import androidx.media3.common.util.Util as MediaUtil
import androidx.media3.extractor.FlacFrameReader.SampleNumberHolder
import androidx.media3.extractor.FlacStreamMetadata as StreamMetadata

/**
 * Live-on-air badge with a click area. Defaults: size null (icon wraps its content), padding 6dp,
 * onClick null.
 */
fun LiveOnAirLabel(
    modifier: Modifier,
    size: LabelSize?,
    horizontalPadding: Float,
    onClick: Function0<*>?,
    contentDescription: String?,
    composer: GroupComposer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-1924117518)
    // After bit 0, each parameter has three bits: 2 marks unchanged and 4 changed. When the caller
    // already filled a slot in changed, it is trusted and no comparison is made.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    val sizeDefault = defaults and 2
    var labelSize = size
    if (sizeDefault != 0) {
        // A defaulted parameter is marked static (0x30) because its value does not come from the
        // caller.
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(size)) 32 else 16)
    }
    val paddingDefault = defaults and 4
    if (paddingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedFloat(horizontalPadding)) 256 else 128)
    }
    val onClickDefault = defaults and 8
    var clickHandler = onClick
    if (onClickDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
    }
    var padding = horizontalPadding
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        composer.startDefaults()
        // On recomposition with valid defaults, the previously computed values are kept. Otherwise
        // the defaults below are recomputed.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            description = contentDescription
        } else {
            if (sizeDefault != 0) {
                labelSize = null
            }
            padding = if (paddingDefault != 0) 6.0f else padding
            if (onClickDefault != 0) {
                clickHandler = null
            }
            description = StringResources.get(R.string.content_desc_label_live_on_air, composer)
        }
        composer.endDefaults()
        val handler: LiveClickHandler?
        if (clickHandler != null) {
            composer.startReplaceGroup(-751154549)
            composer.endGroup(false)
            handler = null
        } else {
            composer.startReplaceGroup(2053979531)
            handler = ClickHandlerProvider.current(composer)
            composer.endGroup(false)
        }
        val empty = Composer.Empty
        val clickAction: Function0<*>
        if (clickHandler == null) {
            composer.startReplaceGroup(-751066570)
            val handlerChanged = composer.changed(handler)
            var value = composer.rememberedValue()
            if (handlerChanged || value === empty) {
                value = HandlerClickLambda(handler, 2)
                composer.updateRememberedValue(value)
            }
            clickAction = value as Function0<*>
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(2053981563)
            composer.endGroup(false)
            clickAction = clickHandler
        }
        // Box node around the icon and its click area
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        val emptyModifier = Modifier
        val iconModifier = if (labelSize == null) {
            SizeModifiers.wrapContentSize(emptyModifier, null, 3)
        } else {
            SizeModifiers.sizeOf(labelSize.packed, emptyModifier)
        }
        ImageComposables.image(
            PainterResources.load(R.drawable.ic_label_live_on_air, composer, 0),
            description, iconModifier, null, null, 0.0f, null, composer, 8, 120,
        )
        // The click target is a separate 4dp transparent box at centerStart with horizontal
        // padding, not the icon itself.
        val sized = SizeModifiers.size(emptyModifier, 4.0f)
        val alignment = Alignments.centerStart
        val padded = OffsetPadding.horizontal(padding, 0.0f, 2, BoxScopeImpl.INSTANCE.align(sized, alignment))
        val actionChanged = composer.changed(clickAction)
        var clickValue = composer.rememberedValue()
        if (actionChanged || clickValue === empty) {
            clickValue = ClickLambda(2, clickAction)
            composer.updateRememberedValue(clickValue)
        }
        BoxLayout.box(
            Backgrounds.background(
                ClickModifiers.clickable(padded, clickValue as Function1<*, *>),
                Colors.TRANSPARENT,
                Shapes.DEFAULT,
            ),
            composer,
            0,
        )
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
        description = contentDescription
    }
    // The restart block re-invokes the label with the resolved values. endRestartGroup returns
    // null when the group cannot restart, and then nothing is registered.
    composer.endRestartGroup()?.block =
        LiveOnAirLabelRestart(modifier, labelSize, padding, clickHandler, description, changed, defaults)
}

/**
 * The type comes from the file name prefix only. Other fields come from the stored JSON when it
 * can be read; otherwise they keep CrashReport's defaults.
 */
fun loadCrashReport(file: File): CrashReport {
    val report = CrashReport()
    val name = file.name
    report.fileName = name
    // Case-sensitive prefix match, and a name matching none of the prefixes becomes Unknown.
    report.type = if (name.startsWith("crash_log_", false)) {
        CrashType.CrashReport
    } else if (name.startsWith("shield_log_", false)) {
        CrashType.CrashShield
    } else if (name.startsWith("thread_check_log_", false)) {
        CrashType.ThreadCheck
    } else if (name.startsWith("analysis_log_", false)) {
        CrashType.Analysis
    } else if (name.startsWith("anr_log_", false)) {
        CrashType.AnrReport
    } else {
        CrashType.Unknown
    }
    val json = SharedHelpers.readLogJson(name)
    if (json != null) {
        // Absent keys give 0 or null rather than failing, and featureNames stays null when the
        // array is missing.
        report.timestamp = json.optLong("timestamp", 0L)
        report.appVersion = json.optString("app_version", null)
        report.reason = json.optString("reason", null)
        report.callstack = json.optString("callstack", null)
        report.featureNames = json.optJSONArray("feature_names")
    }
    return report
}

/**
 * Defaults: on is true, tint is the theme's iconTint, and size is 4.
 */
fun LivePlayerLabel(
    modifier: Modifier,
    on: Boolean,
    tint: Long,
    size: Float,
    contentDescription: String?,
    composer: GroupComposer,
    changed: Int,
    defaults: Int,
) {
    var isOn = on
    var tintColor = tint
    var iconPadding = size
    composer.startRestartGroup(429823393)
    val dirty0 = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    val onDefault = defaults and 2
    val dirty1 = if (onDefault != 0) {
        dirty0 or 0x30
    } else {
        dirty0 or (if (composer.changedBoolean(on)) 32 else 16)
    }
    val tintBits = if ((defaults and 4) == 0 && composer.changedLong(tint)) 256 else 128
    var dirty = dirty1 or tintBits
    val sizeDefault = defaults and 8
    if (sizeDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedFloat(size)) 2048 else 1024)
    }
    dirty = dirty or 0x2000
    var onValue = true
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        composer.startDefaults()
        val masked: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            masked = (if ((defaults and 4) != 0) dirty and 0x380.inv() else dirty) and 0xe000.inv()
            description = contentDescription
        } else {
            if (onDefault == 0) {
                onValue = isOn
            }
            if ((defaults and 4) != 0) {
                tintColor = (composer.consume(ThemeLocals.colors) as ThemeColors).iconTint
                // A theme-derived tint clears the tint's change bits, since the caller's value no
                // longer applies.
                dirty = dirty and 0x380.inv()
            }
            iconPadding = if (sizeDefault != 0) 4.0f else iconPadding
            description = StringResources.get(R.string.content_desc_label_live_player, composer)
            masked = dirty and 0xe000.inv()
            isOn = onValue
        }
        composer.endDefaults()
        val painter = PainterResources.load(
            if (isOn) R.drawable.img_live_player_on else R.drawable.img_live_player_off,
            composer,
            0,
        )
        // Drawn at a fixed 42x12 dp.
        val iconSize = Backgrounds.dpSize(42.0f, 12.0f)
        val shifted = masked shl 9
        NodeUpdater.drawPainter(
            painter, description, iconSize, modifier, 0L, tintColor, iconPadding, composer,
            (shifted and 0x70000) or ((shifted and 0x1c00) or 0x188) or ((masked shl 15) and 0xe000000),
            208,
        )
    } else {
        composer.skipToGroupEnd()
        description = contentDescription
    }
    composer.endRestartGroup()?.block =
        LivePlayerLabelRestart(modifier, isOn, tintColor, iconPadding, description, changed, defaults)
}

/**
 * Far edge along the axis: the bottom when vertical, the right otherwise. For example, top 10 +
 * height 20 gives 30.
 */
fun itemEnd(item: MeasureSource, vertical: Boolean): Int {
    val start: Int
    val length: Int
    if (vertical) {
        start = item.top()
        length = item.height()
    } else {
        start = item.left()
        length = item.width()
    }
    return length + start
}

/**
 * The passed modifier and contentDescription are used only when the defaults block is skipped on
 * recomposition. Otherwise EmptyModifier and the string resource are used.
 */
fun NewEpisodeLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    composer.startRestartGroup(-1151647866)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_new_episode, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_label_new, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 23)
}

/**
 * Shortens text of 200 or more chars for display, and shorter input is returned unchanged. An
 * index of -1 means no position of interest.
 */
fun ellipsizeAroundIndex(
    me: CharSequence,
    index: Int,
): CharSequence {
    if (me.length < 200) {
        return me
    }

    if (index != -1) {
        // Keeps 30 chars on each side of index. With length 250 and index 100 the result is
        // "....." + chars 70-129 + ".....", 70 chars in all.
        var beginIndex = index - 30
        var endIndex = index + 30
        // A dots marker is added only on a side where text was cut off. An index within 30 of the
        // start gets no prefix.
        val prefix = if (beginIndex <= 0) "" else {
            "....."
        }
        val postfix = if (endIndex >= me.length) "" else {
            "....."
        }

        if (beginIndex < 0) {
            beginIndex = 0
        }
        if (endIndex > me.length) {
            endIndex = me.length
        }
        return StringBuilder(prefix).append(me.subSequence(beginIndex, endIndex).toString()).append(postfix).toString()
    }

    // Without an index, the last 60 chars are kept behind a dots marker. For example, length 250
    // keeps chars 190-249.
    val beginIndex = me.length - 60
    return if (beginIndex > 0) {
        val postfix = "....."
        "$postfix${me.subSequence(beginIndex, me.length)}"
    } else {
        me
    }
}

fun nonFiniteNumberMessage(number: Number, key: String?): String {
    return StringBuilder(
        "Unexpected special floating-point value ",
    ).append(number).append(
        if (key != null) " with key $key. " else ". ",
    ).append(
        "By default, non-finite floating point values are prohibited because they do not conform JSON specification.",
    ).toString()
}

/**
 * Only the modifier has a default (EmptyModifier). The description is always the string resource
 * unless the defaults block is skipped.
 */
fun Age19Label(
    changed: Int,
    defaults: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    composer.startRestartGroup(388381838)
    val modifierDefault = defaults and 1
    val dirty = (
        if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        ) or 0x10
    val description: String?
    val labelModifier: Modifier
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        val masked: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            masked = dirty and 0x70.inv()
            labelModifier = modifier
            description = contentDescription
        } else {
            labelModifier = if (modifierDefault != 0) Modifier else modifier
            description = StringResources.get(R.string.content_desc_label_age_19, composer)
            masked = dirty and 0x70.inv()
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_movie_19, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer,
            8 or ((masked shl 6) and 0x380),
            120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    composer.endRestartGroup()?.block = OptionalLabelRestart(labelModifier, description, changed, defaults, 1)
}

fun buildHeaders(vararg ss: String?): Headers? {
    if (ss.size % 2 != 0) {
        ErrorLog.throwIllegalArgument("Expected alternating header names and values")
        return null
    }

    // Make a defensive copy and clean it up.
    val ss1: Array<String?> = arrayOf(*ss)
    for (i in ss1.indices) {
        val header = ss1[i]
        if (header == null) {
            ErrorLog.throwIllegalArgument("Headers cannot be null")
            return null
        }
        ss1[i] = header.trim()
    }

    // Check for malformed headers.
    for (i in 0 until ss1.size step 2) {
        // Cannot be null here because nulls were rejected above. i + 1 is in range because the
        // count is even.
        val name = ss1[i]!!
        val value = ss1[i + 1]!!
        validateHeaderName(name)
        validateHeaderValue(value, name)
    }
    return Headers(ss1)
}

fun QuickLabel(
    changed: Int,
    defaults: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    composer.startRestartGroup(-332268013)
    val modifierDefault = defaults and 1
    val dirty = (
        if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        ) or 0x10
    val description: String?
    val labelModifier: Modifier
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        val masked: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            masked = dirty and 0x70.inv()
            labelModifier = modifier
            description = contentDescription
        } else {
            labelModifier = if (modifierDefault != 0) Modifier else modifier
            description = StringResources.get(R.string.content_desc_label_quick, composer)
            masked = dirty and 0x70.inv()
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_label_quick, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer,
            8 or ((masked shl 6) and 0x380),
            120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    composer.endRestartGroup()?.block = OptionalLabelRestart(labelModifier, description, changed, defaults, 2)
}

fun SemiFreeLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    composer.startRestartGroup(-752251524)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_semifree, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_label_semifree, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 9)
}

/**
 * The comparison is case-sensitive. Every method other than exactly "GET" or "HEAD" may carry a
 * body.
 */
fun permitsRequestBody(method: String): Boolean {
    return method != "GET" && method != "HEAD"
}

/**
 * Boxed caption with 3dp rounded corners, the overlay colour at 90% alpha, a 1dp outline and a
 * fixed height of size. The text is centered.
 */
fun SubtitleLabelText(
    size: Float,
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    style: LabelTextStyle,
    text: String,
) {
    composer.startRestartGroup(-1313794598)
    val dirty = changed or (if (composer.changed(text)) 4 else 2) or
        (if (composer.changed(style)) 32 else 16) or
        (if (composer.changed(modifier)) 2048 else 1024)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val shape = ComposeDimens.roundedCorner(3.0f)
        val clipped = ClipModifiers.clip(modifier, shape)
        val colorsLocal = ThemeLocals.colors
        val padded = Paddings.symmetric(
            3.0f,
            0.0f,
            2,
            SizeModifiers.height(
                BorderModifiers.border(
                    Backgrounds.background(
                        clipped,
                        Colors.withAlpha(0.9f, (composer.consume(colorsLocal) as ThemeColors).overlay),
                        Backgrounds.RECTANGLE,
                    ),
                    1.0f,
                    (composer.consume(colorsLocal) as ThemeColors).outline,
                    shape,
                ),
                size,
            ),
        )
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.center, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, padded)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        TextComposables.text(
            text, null, (composer.consume(colorsLocal) as ThemeColors).textPrimary, 0L, null, null, 0L, null, null,
            0L, 0, false, 1, 0, null, TextStyles.resolve(style, composer),
            composer, dirty and 0xe, 24576, 114682,
        )
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = TextLabelRestart(size, changed, modifier, style, text)
}

/**
 * Maps a block size code to a sample count, or -1 for code 0 and anything outside 1-15. Codes 6
 * and 7 consume bytes from buffer. For codes 8-15, `shl` binds looser than `-`, so the result is
 * 256 shl (code - 8): 256 for code 8 up to 32768 for code 15.
 */
fun blockSizeForCode(code: Int, buffer: ByteReader): Int {
    return when (code) {
        1 -> 192
        // Codes 2-5 double from 576: 576, 1152, 2304, 4608.
        2 -> 576
        3 -> 1152
        4 -> 2304
        5 -> 4608
        // The stored value is the block size minus one, so byte 255 means 256 and 16-bit 65535
        // means 65536.
        6 -> buffer.readUnsignedByte() + 1
        7 -> buffer.readUnsignedShort() + 1
        in 8..15 -> 256 shl code - 8
        else -> -1
    }
}

/**
 * Small variant at 15dp with captionSmall. LargeSubtitleLabel uses 16dp and caption.
 */
fun SubtitleLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    var labelModifier: Modifier = modifier
    var description = contentDescription
    composer.startRestartGroup(-697685222)
    val dirty = changed or 0x16
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else {
            description = StringResources.get(R.string.content_desc_label_subtitle, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        val text = StringResources.get(R.string.label_text_subtitle, composer)
        val style = (composer.consume(TypographyLocals.typography) as ThemeTypography).captionSmall
        // clearAndSet replaces the text's own semantics with the description, so accessibility
        // reads the description rather than the visible text. The lambda is rebuilt when the
        // description changes.
        val descriptionChanged = composer.changed(description)
        var semantics = composer.rememberedValue()
        if (descriptionChanged || semantics === Composer.Empty) {
            semantics = DescriptionSemanticsLambda(description, 12)
            composer.updateRememberedValue(semantics)
        }
        SubtitleLabelText(
            15.0f, 384, composer,
            SemanticsModifiers.clearAndSet(labelModifier, semantics as Function1<*, *>),
            style, text,
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 7)
}

fun newPageLoader(code: Int, source: LoaderSource): LoaderSpec {
    val size = SizeSpec(code)
    return LoaderSpec(12, size, source, defaultPaddingValues, false)
}

/**
 * Unknown codes, including negative ones, fall back to ARGB_8888.
 */
fun toBitmapConfig(i: Int): Bitmap.Config {
    return when (i) {
        0 -> Bitmap.Config.ARGB_8888
        1 -> Bitmap.Config.ALPHA_8
        2 -> Bitmap.Config.RGB_565
        3 -> Bitmap.Config.RGBA_F16
        4 -> Bitmap.Config.HARDWARE
        else -> Bitmap.Config.ARGB_8888
    }
}

fun LargeSubtitleLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    var labelModifier: Modifier = modifier
    var description = contentDescription
    composer.startRestartGroup(1404510634)
    val dirty = changed or 0x16
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else {
            description = StringResources.get(R.string.content_desc_label_subtitle, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        val text = StringResources.get(R.string.label_text_subtitle, composer)
        val style = (composer.consume(TypographyLocals.typography) as ThemeTypography).caption
        val descriptionChanged = composer.changed(description)
        var semantics = composer.rememberedValue()
        if (descriptionChanged || semantics === Composer.Empty) {
            semantics = DescriptionSemanticsLambda(description, 14)
            composer.updateRememberedValue(semantics)
        }
        SubtitleLabelText(
            16.0f, 384, composer,
            SemanticsModifiers.clearAndSet(labelModifier, semantics as Function1<*, *>),
            style, text,
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 21)
}

/**
 * Layout: short magic, short version, int entry count, then each entry as type byte, value, key.
 * fromByteArray reads exactly this order, so both must change together.
 */
fun toByteArray(map: StringDataMap): ByteArray {
    try {
        val byteArrayOutputStream = ByteArrayOutputStream()
        DataOutputStream(byteArrayOutputStream).use { dataOutputStream ->
            dataOutputStream.writeShort(-21521)
            // The magic written above and this version 1 are both checked by fromByteArray. Any
            // other value makes reading fail.
            dataOutputStream.writeShort(1.toShort().toInt())
            dataOutputStream.writeInt(map.map.size)
            for ((key, value) in map.map) {
                writeValue(dataOutputStream, key as String, value)
            }
            dataOutputStream.flush()
            // The size limit is checked only after everything is written. The
            // IllegalStateException is not an IOException, so it propagates instead of producing
            // an empty array.
            if (dataOutputStream.size() > 10240) {
                throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
            }
            return byteArrayOutputStream.toByteArray()
        }
    } catch (exception: IOException) {
        // Any IOException yields an empty array, which fromByteArray turns into the empty map.
        val e = exception
        WorkLogger.get().error(DataLogTag.TAG, "Error in Data#toByteArray: ", e)
        return ByteArray(0)
    }
}

/**
 * Defaults: EmptyModifier, small, size null, and the description from the string resource. An
 * explicit size overrides the built-in 57x15 dp (large) or 42x11 dp (small).
 */
fun TvingOnlyLabel(
    modifier: Modifier,
    large: Boolean,
    size: LabelSize?,
    contentDescription: String?,
    composer: GroupComposer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-1768301105)
    val modifierDefault = defaults and 1
    var labelModifier = modifier
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    val largeDefault = defaults and 2
    dirty = if (largeDefault != 0) {
        dirty or 0x30
    } else {
        dirty or (if (composer.changedBoolean(large)) 32 else 16)
    }
    val sizeDefault = defaults and 4
    var labelSize = size
    if (sizeDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(size)) 256 else 128)
    }
    var description = contentDescription
    if ((changed and 0xc00) == 0) {
        val descriptionBits = if ((defaults and 8) == 0) {
            if (composer.changed(contentDescription)) 2048 else 1024
        } else {
            1024
        }
        dirty = dirty or descriptionBits
    }
    var isLarge = large
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.startDefaults()
        val emptyModifier = Modifier
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaults and 8) != 0) {
                // A defaulted description's change bits are cleared, so they do not describe a
                // value the caller never passed.
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if (modifierDefault != 0) {
                labelModifier = emptyModifier
            }
            if (largeDefault != 0) {
                isLarge = false
            }
            if (sizeDefault != 0) {
                labelSize = null
            }
            if ((defaults and 8) != 0) {
                description = StringResources.get(R.string.content_desc_label_tving_only, composer)
                dirty = dirty and 0x1c00.inv()
            }
        }
        composer.endDefaults()
        val packed = if (isLarge) Backgrounds.dpSize(57.0f, 15.0f) else Backgrounds.dpSize(42.0f, 11.0f)
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, labelModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        val iconModifier = SizeModifiers.sizeOf(if (labelSize != null) labelSize.packed else packed, emptyModifier)
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_label_only, composer, 0),
            description, iconModifier, null, null, 0.0f, null, composer,
            8 or ((dirty shr 6) and 0x70),
            120,
        )
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block =
        SizedLabelRestart(labelModifier, isLarge, labelSize, description, changed, defaults, 0)
}

/**
 * Writes one entry as a type code byte (0-14, the codes readValue accepts), the payload, then the
 * key as modified UTF-8. The value comes before the key, which is the order fromByteArray reads.
 */
@Throws(IOException::class)
fun writeValue(
    stream: DataOutputStream,
    key: String,
    o: Any?,
) {
    when (o) {
        null -> {
            stream.writeByte(0)
        }

        is Boolean -> {
            stream.writeByte(1)
            stream.writeBoolean(o)
        }

        is Byte -> {
            stream.writeByte(2)
            stream.writeByte(o.toInt())
        }

        is Int -> {
            stream.writeByte(3)
            stream.writeInt(o)
        }

        is Long -> {
            stream.writeByte(4)
            stream.writeLong(o)
        }

        is Float -> {
            stream.writeByte(5)
            stream.writeFloat(o.toFloat())
        }

        is Double -> {
            stream.writeByte(6)
            stream.writeDouble(o.toDouble())
        }

        is String -> {
            stream.writeByte(7)
            // writeUTF throws an IOException for strings over 65535 encoded bytes, and toByteArray
            // then returns an empty array.
            stream.writeUTF(o)
        }

        is Array<*> -> {
            // Only boxed arrays of the seven listed element types are accepted, and the runtime
            // array class decides, not the element values. Primitive arrays such as IntArray are
            // not Array<*> and reach the unsupported branch.
            val arrayClass = o::class
            val type = if (arrayClass == Array<Boolean>::class) {
                8
            } else if (arrayClass == Array<Byte>::class) {
                9
            } else if (arrayClass == Array<Int>::class) {
                10
            } else if (arrayClass == Array<Long>::class) {
                11
            } else if (arrayClass == Array<Float>::class) {
                12
            } else if (arrayClass == Array<Double>::class) {
                13
            } else if (arrayClass == Array<String>::class) {
                14
            } else {
                ValueTypeErrors.fail(o::class.qualifiedName, "Unsupported value type ")
                return
            }
            stream.writeByte(type)
            stream.writeInt(o.size)
            // Null elements in primitive arrays are written as false or zero and read back as
            // those values. Null strings are written as the marker string below, which readValue
            // turns back into null, so a real element equal to the marker also reads back as null.
            for (element in o) {
                when (type) {
                    8 -> stream.writeBoolean((element as? Boolean) ?: false)
                    9 -> stream.writeByte((element as? Byte)?.toInt() ?: 0)
                    10 -> stream.writeInt((element as? Int) ?: 0)
                    11 -> stream.writeLong((element as? Long) ?: 0L)
                    12 -> stream.writeFloat((element as? Float) ?: 0.0f)
                    13 -> stream.writeDouble((element as? Double) ?: 0.0)
                    14 -> stream.writeUTF(
                        (element as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d",
                    )
                }
            }
        }

        else -> {
            ValueTypeErrors.fail(o::class.simpleName, "Unsupported value type ")
            return
        }
    }

    // Unsupported types return above, so no key is written for them.
    stream.writeUTF(key)
}

/**
 * Always throws.
 */
fun preventInstantiation() {
    throw UnsupportedOperationException()
}

/**
 * Returns a copy of list1 plus the items of list whose index lies in from..to inclusive, sorted by
 * itemComparator. list1 itself is not changed. An empty list returns an empty result even when
 * list1 has items.
 */
fun filterByIndexRange(from: Int, to: Int, list: ArrayList<MeasureSource>, list1: List<MeasureSource>): List<MeasureSource> {
    if (list.isEmpty()) {
        return emptyList()
    }
    val mutableList = list1.toMutableList()
    for (u in list) {
        val index = u.index
        if (from <= index && index <= to) {
            mutableList.add(u)
        }
    }
    mutableList.sortWith(itemComparator)
    return mutableList
}

/**
 * Same sizing rule as TvingOnlyLabel, with 87x15 or 64x11 dp. The description is always the string
 * resource unless the defaults block is skipped.
 */
fun OriginalLabel(
    modifier: Modifier,
    large: Boolean,
    size: LabelSize?,
    contentDescription: String?,
    composer: GroupComposer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-396260022)
    val modifierDefault = defaults and 1
    var labelModifier = modifier
    val dirty0 = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    val largeDefault = defaults and 2
    var dirty = if (largeDefault != 0) {
        dirty0 or 0x30
    } else {
        dirty0 or (if (composer.changedBoolean(large)) 32 else 16)
    }
    val sizeDefault = defaults and 4
    var labelSize = size
    if (sizeDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(size)) 256 else 128)
    }
    dirty = dirty or 0x400
    var isLarge = large
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.startDefaults()
        val emptyModifier = Modifier
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            description = contentDescription
        } else {
            if (modifierDefault != 0) {
                labelModifier = emptyModifier
            }
            if (largeDefault != 0) {
                isLarge = false
            }
            labelSize = if (sizeDefault != 0) null else labelSize
            description = StringResources.get(R.string.content_desc_label_tving_original, composer)
        }
        composer.endDefaults()
        val packed = if (isLarge) Backgrounds.dpSize(87.0f, 15.0f) else Backgrounds.dpSize(64.0f, 11.0f)
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, labelModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        val iconModifier = SizeModifiers.sizeOf(if (labelSize != null) labelSize.packed else packed, emptyModifier)
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_label_original, composer, 0),
            description, iconModifier, null, null, 0.0f, null, composer, 8, 120,
        )
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
        description = contentDescription
    }
    composer.endRestartGroup()?.block =
        SizedLabelRestart(labelModifier, isLarge, labelSize, description, changed, defaults, 1)
}

/**
 * Fixed sizes of 68x15 dp (large) or 50x11 dp. Modifier and description become EmptyModifier and
 * the string resource unless the defaults block is skipped.
 */
fun ShortDramaOriginalLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
    large: Boolean,
) {
    composer.startRestartGroup(1327624383)
    val dirty = changed or 6 or (if (composer.changedBoolean(large)) 32 else 16) or 0x580
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.startDefaults()
        val emptyModifier = Modifier
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_tving_short_drama_original, composer)
            labelModifier = emptyModifier
        }
        composer.endDefaults()
        val packed = if (large) Backgrounds.dpSize(68.0f, 15.0f) else Backgrounds.dpSize(50.0f, 11.0f)
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, labelModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        val iconModifier = SizeModifiers.sizeOf(packed, emptyModifier)
        ImageComposables.image(
            PainterResources.load(R.drawable.ic_short_drama_original, composer, 0),
            description, iconModifier, null, null, 0.0f, null, composer, 8, 120,
        )
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    composer.endRestartGroup()?.block = ShortDramaLabelRestart(labelModifier, large, description, changed)
}

/**
 * Lays out the talk message list and the input popup over it. Container size and input height live
 * in remembered int states, so the input is left out until the container has been measured once.
 */
fun TalkInputSection(
    state: TalkListState,
    overlay: TalkOverlay?,
    bannerIndex: Int,
    inputOffset: Int,
    bannerExpanded: Boolean,
    inputEnabled: Boolean,
    bottomPadding: Float,
    gate: AuthGate,
    onSend: Function1<Any?, Unit>,
    onEvent: Function1<Any?, Unit>,
    hint: String,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(988086060)
    val dirty = changed or (if (composer.changed(state)) 4 else 2) or
        (if (composer.changedInstance(overlay)) 32 else 16) or
        (if (composer.changedInt(bannerIndex)) 256 else 128) or
        (if (composer.changedInt(inputOffset)) 2048 else 1024) or
        (if (composer.changedBoolean(bannerExpanded)) 16384 else 8192) or
        (if (composer.changedBoolean(inputEnabled)) 131072 else 65536) or
        (if (composer.changedFloat(bottomPadding)) 1048576 else 524288) or
        (if (composer.changed(gate)) 8388608 else 4194304) or
        (if (composer.changedInstance(onSend)) 67108864 else 33554432) or
        (if (composer.changedInstance(onEvent)) 536870912 else 268435456)
    val hintBits = if (composer.changed(hint)) 4 else 2
    // hint's change bits come in a separate word because the ten slots of the first word are
    // already used.
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (hintBits and 3) != 2)) {
        val density = composer.consume(UiLocals.density) as DensityScope
        val overlayShown = overlay != null && overlay == TalkOverlays.MAIN
        var value = composer.rememberedValue()
        val empty = Composer.Empty
        // Each remembered state is created once on first composition and survives recomposition.
        // The three must stay in this order, because remembered values are matched by position.
        if (value === empty) {
            value = androidx.compose.runtime.mutableIntStateOf(0)
            composer.updateRememberedValue(value)
        }
        val inputHeight = value as IntStateHolder
        val inputHeightDp = density.toDp(inputHeight.currentInt())
        // With the main overlay shown, the list gets a fixed 8dp bottom space. Otherwise it clears
        // the input height plus bottomPadding; for example, 56dp + 16dp gives 72dp.
        val listBottom = if (overlayShown) 8.0f else inputHeightDp + bottomPadding
        var widthValue = composer.rememberedValue()
        if (widthValue === empty) {
            widthValue = androidx.compose.runtime.mutableIntStateOf(0)
            composer.updateRememberedValue(widthValue)
        }
        val containerWidth = widthValue as IntStateHolder
        var heightValue = composer.rememberedValue()
        if (heightValue === empty) {
            heightValue = androidx.compose.runtime.mutableIntStateOf(0)
            composer.updateRememberedValue(heightValue)
        }
        val containerHeight = heightValue as IntStateHolder
        val fillMaxSize = SizeModifiers.FILL_MAX_SIZE
        var captureValue = composer.rememberedValue()
        if (captureValue === empty) {
            captureValue = SizeCaptureLambda(containerWidth, containerHeight, 1)
            composer.updateRememberedValue(captureValue)
        }
        val container = LayoutCallbacks.onPositioned(fillMaxSize, captureValue as Function1<*, *>)
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, container)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        val shifted = dirty shr 3
        // The mask moves each forwarded parameter's change bits into the slot TalkInputContent
        // expects, since its parameter order differs. overlayShown is computed here, so it gets no
        // caller bits.
        TalkInputContent(
            state, overlay, overlayShown, bannerIndex, bannerExpanded, listBottom, gate, onSend, onEvent, composer,
            (dirty and 0xe) or 0x40 or (dirty and 0x70) or ((dirty shl 3) and 0x1c00) or (dirty and 0xe000) or
                (0x380000 and shifted) or (0x1c00000 and shifted) or (shifted and 0xe000000),
        )
        // The input appears only once the container width is known and no overlay is shown. Both
        // branches open a replace group so the slot layout stays the same either way.
        if (!overlayShown && containerWidth.currentInt() > 0) {
            composer.startReplaceGroup(-1123973632)
            val layout = TalkInputLayout(
                bottomPadding, containerWidth.currentInt(), containerHeight.currentInt(), inputOffset,
            )
            var updateValue = composer.rememberedValue()
            if (updateValue === empty) {
                // Lets the input write its measured height back into inputHeight, which then
                // changes the list's bottom space.
                updateValue = IntUpdateLambda(4, inputHeight)
                composer.updateRememberedValue(updateValue)
            }
            val onHeightChanged = updateValue as Function1<Any?, Unit>
            val hostFlags = dirty shr 12
            TalkInputHost(
                layout, inputEnabled, hint, gate, onSend, onEvent, onHeightChanged, composer,
                (hostFlags and 0x70) or 0x180000 or ((hintBits shl 6) and 0x380) or (hostFlags and 0x1c00) or
                    (hostFlags and 0xe000) or (hostFlags and 0x70000),
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1123343216)
            composer.endGroup(false)
        }
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = TalkInputSectionRestart(
        state, overlay, bannerIndex, inputOffset, bannerExpanded, inputEnabled, bottomPadding, gate, onSend,
        onEvent, hint, changed,
    )
}

/**
 * Full-width 1dp line in the theme's divider colour. i is only the change mask.
 */
fun DividerLine(i: Int, composer: GroupComposer) {
    composer.startRestartGroup(915669840)
    if (composer.shouldExecute(i and 1, i != 0)) {
        BoxLayout.box(
            SizeModifiers.height(
                Backgrounds.background(
                    SizeModifiers.fillMaxWidth(Modifier, 1.0f),
                    (composer.consume(ThemeLocals.colors) as ThemeColors).divider,
                    Backgrounds.RECTANGLE,
                ),
                1.0f,
            ),
            composer,
            0,
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = DividerRestart(i, 4)
}

fun AgeAllLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    composer.startRestartGroup(709784166)
    val dirty = changed or 0x16
    val description: String?
    val labelModifier: Modifier
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_movie_all, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_movie_all, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 18)
}

/**
 * Shows the input field in a popup whose vertical position follows the keyboard.
 */
fun TalkInputHost(
    layout: TalkInputLayout,
    inputEnabled: Boolean,
    hint: String,
    gate: AuthGate,
    onSend: Function1<Any?, Unit>,
    onEvent: Function1<Any?, Unit>,
    onHeightChanged: Function1<Any?, Unit>,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(1366581482)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(layout)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedBoolean(inputEnabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(hint)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(gate)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSend)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onEvent)) 131072 else 65536)
    }
    val dirtyAll = if ((0x180000 and changed) == 0) {
        dirty or (if (composer.changedInstance(onHeightChanged)) 1048576 else 524288)
    } else {
        dirty
    }
    // The body is skipped only when bit 0 (forced) is clear and every parameter slot reports same
    // or static. 599186 is the masked value with exactly those bits set.
    if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x92493) != 599186)) {
        val width = layout.width
        val bottom = layout.bottom
        val bottomPadding = layout.bottomPadding
        val imeTop = layout.imeTop
        val inputState = composer.consume(TalkLocals.inputState) as TalkInputState
        val density = composer.consume(UiLocals.density) as DensityScope
        val view = composer.consume(AndroidLocals.view) as View
        var closeValue = composer.rememberedValue()
        val empty = Composer.Empty
        if (closeValue === empty) {
            closeValue = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(closeValue)
        }
        val closeRequested = closeValue as MutableValueState
        var textValue = composer.rememberedValue()
        if (textValue === empty) {
            textValue = androidx.compose.runtime.mutableStateOf(null)
            composer.updateRememberedValue(textValue)
        }
        val pendingText = textValue as MutableValueState
        var replyValue = composer.rememberedValue()
        if (replyValue === empty) {
            replyValue = androidx.compose.runtime.mutableStateOf(null)
            composer.updateRememberedValue(replyValue)
        }
        val pendingReply = replyValue as MutableValueState
        var focusStateValue = composer.rememberedValue()
        if (focusStateValue === empty) {
            focusStateValue = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(focusStateValue)
        }
        val keyboardFocus = focusStateValue as MutableValueState
        // The hint is shown only when the gate has no outstanding requirements and input is
        // disabled.
        val showHint = gate.requirements.items.isEmpty() && !inputEnabled
        var focusValue = composer.rememberedValue()
        if (focusValue === empty) {
            focusValue = InputFocus()
            composer.updateRememberedValue(focusValue)
        }
        val focus = focusValue as InputFocus
        val bottomPaddingPx = density.roundToPx(bottomPadding)
        val keyboardOpen = inputState.isKeyboardOpen()
        val height = view.rootView.height
        // With the keyboard open, the target is the root height minus the IME top; for example,
        // root 2400px and imeTop 900 give 1500. With it closed, the target is the layout bottom
        // minus bottomPadding in px.
        val targetY = if (keyboardOpen) height - imeTop else bottom - bottomPaddingPx
        // A 220 ms tween makes the popup slide to the new position instead of jumping.
        val spec = MotionHelpers.tween(220, 6, null)
        val animatedY = ValueAnimations.animate(
            targetY, Converters.INT, spec, null, "appTalkInputBottomY", composer, 24960, 8,
        )
        // The offset provider is rebuilt whenever the animated value changes, so each animation
        // frame repositions the popup.
        val animatedChanged = composer.changedInt((animatedY.value as Number).toInt())
        var providerValue = composer.rememberedValue()
        if (animatedChanged || providerValue === empty) {
            providerValue = BottomOffsetProvider(animatedY)
            composer.updateRememberedValue(providerValue)
        }
        val offsetProvider = providerValue as BottomOffsetProvider
        // True when onEvent's slot reports a change, so the dismiss lambda always captures the
        // current callback.
        val onEventChanged = (dirtyAll and 0x70000) == 131072
        var dismissValue = composer.rememberedValue()
        if (onEventChanged || dismissValue === empty) {
            dismissValue = DismissLambda(pendingReply, pendingText, onEvent, keyboardFocus, closeRequested, 4)
            composer.updateRememberedValue(dismissValue)
        }
        Popups.popup(
            offsetProvider,
            dismissValue as Function0<*>,
            PopupOptions(24, keyboardFocus.value as Boolean, keyboardFocus.value as Boolean),
            LambdaFactory.remember(
                -1296978040,
                TalkInputPopupContent(
                    density, pendingText, pendingReply, keyboardFocus, focus, width, showHint, onHeightChanged,
                    inputState, inputEnabled, gate, onSend, hint, closeRequested,
                ),
                composer,
            ),
            composer,
            3072,
            0,
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block =
        TalkInputHostRestart(layout, inputEnabled, hint, gate, onSend, onEvent, onHeightChanged, changed)
}

fun Age15Label(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    composer.startRestartGroup(-954981921)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_movie_15, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_movie_15, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 11)
}

fun TalkInputContent(
    state: TalkListState,
    overlay: TalkOverlay?,
    overlayShown: Boolean,
    bannerIndex: Int,
    bannerExpanded: Boolean,
    bottomPadding: Float,
    gate: AuthGate,
    onSend: Function1<Any?, Unit>,
    onEvent: Function1<Any?, Unit>,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(354310572)
    val dirty0 = (if (composer.changed(state)) 4 else 2) or changed or
        (if (composer.changedInstance(overlay)) 32 else 16) or
        (if (composer.changedBoolean(overlayShown)) 256 else 128)
    var dirty = (
        if ((changed and 0xc00) == 0) {
            dirty0 or (if (composer.changedInt(bannerIndex)) 2048 else 1024)
        } else {
            dirty0
        }
        ) or (if (composer.changedBoolean(bannerExpanded)) 16384 else 8192) or
        (if (composer.changedFloat(bottomPadding)) 131072 else 65536)
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(gate)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSend)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onEvent)) 67108864 else 33554432)
    }
    if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        val inputState = composer.consume(TalkLocals.inputState) as TalkInputState
        val fillMaxSize = SizeModifiers.FILL_MAX_SIZE
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, fillMaxSize)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        val empty = Composer.Empty
        val emptyModifier = Modifier
        // When the overlay is shown it replaces the message list, jump button and banner entirely.
        if (overlayShown && overlay != null) {
            composer.startReplaceGroup(192599586)
            val overlayModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
            val onEventChanged = (dirty and 0xe000000) == 67108864
            var actionValue = composer.rememberedValue()
            if (onEventChanged || actionValue === empty) {
                actionValue = TalkActionLambda(onEvent, 18)
                composer.updateRememberedValue(actionValue)
            }
            TalkOverlayViews.overlay(
                overlay, actionValue as Function0<*>, overlayModifier, composer,
                ((dirty shr 3) and 0xe) or 0x188,
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(192882182)
            val shifted = dirty shr 15
            // The list's bottom padding is 8dp more than bottomPadding.
            TalkMessageList.messages(
                state, onEvent, onSend, 8.0f + bottomPadding, composer,
                (dirty and 0xe) or ((dirty shr 21) and 0x70) or (shifted and 0x380),
            )
            val idle = inputState.currentMode() == TalkModes.IDLE
            val boxScope = BoxScopeImpl.INSTANCE
            // The jump button appears only in IDLE mode, 16dp above bottomPadding.
            if (idle) {
                composer.startReplaceGroup(193196677)
                val buttonModifier = Paddings.sides(
                    boxScope.align(emptyModifier, Alignments.bottomEnd), 0.0f, 0.0f, 0.0f, bottomPadding + 16.0f, 7,
                )
                val onEventChanged = (dirty and 0xe000000) == 67108864
                var actionValue = composer.rememberedValue()
                if (onEventChanged || actionValue === empty) {
                    actionValue = TalkActionLambda(onEvent, 17)
                    composer.updateRememberedValue(actionValue)
                }
                TalkButtons.jumpButton(0, composer, buttonModifier, actionValue as Function0<*>)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(193528656)
                composer.endGroup(false)
            }
            // The banner needs a real index (-1 means none) and is hidden while the keyboard is
            // open.
            if (bannerIndex != -1 && !inputState.isKeyboardOpen()) {
                composer.startReplaceGroup(193644472)
                val bannerModifier = Paddings.sides(
                    boxScope.align(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), Alignments.bottomCenter),
                    0.0f, 0.0f, 0.0f, bottomPadding, 7,
                )
                val bannerFlags = dirty shr 6
                GateBanners.banner(
                    gate, bannerIndex, bannerExpanded, onEvent, bannerModifier, composer,
                    ((dirty shr 18) and 0xe) or (bannerFlags and 0x70) or (bannerFlags and 0x380) or
                        (shifted and 0x1c00),
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(194050448)
                composer.endGroup(false)
            }
            composer.endGroup(false)
        }
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = TalkInputContentRestart(
        state, overlay, overlayShown, bannerIndex, bannerExpanded, bottomPadding, gate, onSend, onEvent, changed,
    )
}

fun Age19MovieLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    composer.startRestartGroup(251375165)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_movie_19, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_movie_19, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 17)
}

fun Age12Label(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    composer.startRestartGroup(1752217488)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_movie_12, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_movie_12, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 10)
}

fun AgeSeriesAllLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    composer.startRestartGroup(754821039)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_series_all, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_series_all, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 12)
}

fun AgeSeries15Label(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    composer.startRestartGroup(-624219928)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_series_15, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_series_15, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 15)
}

fun AgeSeries19Label(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    composer.startRestartGroup(1326931604)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_series_19, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_series_19, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 16)
}

fun AgeSeries7Label(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    composer.startRestartGroup(413847235)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_series_7, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_series_7, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 14)
}

/**
 * Null or any other holder type goes to BitmapErrors.fail.
 */
fun extractBitmap(holder: BitmapHolder?): Bitmap? {
    if (holder is BitmapHolder) {
        return holder.bitmap
    }
    BitmapErrors.fail("Unable to obtain android.graphics.Bitmap")
    return null
}

fun AgeSeries12Label(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    composer.startRestartGroup(-879062617)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_series_12, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_series_12, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer, 392, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 13)
}

/**
 * Finds the nearest ancestor ScrollHandlerNode of holder and passes it holder's coordinates plus a
 * lambda over boundsProvider. Returns Unit when holder is detached or no ancestor handles it. A
 * COROUTINE_SUSPENDED result is returned unchanged so the caller suspends.
 */
fun dispatchToNearestHandler(holder: NodeHolder, boundsProvider: Function0<*>, continuation: ContinuationRef): Any? {
    if (!(holder as NodeElement).node.isAttached) {
        return Unit
    }
    val element = holder as NodeElement
    if (!element.node.isAttached) {
        NodeErrors.illegalState("visitAncestors called on an unattached node")
    }
    // The search starts at the parent of holder's node, never at the node itself.
    var node: NodeElement? = element.node.parent
    var layoutNode: TreeNode? = NodeLookup.requireTreeNode(holder)
    var found: NodeElement? = null
    // Walk up the ancestors until a handler node is found
    search@ while (true) {
        found = null
        if (layoutNode == null) {
            break
        }
        // childKindSet on the chain head aggregates the kinds of all nodes in the chain. If the
        // 0x80000 bit is absent, this layout node holds no candidate and its nodes are not
        // visited.
        if ((layoutNode.nodes.head.childKindSet and 0x80000) != 0) {
            while (node != null) {
                if ((node.kindSet and 0x80000) != 0) {
                    found = node
                    var stack: NodeStack? = null
                    while (found != null) {
                        if (found is ScrollHandlerNode) {
                            break@search
                        }
                        // A delegating node is expanded. A single matching delegate is examined in
                        // place; with several, all of them go on the stack and are popped one at a
                        // time.
                        if ((found.kindSet and 0x80000) != 0 && found is DelegatingElement) {
                            var delegate = found.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x80000) != 0) {
                                    if (++count == 1) {
                                        found = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeStack(arrayOfNulls<NodeElement>(16))
                                        }
                                        // When a second match appears, the first one held in found
                                        // is moved to the stack too, so no candidate is lost.
                                        if (found != null) {
                                            stack.add(found)
                                            found = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        // Pops the next candidate. The result is null when the stack is empty or
                        // was never created, which ends this node's expansion.
                        found = NodeLookup.pop(stack)
                    }
                }
                node = node.parent
            }
        }
        // Moves to the parent layout node and continues from the tail of its chain, the end
        // nearest the child.
        layoutNode = layoutNode.parentNode()
        if (layoutNode != null) {
            val chain = layoutNode.nodes
            if (chain != null) {
                node = chain.tail
                continue
            }
        }
        node = null
    }
    val handler = found as ScrollHandlerNode?
    if (handler == null) {
        return Unit
    }
    val coordinates = NodeLookup.requireCoordinates(holder)
    val result = handler.handle(coordinates, BoundsLambda(18, boundsProvider, coordinates), continuation)
    if (result === COROUTINE_SUSPENDED) {
        return result
    }
    return Unit
}

/**
 * Toggle-style chip. When defaults are recomputed, every parameter from enabled onward except text
 * is replaced by its default, so callers' values for those survive only when the defaults block is
 * skipped.
 */
fun ThemedContainer(
    selected: Boolean,
    onClick: Function0<*>,
    modifier: Modifier,
    enabled: Boolean,
    text: String?,
    shape: ShapeSpec,
    colors: ToggleColors,
    borderShape: ShapeSpec,
    borderWidth: Float,
    minHeight: Float,
    padding: PaddingSpec,
    iconSize: Float,
    labelSize: Long,
    fontSize: Float,
    animate: Boolean,
    composer: GroupComposer,
    changed: Int,
) {
    var isEnabled = enabled
    var containerShape = shape
    var toggleColors = colors
    var outlineShape = borderShape
    var outlineWidth = borderWidth
    var height = minHeight
    var contentPadding = padding
    var iconWidth = iconSize
    var size = labelSize
    var textSize = fontSize
    var animated = animate
    composer.startRestartGroup(2142196085)
    val dirty = changed or (if (composer.changedBoolean(selected)) 4 else 2) or
        (if (composer.changedInstance(onClick)) 32 else 16) or
        (if (composer.changed(modifier)) 256 else 128) or 0xc00 or
        (if (composer.changed(text)) 16384 else 8192) or 0x16db0000
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
        composer.startDefaults()
        val masked: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            masked = dirty and 0x8fffffff.toInt()
        } else {
            val defaultShape = ToggleDefaults.shape
            val colorsLocal = ThemeLocals.colors
            val primary1 = (composer.consume(colorsLocal) as ThemeColors).textPrimary
            val accentSurface = (composer.consume(colorsLocal) as ThemeColors).surfaceAccent
            val secondary1 = (composer.consume(colorsLocal) as ThemeColors).textSecondary
            val primary2 = (composer.consume(colorsLocal) as ThemeColors).textPrimary
            val secondary2 = (composer.consume(colorsLocal) as ThemeColors).textSecondary
            val primary3 = (composer.consume(colorsLocal) as ThemeColors).textPrimary
            val secondary3 = (composer.consume(colorsLocal) as ThemeColors).textSecondary
            val primary4 = (composer.consume(colorsLocal) as ThemeColors).textPrimary
            val accent = (composer.consume(colorsLocal) as ThemeColors).accent
            val dimSurface = (composer.consume(colorsLocal) as ThemeColors).surfaceDim
            // The faded surface keeps the accent surface at half its own alpha; for example, 0.8
            // becomes 0.4.
            val fadedSurface = Colors.withAlpha(Colors.alphaOf(accentSurface) * 0.5f, accentSurface)
            val faded2 = Colors.withAlpha(0.5f, primary2)
            val faded3 = Colors.withAlpha(0.5f, primary3)
            val faded4 = Colors.withAlpha(0.5f, primary4)
            toggleColors = ToggleColors(
                primary1, accentSurface, fadedSurface, secondary1, primary2, faded2, secondary2, primary3, faded3,
                secondary3, primary4, faded4, accent, dimSurface,
            )
            val defaultBorderShape = ToggleDefaults.borderShape
            val defaultPadding = ToggleDefaults.padding
            size = ToggleDefaults.defaultSize
            textSize = 20.0f
            masked = dirty and 0x8fffffff.toInt()
            outlineShape = defaultBorderShape
            height = 32.0f
            iconWidth = 16.0f
            animated = true
            outlineWidth = 1.0f
            isEnabled = true
            contentPadding = defaultPadding
            containerShape = defaultShape
        }
        composer.endDefaults()
        // Null or empty text renders nothing. The restart block is still registered before
        // returning, because endRestartGroup must run on every path.
        if (text == null || text.length == 0) {
            composer.endRestartGroup()?.block = ThemedContainerRestart(
                selected, onClick, modifier, isEnabled, text, containerShape, toggleColors, outlineShape,
                outlineWidth, height, contentPadding, iconWidth, size, textSize, animated, changed, 0,
            )
            return
        }
        composer.startReplaceGroup(-754448154)
        val remembered = composer.rememberedValue()
        val empty = Composer.Empty
        // The interaction source is created once, then shared by the pressable box and the content
        // so both see the same press state.
        val interactions = (if (remembered === empty) CommonHelpers.rememberInteractions(composer) else remembered) as PressSource
        composer.endGroup(false)
        val contentColor = if (!isEnabled) {
            toggleColors.disabledContent
        } else {
            if (selected) toggleColors.selectedContent else toggleColors.unselectedContent
        }
        val resolvedContent = ToggleColors.animated(contentColor, animated, composer, 48)
        val resolvedBorder = ToggleColors.animated(
            if (!isEnabled) toggleColors.disabledBorder else if (selected) toggleColors.selectedBorder else toggleColors.unselectedBorder,
            animated, composer, 48,
        )
        val resolvedBackground = ToggleColors.animated(
            if (!isEnabled) toggleColors.disabledBackground else if (selected) toggleColors.selectedBackground else toggleColors.unselectedBackground,
            animated, composer, 48,
        )
        val resolvedIcon = ToggleColors.animated(
            if (!isEnabled) toggleColors.disabledIcon else if (selected) toggleColors.selectedIcon else toggleColors.unselectedIcon,
            animated, composer, 48,
        )
        // Disabled content is drawn at half alpha.
        val alpha = if (isEnabled) 1.0f else 0.5f
        val resolvedAccent = ToggleColors.animated(
            if (selected) toggleColors.selectedAccent else toggleColors.unselectedAccent,
            animated, composer, 48,
        )
        val resolvedColors = ResolvedToggleColors(
            resolvedContent, resolvedBorder, resolvedBackground, resolvedIcon, alpha, resolvedAccent,
        )
        var roleValue = composer.rememberedValue()
        if (roleValue === empty) {
            roleValue = RoleSemanticsLambda(27)
            composer.updateRememberedValue(roleValue)
        }
        val semanticModifier = SemanticsModifiers.semantics(modifier, false, roleValue as Function1<*, *>)
        MotionHelpers.pressableBox(
            onClick, interactions, semanticModifier, isEnabled, 0.0f, 40.0f, null,
            LambdaFactory.remember(
                85238354,
                ToggleContent(
                    height, containerShape, interactions, resolvedColors, text, contentPadding, textSize,
                    outlineWidth, outlineShape, iconWidth, selected, size,
                ),
                composer,
            ),
            composer,
            ((masked shr 3) and 0xe) or 0xc30c00,
            80,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup() ?: return
    scope.block = ThemedContainerRestart(
        selected, onClick, modifier, isEnabled, text, containerShape, toggleColors, outlineShape, outlineWidth,
        height, contentPadding, iconWidth, size, textSize, animated, changed, 1,
    )
}

fun TitledMessage(
    title: String?,
    message: String,
    action: String?,
    image: String?,
    width: Float,
    showBadge: Boolean,
    onClick: Function0<*>,
    modifier: Modifier,
    count: Int,
    composer: GroupComposer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(899153153)
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or
        (if (composer.changed(message)) 32 else 16) or
        (if (composer.changed(action)) 256 else 128) or
        (if (composer.changed(image)) 2048 else 1024) or
        (if (composer.changedFloat(width)) 16384 else 8192) or
        (if (composer.changedBoolean(showBadge)) 8388608 else 4194304) or
        (if (composer.changedInstance(onClick)) 67108864 else 33554432) or 0x30000000
    val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (!composer.changedInt(count)) 2 else 4) else changed1
    val usedModifier: Modifier
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2)) {
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val emptyModifier = Modifier
        val materialized = ModifierMaterializer.materialize(composer, emptyModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        val options = CardOptions(
            false, false, false, false, false, true, false, false, false, false, false, false, false,
            false, 32703,
        )
        val cornerShape = ComposeDimens.roundedCorner(8.0f)
        val background = (composer.consume(ThemeLocals.colors) as ThemeColors).surfaceDim
        val card = CardContent(
            title, null, null, image, 155.0f, true, cornerShape, background, options,
            LambdaFactory.remember(573605178, MessageTextLambda(message, 3), composer), null,
            false, null, null, 63494,
        )
        val body = MessageBody(message)
        val badge: KeyedComposableLambda?
        if (showBadge) {
            composer.startReplaceGroup(848374389)
            badge = LambdaFactory.remember(-947208340, BadgeLambda(17), composer)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(848644771)
            composer.endGroup(false)
            badge = null
        }
        MessageCards.titledCard(
            card, body, width, onClick, null, action,
            LambdaFactory.remember(-993420850, CounterLambda(count, 0, false), composer), badge, composer,
            ((dirty shr 6) and 0x380) or 0xc00c00 or ((dirty shr 12) and 0xe000) or ((dirty shl 12) and 0x380000),
        )
        composer.endGroup(true)
        usedModifier = emptyModifier
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    composer.endRestartGroup()?.block = TitledMessageRestart(
        title, message, action, image, width, showBadge, onClick, usedModifier, count, changed, changed1,
    )
}

/**
 * Same fields as createCrashReport, but reason and callstack are passed in as text. The file name
 * is always "anr_log_<seconds>.json", for example "anr_log_1234.json".
 */
fun createAnrReport(reason: String?, callstack: String?): CrashReport {
    val report = CrashReport()
    report.type = CrashType.AnrReport
    val context: Context? = AppContextHolder.get()
    var versionName: String? = null
    if (context != null) {
        val packageName = context.packageName
        try {
            val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
            if (packageInfo != null) {
                versionName = packageInfo.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // the version stays unknown
        }
    }
    report.appVersion = versionName
    report.reason = reason
    report.callstack = callstack
    val timestamp = System.currentTimeMillis() / 1000L
    report.timestamp = timestamp
    val fileName = StringBuffer("anr_log_").append(timestamp.toString()).append(".json").toString()
    report.fileName = fileName
    return report
}

fun ActionMessage(
    title: String?,
    message: String,
    image: String?,
    showEarlyRelease: Boolean,
    onClick: Function0<*>,
    modifier: Modifier,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(1193468241)
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or
        (if (composer.changed(message)) 32 else 16) or
        (if (composer.changed(image)) 256 else 128) or
        (if (composer.changedBoolean(showEarlyRelease)) 131072 else 65536) or
        (if (composer.changedInstance(onClick)) 1048576 else 524288) or 0xc00000
    val usedModifier: Modifier
    if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
        val measurePolicy = BoxLayout.measurePolicyFor(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val emptyModifier = Modifier
        val materialized = ModifierMaterializer.materialize(composer, emptyModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        MessageCards.actionCard(
            CardContent(
                title, null, null, image, 247.0f, false, null, 0L,
                CardOptions(
                    false, false, false, false, false, false, false, false, false, false, false, false, false,
                    false, 32767,
                ),
                LambdaFactory.remember(-2010633249, MessageTextLambda(message, 2), composer), null, false, null,
                null, 63942,
            ),
            PlainMessageBody(message),
            247.0f, false, onClick, null, null, composer,
            ((dirty shr 6) and 0xe000) or 0xd80,
            96,
        )
        // Early-release badge at the top-end corner, inset 2dp from the top and end.
        if (showEarlyRelease) {
            composer.startReplaceGroup(474456469)
            val alignment = Alignments.topEnd
            EarlyReleaseLabel(
                0, composer,
                Paddings.sides(BoxScopeImpl.INSTANCE.align(emptyModifier, alignment), 0.0f, 2.0f, 2.0f, 0.0f, 9),
                null,
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(474642903)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        usedModifier = emptyModifier
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    composer.endRestartGroup()?.block =
        ActionMessageRestart(title, message, image, showEarlyRelease, onClick, usedModifier, changed, 0)
}

/**
 * Builds a report for error. The app version comes from the package manager and is null when there
 * is no context or the package is not found.
 */
fun createCrashReport(error: Throwable?, type: CrashType): CrashReport {
    val report = CrashReport()
    report.type = type
    val context: Context? = AppContextHolder.get()
    var callstack: String? = null
    val versionName: String?
    if (context != null) {
        val packageName = context.packageName
        versionName = try {
            val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
            if (packageInfo != null) {
                packageInfo.versionName
            } else {
                null
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    } else {
        versionName = null
    }
    report.appVersion = versionName
    // The reason is the direct cause's toString when there is one, else the error's own. Only one
    // level of cause is looked at.
    report.reason = if (error == null) null else if (error.cause == null) error.toString() else error.cause.toString()
    if (error != null) {
        // Frames of every throwable in the cause chain go into one flat JSON array of strings,
        // outermost first. The loop ends on a null cause or on a throwable that is its own cause.
        val array = JSONArray()
        var current: Throwable? = error
        var previous: Throwable? = null
        // Collect the stack traces of the whole cause chain
        while (current != null && current !== previous) {
            val stackTrace = current.stackTrace
            for (element in stackTrace) {
                array.put(element.toString())
            }
            val cause = current.cause
            previous = current
            current = cause
        }
        callstack = array.toString()
    }
    report.callstack = callstack
    // The timestamp is in seconds, not milliseconds, and is also part of the file name.
    val timestamp = System.currentTimeMillis() / 1000L
    report.timestamp = timestamp
    val buffer = StringBuffer()
    // Prefixes are chosen by ordinal and must match the prefixes loadCrashReport recognises.
    // Reordering the CrashType constants changes this mapping. Any other ordinal gives the prefix
    // "Unknown", which loadCrashReport reads back as CrashType.Unknown.
    val ordinal = type.ordinal
    val fileName = buffer.append(
        when (ordinal) {
            1 -> "analysis_log_"
            2 -> "anr_log_"
            3 -> "crash_log_"
            4 -> "shield_log_"
            5 -> "thread_check_log_"
            else -> "Unknown"
        },
    ).append(timestamp.toString()).append(".json").toString()
    report.fileName = fileName
    return report
}

/**
 * Provides one composition local to content. The resulting map is stored as group data, so the
 * next recomposition can compare against it.
 */
fun ProvideLocal(
    binding: LocalBinding,
    content: Function2<GroupComposer, Int, Unit>,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(-149765515)
    val stack = composer.providersInvalidStack
    var providers = composer.currentLocalMap()
    composer.startGroup(201, GroupKeys.PROVIDER)
    val remembered = composer.rememberedValue()
    // EMPTY means first composition, so there is no previous holder to compare with.
    val previousHolder: ValueHolder? = if (remembered == Composer.Empty) {
        null
    } else {
        remembered as ValueHolder
    }
    val local = binding.local
    // The holder is rebuilt from binding and the previous holder. It is remembered again only when
    // it differs.
    val holder = local.d(binding, previousHolder)
    val unchanged = holder == previousHolder
    if (!unchanged) {
        composer.updateRememberedValue(holder)
    }
    val invalid: Boolean
    if (composer.inserting) {
        // On first insertion, an already provided value is kept unless the binding may override
        // it.
        if (binding.overridable || !providers.containsKey(local)) {
            providers = providers.putValue(local, holder)
        }
        composer.writerHasProvider = true
        invalid = false
    } else {
        val reader = composer.reader
        val current = reader.currentGroup
        val oldProviders = reader.groupAux(reader.groups, current) as LocalValueMap
        // Keeps the stored map when skipping with an unchanged holder, or when a non-overridable
        // local is already provided, as long as providers are not invalidated. If that case holds
        // while providers are invalid, the parent map is used without this value. Otherwise the
        // new holder is merged in.
        if (composer.isSkipping() && unchanged || !binding.overridable && providers.containsKey(local)) {
            if (unchanged && !composer.providersInvalid || !composer.providersInvalid) {
                providers = oldProviders
            }
        } else {
            providers = providers.putValue(local, holder)
        }
        // Invalid when reusing or when the map is a different object. Readers of these locals then
        // get updated.
        invalid = composer.reusing || oldProviders !== providers
    }
    if (invalid && !composer.inserting) {
        composer.recordProviderUpdate(providers)
    }
    // The parent's providersInvalid flag is saved here and restored after content, so a nested
    // provider's state does not leak outward.
    stack.push(if (composer.providersInvalid) 1 else 0)
    composer.providersInvalid = invalid
    composer.providerCache = providers
    composer.startGroupWithData(GroupKeys.PROVIDER_VALUES, 202, 0, providers)
    // Content's change bits sit in slot 1 of changed, and shifting right by 3 moves them to slot
    // 0.
    content.invoke(composer, (changed shr 3) and 0xe)
    composer.endGroup(false)
    composer.endGroup(false)
    composer.providersInvalid = stack.pop() != 0
    composer.providerCache = null
    composer.endRestartGroup()?.block = ProvideLocalRestart(binding, content, changed, 4)
}

fun checkFrameHeader(
    data: ByteReader,
    metadata: StreamMetadata,
    frameStartMarker: Int,
    sampleNumberHolder: SampleNumberHolder,
): Boolean {
    val frameStart = data.position
    val header = data.readUnsignedInt()
    // The top 16 bits of the first 32 hold the sync code and the blocking-strategy bit. Both must
    // equal frameStartMarker exactly, so a marker built for one strategy rejects frames of the
    // other.
    val marker = header ushr 16
    if (marker == frameStartMarker.toLong()) {
        // The lowest marker bit is the blocking strategy. Set means the coded number is already a
        // sample number; clear means it is a frame number, which is scaled below.
        val variableBlockSize = (marker and 1L) == 1L
        // The rest of the 32-bit word holds these fields: bits 12-15 block size code, 8-11 sample
        // rate code, 4-7 channel code, 1-3 bits-per-sample code. Bit 0 is reserved and must be
        // zero.
        val blockSizeKey = ((header shr 12) and 0xfL).toInt()
        val sampleRateKey = ((header shr 8) and 0xfL).toInt()
        val channelKey = ((header shr 4) and 0xfL).toInt()
        val bitsPerSampleKey = ((header shr 1) and 7L).toInt()
        val reservedBit = (header and 1L) == 1L
        // Channel codes 0-7 give the channel count minus one. Codes 8-10 are the stereo
        // decorrelation modes and are only valid for a two-channel stream. Codes 11 and up are
        // rejected.
        val channelsMatch = if (channelKey <= 7) {
            channelKey == metadata.channels - 1
        } else {
            channelKey <= 10 && metadata.channels == 2
        }
        // A bits-per-sample code of 0 defers to the stream metadata, so it matches any stream.
        if (channelsMatch && (bitsPerSampleKey == 0 || bitsPerSampleKey == metadata.bitsPerSampleLookupKey) && !reservedBit) {
            var number: Long
            try {
                // The frame or sample number uses a UTF-8-style variable-length coding. A
                // malformed sequence means this is not a frame header, and false is returned
                // rather than an error.
                number = data.readUtf8EncodedLong()
            } catch (e: NumberFormatException) {
                return false
            }
            if (!variableBlockSize) {
                // With a fixed block size the frame number times maxBlockSize gives the first
                // sample. For example, frame 10 with maxBlockSize 4096 gives sample 40960.
                number *= metadata.maxBlockSizeSamples.toLong()
            }
            val totalSamples = metadata.totalSamples
            // A totalSamples of 0 means the stream length is unknown, so any number is accepted.
            if (totalSamples == 0L || number <= totalSamples) {
                sampleNumberHolder.sampleNumber = number
                // Codes 6 and 7 read one or two extra bytes here. This must happen before the
                // sample rate bytes below, because that is their order in the header.
                val blockSize = blockSizeForCode(blockSizeKey, data)
                val total = metadata.totalSamples
                // The block must be no larger than maxBlockSize and at least minBlockSize. The
                // final block, which reaches totalSamples, may be shorter, and an unknown total
                // also waives the minimum. A code of -1 (reserved) always fails.
                if (blockSize != -1 &&
                    ((total == 0L || number + blockSize >= total) || blockSize >= metadata.minBlockSizeSamples) &&
                    blockSize <= metadata.maxBlockSizeSamples
                ) {
                    val sampleRate = metadata.sampleRate
                    // Sample rate code 0 defers to the metadata, and codes 1-11 must match the
                    // stream's lookup key. Code 12 reads kHz in one byte, 13 reads Hz in two
                    // bytes, 14 reads tens of Hz in two bytes, and 15 is rejected. For example,
                    // code 12 with byte 48 must equal a 48000 Hz stream.
                    if (sampleRateKey != 0) {
                        if (sampleRateKey <= 11) {
                            if (sampleRateKey != metadata.sampleRateLookupKey) {
                                return false
                            }
                        } else if (sampleRateKey == 12) {
                            if (data.readUnsignedByte() * 1000 != sampleRate) {
                                return false
                            }
                        } else {
                            if (sampleRateKey > 14) {
                                return false
                            }
                            val value = data.readUnsignedShort()
                            if ((if (sampleRateKey == 14) value * 10 else value) != sampleRate) {
                                return false
                            }
                        }
                    }
                    // The CRC byte comes last in the header, after the optional block size and
                    // sample rate bytes, so those reads must happen before this one.
                    val crc = data.readUnsignedByte()
                    val end = data.position
                    val bytes = data.data
                    val last = end - 1
                    // CRC-8 runs over every header byte from frameStart up to, but not including,
                    // the CRC byte itself (end - 1). Any optional block size or sample rate bytes
                    // read above are therefore covered too.
                    val computed = MediaUtil.crc8(bytes, frameStart, last, 0)
                    if (crc == computed) {
                        // At the end of the data the subframe check is skipped, and the header
                        // alone decides.
                        if (data.bytesLeft() != 0) {
                            // This peeks rather than reads, so the position stays just after the
                            // header.
                            val subframeHeader = data.peekUnsignedByte()
                            // The top bit of the first subframe header is padding and must be
                            // zero.
                            if ((subframeHeader and 0x80) != 0) {
                                return false
                            }
                            val subframeType = (subframeHeader and 0x7e) shr 1
                            // Subframe types 2-7 and 13-31 are reserved. A header followed by one
                            // of them is treated as a false sync match and rejected.
                            if (subframeType >= 2 && subframeType <= 7 || subframeType >= 13 && subframeType <= 31) {
                                MediaLog.w(
                                    "FlacFrameReader",
                                    "Ignoring frame where first subframe has a reserved type: $subframeType",
                                )
                                return false
                            }
                        }
                        return true
                    }
                }
            }
        }
    }
    return false
}

fun ProvideLocals(
    bindings: Array<LocalBinding>,
    content: Function2<GroupComposer, Int, Unit>,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(415205898)
    val stack = composer.providersInvalidStack
    val parentProviders = composer.currentLocalMap()
    composer.startGroup(201, GroupKeys.PROVIDER)
    val mapsKey = GroupKeys.PROVIDER_MAPS
    val providers: LocalValueMap
    val invalid: Boolean
    if (composer.inserting) {
        // The group stores two slots: the merged map at index 0 and the resolved values at index
        // 1. The non-inserting branch reads them back at those indexes.
        val currentProviders = SharedHelpers.resolveProvidedValues(bindings, parentProviders, LocalValueMap.EMPTY)
        val builder = LocalMapBuilder(parentProviders)
        builder.source = parentProviders
        builder.putAll(currentProviders)
        providers = builder.build()
        composer.startGroup(204, mapsKey)
        composer.nextSlot()
        composer.updateSlot(providers)
        composer.nextSlot()
        composer.updateSlot(currentProviders)
        composer.endGroup(false)
        composer.writerHasProvider = true
        invalid = false
    } else {
        val reader = composer.reader
        val oldScope = reader.groupGet(reader.currentGroup, 0) as LocalValueMap
        val reader1 = composer.reader
        val oldValues = reader1.groupGet(reader1.currentGroup, 1) as LocalValueMap
        val currentProviders = SharedHelpers.resolveProvidedValues(bindings, parentProviders, oldValues)
        // When no binding resolved differently, the whole group is skipped and its node count is
        // still added, so node positions after it stay correct.
        if (composer.isSkipping() && !composer.reusing && oldValues == currentProviders) {
            val nodeCount = composer.groupNodeCount
            composer.groupNodeCount = composer.reader.skipGroup() + nodeCount
            providers = oldScope
            invalid = false
        } else {
            val builder = LocalMapBuilder(parentProviders)
            builder.source = parentProviders
            builder.putAll(currentProviders)
            providers = builder.build()
            composer.startGroup(204, mapsKey)
            composer.nextSlot()
            composer.updateSlot(providers)
            composer.nextSlot()
            composer.updateSlot(currentProviders)
            composer.endGroup(false)
            // Invalid when reusing or when the newly merged map differs from the stored one.
            invalid = composer.reusing || providers != oldScope
        }
    }
    if (invalid && !composer.inserting) {
        composer.recordProviderUpdate(providers)
    }
    stack.push(if (composer.providersInvalid) 1 else 0)
    composer.providersInvalid = invalid
    composer.providerCache = providers
    composer.startGroupWithData(GroupKeys.PROVIDER_VALUES, 202, 0, providers)
    content.invoke(composer, (changed shr 3) and 0xe)
    composer.endGroup(false)
    composer.endGroup(false)
    composer.providersInvalid = stack.pop() != 0
    composer.providerCache = null
    composer.endRestartGroup()?.block = ProvideLocalRestart(bindings, content, changed, 3)
}

/**
 * A name must be non-empty and contain only printable ASCII from '!' to '~', so spaces and control
 * chars fail. The message shows the char in hex; a space appears as 0x20.
 */
fun validateHeaderName(name: String) {
    if (name.length > 0) {
        val length = name.length
        for (i in 0 until length) {
            val charAt = name[i]
            if ('!' > charAt || charAt >= '\u007f') {
                Failures.illegalArgument(
                    HeaderText.format("Unexpected char %#04x at %d in header name: %s", charAt.code, i, name),
                )
                break
            }
        }
        return
    }
    ErrorLog.throwIllegalArgument("name is empty")
}

/**
 * Loads url with memory and disk caching and a 300 ms crossfade, cropped to fill. A blank url
 * shows the default poster drawable instead.
 */
fun PosterImage(
    url: String,
    modifier: Modifier,
    contentDescription: String?,
    composer: GroupComposer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(1916222833)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(url)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    val descriptionDefault = defaults and 4
    if (descriptionDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(contentDescription)) 256 else 128)
    }
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        description = if (descriptionDefault != 0) null else contentDescription
        val request = ImageRequestSpec(composer.consume(AndroidLocals.context) as Context)
        request.memoryCachePolicy = CachingPolicy.ENABLED
        request.diskCachePolicy = CachingPolicy.ENABLED
        request.applyDefaults()
        request.crossfade(300)
        if (url.isBlank()) {
            request.data = R.drawable.img_no_movie_default
        } else {
            // The url also serves as the memory cache key and the placeholder key.
            request.cacheKey(url)
            request.placeholderKey = url
            request.data = url
        }
        AsyncImages.image(
            request.build(), description, modifier, null, null, ContentScales.CROP, 0.0f, composer,
            ((dirty shr 3) and 0x70) or 0x180000 or ((dirty shl 3) and 0x380),
            4024,
        )
    } else {
        composer.skipToGroupEnd()
        description = contentDescription
    }
    composer.endRestartGroup()?.block = PosterImageRestart(url, modifier, description, changed, defaults, 3)
}

/**
 * Values allow tab and printable ASCII from space to '~'. Only the first bad char is reported, and
 * the value is left out of the message for sensitive header names.
 */
fun validateHeaderValue(value: String, name: String) {
    val length = value.length
    for (i in 0 until length) {
        val charAt = value[i]
        if (charAt != '\t' && (' ' > charAt || charAt >= '\u007f')) {
            Failures.illegalArgument(
                HeaderText.format("Unexpected char %#04x at %d in %s value", charAt.code, i, name) +
                    (if (HeaderText.isSensitiveHeader(name)) "" else ": $value"),
            )
            return
        }
    }
}

/**
 * Small variant at 15dp with captionSmall. LargeDubbingLabel uses 16dp and caption.
 */
fun DubbingLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    var labelModifier: Modifier = modifier
    var description = contentDescription
    composer.startRestartGroup(-1794048937)
    val dirty = changed or 0x16
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else {
            description = StringResources.get(R.string.content_desc_label_dubbing, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        val text = StringResources.get(R.string.label_text_dubbing, composer)
        val style = (composer.consume(TypographyLocals.typography) as ThemeTypography).captionSmall
        val descriptionChanged = composer.changed(description)
        var semantics = composer.rememberedValue()
        if (descriptionChanged || semantics === Composer.Empty) {
            semantics = DescriptionSemanticsLambda(description, 15)
            composer.updateRememberedValue(semantics)
        }
        SubtitleLabelText(
            15.0f, 384, composer,
            SemanticsModifiers.clearAndSet(labelModifier, semantics as Function1<*, *>),
            style, text,
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 22)
}

/**
 * A negative offset drops the offset prefix. A blank path or hint and a null input are left out.
 */
fun jsonErrorMessage(message: String, path: String?, hint: String?, input: String?, offset: Int): String {
    val builder = StringBuilder()
    if (offset >= 0) {
        builder.append("Unexpected JSON token at offset $offset: ")
    }
    builder.append(message)
    if (path != null && !path.isBlank()) {
        builder.append(" at path: ")
        builder.append(path)
    }
    if (hint != null && !hint.isBlank()) {
        builder.append("\n$hint")
    }
    if (input != null) {
        builder.append("\nJSON input: ")
        builder.append(input)
    }
    return builder.toString()
}

fun LargeDubbingLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    var labelModifier: Modifier = modifier
    var description = contentDescription
    composer.startRestartGroup(-293423923)
    val dirty = changed or 0x16
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else {
            description = StringResources.get(R.string.content_desc_label_dubbing, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        val text = StringResources.get(R.string.label_text_dubbing, composer)
        val style = (composer.consume(TypographyLocals.typography) as ThemeTypography).caption
        val descriptionChanged = composer.changed(description)
        var semantics = composer.rememberedValue()
        if (descriptionChanged || semantics === Composer.Empty) {
            semantics = DescriptionSemanticsLambda(description, 13)
            composer.updateRememberedValue(semantics)
        }
        SubtitleLabelText(
            16.0f, 384, composer,
            SemanticsModifiers.clearAndSet(labelModifier, semantics as Function1<*, *>),
            style, text,
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 20)
}

/**
 * Accepts either the layout written by toByteArray or a Java-serialized stream. Empty input gives
 * EMPTY, and input over 10240 bytes fails. An IOException or an unknown class stops reading, but
 * the entries read so far are still returned.
 */
fun fromByteArray(bytes: ByteArray): StringDataMap? {
    if (bytes.size <= 10240) {
        if (bytes.size == 0) {
            return StringDataMap.EMPTY
        }
        val map = LinkedHashMap<String, Any?>()
        try {
            val input = ByteArrayInputStream(bytes)
            val header = ByteArray(2)
            input.read(header)
            // Java serialization stream magic
            val serialized = header[0].toInt() == -84 && header[1].toInt() == -19
            // reset() goes back to position 0 because no mark was set, so the two sniffed bytes
            // are read again by whichever stream is chosen.
            input.reset()
            if (serialized) {
                ObjectInputStream(input).use { stream ->
                    val count = stream.readInt()
                    // In this layout the key comes before its value, the opposite order of the
                    // other branch.
                    for (i in 0 until count) {
                        map[stream.readUTF()] = stream.readObject()
                    }
                }
            } else {
                DataInputStream(input).use { stream ->
                    val magic = stream.readShort()
                    // The magic and version must match what toByteArray writes. Otherwise reading
                    // fails before any entry is read.
                    if (magic.toInt() == -21521) {
                        val version = stream.readShort()
                        if (version.toInt() != 1) {
                            DataErrors.illegalState(Messages.withNumber(version.toInt(), "Unsupported version number: "))
                        }
                    } else {
                        DataErrors.illegalState(Messages.withNumber(magic.toInt(), "Magic number doesn't match: "))
                    }
                    val count = stream.readInt()
                    for (i in 0 until count) {
                        // The value is read before its key, mirroring writeValue.
                        val value = readValue(stream.readByte(), stream)
                        map[stream.readUTF()] = value
                    }
                }
            }
        } catch (e: IOException) {
            WorkLogger.get().error(DataLogTag.TAG, "Error in Data#fromByteArray: ", e)
        } catch (e: ClassNotFoundException) {
            WorkLogger.get().error(DataLogTag.TAG, "Error in Data#fromByteArray: ", e)
        }
        return StringDataMap(map)
    }
    Failures.illegalState("Data cannot occupy more than 10240 bytes when serialized")
    return null
}

fun EarlyReleaseLabel(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    composer.startRestartGroup(-176803802)
    val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or 0x10
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        val masked: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            masked = dirty and 0x70.inv()
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_early_release, composer)
            masked = dirty and 0x70.inv()
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.ic_label_early_release, composer, 0),
            description, modifier, null, null, 0.0f, null, composer,
            8 or ((masked shl 6) and 0x380),
            120,
        )
    } else {
        composer.skipToGroupEnd()
        description = contentDescription
    }
    composer.endRestartGroup()?.block = LabelRestart(modifier, description, changed, 19)
}

/**
 * Inverse of writeValue's type codes 0-14. Arrays come back as boxed Kotlin arrays, and any other
 * code fails.
 */
@Throws(IOException::class)
fun readValue(type: Byte, stream: DataInputStream): Serializable? {
    val code = type.toInt()
    if (code == 0) {
        return null
    }
    if (code == 1) {
        return stream.readBoolean()
    }
    if (code == 2) {
        return stream.readByte()
    }
    if (code == 3) {
        return stream.readInt()
    }
    if (code == 4) {
        return stream.readLong()
    }
    if (code == 5) {
        return stream.readFloat()
    }
    if (code == 6) {
        return stream.readDouble()
    }
    if (code == 7) {
        return stream.readUTF()
    }
    if (code == 8) {
        val count = stream.readInt()
        return Array(count) { stream.readBoolean() }
    }
    if (code == 9) {
        val count = stream.readInt()
        return Array(count) { stream.readByte() }
    }
    if (code == 10) {
        val count = stream.readInt()
        return Array(count) { stream.readInt() }
    }
    if (code == 11) {
        val count = stream.readInt()
        return Array(count) { stream.readLong() }
    }
    if (code == 12) {
        val count = stream.readInt()
        return Array(count) { stream.readFloat() }
    }
    if (code == 13) {
        val count = stream.readInt()
        return Array(count) { stream.readDouble() }
    }
    if (code == 14) {
        val count = stream.readInt()
        return Array<String?>(count) {
            val value = stream.readUTF()
            // The marker string stands for a null element written by writeValue.
            if (value == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else value
        }
    }
    Failures.illegalState(Messages.withNumber(code, "Unsupported type "))
    return null
}

/**
 * Canonical path with exactly one trailing '/' added if missing. A prefix test against it then
 * cannot match a sibling such as "/a/bc" for "/a/b".
 */
@Throws(IOException::class)
fun canonicalDirPath(file: File): String {
    val canonicalPath = file.canonicalPath
    return if (!canonicalPath.endsWith("/")) "$canonicalPath/" else canonicalPath
}

/**
 * Required keys (event_name, method, event_type, app_version, path) throw JSONException when
 * absent. path_type defaults to "absolute" and parameters to empty. Codes: MANUAL 1, INFERENCE 2;
 * CLICK 1, SELECTED 2, TEXT_CHANGED 3.
 */
@Throws(JSONException::class)
fun parseEventBinding(json: JSONObject): CodelessEventBinding {
    val eventName = json.getString("event_name")
    val method = json.getString("method")
    // The English locale keeps upper-casing independent of the device locale.
    val locale = Locale.ENGLISH
    val methodName = method.uppercase(locale)
    var actionType = 2
    val mappingMethod: Int
    if (methodName == "MANUAL") {
        mappingMethod = 1
    } else if (methodName == "INFERENCE") {
        mappingMethod = 2
    } else {
        ErrorLog.throwIllegalArgument(
            "No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod.$methodName",
        )
        mappingMethod = 0
    }
    val eventType = json.getString("event_type").uppercase(locale)
    if (eventType == "CLICK") {
        actionType = 1
    } else if (eventType != "SELECTED") {
        if (eventType == "TEXT_CHANGED") {
            actionType = 3
        } else {
            ErrorLog.throwIllegalArgument(
                "No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType.$eventType",
            )
            actionType = 0
        }
    }
    val appVersion = json.getString("app_version")
    val pathArray = json.getJSONArray("path")
    val path = ArrayList<PathComponentSpec>()
    for (i in 0 until pathArray.length()) {
        val jsonObject = pathArray.getJSONObject(i)
        path.add(PathComponentSpec(jsonObject))
    }
    val pathType = json.optString("path_type", "absolute")
    val parameterArray = json.optJSONArray("parameters")
    val parameters = ArrayList<ParameterSpec>()
    if (parameterArray != null) {
        for (i in 0 until parameterArray.length()) {
            val jsonObject = parameterArray.getJSONObject(i)
            parameters.add(ParameterSpec(jsonObject))
        }
    }
    val componentId = json.optString("component_id")
    val activityName = json.optString("activity_name")
    return CodelessEventBinding(
        eventName, mappingMethod, actionType, appVersion, path, parameters, componentId, pathType, activityName,
    )
}

fun Age18Label(
    changed: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    composer.startRestartGroup(-1161421791)
    val dirty = changed or 0x16
    val labelModifier: Modifier
    val description: String?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelModifier = modifier
            description = contentDescription
        } else {
            description = StringResources.get(R.string.content_desc_label_age_18, composer)
            labelModifier = Modifier
        }
        composer.endDefaults()
        val sized = SizeModifiers.size(labelModifier, 16.0f)
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_age_movie_19, composer, 0),
            description, sized, null, null, 0.0f, null, composer, 8, 120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    composer.endRestartGroup()?.block = LabelRestart(labelModifier, description, changed, 8)
}

/**
 * Tries the platform lookup first, then the table below by the last extension only, so "a.tar.gz"
 * can give application/gzip. Null, no dot or an unknown extension give text/plain.
 */
fun guessMimeType(s: String?): String {
    if (s == null) {
        return "text/plain"
    }
    var contentType: String? = null
    val contentType1 = URLConnection.guessContentTypeFromName(s)
    if (contentType1 != null) {
        contentType = contentType1
    }
    if (contentType != null) {
        return contentType
    }
    val index = s.lastIndexOf('.')
    if (index == -1) {
        return "text/plain"
    }
    val substring = s.substring(index + 1)
    val lowercase = substring.lowercase(Locale.getDefault())
    return when (lowercase) {
        "gz", "tgz" -> "application/gzip"
        "js", "mjs" -> "text/javascript"
        "bmp" -> "image/bmp"
        "css" -> "text/css"
        "gif" -> "image/gif"
        "htm", "html", "shtm", "ehtml", "shtml" -> "text/html"
        "ico" -> "image/x-icon"
        "jpg", "pjp", "jfif", "jpeg", "pjpeg" -> "image/jpeg"
        "m4a" -> "audio/x-m4a"
        "m4v", "mp4" -> "video/mp4"
        "mht", "mhtml" -> "multipart/related"
        "mp3" -> "audio/mpeg"
        "mpg", "mpeg" -> "video/mpeg"
        "oga", "ogg", "opus" -> "audio/ogg"
        "ogm", "ogv" -> "video/ogg"
        "pdf" -> "application/pdf"
        "png" -> "image/png"
        "svg", "svgz" -> "image/svg+xml"
        "tif", "tiff" -> "image/tiff"
        "wav" -> "audio/wav"
        "xht", "xhtm", "xhtml" -> "application/xhtml+xml"
        "xml" -> "text/xml"
        "zip" -> "application/zip"
        "apng" -> "image/apng"
        "flac" -> "audio/flac"
        "json" -> "application/json"
        "wasm" -> "application/wasm"
        "webm" -> "video/webm"
        "webp" -> "image/webp"
        "woff" -> "application/font-woff"
        else -> "text/plain"
    }
}

/**
 * Defaults: EmptyModifier for the modifier. The description comes from the string resource only
 * when defaults bit 2 is set; otherwise the caller's description is used.
 */
fun FreeLabel(
    changed: Int,
    defaults: Int,
    composer: GroupComposer,
    modifier: Modifier,
    contentDescription: String?,
) {
    composer.startRestartGroup(-817385618)
    val modifierDefault = defaults and 1
    var dirty = (
        if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        ) or (if ((defaults and 2) == 0 && composer.changed(contentDescription)) 32 else 16)
    val description: String?
    val labelModifier: Modifier
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            labelModifier = modifier
            description = contentDescription
        } else {
            labelModifier = if (modifierDefault != 0) Modifier else modifier
            if ((defaults and 2) != 0) {
                description = StringResources.get(R.string.content_desc_label_free, composer)
                dirty = dirty and 0x70.inv()
            } else {
                description = contentDescription
            }
        }
        composer.endDefaults()
        ImageComposables.image(
            PainterResources.load(R.drawable.pg_label_free, composer, 0),
            description, labelModifier, null, null, 0.0f, null, composer,
            (dirty and 0x70) or 8 or ((dirty shl 6) and 0x380),
            120,
        )
    } else {
        composer.skipToGroupEnd()
        labelModifier = modifier
        description = contentDescription
    }
    composer.endRestartGroup()?.block = OptionalLabelRestart(labelModifier, description, changed, defaults, 0)
}

fun nonPrimitiveMapKeyError(desc: DescriptorInfo): JsonEncodingError {
    val s = "Value of type '${desc.serialName()}' can't be used in JSON as a key in the map. " + "It should have either primitive or enum kind, but its kind is '${desc.kind()}'"
    desc.serialName()
    return JsonEncodingError(
        s,
        "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.",
    )
}

fun failTrailingComma(reader: JsonTokenReader, s: String) {
    val message = "Trailing comma before the end of JSON $s"
    // position - 1 points at the comma itself.
    reader.fail(
        reader.position - 1,
        message,
        "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.",
    )
    throw NullPointerException()
}

/**
 * Base with no-op fragment callbacks, so subclasses override only the ones they need.
 */
abstract class ComposeLayoutHelper {
    constructor()

    constructor(i: Int)

    open fun onFragmentAttached(
        a: androidx.fragment.app.a0,
        q: androidx.fragment.app.q,
    ) {
    }

    open fun onFragmentDetached(
        a: androidx.fragment.app.a0,
        q: androidx.fragment.app.q,
    ) {
    }

    open fun onFragmentViewCreated(
        a: androidx.fragment.app.a0,
        q: androidx.fragment.app.q,
        view: View,
    ) {
    }

    /**
     * 0 means the contents hold no file descriptors, per the Parcelable convention.
     */
    open fun describeContents() = 0
}

val stateHolderFactory = LocalKey(LocalDefaultLambda(19))

val cachedLambdaOne = KeyedComposableLambda(-714512746, LambdaBodyOne(27), false)

val cachedLambdaTwo = KeyedComposableLambda(1446512987, LambdaBodyTwo(4), false)

/**
 * A fresh object equal only to itself, so no other value can match it.
 */
val sentinelA = Any()

val defaultPaddingValues = ConfigFactory(19)

val itemComparator = ItemComparator(26)

val sizeCodes = intArrayOf(13, 15, 14)

val insetValues = CubicCurve(0.16f, 0.1f, 0.08f, 0.1f)

val sentinelB = Any()
