@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.util.Log
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import java.util.Arrays

class AppLogging(@JvmField val kind: Int) : kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>, DownloadLog,
    ByteRangeSource, FragmentMap, LifecycleHook, EventSink,
    ChangeListener, ScrollFeedbackListener {

    // Full-width line of the given thickness, drawn in the current content color.
    fun line(modifier: UiModifier, thickness: Float, color: Long, composer: UiComposer, changed: Int, defaults: Int) {
        // Each argument is copied so that the defaults resolved below are what the restart
        // callback replays.
        var currentThickness = thickness
        var currentColor = color
        composer.startRestartGroup(1499002201)
        val dirtyBase = (if (composer.changed(modifier)) 4 else 2) or changed
        val dirty = (if ((changed and 0x30) == 0) {
            dirtyBase or (if ((defaults and 2) == 0 && composer.changedFloat(thickness)) 32 else 16)
        } else {
            dirtyBase
        }) or 0x80
        // When this returns false the body is skipped and the group is closed with skipToGroupEnd,
        // so nothing is emitted.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            composer.startDefaults()
            // Bit 1 of changed with valid defaults means the caller's values are kept and no
            // defaults are recomputed.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            } else {
                // Bit 2 of defaults means no thickness was passed, so it falls back to 2.0f.
                if ((defaults and 2) != 0) {
                    currentThickness = 2.0f
                }
                // Whenever defaults are recomputed, the color argument is replaced by the current
                // content color.
                currentColor = (composer.consume(ContentColorLocal.LOCAL) as ColorValue).value
            }
            composer.endDefaults()
            BoxLayout.emptyBox(
                BackgroundModifiers.background(
                    SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), currentThickness),
                    currentColor,
                    BackgroundModifiers.RECTANGLE
                ),
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        // A null scope means there is nothing to restart. Otherwise recomposition calls line again
        // with the resolved thickness and color.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = { c: UiComposer, _: Int -> line(modifier, currentThickness, currentColor, c, ComposeDimens.updateChangedFlags(changed or 1), defaults) }
        }
    }

    // Divider with default thickness and a faded content color.
    fun defaultDivider(thickness: Float, changed: Int, color: Long, composer: UiComposer, modifier: UiModifier) {
        var currentThickness = thickness
        var currentColor = color
        var currentModifier = modifier
        composer.startRestartGroup(910934799)
        val dirty = changed or 0x96
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            composer.startDefaults()
            // Unless defaults are skipped, all three arguments are replaced: thickness 1, the
            // empty modifier, and the content color at 12% alpha.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            } else {
                currentColor = ColorValue.withAlpha(0.12f, (composer.consume(ContentColorLocal.LOCAL) as ColorValue).value)
                currentModifier = EmptyModifier.instance
                currentThickness = 1.0f
            }
            composer.endDefaults()
            Dividers.divider(currentThickness, 6, currentColor, composer, currentModifier)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = { c: UiComposer, _: Int -> defaultDivider(currentThickness, ComposeDimens.updateChangedFlags(changed or 1), currentColor, c, currentModifier) }
        }
    }

    /**
     * Returns a new array holding bytes[offset, offset + length). For example, offset 2 and length
     * 3 copy indices 2 to 4. A range outside the array throws.
     */
    override fun copyRange(offset: Int, bytes: ByteArray, length: Int): ByteArray {
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    override fun onReset() {}

    override fun onItemChanged(position: Int, item: Any?) {}

    override fun onScrollLimit(inputDeviceId: Int, source: Int, axis: Int, isStart: Boolean) {}

    override fun onScrollProgress(inputDeviceId: Int, source: Int, axis: Int, deltaInPixels: Int) {}

    override fun onActivityReady(activity: FragmentActivity) {}

    companion object {
        /** The player's logger, which LogConfig holds; null while logging is off. */
        val logger: DefaultLogger? get() = LogConfig.logger

        @JvmField
        var sharedSlot: SharedSlot? = null
        @JvmField
        val KIND_ONE: AppLogging = AppLogging(1)
        @JvmField
        val KIND_TWO: AppLogging = AppLogging(2)
        @JvmField
        val KIND_THREE: AppLogging = AppLogging(3)
        @JvmField
        val NEVER_EQUAL: AppLogging = AppLogging(5)
        @JvmField
        val WRAPPER_THREE: WrapperThree = WrapperThree(3)
        @JvmField
        val WRAPPER_FOUR: WrapperThree = WrapperThree(4)
        @JvmField
        val WRAPPER_FIVE: WrapperThree = WrapperThree(5)
        @JvmField
        val WRAPPER_SIX: WrapperThree = WrapperThree(6)
        @JvmField
        val KIND_EIGHT: AppLogging = AppLogging(8)
        @JvmField
        val KIND_NINE: AppLogging = AppLogging(9)

        @JvmStatic
        fun isNotTvClient(s: String?): Boolean {
            // Null counts as a different client and gives true.
            return s != "TVING_TV"
        }

        @JvmStatic
        fun isNotSpot(s: String?): Boolean {
            // Null counts as a different value and gives true.
            return s != "SPOT"
        }

    }
}
