/*
 * Dispatches one-argument callbacks by an integer opcode fixed at construction. invoke casts the
 * captured target and the argument to the types that opcode expects, then returns that branch's
 * result. The branches cover several kinds of work: preference string lookups, navigation entry
 * key comparison, dispose actions for effect scopes, composition-local lookups,
 * authentication-failure reporting with retry, and coroutine launches. A target or argument of the
 * wrong type for the opcode fails with ClassCastException. Opcode 20 and any unlisted opcode throw
 * IllegalStateException.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.CancellationSignal
import android.view.View
import android.view.ViewParent

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope

import com.braze.managers.BrazeGeofenceManager
import com.braze.models.IBrazeLocation
import com.braze.ui.banners.BannerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.logger.TvingLog

import java.io.IOException

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.layout.RulerScope

/**
 * target is read on every invoke and never reassigned, and opcode selects one branch, so each
 * instance acts as a single fixed function.
 */
class SwitchFunction1(
    @JvmField val target: Any?,
    @JvmField val opcode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
            // Only the item's source is handed to the mapper, not the item itself.
            6 -> {
                (target as ValueMapper).invoke((p1 as ResolvedItem).source)
            }

            7 -> {
                val resources = target as Resources
                ResourceText.resolve(p1 as ResolvedItem, resources)
            }

            10 -> {
                val interceptor = target as RequestHeaderInterceptor
                // An empty string is passed as the default for an absent key, here and in opcode
                // 11.
                val key = p1 as String
                (interceptor.source as PreferenceStore).getString(key, "")
            }

            11 -> {
                val holder = target as LogHelper
                val key = p1 as String
                holder.sessionStore.getString(key, "")
            }

            12 -> {
                // Returns a Boolean that is true when the argument entry has the same contentKey
                // as the captured entry, so the instance works as a predicate.
                val item = target as androidx.navigation3.runtime.NavEntry<*>
                (p1 as androidx.navigation3.runtime.NavEntry<*>).contentKey == item.contentKey
            }

            14 -> {
                val registration = target as ObserverRegistration
                // The scope is cast but otherwise unused, and the returned DisposeAction pairs the
                // registration with sub-code 4; opcodes 15 and 23 use 5 and 6.
                p1 as androidx.compose.runtime.DisposableEffectScope?
                DisposeAction(registration, 4)
            }

            15 -> {
                val registration = target as ListenerRegistration
                p1 as androidx.compose.runtime.DisposableEffectScope?
                DisposeAction(registration, 5)
            }

            16 -> {
                val selector = target as SubtitleSelector
                val index = p1 as Int
                // For index 3 with subtitle "ko" the result is "3_ko". When there is no entry at
                // index 3 the Int 3 itself is returned, so the result type varies.
                val lib = ((selector.entriesState as SnapshotValue).value as IntIndexedMap)
                    .get(index) as SubtitleEntry?
                if (lib != null) "${index}_${lib.getSubtitle()}" else index
            }

            19 -> {
                val handler = target as BrazeAuthHandler
                val failure = p1 as com.braze.events.BrazeSdkAuthenticationErrorEvent
                val code = failure.errorCode
                val reason = failure.errorReason
                val userId = failure.userId
                TvingLog.w(
                    "BrazeSdkAuth",
                    StringBuilders.build("failure: code=", code, ", reason=", reason, ", userId=")
                        .append(userId).toString()
                )
                val profileToken = handler.userRepository.userInfo.getProfileToken()
                // Retry is considered only when the stored profile token is non-empty and equals
                // the event's user id, so an empty token never qualifies.
                val retryable = profileToken.length > 0 && profileToken == userId
                handler.reporter as AuthEventReporter
                // Code 22 is logged and written to the Crashlytics log directly, and any
                // Crashlytics failure is swallowed. Every other code goes through logEvent.
                if (code == 22) {
                    val formattedMessage = AuthEventReporter.formatEvent(
                        "AUTH_FAILURE", code.toString(), retryable, reason
                    )
                    TvingLog.w("BrazeSdkAuth", formattedMessage)
                    try {
                        FirebaseCrashlytics.getInstance().log(formattedMessage)
                    } catch (throwable: Throwable) {
                    }
                } else {
                    AuthEventReporter.logEvent(
                        "AUTH_FAILURE",
                        code.toString(),
                        reason,
                        retryable,
                        StatelessAction(23)
                    )
                }
                if (retryable) {
                    // The retry block runs asynchronously in the handler's scope, so invoke
                    // returns Unit before the retry finishes.
                    Coroutines.launch(
                        handler.scope,
                        null,
                        null,
                        SwitchFunctionBlock(handler, failure, null, 20),
                        3
                    )
                }
                Unit
            }


            20 -> error("SwitchFunction1 case $opcode is a library lambda: see SwitchFunction1LibraryCopy.kt")

            22 -> {
                val viewModel = target as ListStateHolder
                val item = p1 as RecordItem
                val record: String = item.recordId
                // Only the record id is captured for the launched block, which runs in
                // viewModelScope and is cancelled when the view model is cleared.
                Coroutines.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    SwitchFunctionBlock(viewModel, record, null, 28),
                    3
                )
                Unit
            }

            23 -> {
                val registration = target as CallbackRegistration
                // Unlike opcodes 14 and 15, this cast is non-null, so a null scope fails here.
                p1 as androidx.compose.runtime.DisposableEffectScope
                DisposeAction(registration, 6)
            }

            24 -> {
                val signal = target as CancellationSignal
                // Any non-null throwable cancels the signal, while a null argument leaves it
                // untouched.
                if (p1 as Throwable? != null) signal.cancel()
                Unit
            }

            25 -> {
                val holder = target as LazyServiceHolder
                p1 as androidx.compose.runtime.CompositionLocalAccessorScope?
                holder.service ?: ServiceImpl(holder.context).also {
                    holder.service = it
                }
            }

            26 -> {
                val key = target as ViewTagKey
                val scope = p1 as androidx.compose.runtime.CompositionLocalAccessorScope
                // Search the host view and its ancestors for the tag
                var current: View? = with(scope) { androidx.compose.ui.platform.LocalView.currentValue }
                // Climbs through parents while they are Views. return exits invoke with the first
                // non-null tag, and null results when a non-View parent or the root ends the
                // chain.
                while (current != null) {
                    val result = current.getTag(key.getTagId())
                    if (result != null) return result
                    val parent: ViewParent? = current.parent
                    current = parent as? View
                }
                null
            }

            27 -> {
                val tracker = target as EventTracker
                val trace = p1 as String
                tracker.track(
                    TrackEvent.ERROR,
                    MapUtils.mapOf(Pair("error_trace", trace))
                )
                Unit
            }

            28 -> {
                val state = target as ContentState
                val scope = p1 as ListContentScope
                val content = ContentPlaceholderItem(state, 1)
                // Emits five placeholder items, each drawn by a ContentPlaceholderItem bound to
                // the same state, with no key function.
                scope.items(
                    5,
                    null,
                    itemContent = ComposableLambdaImpl(-536458996, content, true) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit
                )
                Unit
            }

            else -> error("SwitchFunction1 case $opcode is a library lambda: see SwitchFunction1LibraryCopy.kt")
        }
    }
}
