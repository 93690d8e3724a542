/*
 * Runs one of five short-drama player actions chosen by caseIndex and always returns Unit. Cases 0
 * and 3 also send a log built from the view model's current UI state with the PLAYER click source.
 * Cases 1 and 2 both hand ShortDramaBackEvent to the view model, and any other index closes the
 * hosting activity when one is attached.
 */
package unnamed

class FragmentActionLambda2(
    val fragment: ShortDramaPlayerFragment,
    val caseIndex: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        val backEvent = ShortDramaBackEvent
        val source = ClickSource.PLAYER
        when (caseIndex) {
            0 -> {
                // Certification launches only for a non-empty token, but the identification log
                // below is sent either way.
                val token = fragment.getProfileTokenUseCase.getProfileTokenOrFailure().getOrNull()
                token?.takeIf { it.isNotEmpty() }?.let {
                    val navigator = fragment.identificationNavigator
                    val context = fragment.requireContext()
                    (navigator as IdentificationNavigatorImpl).launchCertify(context, fragment.activityLauncher, it)
                }
                val viewModel = fragment.viewModel()
                viewModel.eventDispatcher.sink.send(IdentificationLog(viewModel.uiState.value, source))
            }
            1 -> {
                fragment.viewModel().handleAction(backEvent)
            }
            2 -> {
                fragment.viewModel().handleAction(backEvent)
            }
            3 -> {
                val args = fragment.arguments
                val params = args?.getString("ARG_PARAMS")
                // A missing ARG_PARAMS string is concatenated as the text null.
                fragment.showLoadingAndPlay(0L, "/shorts/v4/shortdrama/playlist?" + params)
                val viewModel = fragment.viewModel()
                viewModel.eventDispatcher.sink.send(PlaylistLog(viewModel.uiState.value, source))
            }
            else -> {
                val ac = fragment.activity
                if (ac != null) {
                    ActivityUtils.close(ac, null)
                }
            }
        }
        return Unit
    }
}
