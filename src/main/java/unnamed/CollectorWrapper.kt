/*
 * Adapts one upstream flow of untyped values to a typed downstream collector, picking a per-stream
 * transformation by the index fixed at construction. Each branch casts the incoming value to the
 * type its index expects, then maps, filters or forwards it to collectorImpl. A branch that drops
 * a value returns without emitting, so downstream sees nothing for it. The casts are unchecked, so
 * a value of the wrong type for its index fails at the cast rather than being skipped.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.domain.intro.model.provision.ProvisionState
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.onCompletion
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import coil.size.Size

/**
 * Every value an instance receives takes the same branch, because index never changes after
 * construction.
 */
class CollectorWrapper<T>(
    val collectorImpl: FlowCollector2<T?>,
    val index: Int,
) : FlowCollector2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                val offset = value as Offset
                // Both packed floats are NaN
                val size = if (offset.packedValue == 9205357640488583168L) {
                    Size.ORIGINAL
                } else if (offset.x >= 0.5f && offset.y >= 0.5f) {
                    val width = if (!offset.x.isInfinite() && !offset.x.isNaN()) {
                        Dimension(offset.x.roundToInt())
                    } else {
                        Dimension.Undefined
                    }
                    val height = if (!offset.y.isInfinite() && !offset.y.isNaN()) {
                        Dimension(offset.y.roundToInt())
                    } else {
                        Dimension.Undefined
                    }
                    Size(width, height)
                } else {
                    null
                }
                size?.let { collectorImpl.emit(it as T) }
            }

            1 -> {
                // Only true is forwarded; false is dropped, and a null value throws at the cast.
                if (value as Boolean) collectorImpl.emit(value as T)
            }

            2 -> {
                if (value is BookmarkRegisteredEvent) collectorImpl.emit(value as T)
            }

            3 -> {
                if (value is BookmarkRemovedEvent) collectorImpl.emit(value as T)
            }

            5 -> {
                when (val resource = value as DownloadWatchLogResource) {
                    is ResourceError -> {
                        // Only an ErrorInfo error is forwarded. Any other error, success or loading
                        // emits null, which downstream can read as clearing the error.
                        resource.throwable
                            .takeIf { it is ErrorInfo }
                            ?.let { it as ErrorInfo }
                    }

                    is ResourceSuccess,
                    ResourceLoading,
                        -> null

                    else -> {
                        // A resource outside the three known kinds is reported, and the return
                        // leaves emit without sending anything.
                        ErrorReporter2.reportUnreachable<Unit>()
                        return
                    }
                }.let { collectorImpl.emit(it as T?) }
            }

            6 -> {
                // Only the pair's second component travels downstream, and a null second is
                // skipped.
                val second = (value as Pair<*, *>).second
                second?.let { collectorImpl.emit(it as T) }
            }

            7 -> {
                val constraints = value as Constraints
                // The packed constraints hold a 0..3 shift in the low two bits that sets how the
                // remaining bits split between the two packed fields; isZero decodes them.
                // Emits only when neither packed bound field decodes to zero
                if (!constraints.isZero
                ) {
                    // An unbounded axis becomes Undefined. For example, a maximum width of 300
                    // with unbounded height gives Size(300, Undefined).
                    val widthDp = if (constraints.hasBoundedWidth) Dimension(constraints.maxWidth) else Dimension.Undefined
                    val heightDp = if (constraints.hasBoundedHeight) Dimension(constraints.maxHeight) else Dimension.Undefined
                    collectorImpl.emit(Size(widthDp, heightDp) as T)
                }
            }

            9 -> {
                // Emits the inverse of isFullscreen, so true means not fullscreen.
                collectorImpl.emit((value as ScreenState).isFullscreen.not() as T)
            }

            10 -> {
                // Every value is wrapped, null included, so this branch never filters.
                collectorImpl.emit(Result2<Any?>(value) as T)
            }

            11 -> {
                value?.let { collectorImpl.emit(it as T) }
            }

            13 -> {
                collectorImpl.emit((value as FieldState).flag as T)
            }

            14 -> {
                collectorImpl.emit((value as FieldState).list as T)
            }

            15 -> {
                collectorImpl.emit((value as HistoryWatchUiState).isLoading as T)
            }

            16 -> {
                collectorImpl.emit((value as HistoryWatchUiState).items as T)
            }

            17 -> {
                // The statement cast smart-casts value for the chain below. A null result, a null
                // value or a Failure2 emits nothing; otherwise only a non-null logo is sent.
                value as Result2<ProvisionState?>?
                value?.value
                    ?.takeIf { it !is Failure2 }
                    ?.let { it as ProvisionState }
                    ?.logo
                    ?.let { collectorImpl.emit(it as T) }
            }

            18 -> {
                // Same filtering as index 17, but it forwards topMenu instead of logo.
                value as Result2<ProvisionState?>?
                value?.value
                    ?.takeIf { it !is Failure2 }
                    ?.let { it as ProvisionState }
                    ?.topMenu
                    ?.let { collectorImpl.emit(it as T) }
            }

            19 -> {
                (value as Result2<Payload?>).let { result ->
                    result.exceptionOrNull()
                        ?.let {
                            // A failed result is recorded and logged, then the fallback
                            // LogInfoFactory.initial is still emitted.
                            FirebaseCrashlytics.getInstance().recordException(it)
                            TvingLog.e(it.getStringPrintStackTrace())
                            LogInfoFactory.initial
                        }
                        ?: (result.value as Payload).let {
                            // A successful payload yields detail only when both key and label are
                            // non-empty. A success with an empty label falls back to initial, and
                            // success false yields LogInfoDisabled.
                            if (it.success && it.info.key.isNotEmpty() && it.info.label.isNotEmpty()) {
                                LogInfoDetail(it.info, it.timestamp, it.message)
                            } else if (!it.success) {
                                LogInfoDisabled
                            } else {
                                LogInfoFactory.initial
                            }
                        }
                }.let { collectorImpl.emit(it as T) }
            }

            20 -> {
                if (value as Boolean) {
                    collectorImpl.emit(value as T)
                }
            }

            21 -> {
                collectorImpl.emit((value as ScheduleUiState).groupItem as T)
            }

            22 -> {
                // Same field as index 21, cast as nullable.
                collectorImpl.emit((value as ScheduleUiState).groupItem as T?)
            }

            23 -> {
                if (value is BookmarkRegisteredEvent) collectorImpl.emit(value as T)
            }

            24 -> {
                if (value is BookmarkRemovedEvent) collectorImpl.emit(value as T)
            }

            25 -> {
                collectorImpl.emit((value as BookmarkUiState).title as T)
            }

            26 -> {
                if (value is BookmarkRegisteredEvent) collectorImpl.emit(value as T)
            }

            27 -> {
                if (value is BookmarkRemovedEvent) collectorImpl.emit(value as T)
            }

            28 -> {
                (value as BookmarkUiState)
                    .run {
                        // Emits a pair of the title and a visibility flag. When isEnabled is
                        // false, the flag is false and the validator is not called.
                        title to (isEnabled && AppLoggingHolder.validator.isValid(url))
                    }.let { collectorImpl.emit(it as T) }
            }

            else -> {
                // Handles every index without its own branch, including 4, 8, 12 and anything
                // above 28.
                collectorImpl.emit((value as BookmarkUiState).authGate as T)
            }
        }
    }
}
