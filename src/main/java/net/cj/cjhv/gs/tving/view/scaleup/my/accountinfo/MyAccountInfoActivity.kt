/*
 * Shows the account-info edit screen, binds its layout to MyAccountInfoViewModel, requests the
 * account data on creation and then reacts to the view model's LiveData. A phone value is
 * forwarded to updateCertifyState. A true userPhoneValid finishes the screen, and a true
 * confirmEnabled opens MyPasswordChangeActivity. A true alertVisible shows a confirm dialog that
 * calls saveAccountInfo on response 0. Every way out through onBackPressed, including closeEvent,
 * first compares the original email values with the current ones and asks for confirmation when
 * they differ.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import databinding.AccountInfoBinding
import net.cj.cjhv.gs.tving.common.util.ViewUtils as StatusBarColorUtil
import net.cj.cjhv.gs.tving.R

@AndroidEntryPoint
class MyAccountInfoActivity : Hilt_MyAccountInfoActivity() {
    private lateinit var binding: AccountInfoBinding
    private val viewModel: MyAccountInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 타이틀 변경
        binding = AccountInfoBinding.inflate(layoutInflater).apply {
            // The layout's LiveData expressions only refresh while a lifecycle owner is set.
            lifecycleOwner = this@MyAccountInfoActivity
            vm = viewModel
            // The same view model is both the data source and the receiver of layout click events.
            eventCallback = viewModel
            titleText.text = "회원정보 수정"
        }
        setContentView(binding.root)

        viewModel.getAccountInfo()
        StatusBarColorUtil.setStatusBarColor(this, R.color.scaleup_bg_14)
        observeViewModel()
    }

    private fun observeViewModel() {
        // The observers follow this activity's lifecycle, and each one is sent the current value
        // again when it becomes active.
        viewModel.phone.observe(this) { onNameChanged(it) }
        viewModel.userPhoneValid.observe(this) { onFinishRequested(it) }
        viewModel.confirmEnabled.observe(this) { onPasswordChangeRequested(it) }
        viewModel.alertVisible.observe(this) { showNameChangeAlert(it) }
        // The close event goes through onBackPressed rather than finish, so the unsaved-changes
        // check still runs.
        viewModel.closeEvent.observe(this, EventObserver {
            onBackPressed()
        })
    }

    private fun onNameChanged(name: String) {
        viewModel.updateCertifyState(name)
    }

    private fun onFinishRequested(shouldFinish: Boolean) {
        // A false value is ignored, so the screen stays open.
        if (shouldFinish) finish()
    }

    private fun onPasswordChangeRequested(shouldChange: Boolean) {
        if (shouldChange) {
            startActivity(Intent(this, MyPasswordChangeActivity::class.java))
        }
    }

    private fun showNameChangeAlert(show: Boolean) {
        if (show) {
            showCallbackDialog(
                79,
                1,
                getString(R.string.account_info_tving_name_change_alert),
                getString(R.string.scaleup_common_cancel),
                getString(R.string.scaleup_common_ok),
                false,
                0,
                true
            ) { dialogId, responseCode ->
                onNameChangeConfirmed(dialogId, responseCode)
            }
        }
    }

    private fun onNameChangeConfirmed(dialogId: Int, responseCode: Int) {
        // Only response code 0 saves; any other response leaves the edits unsaved and the screen
        // open.
        if (responseCode == 0) {
            viewModel.saveAccountInfo()
        }
    }

    private fun onSaveAlertConfirmed(dialogId: Int, responseCode: Int) {
        if (responseCode == 0) {
            // This calls super directly, because calling the override here would run the
            // comparison again and reopen the same dialog.
            super.onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Leave directly only when both edited values still equal their initial values
        if (viewModel.originalEmailPrefix == viewModel.emailPrefix.value && viewModel.originalEmail == viewModel.email.value) {
            super.onBackPressed()
        } else {
            // The answer to this dialog is handled by onSaveAlertConfirmed.
            showCallbackDialog(
                0,
                1,
                getString(R.string.account_info_tving_password_change_result_save_alert),
                getString(R.string.scaleup_common_cancel),
                getString(R.string.scaleup_common_ok),
                false,
                0,
                true
            ) { dialogId, responseCode ->
                onSaveAlertConfirmed(dialogId, responseCode)
            }
        }
    }

    fun onPasswordInput(password: String) {
    }
}
