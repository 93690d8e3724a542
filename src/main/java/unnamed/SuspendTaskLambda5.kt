/*
 * Runs one of many small coroutine bodies from a single SuspendLambda subclass, picking the body
 * by the integer kind fixed at construction. Each instance carries two slots, subject and
 * captured, whose types depend on the kind; every body casts them back before use. A caller
 * invokes the lambda through invoke, which builds a fresh instance with createTyped for the same
 * kind and starts it by calling invokeSuspend with a successful Unit result. Bodies update shared
 * WritableState holders, invoke callbacks stored in those holders, show toasts, launch child
 * coroutines, or do blocking network work. Kinds 18 and 20 always throw, and any other kind
 * without its own branch runs as kind 29.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed


import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import android.content.Context
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.conviva.sdk.ConvivaVideoAnalytics
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.net.URLConnection
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.text.MatchResult
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.widget.receiver.LastsWidgetReceiver

/**
 * Coroutine body shared by several suspend blocks; [kind] selects which one runs.
 */
class SuspendTaskLambda5 : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Picks the body in createTyped, invoke and invokeSuspend; it never changes after
     * construction.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable, unlike the other two slots, because kinds 3, 4, 6, 12, 14, 22 and 26 fill it after
     * construction from the value passed to create; other kinds copy it from the template
     * instance.
     */
    @JvmField
    var subject: Any? = null

    /**
     * Holds what the body closes over; the cast applied to it differs per kind, so the value must
     * match the kind or the cast throws ClassCastException.
     */
    @JvmField
    val captured: Any?

    constructor(subject: Any?, captured: Any?, completion: CoroutineContinuation?, kind: Int) : super(2, completion) {
        // Arity 2 is passed to the superclass because the lambda is invoked with two arguments, a
        // value and a continuation.
        this.kind = kind
        this.subject = subject
        this.captured = captured
    }

    /**
     * Used by the kinds that take subject from the create argument, so subject stays null until
     * createTyped assigns it.
     */
    constructor(captured: Any?, completion: CoroutineContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Delegates to createTyped; the completion must already be a CoroutineContinuation or the cast
     * throws.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST") (createTyped(value, completion as CoroutineContinuation) as Continuation<Unit>)

    /**
     * Builds a new instance bound to completion, either copying this.subject (kinds 1, 2, 5, 7 to
     * 11, 15, 16, 21, 23 to 25, 27, 28 and the else branch) or storing the value argument as
     * subject (kinds 3, 4, 6, 12, 14, 22, 26).
     */
    fun createTyped(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val kind = this.kind
        val captured = this.captured
        when (kind) {
            // For this group, the value argument is ignored and the new instance reuses the
            // template's subject.
            1 -> return SuspendTaskLambda5(subject as ItemCountSource?, captured as WritableState?, completion, 1)
            2 -> return SuspendTaskLambda5(subject as PlaybackRequest?, captured as ConvivaCollectorImpl?, completion, 2)
            3 -> {
                // The scope given to create becomes subject, which invokeSuspend later reads as a
                // TaskScope to launch into.
                val lambda = SuspendTaskLambda5(captured as SerialJobRunner?, completion, 3)
                lambda.subject = value
                return lambda
            }
            4 -> {
                val lambda = SuspendTaskLambda5(captured as ListLoader?, completion, 4)
                // Kind 4 unwraps the ResultValue, so subject holds either a ListResponse or a
                // ResultFailure, which invokeSuspend tells apart.
                lambda.subject = (value as ResultValue).value
                return lambda
            }
            5 -> return SuspendTaskLambda5(subject as ContentLoadResult?, captured as WritableState?, completion, 5)
            6 -> {
                val lambda = SuspendTaskLambda5(captured as EpisodeItemUiState?, completion, 6)
                lambda.subject = value
                return lambda
            }
            7 -> return SuspendTaskLambda5(subject as DownloadState?, captured as ToastHolder?, completion, 7)
            8 -> return SuspendTaskLambda5(subject as FailureReason?, captured as ToastHolder?, completion, 8)
            9 -> return SuspendTaskLambda5(subject as ConfirmState?, captured as WritableState?, completion, 9)
            10 -> return SuspendTaskLambda5(subject as RequestTracker?, captured as MatchResult?, completion, 10)
            11 -> return SuspendTaskLambda5(subject as LiveHostFragment?, captured as FrameLayout?, completion, 11)
            12 -> {
                val lambda = SuspendTaskLambda5(captured as CompletionSignal?, completion, 12)
                lambda.subject = value
                return lambda
            }
            // As with kinds 3 and 22, subject receives the scope that invokeSuspend launches child
            // jobs into.
            14 -> {
                val lambda = SuspendTaskLambda5(captured as HistoryFragment?, completion, 14)
                lambda.subject = value
                return lambda
            }
            15 -> return SuspendTaskLambda5(subject as ApiClient?, captured as String?, completion, 15)
            16 -> return SuspendTaskLambda5(subject as String?, captured as BitmapFactory.Options?, completion, 16)
            // error throws IllegalStateException, so these two kinds can never produce a
            // coroutine; the same happens in invoke and invokeSuspend.
            18 -> error("SuspendTaskLambda5 kind $kind is a second copy of LastsWidgetReceiver's widget-state update: see SuspendTaskLambda5CompiledCopy.kt")
            20 -> error("SuspendTaskLambda5 kind $kind is a library lambda: see SuspendTaskLambda5LibraryCopy.kt")
            21 -> return SuspendTaskLambda5(subject as LiveMenuItem?, captured as WritableState?, completion, 21)
            22 -> {
                val lambda = SuspendTaskLambda5(captured as RunnerOwner?, completion, 22)
                lambda.subject = value
                return lambda
            }
            23 -> return SuspendTaskLambda5(subject as LiveTabContainerState?, captured as WritableState?, completion, 23)
            24 -> return SuspendTaskLambda5(subject as String?, captured as LiveMenuViewModel?, completion, 24)
            25 -> return SuspendTaskLambda5(subject as LiveItemState?, captured as WritableState?, completion, 25)
            26 -> {
                val lambda = SuspendTaskLambda5(captured as ApiClient?, completion, 26)
                lambda.subject = value
                return lambda
            }
            27 -> return SuspendTaskLambda5(subject as LiveScreenViewModel?, captured as ReadableState?, completion, 27)
            28 -> return SuspendTaskLambda5(subject as LiveDetailMeta?, captured as WritableState?, completion, 28)
            else -> return SuspendTaskLambda5(subject as ProvisioningMenu.LiveTopGnbMenu?, captured as WritableState?, completion, 29)
        }
    }

    /**
     * Starts the coroutine immediately on a fresh instance, so the receiving instance's own state
     * is never mutated by a run; the result is whatever invokeSuspend returns, which may be a
     * suspension marker if a body suspends.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // p1 must be a TaskScope or null here, but kinds that copy subject ignore it after the
            // cast.
            1 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            2 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            3 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            4 -> {
                // The ResultValue is unwrapped and wrapped again so that createTyped, which
                // unwraps it once more, receives the shape it expects.
                val raw = (p1 as ResultValue).value
                val completion = p2 as CoroutineContinuation
                return (create(ResultValue(raw), completion) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            }
            5 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            6 -> return (create(p1 as EpisodeItemUiState?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            7 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            8 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            9 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            10 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            11 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            // Only a null argument runs the body; any other value goes to FlowErrors.unreachable()
            // and outcome stays null.
            12 -> {
                var outcome: Any? = null
                if (p1 == null) {
                    outcome = (create(null, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
                } else {
                    FlowErrors.unreachable()
                }
                return outcome
            }
            14 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            15 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            16 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            18 -> error("SuspendTaskLambda5 kind $kind is a second copy of LastsWidgetReceiver's widget-state update: see SuspendTaskLambda5CompiledCopy.kt")
            20 -> error("SuspendTaskLambda5 kind $kind is a library lambda: see SuspendTaskLambda5LibraryCopy.kt")
            21 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            22 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            23 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            24 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            25 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            26 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            27 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            28 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            else -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Each branch first calls outcome.getOrThrow(), so a failed resume is rethrown before any side
     * effect of the body runs; where a cast of captured or subject comes first, a wrong type fails
     * earlier still.
     */
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The resumed value (null for a failure, which throwOnFailure points rethrow).
        val result: Any? = outcome.getOrNull()
        when (kind) {
            1 -> {
                val state = captured as WritableState
                outcome.getOrThrow()
                // Flips the flag to true once the source reports at least one item; nothing in
                // this branch ever sets it back to false.
                if ((subject as ItemCountSource).count() > 0 && !(state.value as Boolean)) {
                    state.value = true
                }
                return Unit
            }
            2 -> {
                val uri: Uri = Uri.parse((subject as PlaybackRequest).url)
                outcome.getOrThrow()
                try {
                    // Resolves the playback URL's host with a blocking DNS lookup, so this body
                    // must run off the main thread.
                    val inetAddressByName = InetAddress.getByName(uri.host)
                    val string = "conviva log : [CDN IP Address] " + inetAddressByName.hostAddress + " [Host] " +
                        inetAddressByName.hostName
                    // The debug line is written only when an error reporter is configured.
                    if (LogConfig.errorReporter != null) {
                        TvingLog.d("ConvivaCollectorImpl", string, 3)
                    }
                    val hostAddress: String? = inetAddressByName.hostAddress
                    if (hostAddress != null && !StringUtils2.isBlank(hostAddress)) {
                        val convivaCollectorImpl = captured as ConvivaCollectorImpl
                        val string2 = uri.toString()
                        val str = "C-XServerSignature: cdn=CDN; groupID=1; server-signature=" + hostAddress +
                            "; status=200; url=" + string2 + ";"
                        val convivaVideoAnalytics: ConvivaVideoAnalytics? = convivaCollectorImpl.videoAnalytics
                        if (convivaVideoAnalytics != null) {
                            convivaVideoAnalytics.reportPlaybackMetric("Conviva.playback_cdn_ip", str)
                        }
                    }
                } catch (e2: UnknownHostException) {
                    // Only UnknownHostException is caught and forwarded to the reporter with
                    // false; any other exception from the lookup propagates out of the coroutine.
                    val errorReporter = LogConfig.errorReporter
                    if (errorReporter != null) {
                        errorReporter.report("ConvivaCollectorImpl", e2, false)
                    }
                }
                return Unit
            }
            3 -> {
                outcome.getOrThrow()
                val scope = subject as TaskScope
                val runner = captured as SerialJobRunner
                // Takes the previously running job out of the runner before launching, and passes
                // it to the new ChainedTaskLambda, so the old job is no longer reachable through
                // currentJob.
                val previous = runner.currentJob.getAndSet(null) as ActiveJob?
                val current = runner.currentJob
                // The new job is launched before it is published, so it can already be running
                // when the compare-and-set below executes.
                val job = CoroutineLauncher.launch(scope, null, null, ChainedTaskLambda(previous, runner, null, 5), 3)
                var launched = true
                // Retries while the slot is empty; if another caller stored its job first, the
                // loop stops without overwriting it.
                while (!current.compareAndSet(null, job)) {
                    if (current.get() != null) {
                        launched = false
                        break
                    }
                }
                // True when this call's job was stored in currentJob, false when another job was
                // already there; in the false case the launched job still runs but is not tracked.
                return launched
            }
            4 -> {
                outcome.getOrThrow()
                val outcome = subject
                val state = (captured as ListLoader).state
                if (outcome !is ResultFailure) {
                    val response = outcome as ListResponse
                    // Compare-and-set loop that replaces whatever the state held with
                    // LoadedListState, retrying if a concurrent writer changes it between the read
                    // and the swap.
                    do {
                        val expected = state.value
                        val items = response.items
                    } while (!state.compareAndSet(expected, LoadedListState(items)))
                }
                // exceptionOrNull is non-null only for a ResultFailure, so exactly one of the two
                // updates runs.
                val error = ResultValue.exceptionOrNull(outcome)
                if (error != null) {
                    TvingLog.e(error.stringPrintStackTrace)
                    do {
                        val expected = state.value
                    } while (!state.compareAndSet(expected, FailedListState.INSTANCE))
                }
                return Unit
            }
            5 -> {
                outcome.getOrThrow()
                val contentLoadResult = subject as ContentLoadResult?
                if (contentLoadResult != null && contentLoadResult.data != null) {
                    val state: ReadableState = captured as WritableState
                    val items = contentLoadResult.items
                    // The callback is called only with a non-empty item list; a null result, null
                    // data, or empty items leave it untouched.
                    if (items != null && !items.isEmpty()) {
                        (state.value as (Any?) -> Any?).invoke(items)
                    }
                }
                return Unit
            }
            6 -> {
                outcome.getOrThrow()
                val episodeItemUiState = subject as EpisodeItemUiState
                // True only when subject is an IndexedEpisodeItem whose index is not greater than
                // the captured item's index; for captured index 4, subject index 3 or 4 gives true
                // and 5 gives false.
                return if (episodeItemUiState !is IndexedEpisodeItem ||
                    episodeItemUiState.index > (captured as IndexedEpisodeItem).index
                ) false else true
            }
            7 -> {
                val toastHolder = captured as ToastHolder
                outcome.getOrThrow()
                val downloadState = subject as DownloadPauseState
                var messageId: Int? = null
                // The two pause states map to string resources; NotPaused leaves messageId null so
                // no toast appears.
                if (downloadState == PausedForNetwork) {
                    messageId = R.string.player_download_paused_for_network
                } else if (downloadState == PausedForWifi) {
                    messageId = R.string.player_download_paused_for_wifi
                } else if (downloadState != NotPaused) {
                    WhenErrors.noBranchMatched()
                    return null
                }
                // The previous toast is cancelled first so only the latest message stays on
                // screen.
                if (messageId != null) {
                    val oldToast = toastHolder.toast
                    if (oldToast != null) {
                        oldToast.cancel()
                    }
                    // The toast is created with empty text and then given the resource id through
                    // setText, which resolves the string from the holder's context.
                    val toast = Toast.makeText(toastHolder.context, "", Toast.LENGTH_SHORT)
                    toastHolder.toast = toast
                    toast.setText(messageId)
                    val shownToast = toastHolder.toast
                    if (shownToast != null) {
                        shownToast.show()
                    }
                }
                return Unit
            }
            8 -> {
                val toastHolder = captured as ToastHolder
                outcome.getOrThrow()
                val failureReason = subject as FailureReason
                val messageId: Int
                if (failureReason == ContentChangedReason) {
                    messageId = R.string.player_download_fail_reason_content_changed
                } else if (failureReason == NoPermissionReason) {
                    messageId = R.string.player_download_fail_reason_no_permission_for_quality
                } else if (failureReason == LowStorageReason) {
                    messageId = R.string.player_download_fail_low_storage
                } else {
                    // Four known reasons each map to a message; an unrecognised reason calls
                    // noBranchMatched and returns null without showing anything.
                    if (failureReason != UnknownReason) {
                        WhenErrors.noBranchMatched()
                        return null
                    }
                    messageId = R.string.player_download_fail_reason_unknown
                }
                // Same replace-and-show sequence as kind 7, so a new failure message hides any
                // pending download toast held by this holder.
                val oldToast = toastHolder.toast
                if (oldToast != null) {
                    oldToast.cancel()
                }
                val toast = Toast.makeText(toastHolder.context, "", Toast.LENGTH_SHORT)
                toastHolder.toast = toast
                toast.setText(messageId)
                val shownToast = toastHolder.toast
                if (shownToast != null) {
                    shownToast.show()
                }
                return Unit
            }
            9 -> {
                outcome.getOrThrow()
                // The stored no-argument callback runs only when the confirm state is confirmed.
                if ((subject as ConfirmState).confirmed) {
                    ((captured as WritableState).value as () -> Any?).invoke()
                }
                return Unit
            }
            10 -> {
                outcome.getOrThrow()
                val store = (subject as RequestTracker).store
                // Uses capture group 1 of the match as the key, so the regex behind the match must
                // define at least one group or groupValues[1] throws IndexOutOfBoundsException.
                val key = (captured as MatchResult).groupValues[1]
                store.pendingKeys.remove(key)
                return Unit
            }
            11 -> {
                outcome.getOrThrow()
                val liveHostFragment = subject as LiveHostFragment
                val uiState = (liveHostFragment.requireViewModel() as LiveHostViewModel).uiState
                // Maps the host UI state to a visible flag and shares it in the fragment's
                // lifecycle scope; WhileSubscribed(0, Long.MAX_VALUE) stops upstream as soon as
                // the last collector leaves but keeps the last value, and the initial value is
                // read from the current uiState so the first reading matches the present
                // visibility.
                val visibilityFlow = (uiState as kotlinx.coroutines.flow.Flow<Any?>).map<Any?, Boolean> { !(it as LiveHostUiState).isHidden }.stateIn(
                    LifecycleScopes.scopeOf(liveHostFragment.lifecycle),
                    kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE),
                    !((liveHostFragment.requireViewModel() as LiveHostViewModel).uiState.value as LiveHostUiState).isHidden
                )
                val layout = captured as FrameLayout
                val insetsFlow = liveHostFragment.windowInsetsStateProvider.insetsFlow
                val binding = InsetsBinding()
                binding.view = layout
                binding.visibilityFlow = visibilityFlow
                binding.insetsFlow = insetsFlow
                // The insets job is started only on API 35 or newer and only if the layout already
                // has a view tree lifecycle owner; otherwise the binding is built but nothing
                // collects it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    val owner = layout.findViewTreeLifecycleOwner()
                    if (owner != null) {
                        CoroutineLauncher.launch(LifecycleScopes.scopeOf(owner.lifecycle), null, null, InsetsTaskLambda(binding, null, 28), 3)
                    }
                }
                return Unit
            }
            12 -> {
                outcome.getOrThrow()
                var outcome: Any? = null
                // Returns Unit for a null subject; a non-null one calls unreachable and the method
                // returns null.
                if (subject == null) {
                    outcome = Unit
                } else {
                    FlowErrors.unreachable()
                }
                return outcome
            }
            14 -> {
                val scope = subject as TaskScope
                outcome.getOrThrow()
                val historyFragment = captured as HistoryFragment
                // Launches five HistoryTaskLambda bodies, kinds 0 to 4, into the same scope and
                // returns without waiting for any of them, so they run concurrently and are
                // cancelled with that scope.
                CoroutineLauncher.launch(scope, null, null, HistoryTaskLambda(historyFragment, null, 0), 3)
                CoroutineLauncher.launch(scope, null, null, HistoryTaskLambda(historyFragment, null, 1), 3)
                CoroutineLauncher.launch(scope, null, null, HistoryTaskLambda(historyFragment, null, 2), 3)
                CoroutineLauncher.launch(scope, null, null, HistoryTaskLambda(historyFragment, null, 3), 3)
                CoroutineLauncher.launch(scope, null, null, HistoryTaskLambda(historyFragment, null, 4), 3)
                return Unit
            }
            // Registers the captured string as a pending key in the client's request store; kind
            // 10 removes such keys.
            15 -> {
                outcome.getOrThrow()
                ((subject as ApiClient).store as PendingRequestStore).register(captured as String)
                return Unit
            }
            16 -> {
                outcome.getOrThrow()
                var httpURLConnection: HttpURLConnection? = null
                try {
                    // Opens an HTTP connection to the subject URL and decodes the response body as
                    // a bitmap with the captured options, which may be null.
                    val uRLConnectionOpenConnection: URLConnection = URL(subject as String).openConnection()
                    httpURLConnection = uRLConnectionOpenConnection as HttpURLConnection
                    httpURLConnection.doInput = true
                    httpURLConnection.connect()
                    val inputStream: InputStream = httpURLConnection.inputStream
                    // The finally block disconnects only after decodeStream has read the stream;
                    // decodeStream returns null when the data cannot be decoded.
                    return BitmapFactory.decodeStream(inputStream, null, captured as BitmapFactory.Options?)
                } catch (e3: Exception) {
                    TvingLog.e(e3.stringPrintStackTrace)
                    return null
                } finally {
                    // Runs on success and on failure, so the connection is released even when
                    // decoding or connecting throws.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect()
                    }
                }
            }
            18 -> error("SuspendTaskLambda5 kind $kind is a second copy of LastsWidgetReceiver's widget-state update: see SuspendTaskLambda5CompiledCopy.kt")
            20 -> error("SuspendTaskLambda5 kind $kind is a library lambda: see SuspendTaskLambda5LibraryCopy.kt")
            21 -> {
                outcome.getOrThrow()
                val state: ReadableState = captured as WritableState
                (state.value as (Any?) -> Any?).invoke(LiveMenuItemClick)
                // The callback is read again after the click event, so if the first call replaced
                // the stored function, the selection event goes to the new one; the click event
                // always comes before the selection event.
                val value = state.value as (Any?) -> Any?
                val liveMenuItem = subject as LiveMenuItem
                val menuId = liveMenuItem.menuId
                val title = liveMenuItem.title
                val subtitle = liveMenuItem.subtitle
                val imageUrl = liveMenuItem.imageUrl
                val linkUrl = liveMenuItem.linkUrl
                val type = liveMenuItem.type
                value.invoke(LiveMenuItemSelected(menuId, title, subtitle, imageUrl, linkUrl, type))
                return Unit
            }
            22 -> {
                val scope = subject as TaskScope
                outcome.getOrThrow()
                val runnerOwner = captured as RunnerOwner
                // Launches the runner body and attaches a completion handler to the owner; the
                // value returned is whatever invokeOnCompletion returns.
                return CoroutineLauncher.launch(scope, null, null, RunnerTaskLambda(runnerOwner, null, 0), 3)
                    .invokeOnCompletion(SwitchLambda6(runnerOwner, 26) as (Throwable?) -> Unit)
            }
            23 -> {
                outcome.getOrThrow()
                val thumbnail = (subject as LiveTabContainerState).selectedItem
                // A preview event is sent only for a selected item whose data code is not blank;
                // its title goes along as the name.
                if (thumbnail != null && !StringUtils2.isBlank(thumbnail.data.code)) {
                    val value = (captured as WritableState).value as (Any?) -> Any?
                    val code = thumbnail.data.code
                    val name = thumbnail.data.title
                    value.invoke(PlayPreview(code, name))
                }
                return Unit
            }
            24 -> {
                outcome.getOrThrow()
                // Posts the auth gate event only for a non-null, non-blank string; null or blank
                // strings do nothing.
                val str = subject as String?
                if (str != null && !StringUtils2.isBlank(str)) {
                    (captured as LiveMenuViewModel).events().post(AuthGateEvent.INSTANCE)
                }
                return Unit
            }
            25 -> {
                val state = captured as WritableState
                outcome.getOrThrow()
                val itemState = subject as LiveItemState
                // Active sets the flag to true, the paused marker sets it to false, and any other
                // state leaves the flag as it is.
                if (itemState.active) {
                    state.value = true
                } else if (itemState.marker == PlaybackPausedMarker.INSTANCE) {
                    state.value = false
                }
                return Unit
            }
            26 -> {
                outcome.getOrThrow()
                val apiClient = captured as ApiClient
                // Failure of the action is captured as a ResultFailure instead of thrown, so the
                // caller gets a ResultValue either way.
                val outcome: Any? = try {
                    (apiClient.third as SessionProvider).currentSession()
                    Unit
                } catch (th2: Throwable) {
                    ResultFailure(th2)
                }
                return ResultValue(outcome)
            }
            27 -> {
                outcome.getOrThrow()
                val viewModel = subject as LiveScreenViewModel
                // The current item state is read at run time, so the bookmark action uses the
                // value held when this body runs, not when it was created.
                val value = (captured as ReadableState).value as LiveItemState
                viewModel.dispatch(BookmarkAction(value))
                return Unit
            }
            28 -> {
                outcome.getOrThrow()
                val state: ReadableState = captured as WritableState
                // The schedule load for the channel code is sent first, then LiveDetailUnit is
                // sent to the function read afresh from the state.
                val value = state.value as (Any?) -> Any?
                val channelId = (subject as LiveDetailMeta).code
                value.invoke(LoadChannelSchedule2(channelId))
                (state.value as (Any?) -> Any?).invoke(LiveDetailUnit.INSTANCE)
                return Unit
            }
            else -> {
                outcome.getOrThrow()
                // Sends the tab context update for the captured top menu through the stored
                // callback; this branch also serves every kind without its own case.
                val value = (captured as WritableState).value as (Any?) -> Any?
                val menu = subject as ProvisioningMenu.LiveTopGnbMenu
                value.invoke(UpdateTabContext(menu))
                return Unit
            }
        }
    }
}
