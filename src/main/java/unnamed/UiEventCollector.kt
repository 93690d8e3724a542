/*
 * Routes each value emitted by a flow to one of eleven UI reactions chosen by mode, casting target
 * to the type that mode expects. The reactions toggle an overlay, show a toast, dismiss dialogs
 * and bottom sheets, adjust padding, update Compose state, launch a view model reset coroutine and
 * rebuild a list adapter. A target or value of the wrong type for its mode throws
 * ClassCastException when emit runs. Every mode above 9, and any negative mode, takes the final
 * adapter-reset branch.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.ralromex.web.legacy.ScaleupWebActivity

import net.cj.cjhv.gs.tving.common.recommend.VodPlayerRecommendSimilarView

/**
 * Flow collector that handles each emitted value according to [mode], using the object held in [target].
 */
class UiEventCollector(
    @JvmField val target: Any,
    @JvmField val mode: Int
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Only a successful content result updates focus; other states, including null,
                // are ignored. hasItems is true when the media list is non-empty, and a null list
                // counts as empty.
                val detailUiState = value as PreReleaseContentInfo?
                if (detailUiState is GetContentInfoSuccess) {
                    (target as HiltComposeFragment3).getFocusViewModel()
                        .setHasItems(!detailUiState.medias.orEmpty().isEmpty())
                }
            }
            1 -> {
                val isVisible = value as Boolean
                // Visibility is inverted: true hides the overlay and false shows it. A null
                // binding throws the same error as an uninitialized lateinit would.
                val binding = (target as ScaleupWebActivity).binding
                    ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
                (binding.overlayLayout as RelativeLayout).visibility = if (isVisible) View.GONE else View.VISIBLE
            }
            2 -> {
                // The emitted value is ignored; the target function always receives
                // CallbackSignal.
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Any?).invoke(CallbackSignal)
            }
            3 -> {
                Toast.makeText(target as Context, value as String, Toast.LENGTH_SHORT).show()
            }
            4 -> {
                val activity = target as Activity
                val supportFragmentManager = (activity as FragmentActivity).supportFragmentManager
                // Only the first matching bottom sheet is dismissed; if none is found, nothing
                // happens.
                val informationBottomSheetFragment = supportFragmentManager.fragments
                    .firstOrNull { it is InformationBottomSheetFragment } as InformationBottomSheetFragment?
                informationBottomSheetFragment?.dismiss()
            }
            5 -> {
                val shortDramaViewModel = target as ShortDramaViewModel
                // An empty apiUrl skips the reset. Otherwise the reset coroutine is launched in
                // the view model's scope, with that URL passed as the id.
                if (shortDramaViewModel.apiUrl.length > 0) {
                    val shortsId = shortDramaViewModel.apiUrl
                    CoroutineLauncher.launch(
                        ViewModelScopeProvider.scopeOf(shortDramaViewModel),
                        null,
                        null,
                        ResetStateCoroutine(shortDramaViewModel, shortsId, null, 1),
                        3
                    )
                }
            }
            6 -> {
                // Only the bottom padding changes. The relative start, top and end values are
                // kept, so start and end follow the layout direction.
                val paddingBottom = (value as Number).toInt()
                val shortcutBadger: View = (target as androidx.viewbinding.ViewBinding).root as FrameLayout
                shortcutBadger.setPaddingRelative(
                    shortcutBadger.paddingStart,
                    shortcutBadger.paddingTop,
                    shortcutBadger.paddingEnd,
                    paddingBottom
                )
            }
            7 -> {
                // Any value other than the popup state object reports an unmatched branch.
                if (value == TdsComprehensivePopupUiState) {
                    (target as TdsDialogFragment).dismiss()
                } else {
                    Assertions.noWhenBranchMatched()
                }
            }
            8 -> {
                (target as TvingTalkBottomSheet).dismiss()
            }
            9 -> {
                val states = target as ShortDramaStates
                // The last-page event sets only the first flag, the close event clears all three,
                // and any other value changes nothing.
                if (value == ShortDramaLastPageEvent) {
                    @Suppress("UNCHECKED_CAST")
                    (states.firstState as androidx.compose.runtime.MutableState<Boolean>).value = true
                } else if (value == ShortDramaCloseEvent) {
                    @Suppress("UNCHECKED_CAST")
                    (states.firstState as androidx.compose.runtime.MutableState<Boolean>).value = false
                    @Suppress("UNCHECKED_CAST")
                    (states.secondState as androidx.compose.runtime.MutableState<Boolean>).value = false
                    @Suppress("UNCHECKED_CAST")
                    (states.thirdState as androidx.compose.runtime.MutableState<Boolean>).value = false
                }
            }
            else -> {
                val recommendSimilarView = target as VodPlayerRecommendSimilarView
                // resetState runs before the adapter is cleared and replaced, so the new adapter
                // from adapterOf is built after the view's state is reset.
                recommendSimilarView.resetState()
                val binding = recommendSimilarView.binding
                binding.recyclerView.adapter = null
                binding.recyclerView.adapter = VodPlayerRecommendSimilarView.adapterOf(recommendSimilarView)
            }
        }
    }
}
