package com.ralromex.onboarding.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import net.cj.cjhv.gs.tving.R
import unnamed.OnBoardingLoginViewModel

/**
 * The login page in [OnBoardingLoginActivity]'s host: the TVING ID and password. An empty field is refused
 * before anything is sent (the ID is checked first); the outcome goes to the activity through its view model.
 */
class OnBoardingLoginFragment : Fragment(R.layout.fragment_onboarding_login) {
    private val viewModel: OnBoardingLoginViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val idEdit = view.requireViewById<EditText>(R.id.edt_id)
        val passwordEdit = view.requireViewById<EditText>(R.id.edt_password)
        view.requireViewById<View>(R.id.btn_tving_login).setOnClickListener {
            val activity = requireActivity() as OnBoardingLoginActivity
            // The ID is trimmed; the password is sent exactly as typed.
            val userId = idEdit.text.toString().trim()
            val password = passwordEdit.text.toString()
            when {
                userId.isEmpty() -> viewModel.reject(getString(R.string.scaleup_login_need_id))
                password.isEmpty() -> viewModel.reject(getString(R.string.scaleup_login_need_password))
                else -> {
                    activity.binding.loadingDialog.visibility = View.VISIBLE
                    viewModel.login(activity.authRepository, activity.authStateManager, userId, password)
                }
            }
        }
    }
}
