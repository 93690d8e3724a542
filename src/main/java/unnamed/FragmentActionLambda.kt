/*
 * Each call runs one of five actions on a ShortsFragment, and actionIndex picks which one. The
 * fragment's view models and holders are read at call time, not at construction.
 */
package unnamed

internal class FragmentActionLambda(
    private val fragment: ShortsFragment,
    private val actionIndex: Int,
) : Function0<Unit> {
    public override fun invoke() {
        when (actionIndex) {
            0 -> {
                val viewModel = fragment.viewModel
                // With no selected item, the request is built from an empty id.
                val itemId = fragment.sharedViewModel.selectedItem.value?.id ?: ""
                fragment.play(viewModel.createRequest(itemId, ""))
            }
            1 -> {
                val gastCastManager = fragment.viewModel.analytics.castManager
                // An existing cast session is resumed first, and the local player is then paused
                // with true.
                if (gastCastManager.getCurrentSession() != null) {
                    gastCastManager.resumeSession()
                }
                fragment.pausePlayer(true)
            }
            2 -> fragment.viewModel.onSelectionChanged(RefreshAction())
            3 -> {
                fragment.activity?.let { activity ->
                    ActivityActions.open(activity, null)
                }
            }
            else -> {
                // Index 4 and any other index come here. The certify flow starts only when the
                // token result is not a Failure2 and the token is non-empty; otherwise nothing
                // happens.
                val profileToken = fragment.adPlaybackHolder.getProfileTokenOrFailure().takeIf { it !is Failure2 } as String?
                if (profileToken != null) {
                    val nonEmptyToken = profileToken.takeIf { str -> str.length > 0 }
                    if (nonEmptyToken != null) {
                        (fragment.playbackStateHolder as IdentificationNavigator).launchCertify(
                            fragment.requireContext(),
                            fragment.resultLauncher as androidx.activity.result.ActivityResultLauncher<android.content.Intent>,
                            nonEmptyToken,
                        )
                    }
                }
            }
        }
    }
}
