/*
 * Defines one callback class, AppLogging, that implements several listener and source interfaces
 * and is told apart only by its integer kind. Its event callbacks have empty bodies, and copyRange
 * is the only method with behaviour. The companion holds a mutable shared slot, fixed preset
 * instances and two string checks.
 */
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

/**
 * This is a plain class, so instances compare by identity: two AppLogging(1) objects are not equal
 * even though their kind matches.
 */
class AppLogging(@JvmField val kind: Int) : kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>, DownloadLog,
    ByteRangeSource, FragmentMap, LifecycleHook, ItemChangeListener,
    ScrollFeedbackListener {

    /**
     * Returns a new array of length bytes starting at offset; offset 2 and length 3 copy indices
     * 2, 3 and 4. A negative length throws, and an end past bytes.size is zero-padded.
     */
    override fun copyRange(offset: Int, bytes: ByteArray, length: Int): ByteArray {
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    /**
     * The listener callbacks from here on have empty bodies, so events delivered to an instance
     * have no effect.
     */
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
        /**
         * Preset instances built once at class load and shared by every caller that reads them.
         */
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
            return s != "TVING_TV"
        }

        @JvmStatic
        fun isNotSpot(s: String?): Boolean {
            return s != "SPOT"
        }

    }
}
