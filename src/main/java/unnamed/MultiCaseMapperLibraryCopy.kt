// Library copy (served: androidx.compose.ui, androidx.compose.ui:ui-text, androidx.compose.animation-core): members R8 merged into MultiCaseMapper; kept out of the build.
// The cases of MultiCaseMapper that are library code no app code reaches (case -> body, as written).

package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.logger.TvingLog
import java.util.concurrent.CancellationException

/**
 * Chooses a body by the receiver's mode and casts value to the input that body expects, so a value
 * of another type fails the cast. Mode 7 queries the package manager and mode 11 draws; the
 * remaining modes wrap value in a small object or rebuild one from a saved list, some of them
 * through restorers held by SaverRegistry.
 */
private fun MultiCaseMapper.libraryCase(value: Any?): Any? = when (mode) {
            7 -> {
                val context = value as Context
                // Asks the package manager for the activities that accept a PROCESS_TEXT intent
                // with plain-text type, passing no query flags.
                val activities = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    0
                )
                // Presized to the query result, which is also the most entries the filter below
                // can keep.
                val result = ArrayList<ResolveInfo>(activities.size)
                val count = activities.size
                for (i in 0 until count) {
                    val info = activities[i]
                    // 다른 앱의 액티비티는 외부 공개 여부와 권한을 확인한다
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo: ActivityInfo = info.activityInfo
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue
                        }
                    }
                    // This app's own activities are always kept, whether or not they are exported.
                    // Another app's activity needs to be exported and either have no permission or
                    // have one that checkSelfPermission reports as granted (0). Example: this
                    // app's non-exported activity, another app's non-exported activity and another
                    // app's exported activity with no permission give a result holding the first
                    // and the third.
                    result.add(info)
                }
                result
            }

            11 -> {
                val target = value as ContentDrawTarget
                val drawContext = target.drawScope.drawContext
                val previousSize = drawContext.currentSize()
                // The canvas state is saved before clipping, so the clip applies only while this
                // content draws.
                drawContext.canvas().save()
                try {
                    (drawContext.transform as ClipTransform).clipRect(
                        -Float.MAX_VALUE,
                        0.0f,
                        Float.MAX_VALUE,
                        Float.MAX_VALUE,
                        1
                    )
                    target.drawContent()
                } finally {
                    // Placed in finally so the saved canvas state and the earlier size are
                    // restored even when drawContent throws.
                    DrawContextRestore.restore(drawContext, previousSize)
                }
                Unit
            }

            12 -> {
                val initial = value as Float
                AnimatedValueHolder(AnimatedFloat(initial, FloatConverters.converter, null, 12))
            }

            13 -> {
                value as LayoutInput
                PackedSize(IntPacking.pack(1))
            }

            14 -> {
                value as LayoutInput
                PackedSize(IntPacking.pack(1))
            }

            23 -> {
                val list = value as List<*>
                val restore = SaverRegistry.styleSaver.restore as (Any?) -> Any?
                // false 또는 null 로 저장된 항목은 null 로 복원한다
                val first = list[0]
                // The list needs at least four entries, and fewer throws
                // IndexOutOfBoundsException. Example: [false, a, null, b] gives LinkStyleSet(null,
                // restore(a), null, restore(b)).
                val style1 = if (first == false || first == null) null else restore(first) as LinkStyle
                val second = list[1]
                val style2 = if (second == false || second == null) null else restore(second) as LinkStyle
                val third = list[2]
                val style3 = if (third == false || third == null) null else restore(third) as LinkStyle
                val fourth = list[3]
                val style4 = if (fourth == false || fourth == null) null else restore(fourth) as LinkStyle
                LinkStyleSet(style1, style2, style3, style4)
            }

            24 -> {
                val list = value as List<*>
                val second = list[1]
                // The items at index 1 go through listSaver unless they are false or null. The
                // entry at index 0 must be the String text.
                val items = if (second == false || second == null) {
                    null
                } else {
                    (SaverRegistry.listSaver.restore as (Any?) -> Any?)(second) as List<*>?
                }
                val text = list[0] as String
                RichText(items, text)
            }

            25 -> {
                val code = value as Int
                IntCode(code)
            }

            26 -> {
                val list = value as List<*>
                // Any Number is accepted and converted, so [1, 2.5] gives FloatPair(1.0f, 2.5f).
                val first = (list[0] as Number).toFloat()
                val second = (list[1] as Number).toFloat()
                FloatPair(first, second)
            }

            27 -> {
                val list = value as List<*>
                val restorer = SaverRegistry.offsetSaver.restorer as (Any?) -> Any?
                val first = list[0]
                // Each entry is restored through offsetSaver, and a null entry ends in a
                // NullPointerException from the !!.
                val firstOffset = (if (first != null) restorer(first) as PackedOffset else null)!!
                val start = firstOffset.packed
                val second = list[1]
                val secondOffset = (if (second != null) restorer(second) as PackedOffset else null)!!
                val end = secondOffset.packed
                // The packed values of the two offsets become the pair, the first entry as start
                // and the second as end.
                OffsetPair(start, end)
            }

            28 -> {
                val kind = value as Int
                IntKind(kind)
            }

            else -> {
                val level = value as Float
                FloatLevel(level)
            }

            // Room's (BookmarkSource is its database, as EntryRepository and InvalidationSyncer hold it): a pending query
            // request, built only through the constructor below.
            17 -> {
                value as PendingRequest
                TODO()
            }
}

    constructor(bookmarkSource: BookmarkSource) : this(17)
