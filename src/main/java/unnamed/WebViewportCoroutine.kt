/*
 * Several small suspend bodies live in one SuspendLambda and are told apart by kind: branches 0 to
 * 13, plus a fallback used by kind 14. Each constructor fills target, first and second.
 * createTyped copies them into a fresh instance bound to a new completion. invoke creates that
 * instance and starts it at once with a successful Unit. invokeSuspend then runs the chosen
 * branch, using first as a step counter wherever it can suspend. Kinds 2, 6, 7 and 8 take their
 * page number from the invoke argument and return the fetched data wrapped in ResultValue; every
 * other kind returns Unit.
 */
package unnamed


import kotlin.coroutines.Continuation
import unnamed.CoroutineSingletons2 as CoroutineSingletons
import android.content.res.Resources
import androidx.compose.animation.core.spring
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.State
import com.ralromex.core.webkit.js.onChangePlayerSize

/**
 * Coroutine body shared by several call sites; [kind] selects the behaviour.
 * For the suspending kinds [first] holds the resume label.
 */
class WebViewportCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and read by createTyped, invoke and invokeSuspend. Any value outside 0
     * to 13 reaches the fallback branch, which casts target to KboPlayerFragment.
     */
    val kind: Int
    /**
     * Kinds 5 and 14 use this as data (current index or width) and never suspend. Elsewhere 0
     * means not started and 1 means waiting on the suspending call; any other value ends in the
     * illegal-state check.
     */
    var first = 0
    /**
     * The single integer argument of the body: a page number, list index, item count or height,
     * depending on kind.
     */
    var second = 0
    /**
     * Its type depends on kind, and each branch casts it without checking, so a kind paired with
     * the wrong target fails with ClassCastException.
     */
    val target: Any?

    constructor(host: KboPlayerFragment, width: Int, height: Int, completion: Continuation1?) : super(2, completion) {
        kind = 14
        target = host
        first = width
        second = height
    }

    /**
     * Used for the page-loader kinds 2, 6, 7 and 8. second stays 0 here; createTyped fills it in
     * from the invoke argument.
     */
    constructor(kind: Int, completion: Continuation1?, loader: Any) : super(2, completion) {
        this.kind = kind
        target = loader
    }

    /**
     * Kind 0: first stays 0, so the new instance starts at its first step.
     */
    constructor(index: Int, eventTarget: IndexedEventTarget, completion: Continuation1?) : super(2, completion) {
        kind = 0
        second = index
        target = eventTarget
    }

    /**
     * Kind 5: onAction must hold a one-argument function, because branch 5 invokes its value
     * directly.
     */
    constructor(current: Int, count: Int, onAction: State<*>, completion: Continuation1?) : super(2, completion) {
        kind = 5
        first = current
        second = count
        target = onAction
    }

    /**
     * Shared by kinds 1, 3, 4 and 9 to 13; first starts at 0.
     */
    constructor(target: Any?, value: Int, completion: Continuation1?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
        second = value
    }

    /**
     * Bridges the generic create signature to createTyped; completion must be a Continuation1, or
     * the cast fails.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST") (createTyped(value, completion as Continuation1) as Continuation<Unit>)

    /**
     * Builds a fresh instance with the same kind and target, so each run gets its own step
     * counter. Kinds 5 and 14 copy first as data; the others copy second. For kinds 2, 6, 7 and 8
     * the page comes from value, not this.second. For example, create(3, c) on a kind-6 loader
     * yields an instance whose second is 3.
     */
    fun createTyped(value: Any?, completion: Continuation1): Continuation1 {
        val kind = this.kind
        val target = this.target
        when (kind) {
            0 -> return WebViewportCoroutine(second, target as IndexedEventTarget, completion)
            1 -> return WebViewportCoroutine(target as View, second, completion, 1)
            2 -> {
                val coroutine = WebViewportCoroutine(2, completion, target as CodePageLoader)
                coroutine.second = (value as Number).toInt()
                return coroutine
            }
            3 -> return WebViewportCoroutine(target as PagerHost, second, completion, 3)
            4 -> return WebViewportCoroutine(target as PagedListViewModel, second, completion, 4)
            5 -> return WebViewportCoroutine(first, second, target as State<*>, completion)
            6 -> {
                val coroutine = WebViewportCoroutine(6, completion, target as RecentPageLoader)
                coroutine.second = (value as Number).toInt()
                return coroutine
            }
            7 -> {
                val coroutine = WebViewportCoroutine(7, completion, target as FilteredPageLoader)
                coroutine.second = (value as Number).toInt()
                return coroutine
            }
            8 -> {
                val coroutine = WebViewportCoroutine(8, completion, target as CategoryPageLoader)
                coroutine.second = (value as Number).toInt()
                return coroutine
            }
            9 -> return WebViewportCoroutine(target as TabScrollController, second, completion, 9)
            10 -> return WebViewportCoroutine(target as ListScrollController, second, completion, 10)
            11 -> return WebViewportCoroutine(target as PageIndexViewModel, second, completion, 11)
            12 -> return WebViewportCoroutine(target as TabListViewModel, second, completion, 12)
            13 -> return WebViewportCoroutine(target as PlaylistStore, second, completion, 13)
            else -> return WebViewportCoroutine(target as KboPlayerFragment, first, second, completion)
        }
    }

    /**
     * Every call creates a new instance and runs its first step immediately. Whatever that step
     * returns (a result, Unit or the suspended marker) is passed back to the caller.
     */
    override fun invoke(input: Any?, completion: Any?): Any? {
        when (kind) {
            // The result of invokeSuspend is dropped and the suspended marker is reported instead.
            // Step 0 of kind 0 returns that same marker anyway.
            0 -> {
                (create(input, completion as Continuation1) as WebViewportCoroutine).invokeSuspend(Result.success(Unit))
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            2, 6, 7, 8 -> {
                // The argument must be a Number; it becomes the page that create stores in second.
                val page = (input as Number).toInt()
                return (create(page, completion as Continuation1) as WebViewportCoroutine).invokeSuspend(Result.success(Unit))
            }
            else -> return (create(input, completion as Continuation1) as WebViewportCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The resumed value (null for a failure, which throwOnFailure points rethrow).
        val result: Any? = outcome.getOrNull()
        val kind = this.kind
        val target = this.target
        when (kind) {
            0 -> {
                // Kind 0 collects SharedEvents.flow into an IndexedEventCollector built from
                // second and the target.
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (first) {
                    0 -> {
                        outcome.getOrThrow()
                        val flow = SharedEvents.flow
                        val collector = IndexedEventCollector(second, target as IndexedEventTarget)
                        // first is set before the call, so a later resume lands on step 1. This
                        // same pattern appears in every suspending branch below.
                        first = 1
                        flow.collect(collector, this)
                        return suspended
                    }
                    // A resume of this body always ends in the exception built from the resumed
                    // value.
                    1 -> throw CoroutineErrors.nothingResumed(result)
                    else -> {
                        // Reached only when first is neither 0 nor 1. The null return is used only
                        // if illegalState does not throw.
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Kind 1 runs a ViewUpdateTask for the view and second on UiContexts.main. If
            // runInContext finishes without suspending, control falls through to return Unit.
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (first) {
                    0 -> {
                        outcome.getOrThrow()
                        val context = UiContexts.main
                        val task = ViewUpdateTask(target as View, second, null)
                        first = 1
                        if (CoroutineCalls.runInContext(context, task, this) === suspended) {
                            return suspended
                        }
                    }
                    // Rethrows a failure of the task on resume; otherwise the branch returns Unit.
                    1 -> outcome.getOrThrow()
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Kind 2 fetches one page by the loader's code and page size. For example, invoke(2,
            // c) leads to fetchByCode(2, pageSize, this, code).
            2 -> {
                val page = second
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val loaded: Any?
                when (first) {
                    0 -> {
                        outcome.getOrThrow()
                        val loader = target as CodePageLoader
                        val repository = loader.repository
                        val code = loader.code
                        val pageSize = loader.pageSize
                        // Writes the same page number back into second, the field that is kept
                        // across the suspension.
                        second = page
                        first = 1
                        loaded = repository.fetchByCode(page, pageSize, this, code)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        outcome.getOrThrow()
                        // A resumed value must be a ResultValue; its payload is unwrapped and then
                        // wrapped again in a new ResultValue below.
                        loaded = (result as ResultValue).value
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return ResultValue(loaded)
            }
            // Kind 3 scrolls the host's pager straight to page second and returns Unit once that
            // completes.
            3 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (first) {
                    0 -> {
                        outcome.getOrThrow()
                        val pagerState = (target as PagerHost).pagerState
                        val page = second
                        first = 1
                        if (pagerState.scrollToPage(page, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> outcome.getOrThrow()
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Kind 4 observes page second from the repository under the current code, and collects
            // it into a PageResultHandler for the view model.
            4 -> {
                val page = second
                val host = target as PagedListViewModel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (first) {
                    0 -> {
                        outcome.getOrThrow()
                        val repository = host.repository
                        val code = host.currentCode()
                        val pages = host.loadedPages
                        // Only the pages before the requested one are handed on.
                        val earlier = LinkedHashMap<Any?, Any?>()
                        for (entry in pages.entries) {
                            // Keys must be Numbers. The comparison is strict, so the requested
                            // page itself is never included.
                            if ((entry.key as Number).toInt() < page) {
                                earlier[entry.key] = entry.value
                            }
                        }
                        val flow = repository.observePage(page, CollectionUtils.toList(earlier.values), code)
                        val handler = PageResultHandler(page, null, host)
                        first = 1
                        // When collection completes without suspending, control falls through to
                        // return Unit.
                        if (CoroutineCalls.collectFlow(flow, handler, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> outcome.getOrThrow()
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Kind 5 never suspends; first is the current index and second the item count.
            5 -> {
                // The State value is read at run time, so the latest callback stored in it is the
                // one invoked.
                val onAction = target as State<*>
                outcome.getOrThrow()
                val current = first
                // Only exact equality fires. With count 20, current 16 sends NearEndReached, and
                // 15 or 17 send nothing. The near-end test runs first, so with count 4 and current
                // 0 only NearEndReached is sent.
                if (current == second - 4) {
                    (onAction.value as Function1<Any?, Any?>).invoke(NearEndReached)
                } else if (current == 0) {
                    (onAction.value as Function1<Any?, Any?>).invoke(TopReached)
                }
                return Unit
            }
            // Kind 6 is like kind 2 but calls fetchPage with a fixed size of 10 and no code.
            6 -> {
                val page = second
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val loaded: Any?
                when (first) {
                    0 -> {
                        outcome.getOrThrow()
                        val repository = (target as RecentPageLoader).repository
                        second = page
                        first = 1
                        loaded = repository.fetchPage(page, 10, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        outcome.getOrThrow()
                        loaded = (result as ResultValue).value
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return ResultValue(loaded)
            }
            // Kind 7 calls fetchFiltered with the loader's filterId and a fixed size of 10.
            7 -> {
                val page = second
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val loaded: Any?
                when (first) {
                    0 -> {
                        outcome.getOrThrow()
                        val loader = target as FilteredPageLoader
                        val repository = loader.repository
                        val filterId = loader.filterId
                        second = page
                        first = 1
                        loaded = repository.fetchFiltered(page, filterId, 10, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        outcome.getOrThrow()
                        loaded = (result as ResultValue).value
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return ResultValue(loaded)
            }
            // Kind 8 calls fetchCategoryPage with the loader's categoryId; no page size is passed.
            8 -> {
                val page = second
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val loaded: Any?
                when (first) {
                    0 -> {
                        outcome.getOrThrow()
                        val loader = target as CategoryPageLoader
                        val repository = loader.repository
                        val categoryId = loader.categoryId
                        second = page
                        first = 1
                        loaded = repository.fetchCategoryPage(page, categoryId, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        outcome.getOrThrow()
                        loaded = (result as ResultValue).value
                    }
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return ResultValue(loaded)
            }
            // Kind 9 animates the list by the difference between index second and the first
            // visible index, using a default spring. For example, with first visible 2 and index 7
            // it passes 5; with index 0 it passes -2.
            9 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (first) {
                    0 -> {
                        outcome.getOrThrow()
                        val scrollState = (target as TabScrollController).scrollState
                        val index = second
                        val spec = spring<Float>()
                        first = 1
                        val outcome = ScrollAnimations.animateBy(
                            scrollState, index - scrollState.layoutInfo.firstVisibleIndex(), spec, this
                        )
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> outcome.getOrThrow()
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Kind 10 does the same as kind 9, but uses the controller's own animationSpec instead
            // of a default spring.
            10 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (first) {
                    0 -> {
                        outcome.getOrThrow()
                        val controller = target as ListScrollController
                        val scrollState = controller.scrollState
                        val index = second
                        val spec = controller.animationSpec
                        first = 1
                        val outcome = ScrollAnimations.animateBy(
                            scrollState, index - scrollState.layoutInfo.firstVisibleIndex(), spec, this
                        )
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> outcome.getOrThrow()
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Kind 11 does not suspend: it stores second into selectedIndex and then returns Unit.
            11 -> {
                when (first) {
                    0 -> {
                        outcome.getOrThrow()
                        val selectedIndex = (target as PageIndexViewModel).selectedIndex
                        val index = second
                        first = 1
                        selectedIndex.updateState(null, index)
                    }
                    1 -> outcome.getOrThrow()
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Kind 12 sets the selected tab to second, but does nothing while items is empty.
            12 -> {
                val host = target as TabListViewModel
                when (first) {
                    0 -> {
                        outcome.getOrThrow()
                        if ((host.items.value as List<*>).isEmpty()) {
                            return Unit
                        }
                        val index = second
                        // An index of -1 is ignored, so the selected tab keeps its old value.
                        if (index == -1) {
                            return Unit
                        }
                        val selectedTab = host.selectedTab
                        first = 1
                        selectedTab.updateState(null, index)
                    }
                    1 -> outcome.getOrThrow()
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Kind 13 only ever raises furthestIndex: if it holds 5, a second of 3 leaves 5 and a
            // second of 8 stores 8.
            13 -> {
                when (first) {
                    0 -> {
                        outcome.getOrThrow()
                        val furthestIndex = (target as PlaylistStore).furthestIndex
                        // The stored value must be a Number, or this cast fails.
                        val max = Math.max((furthestIndex.value as Number).toInt(), second)
                        first = 1
                        furthestIndex.updateState(null, max)
                    }
                    1 -> outcome.getOrThrow()
                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                outcome.getOrThrow()
                // The pixel sizes are divided by the system display density before they reach
                // onChangePlayerSize, with 0 for the first two arguments. For example, 1080 by 608
                // at density 3.0 becomes 360 by about 202.67.
                val binding = (target as KboPlayerFragment).kboWebBinding
                (binding.webView as WebView).onChangePlayerSize(
                    0.0f, 0.0f,
                    first / Resources.getSystem().displayMetrics.density,
                    second / Resources.getSystem().displayMetrics.density
                )
                return Unit
            }
        }
    }
}
