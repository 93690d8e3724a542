/*
 * Turns a launching intent that carries a TV code into an Enter action on the activity-scoped view
 * model. It also shows an error dialog that hands the factory a lambda sending CloseAction. On
 * creation it processes the host activity's current intent. The extras are removed after they are
 * read, so a later call with the same intent finds no code and does nothing.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import com.ralromex.core.account.domain.model.TvQrLoginParams
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R

/**
 * Handles TV QR login intents and shows QR login error dialogs.
 */
public class TvQrLoginErrorFragment : HiltBaseFragment(6) {
    var binding: androidx.viewbinding.ViewBinding? = null
    /** Injected (HiltBaseFragment's case 6). */
    lateinit var navigator: FragmentHostDelegate
    /**
     * Scoped to the host activity, so this fragment and any others using activityViewModels there
     * share one instance.
     */
    val viewModel: TvQrLoginViewModel by activityViewModels()
    /**
     * Registered in a property initializer, during construction, because registerForActivityResult
     * must be called before the fragment is created. The callback ignores whether the permission
     * was granted and sends StartAction either way.
     */
    val notificationPermissionRequest: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { viewModel.onAction(TvQrLoginAction.StartAction) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity is null when the fragment is not attached, and onNewIntent then returns without
        // doing anything.
        lifecycle.coroutineScope.launch { onNewIntent(activity?.intent) }
    }

    public fun onNewIntent(intent: Intent?) {
        // A null intent is skipped, and so is one relaunched from the recent-tasks history, so a
        // code already handled there is not entered again.
        if (intent != null && (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            val tvCode = intent.getStringExtra("extra_tv_code")
            // A missing or empty code means no extras are read or removed, and no action is sent.
            if (!tvCode.isNullOrEmpty()) {
                val resolvedTvCode = intent.getStringExtra("extra_tv_code") ?: ""
                val isAutoAuth = intent.getBooleanExtra("extra_tv_qr_auto_authorize", false)
                // A null result for the params extra falls back to TvQrLoginParams.EMPTY.
                val qrParams = intent.getParcelableExtraCompat("extra_tv_qr_params", TvQrLoginParams::class.java) ?: TvQrLoginParams.EMPTY

                // All three extras are removed before the action is sent, which keeps a repeat
                // call on this intent from reaching the check above with a code.
                intent.removeExtra("extra_tv_code")
                intent.removeExtra("extra_tv_qr_auto_authorize")
                intent.removeExtra("extra_tv_qr_params")
                viewModel.onAction(TvQrLoginAction.Enter(resolvedTvCode, qrParams, isAutoAuth))
            }
        }
    }

    /**
     * messageStringId must be a valid string resource id, or getString throws. The dialog is shown
     * on parentFragmentManager under the tag "TvQrLoginErrorDialog", and its confirm button's own
     * action is empty.
     */
    fun showErrorDialog(messageStringId: Int) {
        TdsDialogFactory.newDialog(
            TdsDialogData(
                title = TdsDialogData.Title(getString(R.string.tv_qr_login_error_title), false),
                description = getString(messageStringId),
                primaryButtonAction = TdsDialogData.ButtonAction(
                    text = UiText.Res(R.string.common_confirm),
                    action = {},
                ),
            ),
            false, null, { viewModel.onAction(TvQrLoginAction.CloseAction) }, 0x6,
        ).show(parentFragmentManager, "TvQrLoginErrorDialog")
    }
}
