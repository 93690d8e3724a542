package unnamed

/**
 * actionIndex picks one fragment action; every index outside 0 to 3 runs the certification branch.
 */
internal class FragmentActionLambda(
    private val fragment: ShortsFragment,
    private val actionIndex: Int,
) : Function0<Unit> {
    public override fun invoke() {
        when (actionIndex) {
            0 -> {
                val viewModel = fragment.getViewModel()
                // With no selected item the request is built from an empty id.
                val itemId = fragment.getSharedViewModel().selectedItem.value?.id ?: ""
                fragment.play(viewModel.createRequest(itemId, ""))
            }
            1 -> {
                val gastCastManager = fragment.getViewModel().analytics.castManager
                if (gastCastManager.getCurrentSession() != null) {
                    // An existing session is resumed before the local player pauses.
                    gastCastManager.resumeSession()
                }
                fragment.pausePlayer(true)
            }
            2 -> fragment.getViewModel().onSelectionChanged(SelectionResetEvent)
            3 -> {
                fragment.activity?.let { activity ->
                    ActivityActions.open(activity, null)
                }
            }
            else -> {
                val profileToken = fragment.getProfileTokenUseCase.invoke().getOrNull()
                if (profileToken != null) {
                    // An empty token is treated like a missing one and nothing is launched.
                    val nonEmptyToken = profileToken.takeIf { str -> str.length > 0 }
                    if (nonEmptyToken != null) {
                        fragment.identificationNavigator.launchCertify(
                            fragment.requireContext(),
                            fragment.activityResultLauncher,
                            nonEmptyToken,
                        )
                    }
                }
            }
        }
    }
}
