/*
 * One coroutine body class serves 21 separate suspend lambdas, chosen by switchId 0 to 20. invoke
 * builds a fresh instance through create and runs it once with Unit. create carries over the
 * receiver and, for most ids, the captured payload, but for ids 2, 4, 5, 6 and 12 it stores the
 * lambda's argument as payload instead. invokeSuspend casts receiver and payload to the types its
 * id expects and runs that branch without suspending; every branch returns Unit except id 2, which
 * returns a looked-up value, and id 13, which can return null. A receiver or payload of the wrong
 * type fails at the cast.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import android.content.res.Configuration
import android.webkit.WebView
import androidx.glance.session.SessionWorker
import androidx.media3.ui.AspectRatioFrameLayout
import com.google.common.collect.ImmutableList
import com.ralromex.core.domain.analytics.model.EntryEventProperty
import com.ralromex.core.webkit.js.onRequestContentChange
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

class TaskCoroutine(
    val receiver: Any?,
    var payload: Any?,
    completion: rk2<*>?,
    val switchId: Int,
) : eme(2, completion as rk2<Any?>?),
    Function2<Any?, Any?, Any?> {
    /**
     * Used by the ids whose payload is filled later from the lambda argument in create.
     */
    constructor(
        receiver: Any?,
        completion: rk2<*>?,
        switchId: Int,
    ) : this(receiver, null, completion, switchId)

    /**
     * p2 is the continuation and p1 becomes create's value, which only ids 2, 4, 5, 6 and 12 keep;
     * each call runs a new instance, so invocations share no state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = create(p1, p2 as rk2<*>).invokeSuspend(Unit)

    override fun create(value: Any?, completion: rk2<*>): TaskCoroutine =
        when (switchId) {
            0 -> TaskCoroutine(receiver as TextHandler, payload as String?, completion, 0)
            1 -> TaskCoroutine(receiver as ValueProvider2, payload as Function1<*, *>?, completion, 1)
            2 -> TaskCoroutine(receiver as SessionWorker, completion, 2).apply { payload = value }
            3 -> TaskCoroutine(receiver as ibd, payload as gbd, completion, 3)
            4 -> TaskCoroutine(receiver as ShortDramaItemFragment, completion, 4).apply { payload = value }
            5 -> TaskCoroutine(receiver as ScopedTaskOwner, completion, 5).apply { payload = value }
            6 -> TaskCoroutine(receiver as ShortsItemFragment, completion, 6).apply { payload = value }
            7 -> TaskCoroutine(receiver as r59<*>, payload as WatchProgress, completion, 7)
            8 -> TaskCoroutine(receiver as HighlightViewModel, payload as String?, completion, 8)
            9 -> TaskCoroutine(receiver as ViewStateHolder, payload as String?, completion, 9)
            10 -> TaskCoroutine(receiver as SportsTimeMachineInfo, payload as SwitchCallback, completion, 10)
            11 -> TaskCoroutine(receiver as ProgressAnimationState, payload as r59<*>, completion, 11)
            12 -> TaskCoroutine(receiver as FragmentHost, completion, 12).apply { payload = value }
            13 -> TaskCoroutine(receiver as p93, payload as hq3, completion, 13)
            14 -> TaskCoroutine(receiver as WatchLogRequest, payload as LoggingExoPlayer, completion, 14)
            15 -> TaskCoroutine(receiver as EventItem, payload as LifecycleOwnerHolder, completion, 15)
            16 -> TaskCoroutine(receiver as r59<*>, payload as ConfigContract, completion, 16)
            17 -> TaskCoroutine(receiver as r59<*>, payload as aw4, completion, 17)
            18 -> TaskCoroutine(receiver as PlaylistStore, payload as String?, completion, 18)
            19 -> TaskCoroutine(receiver as Configuration, payload as r59<*>, completion, 19)
            else -> TaskCoroutine(receiver as KboPlayerFragment, payload as String?, completion, 20)
        }

    public override fun invokeSuspend(result: Any?): Any? {
        // Same dispatch as create: any id outside 0 to 19 runs the final KboPlayerFragment branch.
        return when (switchId) {
            0 -> {
                // Null and empty strings are skipped, so handle only ever receives a non-empty
                // url.
                val url = payload as String?
                if (!url.isNullOrEmpty()) (receiver as TextHandler).handle(url)
                Unit
            }

            1 -> {
                // Nothing happens without a callback; otherwise the receiver's value must be a
                // Number and is widened to Long first, e.g. an Int 5 arrives as 5L.
                val callback = payload as Function1<Any?, *>?
                if (callback != null) {
                    val rawValue = (receiver as ValueProvider2).value as Number
                    val value = rawValue.toLong()
                    callback(value)
                }
                Unit
            }

            2 -> {
                // Indexes payload's a with the worker's k; the result may be null.
                return (payload as n7d).a[(receiver as SessionWorker).k] as b70?
            }

            3 -> {
                val session = payload as gbd
                // Removal happens only while b() is empty; otherwise nothing changes.
                if (session.b().isEmpty()) {
                    session.b.i.remove(session.a)
                }
                Unit
            }

            4 -> {
                with(payload as r7g) {
                    // The r7g.c value leaves the current ratio untouched; otherwise the ratio is a
                    // over b in float division, e.g. 16 and 9 give about 1.78, and a zero b yields
                    // Infinity or NaN rather than an exception.
                    if (this != r7g.c) {
                        ((receiver as ShortDramaItemFragment).binding.root as AspectRatioFrameLayout)
                            .setAspectRatio(a.toFloat() / b)
                    }
                }
                Unit
            }

            5 -> {
                val scope = payload as po2
                with(receiver as ScopedTaskOwner) {
                    // Launches ScopedTaskBlock variant 0 in the scope received as the lambda
                    // argument and returns without waiting for it.
                    CoroutineLauncher.launch(scope, null, null, ScopedTaskBlock(this, null, 0), 3)
                }
                Unit
            }

            6 -> {
                with(receiver as ShortsItemFragment) {
                    val action = payload as ShortsPlayerEvent
                    // Adult-certify and login requests set resumePending and start navigation
                    // here; every other action goes to the shorts view model.
                    when (action) {
                        AdultCertifyRequest -> {
                            resumePending = true
                            launchAdultCertify()
                        }

                        LoginRequest -> {
                            val list: List<*> = getFeedViewModel().items.value as List<*>
                            // An empty list becomes null, so resolveContent returns null and the
                            // login event carries an empty id and a null subtitle.
                            val filtered = list.takeIf(List<*>::isNotEmpty)

                            fun resolveContent(): ShortsContent? {
                                if (filtered.isNullOrEmpty()) return null
                                val index = (getFeedViewModel().currentIndex.value as Number).toInt()
                                // The current index wraps with modulo, e.g. index 7 over 5 items
                                // gives 2.
                                return v12.N(index % filtered.size, filtered) as ShortsContent?
                            }

                            val content = resolveContent()
                            resumePending = true
                            PlayerStartNavigation.navigate(
                                this,
                                LoginEvent(
                                    EntryEventProperty(
                                        "player",
                                        "shorts",
                                        content?.mediaInfo?.id ?: "",
                                        content?.subTitle,
                                        "login",
                                    ),
                                ),
                            )
                        }

                        else -> {
                            getShortsViewModel().onAction(action)
                        }
                    }
                }
                Unit
            }

            7 -> {
                // Sets the flag once position passes 70% of duration, e.g. 71 of 100; this branch
                // never resets it, and a zero duration sets it for any positive position.
                if ((payload as WatchProgress).position > ((payload as WatchProgress).duration * 0.7f)) {
                    (receiver as r59<Boolean>).value = true
                }
                Unit
            }

            8 -> {
                // Starts CoroutineBlockRunner variant 25 in the view model's scope with the
                // possibly null url and returns without waiting.
                with(receiver as HighlightViewModel) {
                    val url = payload as String?
                    CoroutineLauncher.launch(this.viewModelScope, null, null, CoroutineBlockRunner(this, url, null, 25), 3)
                }
                Unit
            }

            9 -> {
                // Same as id 8 but with variant 26 on a ViewStateHolder.
                with(receiver as ViewStateHolder) {
                    val url = payload as String?
                    CoroutineLauncher.launch(this.viewModelScope, null, null, CoroutineBlockRunner(this, url, null, 26), 3)
                }
                Unit
            }

            10 -> {
                (payload as SwitchCallback).invoke(receiver as SportsTimeMachineInfo)
                Unit
            }

            11 -> {
                with(receiver as ProgressAnimationState) {
                    // The flag is false only when the connection is available and the state is
                    // enabled; either failing sets it true.
                    val state = payload as r59<Boolean>
                    state.value = !connection.isAvailable() || !isEnabled()
                }
                Unit
            }

            12 -> {
                val scope = payload as po2
                with(receiver as FragmentHost) {
                    // Starts observer variants 0 and 1 side by side in the same scope; neither
                    // waits for the other.
                    CoroutineLauncher.launch(scope, null, null, ObserverCoroutine(this, null, 0), 3)
                    CoroutineLauncher.launch(scope, null, null, ObserverCoroutine(this, null, 1), 3)
                }
                Unit
            }

            13 -> {
                val holder = payload as hq3
                // No pages when holder.c is zero; otherwise two yy6.C calls run before the count
                // is read from holder.k.j.
                val pageCount = if (holder.c == 0) {
                    0
                } else {
                    yy6.C(holder.c != 0)
                    yy6.C(holder.h)
                    holder.k.j.size
                }
                var pageIndex = 0
                // For each page, every item slot is cleared, then the entry and one derived entry
                // per media item are fed to the selector, with holder.d(pageIndex) called after
                // each.
                while (pageIndex < pageCount) {
                    holder.b()
                    for (itemIndex in 0 until holder.e.size) {
                        holder.n[pageIndex][itemIndex].clear()
                    }
                    val entry = receiver as p93
                    // continue is what moves a successful page on; a ge4 on any page goes to wvc.f
                    // and the branch returns null, skipping the remaining pages.
                    try {
                        holder.b()
                        val selector = holder.d
                        selector.k(entry)
                        holder.d(pageIndex)
                        val mediaItems = (entry.H.values as ImmutableList<*>).listIterator(0)
                        while (mediaItems.hasNext()) {
                            val mediaItem = mediaItems.next() as p3f
                            // Each media item gets its own builder seeded from the entry.
                            val builder = o93(entry)
                            builder.h(mediaItem)
                            selector.k(builder.a())
                            holder.d(pageIndex)
                        }
                        pageIndex++
                        continue
                    } catch (error: ge4) {
                        wvc.f(error)
                    }
                    return null
                }
                Unit
            }

            14 -> {
                val watchLog = (payload as LoggingExoPlayer).watchLogWriter
                val item = receiver as WatchLogRequest

                val context = watchLog.context
                try {
                    // Once the file reaches 1,000,000 bytes, writes move to a new timestamped file
                    // under filesDir/watchLog; the old file is not touched here.
                    if (watchLog.logFile.length() >= 1_000_000L) {
                        watchLog.logFile = File(File(context.filesDir, "watchLog"), "watchLog_" + TimestampFormatter.format(System.currentTimeMillis()))
                    }
                    // Append mode adds one serialized line per request, and finally closes the
                    // writer even when the write throws.
                    val writer = BufferedWriter(FileWriter(watchLog.logFile, true))
                    try {
                        writer.write(watchLog.serializer.l(item))
                        writer.newLine()
                    } finally {
                        writer.close()
                    }
                } catch (e: IOException) {
                    // On an I/O error the trace is printed, the request is not retried, and a new
                    // path is chosen only if the current file does not exist.
                    e.printStackTrace()
                    if (!watchLog.logFile.exists()) {
                        watchLog.logFile = File(File(context.filesDir, "watchLog"), "watchLog_" + TimestampFormatter.format(System.currentTimeMillis()))
                    }
                }
                Unit
            }

            15 -> {
                val eventFlow = payload as LifecycleOwnerHolder
                val event = receiver as EventItem
                eventFlow.events.k(event)
                Unit
            }

            16 -> {
                // Reads the function held in the state at run time, not when the lambda was
                // created.
                @Suppress("UNCHECKED_CAST")
                val config = (receiver as r59<Function1<ConfigContract, Unit>>).value
                config(payload as ConfigContract)
                Unit
            }

            17 -> {
                // aw4.a runs only while the state reads true.
                val shouldRequestFocus = (receiver as r59<Boolean>).value
                if (shouldRequestFocus) {
                    aw4.a(payload as aw4)
                }
                Unit
            }

            // payload must be a non-null String here: create accepts a null, but this cast then
            // throws.
            18 -> {
                (receiver as PlaylistStore).update(0, payload as String, false)
                Unit
            }

            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so the flag is true in portrait
            // and false for landscape or undefined.
            19 -> {
                (payload as r59<Boolean>).value = (receiver as Configuration).orientation == 1
                Unit
            }

            else -> {
                ((receiver as KboPlayerFragment).kboWebBinding.webView as WebView).onRequestContentChange(
                    payload as String,
                )
                Unit
            }
        }
    }
}
