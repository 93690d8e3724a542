/*
 * Acts as one function object whose mode, fixed at construction, picks the branch run on each
 * invoked value. Each branch casts the value to the type it expects, so a mismatched value throws
 * ClassCastException. Some branches return a derived result, while the logging, refresh and
 * animation-setup branches return Unit. Mode 17 and any mode without a branch, such as 7, throw
 * IllegalStateException through error.
 */
package unnamed

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.geometry.Offset
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.logger.TvingLog
import java.util.concurrent.CancellationException

class MultiCaseMapper(@JvmField val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            // Modes 0 and 1 both return the throwable's cause, or null when it has none.
            0 -> {
                val var8 = value as Throwable
                var8.cause
            }

            1 -> {
                val var4 = value as Throwable
                var4.cause
            }

            2 -> {
                val message = value as String
                // Every message reaches the local log, but only non-blank ones are sent to
                // Crashlytics, prefixed with "PlayerFragment> ".
                TvingLog.d("PlayerFragment", message, 3)
                if (!message.isBlank()) {
                    try {
                        Firebase.crashlytics.log("PlayerFragment> $message")
                    } catch (e: IllegalStateException) {
                        // 로그 전송 실패는 무시한다
                    }
                }
                Unit
            }

            3 -> {
                val error = value as Throwable
                // Only a cancellation while FrameCaptureHolder.instance is set gets logged; any
                // other error is dropped.
                if (error is CancellationException && FrameCaptureHolder.instance != null) {
                    TvingLog.d("PlayerFragment", "Frame capture canceled", 3)
                }
                Unit
            }

            4 -> {
                val holder = value as ValueHolder<*>
                holder.value
            }

            5 -> {
                val view = value as RefreshableView
                // A detached view is left untouched.
                if (view.isAttachedToWindow) {
                    view.refresh()
                }
                Unit
            }

            6 -> {
                val holder = value as EntryHolder
                holder.payload
            }

            8 -> {
                val config = value as KeyframesSpec.KeyframesSpecConfig<Float>
                // A 6000 ms cycle of quarter turns: each step moves to the next multiple of 90
                // over 300 ms and then holds for 1200 ms, e.g. 90 from 300 to 1500 ms and 180
                // reached at 1800 ms, ending at 360.
                with(config) {
                    durationMillis = 6000
                    90.0f at 300 using RotationEasing.easing
                    90.0f at 1500
                    180.0f at 1800
                    180.0f at 3000
                    270.0f at 3300
                    270.0f at 4500
                    360.0f at 4800
                    360.0f at 6000
                }
                Unit
            }

            9 -> {
                // Assigns PropertyValues.DEFAULT to the receiver through PropertyUtils.
                PropertyUtils.assign(value as PropertyReceiver, PropertyValues.DEFAULT)
                Unit
            }

            10 -> {
                val source = value as SlotSource
                // Builds 32 groups, each holding four new SlotEntry and four new SlotState objects
                // with both indices starting at -1, and passes them with the source to SlotTable.
                val groups = Array(32) {
                    val entries = ArrayList<SlotEntry>(4)
                    for (j in 0 until 4) {
                        entries.add(SlotEntry())
                    }
                    val labels = ArrayList<String>(4)
                    for (j in 0 until 4) {
                        labels.add("")
                    }
                    val states = ArrayList<SlotState>(4)
                    for (j in 0 until 4) {
                        states.add(SlotState())
                    }
                    val buffers = ArrayList<SlotBuffer>(4)
                    for (j in 0 until 4) {
                        buffers.add(SlotBuffer())
                    }
                    val group = SlotGroup()
                    group.entries = entries
                    group.entryIndex = -1
                    group.states = states
                    group.stateIndex = -1
                    group
                }
                SlotTable(source, groups)
            }

            15 -> {
                // Modes 15 and 18 only check the value's type and return Unit.
                value as Offset
                Unit
            }

            16 -> {
                val config = value as KeyframesSpec.KeyframesSpecConfig<Float>
                // A 560 ms pulse: the scale overshoots to 1.2 at 67 ms, then swings around 1.0
                // with shrinking gaps of 0.1, 0.08, 0.04, 0.02 and 0.005 before settling at 1.0.
                with(config) {
                    durationMillis = 560
                    val entry = 1.0f at 0
                    val easing = PulseEasing.easing
                    entry using easing
                    1.2f at 67 using easing
                    0.9f at 157 using easing
                    1.08f at 258 using easing
                    0.96f at 358 using easing
                    1.02f at 448 using easing
                    0.995f at 515 using easing
                    1.0f at 560
                }
                Unit
            }

            18 -> {
                value as SheetConfig
                Unit
            }

            19 -> {
                val map = value as Map<*, *>
                MapSnapshot(map)
            }

            20 -> {
                val list = value as List<*>
                // Modes 20 and 21 take the list's first item as a LayoutItem and differ only in
                // the index, 0 or 1, paired with it.
                val item = CollectionMaxUtil.first(list) as LayoutItem
                ItemSelection(item, 0)
            }

            21 -> {
                val list = value as List<*>
                val item = CollectionMaxUtil.first(list) as LayoutItem
                ItemSelection(item, 1)
            }

            // Mode 22 returns its input unchanged.
            22 -> value

            17 -> error("MultiCaseMapper case $mode is a library lambda: see MultiCaseMapperLibraryCopy.kt")

            else -> error("MultiCaseMapper case $mode is a library lambda: see MultiCaseMapperLibraryCopy.kt")
        }
    }
}
