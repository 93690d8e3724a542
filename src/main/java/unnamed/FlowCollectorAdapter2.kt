/*
 * Feeds emitted values into one KboPlayerFragment, with variant picking the handling. Variant 0
 * applies a screen state to the content inset. Variant 1 turns a content key into a coroutine
 * launched in the fragment's view lifecycle scope. Any other variant stores a Boolean as
 * isChromecastVisible and passes it to updateContentInset. equals and hashCode both go through a
 * function reference chosen by the same variant, so adapters built for the same fragment and
 * variant compare equal.
 */
package unnamed

import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

/**
 * emit and functionDelegate must branch on variant the same way: 0, 1, and anything else.
 */
class FlowCollectorAdapter2(
    val fragment: KboPlayerFragment,
    val variant: Int,
) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * Each cast throws if the value is not the type its variant expects.
     */
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val state = value as ScreenState
                this.fragment.updateContentInset(isLargeScreen = state.isLargeScreen)
            }
            1 -> {
                // Each branch launches its work and returns at once, so emit never waits for it.
                // The launched job is cancelled when the view lifecycle is destroyed. A value
                // matching none of the listed types is ignored.
                when (val handler = value as ContentKey) {
                    is PrepareContent -> {
                        // 뷰를 관찰하는 라이프사이클 수명을 담은 객체를 지닌 스코프 함수
                        this.fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch(
                            block = TaskCoroutine(this.fragment, handler.contentCode, null, 20)
                        )

                        return
                    }

                    is WebControlRefresh -> {
                        // KboWebFeatureContinuation serves both WebControlRefresh, with last
                        // argument 1, and WebControlReload, with 0.
                        this.fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch(
                            block = KboWebFeatureContinuation(this.fragment, null, 1)
                        )
                        return
                    }

                    is WebControlSeek -> {
                        this.fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch(
                            block = WebViewportCoroutine(this.fragment, handler.width, handler.height, null)
                        )
                    }

                    is FullscreenChanged -> {
                        // PlayerModeDispatcher serves three events, told apart only by its last
                        // argument: 1 here, 0 for WebControlFullscreen and 2 for WebControlPip.
                        this.fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch(
                            block = PlayerModeDispatcher(this.fragment, handler.isFullscreen, null, 1)
                        )
                    }

                    is ChromecastToggle -> {
                        this.fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch(
                            block = PlayerEndedCoroutine(this.fragment, null)
                        )
                    }

                    is WebControlFullscreen -> {
                        this.fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch(
                            block = PlayerModeDispatcher(this.fragment, handler.isFullscreen, null, 0)
                        )
                    }

                    is WebControlPip -> {
                        this.fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch(
                            block = PlayerModeDispatcher(this.fragment, handler.isEnabled, null, 2)
                        )
                    }

                    is WebControlReload -> {
                        // 뷰를 관찰하는 라이프사이클 수명을 담은 객체를 지닌 스코프 함수
                        this.fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch(
                            block = KboWebFeatureContinuation(this.fragment, null, 0)
                        )
                    }
                }
            }
            else -> {
                // Every variant other than 0 and 1 lands here, so the value must be a Boolean.
                this.fragment.isChromecastVisible = value as Boolean
                this.fragment.updateContentInset(value)
            }
        }
    }

    /**
     * The class of other is not checked; only the function references are compared. Any
     * FunctionAdapter collector whose reference equals this one counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is FlowCollector<*>
                && other is FunctionAdapter
                && this.functionDelegate == other.functionDelegate
    }

    /**
     * A new reference is built on each read. Same fragment and variant give equal references,
     * because AdaptedFunctionReference compares receiver, owner, name and signature.
     */
    override val functionDelegate: Function<*>
        get () {
            return when (variant) {
                0 -> AdaptedFunctionReference(
                    2, fragment, KboPlayerFragment::class.java, "onScreenStateCollected",
                    "onScreenStateCollected(Lcom/ralromex/player/core/domain/model/ScreenState;)V", 4
                )
                1 -> AdaptedFunctionReference(
                    2, fragment, KboPlayerFragment::class.java, "onWebControlEventCollected",
                    "onWebControlEventCollected(Lcom/ralromex/sports/player/bridge/SportsWebControlEvent;)V", 4
                )
                else -> AdaptedFunctionReference(
                    2, fragment, KboPlayerFragment::class.java, "onIsChromecastVisibleCollected",
                    "onIsChromecastVisibleCollected(Z)V", 4
                )
            }
        }

    /**
     * Hashes the same reference that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
