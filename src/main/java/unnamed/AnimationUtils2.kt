/*
 * Shared helpers live on a companion object: preset constants and composable lambda instances,
 * string and null helpers, a JSON pass that caps strings at 1024 characters and objects at 1024
 * properties, and four composables written directly against a composer API. Each composable
 * follows the same order: open a restart group, fold parameter-change bits into a dirty mask,
 * either emit content or skip to the group end, then close the group and register a restart block
 * that carries the same arguments. truncateObject and truncateArray call each other to walk nested
 * JSON, editing containers in place.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.foundation.clickable

import androidx.compose.runtime.internal.composableLambdaInstance
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import net.cj.cjhv.gs.tving.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CancellationException

abstract class CommonHelpers {
    companion object {
        const val FLAG_NONE = 0

        @JvmField
        val MODE_NONE: Int = 0

        const val OPTION_NONE = 0

        @JvmField
        val presetAction = PresetAction(29)

        @JvmField
        val composableLambdaPrimary = composableLambdaInstance(-1510396661, false, ComposableContentBlock(27))

        @JvmField
        val composableLambdaSecondary = composableLambdaInstance(1591769741, false, IndexedContentBlock(1))

        @JvmField
        val composableLambdaTertiary = composableLambdaInstance(2019103121, false, IndexedContentBlock(2))

        @JvmField
        val unitScale = ScaleFactors(1.0f, 1.0f)

        @JvmField
        val initialMarker = IndexedMarker(0)

        @JvmField
        val statusCode1000 = StatusCode(1000)

        /** A string resource read inside its own replaceable group, as the compiled branches do. */
        @JvmStatic
        fun groupedStringResource(composer: Composer, key: Int, id: Int, target: Composer, isNode: Boolean): String {
            // The group is opened and closed on composer, but the string is read through target;
            // both must be the same live composer for the group to wrap the read.
            composer.startReplaceGroup(key)
            val text = ComposeResources.string(id, target)
            composer.end(isNode)
            return text
        }

        @JvmStatic
        fun stringResource(id: Int, composer: Composer): String = ComposeResources.string(id, composer)

        /** The outlined string concatenation: every part in order. */
        @JvmStatic
        fun concat(vararg parts: Any?): String = parts.joinToString("")

        /**
         * A null value becomes the text "null" through string concatenation, so the result is
         * never null.
         */
        @JvmStatic
        fun wrapValue(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

        /** A when with no matching branch, after the empty replaceable group its compiled form opens and closes. */
        @JvmStatic
        fun groupedNoWhenBranch(key: Int, composer: Composer, isNode: Boolean): NoWhenBranchMatchedException {
            // The empty group opened and closed here keeps the slot table in step before the
            // exception object is returned for the caller to throw.
            composer.startReplaceGroup(key)
            composer.end(isNode)
            return NoWhenBranchMatchedException()
        }

        /** A new interaction source stored in the composer's current slot (the caller found the slot empty). */
        @JvmStatic
        fun rememberInteractions(composer: Composer): androidx.compose.foundation.interaction.MutableInteractionSource {
            // This writes into whatever slot the composer is at, so it must follow the caller's
            // rememberedValue read that returned Composer.Empty; otherwise another slot would be
            // overwritten.
            val source = androidx.compose.foundation.interaction.MutableInteractionSource()
            composer.updateRememberedValue(source)
            return source
        }

        /** Media3's Assertions.checkNotNull with a message: a null value throws NullPointerException. */
        @JvmStatic
        fun <T : Any> checkNotNull(value: T?, message: Any?): T = value ?: throw NullPointerException(message.toString())

        init {
            StatusCode(1007)
        }

        @JvmField
        val statusCode1008 = StatusCode(1008)

        @JvmField
        val statusCode1002 = StatusCode(1002)

        @JvmField
        val statusCode1022 = StatusCode(1022)

        @JvmStatic
        fun boundValue(spec: BoundSpec, side: ExtremeSide): Int {
            // A fixed spec wins regardless of side, so the side only matters for other specs.
            if (spec is FixedBoundSpec) {
                return spec.value
            }
            // Ordinal 0 maps to Int.MIN_VALUE and ordinal 1 to Int.MAX_VALUE; any further ordinal
            // throws NoWhenBranchMatchedException.
            val ordinal = side.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return Int.MAX_VALUE
                }
                throw NoWhenBranchMatchedException()
                return 0
            }
            return Int.MIN_VALUE
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun truncateArray(array: JSONArray): JSONArray {
            // The array is edited in place and the same instance is returned. Class checks are
            // exact equality, so subclasses of String, JSONObject or JSONArray, and numbers,
            // booleans and nulls are left untouched.
            val length = array.length()
            for (i in 0 until length) {
                val value = array.get(i)
                if (value.javaClass == String::class.java) {
                    var text = value as String
                    // Only the first 1024 characters are kept, so a 1500-character string becomes
                    // 1024 characters; shorter strings are written back unchanged.
                    if (text.length > 1024) {
                        text = text.substring(0, 1024)
                    }
                    array.put(i, text)
                } else if (value.javaClass == JSONObject::class.java) {
                    array.put(i, truncateObject(value as JSONObject))
                } else if (value.javaClass == JSONArray::class.java) {
                    // Nested arrays are truncated in place, so putting the same instance back only
                    // restores the reference.
                    val nested = value as JSONArray
                    truncateArray(nested)
                    array.put(i, nested)
                }
            }
            return array
        }

        @JvmStatic
        fun truncateObject(obj: JSONObject?): JSONObject? {
            // A null input yields a fresh empty object rather than null.
            if (obj == null) {
                return JSONObject()
            }
            // The property count is checked before any value is touched: 1024 keys pass, 1025 are
            // rejected without truncating anything.
            if (obj.length() <= 1024) {
                val keys = obj.keys()
                while (keys.hasNext()) {
                    // Each put replaces an existing key, so the set of keys stays the same while
                    // iterating.
                    val key = keys.next()
                    try {
                        val value = obj.get(key)
                        if (value.javaClass == String::class.java) {
                            var text = value as String
                            if (text.length > 1024) {
                                text = text.substring(0, 1024)
                            }
                            obj.put(key, text)
                            continue
                        }
                        if (value.javaClass == JSONObject::class.java) {
                            // A nested object is replaced by truncateObject's result, so the rules
                            // here apply at every depth.
                            obj.put(key, truncateObject(value as JSONObject))
                            continue
                        }
                        if (value.javaClass == JSONArray::class.java) {
                            val nested = value as JSONArray
                            truncateArray(nested)
                            obj.put(key, nested)
                        }
                    } catch (e: JSONException) {
                        // A JSONException from get is reported through
                        // Preconditions.throwIllegalArgument, and the method then yields null
                        // instead of a partly processed object.
                        Preconditions.throwIllegalArgument("JSON parsing error. Too long (> 1024 chars) or invalid JSON")
                        return null
                    }
                }
                return obj
            }
            // Too many properties takes the same reporting path and also yields null.
            Preconditions.throwIllegalArgument("Too many properties (more than 1024) in JSON")
            return null
        }

        @JvmStatic
        fun HeaderText(changed: Int, composer: ComposerHost, modifier: UiModifier, text: String) {
            composer.startRestartGroup(1553968410)
            // Bit value 4 marks text changed and 2 unchanged; 32 and 16 do the same for modifier.
            // With nothing changed and changed = 0, dirty is 2 | 16 = 18.
            val dirty = (if (composer.changed(text)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
            // Masking with 0x13 keeps the force bit and both unchanged markers. The value 18 means
            // both arguments are unchanged, so the second argument is false and the body can be
            // skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val paddedModifier = PaddingModifiers.padding(0.0f, 16.0f, 1, SizeModifiers.fillMaxWidth(modifier, 1.0f))
                val style = (composer.consume(TypographyLocal.CURRENT) as TypographySpec).title
                // Only the text bits (dirty and 0xe) are forwarded as the change mask for the
                // first argument.
                TextComposables.text(
                    text, paddedModifier, (composer.consume(ColorLocal.CURRENT) as ThemeColors).onSurface, 0L, null, null, 0L,
                    null, TextAlignSpec(3), 0L, 0, false, 0, 0, null, style, composer, dirty and 0xe, 0, 130040
                )
            } else {
                // Skipping reuses the previously emitted text without reading the locals again.
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block keeps the original arguments so this group can recompose on
                // its own; its last integer distinguishes this call from CaptionText's.
                scope.updateBlock = TextRestartBlock(text, modifier, changed, 5)
            }
        }

        @JvmStatic
        fun CaptionText(changed: Int, composer: ComposerHost, modifier: UiModifier, text: String) {
            composer.startRestartGroup(-1512928960)
            // Same dirty scheme as HeaderText; only the 6.0f padding, caption style and restart
            // block tag differ.
            val dirty = (if (composer.changed(text)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val paddedModifier = PaddingModifiers.padding(0.0f, 6.0f, 1, SizeModifiers.fillMaxWidth(modifier, 1.0f))
                val style = (composer.consume(TypographyLocal.CURRENT) as TypographySpec).caption
                TextComposables.text(
                    text, paddedModifier, (composer.consume(ColorLocal.CURRENT) as ThemeColors).onSurface, 0L, null, null, 0L,
                    null, TextAlignSpec(3), 0L, 0, false, 0, 0, null, style, composer, dirty and 0xe, 0, 130040
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextRestartBlock(text, modifier, changed, 6)
            }
        }

        @JvmStatic
        fun ChipButton(changed: Int, composer: ComposerHost, modifier: UiModifier, large: Boolean, highlighted: Boolean) {
            composer.startRestartGroup(-724735144)
            // 0x30 is always set for the modifier slot; highlighted uses 256 for changed and 128
            // for unchanged. With both booleans unchanged, dirty is 2 | 0x30 | 128 = 178, and 178
            // and 0x93 = 146, so the body is skipped.
            val dirty = (if (composer.changedBoolean(large)) 4 else 2) or changed or 0x30 or
                    (if (composer.changedBoolean(highlighted)) 256 else 128)
            val resultModifier: UiModifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val controller = composer.consume(ControllerLocal.CURRENT) as LocalController
                // The large chip uses 15 sp text with padding 20, 12, 20, 12; otherwise it uses 12
                // sp text with padding 12, 7, 12, 7.
                val style = if (large) ChipStyle(TextUnits.sp(15), PaddingValuesSpec(20.0f, 12.0f, 20.0f, 12.0f))
                else ChipStyle(TextUnits.sp(12), PaddingValuesSpec(12.0f, 7.0f, 12.0f, 7.0f))
                val shape: androidx.compose.ui.graphics.Shape = ComposeDimens.roundedCorner(4.0f)
                val colorLocal: CompositionKey = ColorLocal.CURRENT
                val borderBrush = SolidBrush(ColorBox((composer.consume(colorLocal) as ThemeColors).outline))
                val border = BorderSpec(shape, borderBrush)
                val controllerChanged = composer.changedInstance(controller)
                // The click action is cached in a slot and rebuilt only when the controller
                // instance changes or the slot is still empty, so one controller keeps one action.
                var clickAction = composer.rememberedValue()
                if (controllerChanged || clickAction == Composer.Empty) {
                    clickAction = ControllerClickAction(controller, 1)
                    composer.updateRememberedValue(clickAction)
                }
                SurfaceComposables.surface(
                    (border).clickable(onClick = clickAction as () -> Unit),
                    ComposeDimens.roundedCorner(4.0f),
                    SharedUtils.contentColorFor((composer.consume(colorLocal) as ThemeColors).onSurface, composer),
                    null,
                    ComposableLambdas.rememberComposableLambda(1841788618, ChipContent(style, large, highlighted), composer),
                    composer, 196608, 24
                )
                // After composing, the restart block receives the empty Modifier; after a skip, it
                // receives the caller's modifier.
                resultModifier = Modifier
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ChipRestartBlock(changed, resultModifier, large, highlighted)
            }
        }

        @JvmStatic
        fun ErrorOverlay(showError: Boolean, onRetry: Function1<*, *>, modifier: UiModifier, composer: ComposerHost, changed: Int) {
            var resultModifier = modifier
            composer.startRestartGroup(16042941)
            // Bits 0x180 are always set, so with showError and onRetry unchanged dirty is 2 | 16 |
            // 384 = 402, and 402 and 0x93 = 146 allows a skip.
            val dirty = (if (composer.changedBoolean(showError)) 4 else 2) or changed or
                    (if (composer.changedInstance(onRetry)) 32 else 16) or 0x180
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val fillModifier: androidx.compose.ui.Modifier = SizeModifiers.FILL_MAX_SIZE
                val measurePolicy: androidx.compose.ui.layout.MeasurePolicy = BoxLayouts.measurePolicy(Alignments.TopStart, false)
                val hashCode = composer.compoundKeyHash.hashCode()
                val localMap: androidx.compose.runtime.CompositionLocalMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, fillModifier)
                // The node is created only while inserting; on later passes the existing node is
                // reused, and the setters below update it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                Updaters.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                Updaters.set(composer, hashCode, NodeSetters.SET_HASH)
                // The composite key hash is applied before the modifier is set, matching the order
                // of the setters.
                Updaters.applyCompositeKeyHash(composer)
                Updaters.set(composer, materialized, NodeSetters.SET_MODIFIER)
                if (showError) {
                    composer.startReplaceGroup(-1849140625)
                    val message = StringResources.stringResource(R.string.tving_common_error_message, composer)
                    // The 0x70 bits hold onRetry's change state, and 32 means it changed, which
                    // forces a new retry action.
                    val retryChanged = (dirty and 0x70) == 32
                    var retryAction = composer.rememberedValue()
                    if (retryChanged || retryAction == Composer.Empty) {
                        retryAction = ErrorRetryAction(onRetry, 7)
                        composer.updateRememberedValue(retryAction)
                    }
                    ComposeBannerUi.errorBanner(message, null, 0L, retryAction as Function0<*>, composer, 0, 6)
                    composer.end(false)
                } else {
                    // The empty group with its own key keeps the slot layout distinct from the
                    // error branch when showError flips.
                    composer.startReplaceGroup(-1848898453)
                    composer.end(false)
                }
                // Passing true closes the layout node opened by startReusableNode.
                composer.end(true)
                resultModifier = Modifier
            } else {
                composer.skipToGroupEnd()
            }
            val finalModifier = resultModifier
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ErrorRestartBlock(showError, onRetry, finalModifier, changed, 2)
            }
        }

        @JvmStatic
        fun withAlpha(modifier: UiModifier, alpha: Float): UiModifier {
            // Full opacity returns the modifier as is, so no graphics layer is added.
            if (alpha == 1.0f) {
                return modifier
            }
            return LayerHelpers.graphicsLayer(modifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, 0L, null, true, 0L, 0L, 0, 1044475)
        }

        @JvmStatic
        fun heightFor(sizes: HeightSpec, expanded: Boolean): UiModifier {
            // The height starts from a fresh Modifier, not a passed one, so callers must chain the
            // result themselves.
            val height = if (expanded) sizes.expandedHeight else sizes.collapsedHeight
            return SizeModifiers.height(Modifier, height)
        }

        @JvmStatic
        fun formatDuration(duration: kotlin.time.Duration, composer: ComposerHost): String {
            val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
            // Under 60 seconds the seconds are shown as they are, and that includes negative
            // durations.
            val seconds = duration.inWholeSeconds
            if (seconds < 60L) {
                return seconds.toString() + context.getString(R.string.second)
            }
            // Adding 30 rounds to the nearest minute: 89 s gives (89 + 30) / 60 = 1, while 90 s
            // gives 2.
            return ((seconds + 30L) / 60L).toString() + context.getString(R.string.minute)
        }

    }
}
