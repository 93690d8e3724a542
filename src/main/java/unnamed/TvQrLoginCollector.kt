/*
 * Collects TV QR login flow values for a fragment host, treating them as UI states when kind is 0
 * and as side effects otherwise. States show the confirm bottom sheet or update its code, or show
 * an error dialog. Side effects show a toast, open the account-selection web view with query
 * parameters, dismiss the sheet, launch work in the main activity, or show a session-expired
 * dialog. Equality and hashing go through a function reference to the host's matching handler, so
 * two collectors with the same owner and kind compare equal.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.coroutineScope
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.logger.TvingLog
import com.ralromex.web.scaleup.type.WebViewType
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

class TvQrLoginCollector(
    private val owner: FragmentHost,
    private val kind: Int,
) : FlowCollector2<Any?>, FunctionAdapter {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The cast throws ClassCastException if a value of the other kind reaches this
            // collector.
            0 -> handleLoginState(value as TvQrLoginUiState)
            else -> handleLoginAction(value as TvQrLoginSideEffect)
        }
    }

    private fun handleLoginState(state: TvQrLoginUiState) {
        val fragmentManager = owner.parentFragmentManager

        when (state) {
            is TvQrLoginCodeReady -> {
                val existingFragment =
                    fragmentManager.findFragmentByTag("TvQrConfirmBottomSheet") as? TvQrConfirmBottomSheet

                // With no sheet, a runnable is posted to the window's decor view, and nothing is
                // posted if the activity or window is null. An existing sheet is updated in place
                // instead of being shown again.
                if (existingFragment == null) {
                    owner.activity?.window?.decorView?.post(
                        TaskRunnable2(owner, fragmentManager, state.code, 1)
                    )
                } else {
                    // Setting the argument and the live state keeps the new code both for fragment
                    // recreation and for the current display.
                    existingFragment.arguments?.putString("arg_code", state.code)
                    existingFragment.codeState.value = state.code
                }
            }
            TvQrLoginError -> {
                // The dialog is shown only when no fragment already holds the error dialog tag.
                if (fragmentManager.findFragmentByTag("TvQrLoginErrorDialog") == null) {
                    owner.showErrorDialog(R.string.tv_qr_login_error_description)
                }
            }
            TvQrLoginUnknownError -> {
                if (fragmentManager.findFragmentByTag("TvQrLoginErrorDialog") == null) {
                    owner.showErrorDialog(R.string.tv_qr_login_unknown_error_description)
                }
            }
            // Loading and idle need no UI action.
            TvQrLoginLoading, TvQrLoginIdle -> {
            }
            else -> ErrorReporter2.unexpectedBranch()
        }
    }

    private fun handleLoginAction(state: TvQrLoginSideEffect) {
        when (state) {
            TvQrLoginSucceeded -> {
                ButtonComposables.showToast(
                    owner.requireContext(),
                    R.string.tv_qr_login_success_toast,
                )
            }

            is OpenAccountSelection -> {
                val navigator = owner.navigator
                val context = owner.requireContext()
                val launcher = owner.accountSelectionLauncher
                val parameters = state.bypassParams

                val result = navigator.urlRepository.getWebViewUrl(WebViewUrlType.AccountSelection.ACCOUNT_SELECTION)
                // Any lookup failure is logged, and empty text ends handling without opening the
                // web view.
                result.exceptionOrNull()?.let { TvingLog.e(it) }
                val text = result.asStringOrEmpty()
                if (text.isEmpty()) return

                // Only non-null parameters are added, in this fixed order; for example, only from
                // set to "tv" yields the URL text followed by ?from=tv.
                val queryParameters = buildMap {
                    parameters.from
                        ?.let { put("from", it) }
                    parameters.homeType
                        ?.let { put("home_type", it) }
                    parameters.authgateTrigger
                        ?.let { put("authgate_trigger", it) }
                    parameters.isLoginGate
                        ?.let { put("is_login_gate", it) }
                    parameters.isSubscriptionGate
                        ?.let { put("is_subscription_gate", it) }
                    parameters.productTypes
                        ?.let { put("service_type", it) }
                    parameters.programCds
                        ?.let { put("program_code", it) }
                    parameters.programTitles
                        ?.let { put("program_title", it) }
                    parameters.deviceModel
                        ?.let { put("deviceModel", it) }
                    parameters.deviceType
                        ?.let { put("deviceType", it) }
                }

                // With no parameters the URL text is used as is rather than rebuilt.
                val url = if (queryParameters.isNotEmpty()) {
                    Uri.parse(text)
                        .buildUpon()
                        .also { builder ->
                            for ((key, value) in queryParameters) {
                                // Each key and value is encoded and appended after any query
                                // already in the URL.
                                builder.appendQueryParameter(key, value)
                            }
                        }
                        .toString()
                } else {
                    text
                }

                ColorUtils.openWebView(
                    launcher,
                    context,
                    url,
                    WebViewType.ACCOUNT_SELECTION,
                )
            }

            // A missing sheet is ignored by the safe call.
            DismissTvQrConfirm -> {
                (owner.parentFragmentManager
                    .findFragmentByTag("TvQrConfirmBottomSheet") as? TvQrConfirmBottomSheet)
                    ?.dismissSheet()
            }

            LaunchMainEffect -> {
                (owner.activity as? TvQrLoginHost)?.run {
                    // This cast throws if the activity implements the login host but is not
                    // MainActivity.
                    val mainActivity = this as MainActivity
                    // The block runs in the activity's lifecycle scope, so it is cancelled when
                    // that lifecycle is destroyed.
                    mainActivity.lifecycle.coroutineScope.launch(
                        block = DownloadMigrationCoroutine(mainActivity, null, 0),
                    )
                }
            }

            SessionExpired -> {
                (owner.activity as? TvQrLoginHost)?.let {
                    (it as MainActivity).showSessionExpiredDialog()
                }
            }

            else -> ErrorReporter2.unexpectedBranch()
        }
    }

    /**
     * The references name the host's handler and its JVM signature. They serve only equality and
     * hashing here and play no part in emit.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> AdaptedFunctionReference(
                2,
                owner,
                FragmentHost::class.java,
                "handleState",
                "handleState(Lcom/ralromex/account/tvqrlogin/contract/TvQrLoginUiState;)V",
                4,
            )
            else -> AdaptedFunctionReference(
                2,
                owner,
                FragmentHost::class.java,
                "handleEffect",
                "handleEffect(Lcom/ralromex/account/tvqrlogin/contract/TvQrLoginSideEffect;)V",
                4,
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        // Equal to any collector that is also a function adapter with the same delegate, whatever
        // its concrete class.
        return other is FlowCollector2<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
