// The home pop-up dialog's pieces: the actions its composables send to HomePopUpDialog.onPopUpAction
// under the names the dialog gives them, the two view-model tasks it starts, and its content.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.ralromex.account.profile.reset.contract.popup.PopUpResult
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import kotlinx.coroutines.CoroutineScope

/** The agreement pop-up's agree button (DarkPatternAgreeAction). */
typealias PopUpButtonAction = AgreeClick

/** What the agreement check runs on: the agree click with its agreement info. */
typealias DarkPatternAgreementRequest = AgreeClick

/** The agreement pop-up's "not until a later date" (DarkPatternAction mode 0). */
typealias PopUpCheckAction = NotShowUntilSpecificPeriodDarkPatternAgreementPopUp

/** The agreement pop-up's "not now" (DarkPatternAction mode 1). */
typealias PopUpRecordAction = AgreementNotShowPopUp

/** The expiry pop-up's detail button (ScreenActionDispatcher index 9). */
typealias PopUpHideAction = OnDisagreeClicked

/** The expiry pop-up's close icon (ScreenActionDispatcher index 8). */
typealias PopUpCloseAction = OnAgreeClicked

/**
 * The home pop-up check's sources (SwitchingProvider case 18's first view-model argument): the
 * signed-in profile's store (an empty PROFILE_NO means no profile is chosen yet) and the dark-pattern
 * repository that loads the pop-up; for the back-office popup check (SuspendTaskRunner kind 21) the
 * popup's repository, the remote config and the stored choices.
 */
class ApiServiceHolder {
    lateinit var whiteListUseCase: ProfileStore
    lateinit var darkPatternUseCase: DarkPatternRepository
    @JvmField var popupRepository: PopupRepository? = null
    @JvmField var configStore: ConfigStore? = null
    @JvmField var popupPreferences: PopupPreferences? = null

    /** The web pages' parts (SwitchingProvider cases 14 and 66): the player settings, the content API, the player components, the auth state and the request runner. */
    @JvmField var apiClient: PlayerSettings? = null
    @JvmField var contentApiRepository: ApiRepository? = null
    @JvmField var playerComponentManager: PlayerComponentManager? = null
    @JvmField var authStateManager: AuthStateManager? = null
    @JvmField var requestRunner: RequestRunner? = null

    /** The account API's call runner and auth service (CoreComponent.settingsApiServiceHolder(); AutoLoginRunner calls through them). */
    @JvmField var apiCallRunner: ApiCallRunner? = null
    @JvmField var authService: Any? = null

    constructor(whiteListUseCase: ProfileStore, darkPatternUseCase: DarkPatternRepository) {
        this.whiteListUseCase = whiteListUseCase
        this.darkPatternUseCase = darkPatternUseCase
    }

    constructor(
        apiClient: PlayerSettings,
        contentApiRepository: ApiRepository,
        playerComponentManager: PlayerComponentManager,
        authStateManager: AuthStateManager,
        requestRunner: RequestRunner,
    ) {
        this.apiClient = apiClient
        this.contentApiRepository = contentApiRepository
        this.playerComponentManager = playerComponentManager
        this.authStateManager = authStateManager
        this.requestRunner = requestRunner
    }

    constructor(apiCallRunner: ApiCallRunner, authService: Any) {
        this.apiCallRunner = apiCallRunner
        this.authService = authService
    }
}

/**
 * After "not until a later date": asks the server to stop the agreement pop-up for its period; the
 * pop-up then goes away, and a server error's message is shown as the check's are.
 */
class DarkPatternConfirmCoroutine(
    private val viewModel: DarkPatternPopUpViewModel,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.suspendRunner.runStopAgreementPopUp()
        if (result.isSuccess) {
            viewModel.popUpState.emit(PopUpResult.DisappearDarkPatternPopUp)
        }
        val t = result.exceptionOrNull()
        if (t != null) {
            if (t is ServerErrorException) {
                DarkPatternPopUpViewModel.postError(viewModel, t.errorMessage ?: "")
            }
            TvingLog.e(t.getStringPrintStackTrace())
        }
    }
}

/**
 * After the expiry pop-up's detail button: the pop-up is replaced by its detail (the home screen
 * then opens the product list).
 */
class DarkPatternHideCoroutine(
    private val viewModel: DarkPatternPopUpViewModel,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.popUpState.emit(PopUpResult.ShowDetailDarkPatternExpiryPopUp)
    }
}

/** The dialog's content: ComposeLambdaDispatcher case 23 draws the pop-up its arguments carry. */
@Composable
fun ShowDialogWithLogger(dialog: HomePopUpDialog) {
    ComposeLambdaDispatcher(dialog, 23).invoke(currentComposer, 0)
}
